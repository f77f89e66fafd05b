/*
 * Wraps device commands and queries for a host and its cloud in suspend functions that return
 * Result, and keeps the local device table in step with the host. Most methods share one pattern.
 * Each starts a callback-based SDK call inside suspendCancellableCoroutine and keeps the returned
 * request id on a CallbackResultHolder. It resumes once with that holder when the callback fires,
 * and removes the pending callback if the coroutine is cancelled; a non-null holder value then
 * becomes Result.Success, and anything else becomes Result.Failure. syncDevices merges the host,
 * cloud and optional Wi-Fi/BLE lists into one DAO write and then queries device states through
 * getAllHostDeviceStates. addDevice and removeAllDevices re-run syncDevices after a successful
 * reply, while removeDevice and setDeviceName change the local row and the shared
 * DeviceStatusManager cache directly.
 */
package app.repository

import app.api.ApiResult
import app.base.BaseRepository
import app.wifi.cloud.WifiDeviceCloudApi
import app.device2.CloudSessionProvider
import app.device2.DeviceIdentity
import app.mqtt.callback.CallbackResultHolder
import app.alnonix.client.AppNetworkApi
import app.ui.Result
import app.util.onFailure
import app.util.onSuccess
import com.alnonix.lmiotappv4.extensions.appDeviceSubtype
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.mapper.bleToDbDevice
import com.alnonix.lmiotappv4.model.mapper.toDbDevice
import com.alnonix.lmiotappv4.model.mapper.toDeviceInfo
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.taltatro.mqtt.sdk.api.AirConditionerApi
import com.taltatro.mqtt.sdk.api.AmmeterApi
import com.taltatro.mqtt.sdk.api.CloudApi
import com.taltatro.mqtt.sdk.api.DeviceApi
import com.taltatro.mqtt.sdk.api.ElectricBoxApi
import com.taltatro.mqtt.sdk.api.HostApi
import com.taltatro.mqtt.sdk.api.InfraredRepeaterApi
import com.taltatro.mqtt.sdk.api.NBIoTLockApi
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2Publish
import com.taltatro.mqtt.sdk.bean.device.DeviceAddByQrPublish
import com.taltatro.mqtt.sdk.bean.device.DeviceList
import com.taltatro.mqtt.sdk.bean.device.DeviceMutualControl
import com.taltatro.mqtt.sdk.bean.device.DeviceOta
import com.taltatro.mqtt.sdk.bean.device.DeviceState
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceList
import com.taltatro.mqtt.sdk.bean.device._485.air_controller.AirControllerState
import com.taltatro.mqtt.sdk.bean.device._485.electric_box.ElectricBoxState
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderDeviceList
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockUserList
import com.taltatro.mqtt.sdk.bean.host.ObjectRecord
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Repository over the local AppDatabase and the SDK's static API objects. database backs
 * observeDevice, observeDevices and every local write below. sessionManager is used only by
 * syncDevices, to fetch the Wi-Fi/BLE device list.
 */
class DeviceRepository constructor(
    val database: AppDatabase,
    private val apiClient: CloudSessionProvider,
    val deviceSource: AppNetworkApi,
    private val sessionManager: WifiDeviceCloudApi,
) : BaseRepository() {

    /**
     * Sends an ammeter address setting through AmmeterApi.configAddress and waits for the
     * acknowledgement. addressByte is forwarded unchanged as an Int, with no range check in this
     * method. Nothing local is updated afterwards.
     */
    suspend fun settingElectricalAmmeterAddress(mac: String, macEncode: String, mqttName: String, hostId: String, addressByte: Int): Result<Unit> {
        // The coroutine stays suspended here until the SDK callback resumes it with the holder, or
        // until the caller cancels it. No timeout is applied in this function, so any time limit
        // has to come from the caller or from the SDK.
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            // The value returned when the request is issued is stored as requestId so that the
            // cancellation handler below can find and remove the matching callback. sdkAck appears
            // only with Unit holders in this class, while sdkReply wraps calls whose reply carries
            // data.
            holder.requestId = AmmeterApi.configAddress(mac, macEncode, mqttName, hostId, addressByte, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            // holder.requestId is read at the moment of cancellation, not when the handler is
            // registered, so it sees the id assigned on the line above.
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        // The holder is mapped to Result here. A non-null value is success. Otherwise errorMessage
        // builds the failure text from the holder, and no throwable is attached.
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * Updates a device's name on the host through DeviceApi.updateDeviceInfo. Unlike
     * setDeviceName, it leaves the local database alone, so the new name appears locally only
     * after a later syncDevices.
     */
    suspend fun updateDeviceInfo(hostId: String, objectType: String, deviceId: String, devName: String): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            holder.requestId = DeviceApi.updateDeviceInfo(hostId, objectType, deviceId, devName, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * Rebuilds the local device list for one host. The steps run one after another, never in
     * parallel: host list, infrared children, cloud list, then the Wi-Fi/BLE list when the build
     * config allows it. A single DAO insert follows, and finally, if queryState is true, a state
     * query. The returned Result reflects only the host and cloud fetches, so a failed
     * child-device or Wi-Fi fetch still ends in Success.
     */
    suspend fun syncDevices(hostId: String, queryState: Boolean = true): Result<Unit> {
        // hostDevices and cloudDevices start empty and are set to null when their fetch fails, so
        // an empty list reaching the DAO means no devices and null means a failed fetch.
        var hostDevices: MutableList<Device>? = mutableListOf()
        var cloudDevices: MutableList<Device>? = mutableListOf()
        // wifiDevices stays an empty list, not null, when Wi-Fi/BLE support is switched off, so
        // the DAO then receives "no devices" for that source.
        var wifiDevices: MutableList<Device>? = mutableListOf()
        // result becomes Failure when the host or cloud fetch fails. Failed fetches also show up
        // as null lists handed to the DAO.
        var result: Result<Unit> = Result.Success(Unit)
        // A failed host fetch nulls hostDevices and sets result to Failure without stopping the
        // method. The cloud and Wi-Fi fetches and the DAO insert still run.
        getHostDevices(hostId)
                .onSuccess { recvData ->
                    if (recvData.config.size != 0) {
                        // Each host entry is mapped with this hostId, so every stored host row is
                        // tied to the host being synced.
                        hostDevices?.addAll(recvData.config.map { it.toDbDevice(hostId) })
                    }
                }
                .onFailure { message, error ->
                    hostDevices = null
                    result = Result.Failure(message)
                }
        // hostDevices is null here only when the host fetch failed, and then this block is
        // skipped. Children are appended to the same list that goes to the DAO and to the state
        // query below.
        hostDevices?.let { devices ->
            val deviceIds = devices
                    .filter { "infraredTransponder_1".equals(it.appDeviceSubtype(), ignoreCase = false) }
                    .map { it.deviceId }
            // Runs only when a transponder was found. A failed child-list fetch is ignored
            // and the host devices are kept as fetched.
            if (deviceIds.isNotEmpty()) getInfraredChildDevices(hostId, "all")
                    .onSuccess { recvData ->
                        devices.addAll(
                                recvData.config.map { configData ->
                                    configData.isOnline = false
                                    // Each child is stored as offline, with an empty type and
                                    // indexInDB set to 0. Its itemType comes from the reply as a
                                    // whole, not from the individual entry.
                                    configData.type = ""
                                    // A child id joins the first transponder's deviceId, the
                                    // child's addr and its channel with no separator. For example,
                                    // transponder "T9" with addr "3" and channel "12" gives
                                    // "T9312". When several transponders are present, every child
                                    // still takes the first one's id as its prefix.
                                    configData.id = "${deviceIds[0]}${configData.addr}${configData.channel}"
                                    configData.indexInDB = 0.toLong()
                                    configData.itemType = recvData.itemType
                                    configData.toDbDevice(hostId)
                                }
                        )
                    }
        }
        // The cloud list is fetched even when the host fetch has failed. A cloud failure nulls
        // cloudDevices and overwrites result with its own message, so if both fail the caller sees
        // the cloud message.
        getCloudDevices(hostId)
                .onSuccess { wifiResult ->
                    if (wifiResult.config.isNotEmpty()) {
                        cloudDevices?.addAll(wifiResult.config.map { it.toDbDevice(hostId) })
                    }
                }
                .onFailure { message, error ->
                    cloudDevices = null
                    result = Result.Failure(message)
                }
        // The build-level flag decides whether a Wi-Fi/BLE request is made at all. With the flag
        // off, sessionManager is never called.
        if (DeviceIdentity.getConfig().supportWiFiBleDevice) {
            val wifiDeviceResult = sessionManager.fetchWifiDevices()
            if (wifiDeviceResult is ApiResult.Success) {
                // On Success the value is asserted non-null with !!. Each Wi-Fi device is mapped
                // with an empty string as the host argument instead of hostId.
                val wifiConfig = wifiDeviceResult.value!!.config
                wifiDevices?.addAll(wifiConfig.map { wifiDevice -> wifiDevice.bleToDbDevice("") })
            }
            // A Wi-Fi failure only nulls wifiDevices and leaves result as it was. Any ApiResult
            // that is neither Success nor Failure leaves the list empty.
            if (wifiDeviceResult is ApiResult.Failure) {
                wifiDevices = null
            }
        }
        // All three lists reach the DAO in one call. Each one is either a fetched list, possibly
        // empty, or null for a failed fetch, and the DAO receives that difference for every
        // source.
        database.deviceDao().insertHostDevicesAndCloudDevices(hostId, hostDevices, cloudDevices, wifiDevices)
        if (queryState) {
            // hostDevices already includes any infrared children appended above. If the host fetch
            // failed it is null, and getAllHostDeviceStates then reads this host's devices from
            // the database instead. Cloud and Wi-Fi devices are never passed here.
            getAllHostDeviceStates(hostId, hostDevices)
        }
        // Success unless the host or the cloud fetch failed; with both failed it carries the cloud
        // message.
        return result
    }

    /**
     * 扫码添加设备: the scanned device goes to the host as its other add requests do (cmd 1010);
     * no answer is awaited.
     */
    fun addDeviceByQrCode(hostId: String, publish: DeviceAddByQrPublish) = DeviceApi.publish(hostId, "1010", publish)

    /**
     *
     * @return Result<Unit>
     */
    suspend fun addDevice(hostId: String, config: DeviceAdd2Publish.Config): Result<Unit> {
        // Sends the add request through DeviceApi.addOtherDevice, with the config forwarded as
        // given.
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            holder.requestId = DeviceApi.addOtherDevice(hostId, config, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        // On failure it returns at once without syncing, so only an acknowledged add triggers the
        // refresh below.
        val value = out.value ?: return Result.Failure(errorMessage(out), null)
        // 更新本地设备
        syncDevices(hostId, queryState = false)
        // The refresh runs with queryState = false, so no state query is sent. Its own Result is
        // not checked, so the add still reports Success even if the refresh failed.
        return Result.Success(value)
    }

    /**
     * 设备加入互控组
     *
     * @param hostId String          主机ID
     * @param id String              互控组ID
     * @param deviceId ArrayList<String> 设备ID列表
     * @return Result<Unit>
     */
    suspend fun addDevicesToMutualGroup(hostId: String, id: String, deviceId: ArrayList<String>): Result<Unit> {
        // Passes the group id and the device id list straight to addMutualControlDevices. The list
        // is not checked, whether it is empty or not.
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            holder.requestId = DeviceApi.addMutualControlDevices(hostId, id, deviceId, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * Wi-Fi设备配网
     *
     * @param password String 密码
     * @param engineerMode String 厂测模式
     * @param groupId String 接入组ID
     * @param methods String 接入端支持的外设
     * @return Result<WifiDeviceAdd.Recv>
     */
    suspend fun addWifiDevice(password: String, engineerMode: String, groupId: String, methods: String): Result<WifiDeviceAdd.Recv> {
        // Unlike most calls here, this one takes no host id and goes through CloudApi. It uses
        // sdkReply because the reply carries a WifiDeviceAdd.Recv, which is returned to the
        // caller.
        val out = suspendCancellableCoroutine<CallbackResultHolder<WifiDeviceAdd.Recv>> { continuation ->
            val holder = CallbackResultHolder<WifiDeviceAdd.Recv>()
            holder.requestId = CloudApi.addWifiDevice(password, engineerMode, groupId, methods, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * 编辑设备属性名称
     * @param hostId String
     * @param deviceId String
     * @param itemType String
     * @param subtype String
     * @param devAttrName String
     * @param devAttrDis String
     * @return Result<Unit>
     */
    suspend fun changeDeviceAttribute(hostId: String, deviceId: String, itemType: String, subtype: String, devAttrName: String, devAttrDis: String): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            // The reply's payload is typed Any? and ignored, and Unit is stored in its place. The
            // method therefore reports only whether the reply counted as a success, and the result
            // type stays Unit.
            holder.requestId = DeviceApi.editInfo(hostId, deviceId, itemType, subtype, devAttrName, devAttrDis, sdkReply(holder) { requestId, code, message, _: Any? ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, Unit)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * Sends DeviceApi.closeSearch for the host and returns its reply as DeviceAdd.Recv, the same
     * type that searchDevices returns.
     */
    suspend fun closeSearchDevices(hostId: String): Result<DeviceAdd.Recv> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<DeviceAdd.Recv>> { continuation ->
            val holder = CallbackResultHolder<DeviceAdd.Recv>()
            holder.requestId = DeviceApi.closeSearch(hostId, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * Switches an air controller through AirConditionerApi.turnOnOrOff. devs comes right after
     * hostId here, whereas the setAirController* methods put deviceId after itemType and subtype.
     */
    suspend fun controlAirController(hostId: String, devs: String, itemType: String, subtype: String, turnOn: Boolean): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            holder.requestId = AirConditionerApi.turnOnOrOff(hostId, devs, itemType, subtype, turnOn, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * open selects controlOpenAll and false selects controlCloseAll. Both branches use the same
     * wait-and-map steps, and out holds whichever holder came back.
     */
    suspend fun controlAllDevices(hostId: String, open: Boolean): Result<Unit> {
        val out = if (open) {
            suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
                val holder = CallbackResultHolder<Unit>()
                holder.requestId = DeviceApi.controlOpenAll(hostId, sdkAck(holder) { requestId, code, message, data ->
                    if (continuation.isCompleted) return@sdkAck
                    holder.onResult(requestId, code, message, data)
                    continuation.resume(holder)
                })
                continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
            }
        } else {
            suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
                val holder = CallbackResultHolder<Unit>()
                holder.requestId = DeviceApi.controlCloseAll(hostId, sdkAck(holder) { requestId, code, message, data ->
                    if (continuation.isCompleted) return@sdkAck
                    holder.onResult(requestId, code, message, data)
                    continuation.resume(holder)
                })
                continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
            }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * A state of "toggle", in any letter case, is turned into an explicit "on" or "off" only for
     * the two types checked below. Every other type sends "toggle" unchanged.
     */
    suspend fun controlDeviceByState(
            hostId: String,
            devs: String,
            itemType: String,
            subtype: String,
            channel: String,
            state: String
    ): Result<Unit> {
        var actualState = state
        // itemType and subtype are joined with no separator, so type matches only when the two
        // together spell "0002_lora" or "0002_mesh", compared ignoring case.
        val type = "$itemType$subtype"
        if ("toggle".equals(state, ignoreCase = true)) {
            if ("0002_lora".equals(type, ignoreCase = true) || "0002_mesh".equals(type, ignoreCase = true)) {
                // switchState() reads the cached state for devs from DeviceStatusManager. With no
                // cached state the chain yields null, and actualState stays "toggle".
                val cur = DeviceStatusManager.getState(devs)?.switchState()
                cur?.let {
                    // Inverts the cached switch state. For example, a cached on (true) sends
                    // "off", and a cached off (false) sends "on".
                    actualState = if (cur) "off" else "on"
                }
            }
        }
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            // This DeviceApi.control overload takes a single channel and a single state string,
            // here the resolved actualState.
            holder.requestId = DeviceApi.control(hostId, devs, itemType, subtype, channel, actualState, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * Uses the DeviceApi.control overload that takes a parameter map instead of a channel and a
     * state. The map is forwarded unchanged, and no toggle resolution is done.
     */
    suspend fun controlDeviceWithParams(
            hostId: String,
            devs: String,
            itemType: String,
            subtype: String,
            paramsMap: HashMap<String, String>
    ): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            holder.requestId = DeviceApi.control(hostId, devs, itemType, subtype, paramsMap, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * Same shape as controlAirController, but through ElectricBoxApi.turnOnOrOff. Only the
     * acknowledgement is awaited, and no local state is changed.
     */
    suspend fun controlElectricBox(hostId: String, devs: String, itemType: String, subtype: String, turnOn: Boolean): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            holder.requestId = ElectricBoxApi.turnOnOrOff(hostId, devs, itemType, subtype, turnOn, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * Creates a mutual-control group on the host. Only Unit comes back, so the new group's id is
     * not returned here; getMutualControlGroupsDevices lists the groups.
     */
    suspend fun createMutualControlGroup(
            hostId: String,
            name: String,
            description: String
    ): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            holder.requestId = DeviceApi.createMutualControlGroup(hostId, name, description, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * Reads straight from the DAO with no network call. The flow reflects whatever syncDevices,
     * removeDevice and setDeviceName last wrote for this id.
     */
    fun observeDevice(id: String): Flow<Device?> {
        return database.deviceDao().observeDevice(id)
    }

    /**
     * Same as observeDevice, but for every stored row of one host. Wi-Fi/BLE rows written by
     * syncDevices use an empty host argument.
     */
    fun observeDevices(hostId: String): Flow<List<Device>> {
        return database.deviceDao().observeAllDevices(hostId)
    }

    /**
     * Typed reply through sdkReply, returned as AirControllerState.Recv. getAllHostDeviceStates
     * makes the same AirConditionerApi.getStatus call for each "485AC_0" device.
     */
    suspend fun getAirControllerState(
            hostId: String,
            devs: String,
            itemType: String,
            subtype: String
    ): Result<AirControllerState.Recv> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<AirControllerState.Recv>> { continuation ->
            val holder = CallbackResultHolder<AirControllerState.Recv>()
            holder.requestId = AirConditionerApi.getStatus(hostId, devs, itemType, subtype, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * Requests states for a host's devices. It returns nothing, and every reply holder is
     * discarded here, so neither data nor failures reach the caller.
     */
    suspend fun getAllHostDeviceStates(hostId: String, devices: List<Device>?) {
        // The shared deviceStates collection in DeviceStatusManager is emptied before any request
        // is sent.
        DeviceStatusManager.deviceStates.clear()
        val tempDevices = mutableListOf<Device>()
        // A null list, which syncDevices passes after a failed host fetch, falls back to this
        // host's devices in the database.
        if (devices != null) {
            tempDevices.addAll(devices)
        } else {
            tempDevices.addAll(database.deviceDao().getDevicesByHome(hostId))
        }
        val checkDevices = mutableListOf<DeviceState.Publish.DeviceInfo>()
        // Devices are handled one at a time. Each air controller or electric box waits for its own
        // reply before the loop moves on, so N such devices mean N round trips in sequence before
        // the batched request below.
        tempDevices.forEach {
            when {
                "485AC_0" == it.appDeviceSubtype() -> {
                    // Device fields map onto the call as deviceId, deviceType and zoneId, the
                    // positions that getAirControllerState fills with devs, itemType and subtype.
                    suspendCancellableCoroutine<CallbackResultHolder<AirControllerState.Recv>> { continuation ->
                        val holder = CallbackResultHolder<AirControllerState.Recv>()
                        holder.requestId = AirConditionerApi.getStatus(it.hostId, it.deviceId, it.deviceType, it.zoneId, sdkReply(holder) { requestId, code, message, data ->
                            if (continuation.isCompleted) return@sdkReply
                            holder.onResult(requestId, code, message, data)
                            continuation.resume(holder)
                        })
                        continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
                    }
                }
                "main" == it.appDeviceSubtype()
                        || "mainBranch" == it.appDeviceSubtype()
                        || "subbranch" == it.appDeviceSubtype() -> {
                    // The three subtypes "main", "mainBranch" and "subbranch" are compared
                    // case-sensitively, and each is queried through ElectricBoxApi.getStatus in
                    // the same field order.
                    suspendCancellableCoroutine<CallbackResultHolder<ElectricBoxState.Recv>> { continuation ->
                        val holder = CallbackResultHolder<ElectricBoxState.Recv>()
                        holder.requestId = ElectricBoxApi.getStatus(it.hostId, it.deviceId, it.deviceType, it.zoneId, sdkReply(holder) { requestId, code, message, data ->
                            if (continuation.isCompleted) return@sdkReply
                            holder.onResult(requestId, code, message, data)
                            continuation.resume(holder)
                        })
                        continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
                    }
                }
                else -> {
                    // Every other device is collected with only zoneId, deviceType and deviceId,
                    // to be sent in the single batched request below.
                    checkDevices.add(
                            DeviceState.Publish.DeviceInfo().apply {
                                zoneId = it.zoneId
                                deviceType = it.deviceType
                                id = it.deviceId
                            }
                    )
                }
            }
        }
        // This request is sent even when checkDevices is empty, for example when the list was
        // empty or every device was an air controller or electric box.
        suspendCancellableCoroutine<CallbackResultHolder<DeviceState.Recv>> { continuation ->
            val holder = CallbackResultHolder<DeviceState.Recv>()
            holder.requestId = DeviceApi.getStatus(hostId, checkDevices, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
    }

    /**
     * Fetches the host's cloud device list through CloudApi.getWifiDevice. syncDevices stores
     * these entries as the cloud list.
     */
    suspend fun getCloudDevices(hostId: String): Result<WifiDeviceList.Recv> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<WifiDeviceList.Recv>> { continuation ->
            val holder = CallbackResultHolder<WifiDeviceList.Recv>()
            holder.requestId = CloudApi.getWifiDevice(hostId, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    suspend fun getDeviceRecord(hostId: String, recordData: String, recordArg: Boolean): Result<ObjectRecord.Recv> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<ObjectRecord.Recv>> { continuation ->
            val holder = CallbackResultHolder<ObjectRecord.Recv>()
            // recordData and recordArg are passed to HostApi.getObjectRecord as given, and the
            // typed ObjectRecord.Recv reply is returned.
            holder.requestId = HostApi.getObjectRecord(hostId, recordData, recordArg, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }
    /**
     * 获取设备状态
     * @param hostId String
     * @param itemType String
     * @param subType String
     * @param channel String
     * @return Result<DeviceState.Recv>
     */
    suspend fun getDeviceStatus(hostId: String, itemType: String, subType: String, channel: String): Result<DeviceState.Recv> {
        // A single status query by itemType, subType and channel, with no device id, using a
        // different DeviceApi.getStatus overload from the list-based one.
        val out = suspendCancellableCoroutine<CallbackResultHolder<DeviceState.Recv>> { continuation ->
            val holder = CallbackResultHolder<DeviceState.Recv>()
            holder.requestId = DeviceApi.getStatus(hostId, itemType, subType, channel, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    suspend fun getDeviceStatusForDevices(hostId: String, devices: List<Device>): Result<DeviceState.Recv> {
        // Each Device is converted with toDeviceInfo and all of them go out in one batch, using
        // the same overload as getAllHostDeviceStates, but here the reply is returned to the
        // caller.
        val infoList = devices.map { it.toDeviceInfo() }
        val out = suspendCancellableCoroutine<CallbackResultHolder<DeviceState.Recv>> { continuation ->
            val holder = CallbackResultHolder<DeviceState.Recv>()
            holder.requestId = DeviceApi.getStatus(hostId, infoList, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }


    /**
     * Single-device counterpart of the electric-box queries in getAllHostDeviceStates, with devs,
     * itemType and subtype supplied by the caller.
     */
    suspend fun getElectricBoxState(
            hostId: String,
            devs: String,
            itemType: String,
            subtype: String
    ): Result<ElectricBoxState.Recv> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<ElectricBoxState.Recv>> { continuation ->
            val holder = CallbackResultHolder<ElectricBoxState.Recv>()
            holder.requestId = ElectricBoxApi.getStatus(hostId, devs, itemType, subtype, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    suspend fun getHostDevices(hostId: String): Result<DeviceList.Recv> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<DeviceList.Recv>> { continuation ->
            val holder = CallbackResultHolder<DeviceList.Recv>()
            // Asks the host itself for its device list. syncDevices maps each config entry of this
            // reply to a stored row.
            holder.requestId = DeviceApi.getDeviceList(hostId, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    suspend fun getInfraredChildDevices(hostId: String, channel: String): Result<InfraredForwarderDeviceList.Recv> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<InfraredForwarderDeviceList.Recv>> { continuation ->
            val holder = CallbackResultHolder<InfraredForwarderDeviceList.Recv>()
            // syncDevices calls this with channel "all". The channel string is forwarded to
            // InfraredRepeaterApi.getSubDeviceList unchanged.
            holder.requestId = InfraredRepeaterApi.getSubDeviceList(hostId, channel, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    suspend fun getMutualControlGroupsDevices(hostId: String): Result<List<DeviceMutualControl.Group>> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<DeviceMutualControl.GroupsRecv>> { continuation ->
            val holder = CallbackResultHolder<DeviceMutualControl.GroupsRecv>()
            holder.requestId = DeviceApi.getMutualControlGroup(hostId, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }

        // The reply's config list is unwrapped, so callers receive a
        // List<DeviceMutualControl.Group> rather than the GroupsRecv wrapper.
        return out.value?.let { Result.Success(it.config) } ?: Result.Failure(errorMessage(out), null)
    }

    suspend fun getNbLockRecord(hostId: String, number: Int): Result<Any> {
        // The holder and the result are typed Any, so callers have to cast the returned data
        // themselves.
        val out = suspendCancellableCoroutine<CallbackResultHolder<Any>> { continuation ->
            val holder = CallbackResultHolder<Any>()
            holder.requestId = NBIoTLockApi.getRecord(hostId, number, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    suspend fun getNbRemarkListData(hostId: String, gateway: String): Result<NBLockUserList.Recv> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<NBLockUserList.Recv>> { continuation ->
            val holder = CallbackResultHolder<NBLockUserList.Recv>()
            // Fetches the user code list for the lock identified by gateway through NBIoTLockApi
            // and returns it typed as NBLockUserList.Recv.
            holder.requestId = NBIoTLockApi.getNBLockUserCodeInfo(hostId, gateway, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    suspend fun ota(hostId: String, otaInfo: DeviceOta.OtaInfo): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            // otaInfo is forwarded unchanged. Success reflects only the acknowledgement of this
            // request.
            holder.requestId = DeviceApi.ota(hostId, otaInfo, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * 重启设备
     * @param hostId String
     * @param devs String
     * @param itemType String
     * @param subtype String
     * @return Result<Unit>
     */
    suspend fun rebootDevice(hostId: String, devs: String, itemType: String, subtype: String): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            // Sends DeviceApi.restart and waits for the acknowledgement. Nothing local is changed
            // afterwards.
            holder.requestId = DeviceApi.restart(hostId, devs, itemType, subtype, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    suspend fun remarkUser(hostId: String, gateway: String, code: String, remark: String): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            // The callback's code is named code_ because the function's own code parameter, the
            // value sent with the remark, is still in scope. code_ is the reply code handed to the
            // holder.
            holder.requestId = NBIoTLockApi.editNBLockUserCodeInfo(hostId, gateway, code, remark, sdkAck(holder) { requestId, code_, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code_, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    suspend fun removeAllDevices(hostId: String): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            holder.requestId = DeviceApi.removeAllDevices(hostId, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        // On failure it returns before syncing. Otherwise the local list is rebuilt from the host
        // without a state query, and the refresh's own Result is ignored.
        val value = out.value ?: return Result.Failure(errorMessage(out), null)
        syncDevices(hostId, queryState = false)
        return Result.Success(value)
    }

    /**
     * 删除设备，包括本地与云控设备
     * @param hostId String
     * @param deviceId String
     * @param itemType String
     * @param gatewayId String
     * @param deviceLocation String
     * @return Result<Unit>
     */
    suspend fun removeDevice(hostId: String, deviceId: String, itemType: String, gatewayId: String, deviceLocation: String): Result<Unit> {
        // "wifi_cloud" is matched case-sensitively, while "wifi" below ignores case. A location
        // such as "WIFI_CLOUD" matches neither and falls through to the host delete in the last
        // branch.
        if ("wifi_cloud".equals(deviceLocation, ignoreCase = false)) {
            // With no host id, the device is removed from the cloud only, and no host request is
            // made.
            if (hostId.isEmpty()) {
                val out1 = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
                    val holder = CallbackResultHolder<Unit>()
                    holder.requestId = CloudApi.deleteWifiDevice(hostId, deviceId, sdkAck(holder) { requestId, code, message, data ->
                        if (continuation.isCompleted) return@sdkAck
                        holder.onResult(requestId, code, message, data)
                        continuation.resume(holder)
                    })
                    continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
                }
                val value1 = out1.value ?: return Result.Failure(errorMessage(out1), null)
                // Local cleanup happens only after a successful reply: the cached state is dropped
                // first, and then the database row is deleted.
                DeviceStatusManager.removeState(deviceId)
                database.deviceDao().delete(deviceId)
                return Result.Success(value1)
            } else {
                val out1 = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
                    val holder = CallbackResultHolder<Unit>()
                    holder.requestId = CloudApi.deleteWifiDevice(hostId, deviceId, sdkAck(holder) { requestId, code, message, data ->
                        if (continuation.isCompleted) return@sdkAck
                        holder.onResult(requestId, code, message, data)
                        continuation.resume(holder)
                    })
                    continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
                }
                // 云端删除失败时仍继续删除主机中的设备
                if (out1.value == null) errorMessage(out1)
                // The cloud reply does not decide the outcome. Whether this method succeeds, and
                // whether the local cleanup runs, depends only on this host delete.
                val out2 = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
                    val holder = CallbackResultHolder<Unit>()
                    holder.requestId = DeviceApi.delete(hostId, deviceId, itemType, gatewayId, deviceLocation, sdkAck(holder) { requestId, code, message, data ->
                        if (continuation.isCompleted) return@sdkAck
                        holder.onResult(requestId, code, message, data)
                        continuation.resume(holder)
                    })
                    continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
                }
                val value2 = out2.value ?: return Result.Failure(errorMessage(out2), null)
                // Same local cleanup as the cloud-only path, reached only when the host delete
                // succeeded.
                DeviceStatusManager.removeState(deviceId)
                database.deviceDao().delete(deviceId)
                return Result.Success(value2)
            }
        } else if ("wifi".equals(deviceLocation, ignoreCase = true)) {
            // Wi-Fi设备删除
            val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
                val holder = CallbackResultHolder<Unit>()
                // "wifi" devices go through deleteOtherDevice, which takes no deviceLocation
                // argument.
                holder.requestId = DeviceApi.deleteOtherDevice(hostId, deviceId, itemType, gatewayId, sdkAck(holder) { requestId, code, message, data ->
                    if (continuation.isCompleted) return@sdkAck
                    holder.onResult(requestId, code, message, data)
                    continuation.resume(holder)
                })
                continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
            }
            val value = out.value ?: return Result.Failure(errorMessage(out), null)
            DeviceStatusManager.removeState(deviceId)
            database.deviceDao().delete(deviceId)
            return Result.Success(value)
        } else {
            val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
                val holder = CallbackResultHolder<Unit>()
                // Any other location is deleted on the host with deviceLocation passed along,
                // followed by the same local cleanup on success.
                holder.requestId = DeviceApi.delete(hostId, deviceId, itemType, gatewayId, deviceLocation, sdkAck(holder) { requestId, code, message, data ->
                    if (continuation.isCompleted) return@sdkAck
                    holder.onResult(requestId, code, message, data)
                    continuation.resume(holder)
                })
                continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
            }
            val value = out.value ?: return Result.Failure(errorMessage(out), null)
            DeviceStatusManager.removeState(deviceId)
            database.deviceDao().delete(deviceId)
            return Result.Success(value)
        }
    }

    /**
     * 设备从互控组中删除
     *
     * @param hostId String          主机ID
     * @param id String              互控组ID
     * @param deviceId ArrayList<String> 设备ID列表
     * @return Result<Unit>
     */
    suspend fun removeDeviceFromMutualControlGroup(hostId: String, id: String, deviceId: ArrayList<String>): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            // Mirror of addDevicesToMutualGroup, taking the same group id and device id list but
            // calling deleteMutualControlDevices.
            holder.requestId = DeviceApi.deleteMutualControlDevices(hostId, id, deviceId, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    suspend fun removeMutualControlGroup(
            hostId: String,
            id: String
    ): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            // Deletes a whole mutual-control group by its id. No local data is touched.
            holder.requestId = DeviceApi.deleteMutualControlGroup(hostId, id, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * @param hostId String 主机ID
     * @param deviceId String 设备ID
     * @param searchZigbee String
     */
    suspend fun searchDevices(
            hostId: String,
            deviceId: String,
            searchZigbee: String
    ): Result<DeviceAdd.Recv> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<DeviceAdd.Recv>> { continuation ->
            val holder = CallbackResultHolder<DeviceAdd.Recv>()
            // searchZigbee is forwarded as a string, with no conversion. The reply is returned as
            // DeviceAdd.Recv.
            holder.requestId = DeviceApi.search(hostId, deviceId, searchZigbee, sdkReply(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkReply
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    suspend fun setAirControllerFanSpeed(
            hostId: String,
            itemType: String,
            subtype: String,
            deviceId: String,
            fanSpeed: String
    ): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            // The argument order here is itemType, subtype, deviceId, then fanSpeed, and setMode
            // and setTemp below keep that order.
            holder.requestId = AirConditionerApi.setFanSpeed(hostId, itemType, subtype, deviceId, fanSpeed, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    suspend fun setAirControllerMode(
            hostId: String,
            itemType: String,
            subtype: String,
            deviceId: String,
            mode: String
    ): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            // mode is forwarded as a raw string, with no check on its value in this method.
            holder.requestId = AirConditionerApi.setMode(hostId, itemType, subtype, deviceId, mode, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    suspend fun setAirControllerTemp(
            hostId: String,
            itemType: String,
            subtype: String,
            deviceId: String,
            temp: String
    ): Result<Unit> {
        val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            // temp is a String and is forwarded without parsing or range checks.
            holder.requestId = AirConditionerApi.setTemp(hostId, itemType, subtype, deviceId, temp, sdkAck(holder) { requestId, code, message, data ->
                if (continuation.isCompleted) return@sdkAck
                holder.onResult(requestId, code, message, data)
                continuation.resume(holder)
            })
            continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
        }
        return out.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(out), null)
    }

    /**
     * 设置设备名称
     * @param hostId String
     * @param deviceId String
     * @param devLocation String
     * @param deviceName String
     * @return Result<Unit>
     */
    suspend fun setDeviceName(hostId: String, deviceId: String, devLocation: String, deviceName: String): Result<Unit> {
        // devLocation is compared with ==, so the match is exact, like removeDevice's "wifi_cloud"
        // test. Unlike removeDevice, there is no separate "wifi" branch.
        if (devLocation == "wifi_cloud") {
            // With no host id, only the cloud name is changed.
            if (hostId.isEmpty()) {
                val out1 = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
                    val holder = CallbackResultHolder<Unit>()
                    holder.requestId = CloudApi.editWifiDeviceName(hostId, deviceId, deviceName, sdkAck(holder) { requestId, code, message, data ->
                        if (continuation.isCompleted) return@sdkAck
                        holder.onResult(requestId, code, message, data)
                        continuation.resume(holder)
                    })
                    continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
                }
                val value1 = out1.value ?: return Result.Failure(errorMessage(out1), null)
                // The local name fields are updated only after the cloud acknowledges the rename.
                database.deviceDao().updateDeviceNameFields(deviceId, deviceName)
                return Result.Success(value1)
            } else {
                val out1 = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
                    val holder = CallbackResultHolder<Unit>()
                    holder.requestId = CloudApi.editWifiDeviceName(hostId, deviceId, deviceName, sdkAck(holder) { requestId, code, message, data ->
                        if (continuation.isCompleted) return@sdkAck
                        holder.onResult(requestId, code, message, data)
                        continuation.resume(holder)
                    })
                    continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
                }
                // 云端命名失败时仍继续在主机中命名
                if (out1.value == null) errorMessage(out1)
                // The host rename alone decides the result and whether the local row is updated.
                val out2 = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
                    val holder = CallbackResultHolder<Unit>()
                    holder.requestId = DeviceApi.editName(hostId, deviceId, deviceName, sdkAck(holder) { requestId, code, message, data ->
                        if (continuation.isCompleted) return@sdkAck
                        holder.onResult(requestId, code, message, data)
                        continuation.resume(holder)
                    })
                    continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
                }
                val value2 = out2.value ?: return Result.Failure(errorMessage(out2), null)
                database.deviceDao().updateDeviceNameFields(deviceId, deviceName)
                return Result.Success(value2)
            }
        } else {
            // Every location other than "wifi_cloud" is renamed on the host only, and the local
            // row follows on success.
            val out = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
                val holder = CallbackResultHolder<Unit>()
                holder.requestId = DeviceApi.editName(hostId, deviceId, deviceName, sdkAck(holder) { requestId, code, message, data ->
                    if (continuation.isCompleted) return@sdkAck
                    holder.onResult(requestId, code, message, data)
                    continuation.resume(holder)
                })
                continuation.invokeOnCancellation { CloudSdkApiClient.cancelRemoveCallback(holder.requestId) }
            }
            val value = out.value ?: return Result.Failure(errorMessage(out), null)
            database.deviceDao().updateDeviceNameFields(deviceId, deviceName)
            return Result.Success(value)
        }
    }
}

/*
 * Backs a home screen for one selected host: setHostId pushes the host id into a replaying flow,
 * and the item list, device and scene counts and host details are all derived from it with
 * flatMapLatest, so they produce nothing until a host id has been set. A null or empty id makes
 * each derived flow fall back to an empty list, zero or null instead of querying. Command methods
 * each launch a coroutine in viewModelScope and report outcomes, where they report any, through
 * shared flows, with "-1" or -1 marking failure.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.vm

import app.ui.adapter.TypedListItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Host
import com.taltatro.mqtt.sdk.bean.host.HostRegister
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.repository.AreaRepository
import app.repository.DeviceRepository
import app.repository.HomeRepository
import app.repository.HostRepository
import app.repository.MessageRepository
import app.repository.SceneRepository
import app.ui.Result as SRResult
import app.ui.viewtype.ImportViewType
import app.viewmodel.task.homeGetHostIpTask

class HomeViewModel(
    private val homeRepository: HomeRepository,
    private val deviceRepository: DeviceRepository,
    private val messageRepository: MessageRepository,
    val hostRepository: HostRepository,
    private val areaRepository: AreaRepository,
    private val sceneRepository: SceneRepository
) : ViewModel() {

    /**
     * Keeps the last count (replay = 1) so late collectors still get it; only successful lookups
     * emit.
     */
    private val unReadCountMutableFlow = MutableSharedFlow<Int>(replay = 1)
    val unReadCountFlow = unReadCountMutableFlow.asSharedFlow()
    /**
     * Holds 1 when security mode is on, 0 when off, and -1 on failure or missing configuration;
     * the last value is replayed.
     */
    private val securityModeMutableFlow = MutableSharedFlow<Int>(replay = 1)
    val securityModeFlow = securityModeMutableFlow.asSharedFlow()
    private val setSecurityModeMutableFlow = MutableSharedFlow<SRResult<Unit>>()
    val setSecurityModeFlow = setSecurityModeMutableFlow.asRepositoryResultSharedFlow()
    /**
     * Without replay, an area id or "-1" emitted while nothing is collecting is dropped.
     */
    private val controlAreaMutableFlow = MutableSharedFlow<String>()
    val controlAreaFlow = controlAreaMutableFlow.asSharedFlow()
    private val controlSceneMutableFlow = MutableSharedFlow<String>()
    val controlSceneFlow = controlSceneMutableFlow.asSharedFlow()
    private val deviceCountHostIdMutableFlow = MutableSharedFlow<String>()
    val deviceCountHostIdFlow = deviceCountHostIdMutableFlow.asSharedFlow()
    /**
     * Internal visibility lets other code in the module emit the host IP and registration results
     * into these flows.
     */
    internal val hostIpMutableFlow = MutableSharedFlow<String?>()
    val hostIpFlow = hostIpMutableFlow.asSharedFlow()
    internal val hostRegisterMutableFlow = MutableSharedFlow<SRResult<HostRegister.Recv>>()
    val hostRegisterFlow = hostRegisterMutableFlow.asRepositoryResultSharedFlow()


    /**
     * Replay = 1 lets each derived flow pick up the current host as soon as it is collected.
     */
    private val hostIdMutableFlow = MutableSharedFlow<String?>(replay = 1)

    /**
     * Reused across emissions: each emission clears and refills this same list and emits that
     * instance again.
     */
    private val homeItems = arrayListOf<TypedListItem>()
    val homeItemsFlow: Flow<List<TypedListItem>> =
        hostIdMutableFlow.flatMapLatest {
            if (it.isNullOrEmpty()) {
                return@flatMapLatest flowOf(arrayListOf<TypedListItem>())
            } else {
                // For example, items typed [1 with a device, 2 with no scene, 3 with an area]
                // become [device, area, ImportViewType(hostId)].
                return@flatMapLatest homeRepository.fetchHomeItemListFlow(it).map { items ->
                    homeItems.clear()
                    // 1: device, 2: scene, 3: area; items without their object are skipped
                    items.forEach { item ->
                        when (item.itemType) {
                            1 -> item.device?.let { device -> homeItems.add(device) }
                            2 -> item.scene?.let { scene -> homeItems.add(scene) }
                            3 -> item.area?.let { area -> homeItems.add(area) }
                        }
                    }
                    // The ImportViewType entry is always appended last and carries the current
                    // host id.
                    homeItems.add(ImportViewType(it))
                    return@map homeItems
                }
            }
        }

    /**
     * flatMapLatest drops the previous host's database observation whenever a new host id arrives.
     */
    val hostDevicesCountFlow = hostIdMutableFlow.flatMapLatest {
        if (it.isNullOrEmpty()) {
            return@flatMapLatest flowOf(0)
        } else {
            return@flatMapLatest hostRepository.appDatabase.deviceDao().observeDeviceCount(it)
        }
    }

    val hostNotSetAreaDevicesCountFlow = hostIdMutableFlow.flatMapLatest {
        if (it.isNullOrEmpty()) {
            return@flatMapLatest flowOf(0)
        } else {
            return@flatMapLatest deviceRepository.database.deviceDao().observeDeviceCountWithoutArea(it)
        }
    }

    val hostNotSetAreaScenesCountFlow = hostIdMutableFlow.flatMapLatest {
        if (it.isNullOrEmpty()) {
            return@flatMapLatest flowOf(0)
        } else {
            // Counts scenes whose secondaryAreaId is null or empty; for example, ids ["a", null,
            // ""] give 2.
            return@flatMapLatest sceneRepository.database.sceneDao().observeScenes(it).map { list -> list.count { s -> s.secondaryAreaId.isNullOrEmpty() } }
        }
    }

    val hostDetailFlow = hostIdMutableFlow.flatMapLatest {
        if (it.isNullOrEmpty()) {
            return@flatMapLatest flowOf<Host?>(null)
        } else {
            return@flatMapLatest hostRepository.appDatabase.hostDao().observeHost(it)
        }
    }

    /**
     * parenId is passed to controlRoom before areaId. Success emits the area id, failure emits
     * "-1", and any other result emits nothing.
     */
    fun controlArea(hostId: String, areaId: String, parenId: String, on: Boolean) {
        viewModelScope.launch {
            val result = areaRepository.controlRoom(hostId, parenId, areaId, on)
            if (result is SRResult.Failure) {
                controlAreaMutableFlow.emit("-1")
            } else if (result is SRResult.Success) {
                controlAreaMutableFlow.emit(areaId)
            }
        }
    }

    fun controlScene(hostId: String, sceneId: String) {
        viewModelScope.launch {
            val result = sceneRepository.controlScene(hostId, sceneId)
            if (result is SRResult.Failure) {
                controlSceneMutableFlow.emit("-1")
            } else if (result is SRResult.Success) {
                controlSceneMutableFlow.emit(sceneId)
            }
        }
    }

    /**
     * The repository result is ignored, so callers get no success or failure signal.
     */
    fun controlAllDevices(hostId: String, on: Boolean) {
        viewModelScope.launch {
            deviceRepository.controlAllDevices(hostId, on)
        }
    }

    fun controlDevice(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        controlType: String?,
        controlValue: String?
    ) {
        viewModelScope.launch {
            // Null control type or value is sent as an empty string.
            deviceRepository.controlDeviceByState(hostId, deviceId, deviceType, zoneId, controlType.orEmpty(), controlValue.orEmpty())
        }
    }

    /**
     * Emitting into the replaying flow updates every derived flow for the new host.
     */
    fun setHostId(hostId: String?) {
        viewModelScope.launch {
            hostIdMutableFlow.emit(hostId)
        }
    }

    /**
     * The lookup itself is done by homeGetHostIpTask, which receives this view model.
     */
    fun getHostIp(hostId: String) {
        viewModelScope.launch {
            homeGetHostIpTask(this@HomeViewModel, hostId)
        }
    }

    fun deleteHost(hostId: String) {
        viewModelScope.launch {
            hostRepository.deleteHost(hostId)
        }
    }

    fun getHostSecurityState(hostId: String) {
        viewModelScope.launch {
            val result = hostRepository.getHostSecurityMode(hostId)
            if (result is SRResult.Failure) {
                securityModeMutableFlow.emit(-1)
            } else if (result is SRResult.Success) {
                val config = result.value.config
                // -1 when the host reports no security configuration
                if (config.isNullOrEmpty()) {
                    securityModeMutableFlow.emit(-1)
                    return@launch
                }
                // Only the first config entry counts: isMode true gives 1, while false or null
                // gives 0.
                val securityState = if (config.first()?.isMode == true) 1 else 0
                securityModeMutableFlow.emit(securityState)
            }
        }
    }

    fun setSecurityStateMode(hostId: String, mode: Boolean) {
        viewModelScope.launch {
            val result = hostRepository.setHostSecurityMode(hostId, mode)
            // The whole result, success or failure, is forwarded unchanged.
            setSecurityModeMutableFlow.emit(result)
        }
    }


    fun getUnReadMessageCount(hostId: String) {
        viewModelScope.launch {
            val result = messageRepository.getUnReadMessageCount(hostId)
            if (result is SRResult.Success) {
                // The count string is parsed, so "5" becomes 5 and null or "abc" becomes 0; a
                // failed call emits nothing, leaving the previously replayed count in place.
                unReadCountMutableFlow.emit(result.value.count?.toIntOrNull() ?: 0)
            }
        }
    }

    /**
     * The device list, even when null, is passed straight to the repository.
     */
    fun getDeviceStatus(hostId: String, devices: List<Device>?) {
        viewModelScope.launch {
            deviceRepository.getAllHostDeviceStates(hostId, devices)
        }
    }


}

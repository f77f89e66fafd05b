/*
 * Bound service that, while it lives, routes device reports from the MQTT SDK's ReportMsgApi
 * callbacks into the local device database, DeviceStatusManager, system notifications and the
 * listeners clients register through its binder. onCreate installs the device, infrared and cloud
 * report callbacks and, when the OEM config supports WiFi/BLE devices, binds MqttMessageService
 * and registers a mesh message listener once that connection is up. onDestroy undoes these steps,
 * saves the status cache and cancels the IO coroutine scope that every database write and
 * follow-up flow runs on. Notification work switches to the main dispatcher, while binder
 * listeners are called directly on whatever thread delivers the report.
 */
package com.alnonix.lmiotappv4.service

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import r6.ServiceConnectionAdapter
import r6.judgeSceneSwitchIfBindSceneOrSwitch
import r6.powerControllerAlarm
import r6.zigbeeLockWaitUnlock
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toDeviceStateRecv
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.mapper.bleToDbDevice
import com.alnonix.lmiotappv4.model.mapper.toDbDevice
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.taltatro.mivera.data.bean.DeviceManualReset
import com.taltatro.mivera.data.bean.DeviceReportReset
import com.taltatro.mivera.service.MqttMessageService
import com.taltatro.mqtt.sdk.api.ReportMsgApi
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2HostRecv
import com.taltatro.mqtt.sdk.bean.device.DeviceBindRecv
import com.taltatro.mqtt.sdk.bean.device.DeviceOta
import com.taltatro.mqtt.sdk.bean.device.DeviceSensorReportRecv
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceList
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicReport
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearing
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockRequestUnlockRecv
import app.device2.CloudSessionProvider
import app.device2.DeviceIdentity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.taltatro.mivera.mesh.BleMeshManager
import com.taltatro.mivera.mesh.MessageListener
import device.sensoralarm.SensorAlarmNotifier
import app.bell.NotificationHelper
import util.toJson

@AndroidEntryPoint(Service::class)
class AlarmService : Hilt_AlarmService() {
    @Inject
    lateinit var mDatabase: AppDatabase

    @Inject
    lateinit var mMqtt: CloudSessionProvider

    /**
     * All database writes and scene, alarm and lock flows launch here; onDestroy cancels it, so
     * work still pending at that point is dropped.
     */
    private val serviceScope by unsafeLazy { CoroutineScope(Dispatchers.IO) }
    private val binder by unsafeLazy { AlarmBinder() }
    /**
     * Read once and cached, so onCreate and onDestroy see the same value and the
     * bindService/unbindService and register/unregister calls always pair up.
     */
    private val oemEnabled by unsafeLazy {
        DeviceIdentity.mOEM.getCompanyConfig().supportWiFiBleDevice
    }

    /**
     * Binder for the AlarmService.
     * Allows components to register listeners for events from this service.
     */
    class AlarmBinder : Binder() {

        // --- Listener Lists ---
        val offlineMutualControlListeners = mutableListOf<OfflineMutualControlListener>()
        /**
         * Clients add to these lists directly on the shared binder; the service only iterates them
         * when reports arrive and clears them in onDestroy.
         */
        val infraredLearnListeners = mutableListOf<InfraredLearnListener>()
        val deviceListeners = mutableListOf<DeviceListener>()
        val otaListeners = mutableListOf<OtaListener>()
        val statusListeners = mutableListOf<StatusListener>()

        /**
         * Listener for devices added to or removed from a host.
         */
        interface DeviceListener {
            /**
             * An event fired when a new device is added to a host.
             *
             * @param hostId The ID of the host hub device.
             * @param addDevice The data of the newly added device payload.
             */
            fun onAdd(hostId: String, addDevice: DeviceAdd2HostRecv.AddDevice)

            /**
             * An event fired when a device is removed from a host.
             *
             * @param hostId The ID of the host hub device.
             * @param addDevice The data of the removed device payload.
             */
            fun onRemove(hostId: String, addDevice: DeviceAdd2HostRecv.AddDevice)
        }

        /**
         * Event for OTA report updates.
         */
        fun interface OtaListener {
            /**
             * An event triggered when device OTA update status reports are received.
             *
             * @param report The data of the OTA update report.
             */
            fun onOtaReport(report: DeviceOta.Report)
        }

        /**
         * Event for infrared learning reports.
         */
        fun interface InfraredLearnListener {
            /**
             * An event triggered when infrared remote learning feedback reports are received.
             *
             * @param recv The data of the infrared learning feedback data.
             */
            fun onInfraredLearnReport(recv: InfraredForwarderLearing.Recv)
        }

        /**
         * Event for offline mutual control to modify device settings.
         */
        fun interface OfflineMutualControlListener {
            /**
             * An event triggered when offline mutual-control setup configuration reports are received from hubs.
             *
             * @param deviceBindRecv The binding configuration data report.
             */
            fun onBindReport(deviceBindRecv: DeviceBindRecv)
        }

        /**
         * Event for device status reports.
         */
        fun interface StatusListener {
            /**
             * Called for each single status report before DeviceStatusManager is notified, on the
             * SDK's callback thread rather than the main thread.
             */
            fun onStatusChanged(deviceStateRecv: DeviceStateRecv)
        }

        /**
         * Removal uses the list's equals-based remove, so the caller must pass the same listener
         * instance it added.
         */
        fun removeStatusListener(listener: StatusListener) {
            statusListeners.remove(listener)
        }

    }

    /**
     * Every client gets this one binder instance, so all clients share the same listener lists.
     */
    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    private val mqttConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            val mqttServiceBinder = service as MqttMessageService.MqttServiceBinder
            // The mesh listener is registered only after MqttMessageService is connected;
            // onDestroy unregisters it before unbinding.
            BleMeshManager.register(onWifiBleMqttMessageReportEventCallback)
        }

        override fun onServiceDisconnected(name: ComponentName?) {

        }
    }

    private val onWifiBleMqttMessageReportEventCallback = object : MessageListener {
        override fun onMessage(message: String) {

        }

        // A null config list skips the insert entirely; otherwise each entry is converted with an
        // empty host id and the whole batch is written in one insertAndNotify call on the IO
        // scope.
        override fun onWifiDeviceList(recv: WifiDeviceList.Recv) {
            recv.config?.map {
                it.bleToDbDevice("")
            }?.let {
                serviceScope.launch {
                    mDatabase.deviceDao().insertAndNotify(it)
                }
            }
        }

        override fun onDeviceStatus(s: String) {
            super.onDeviceStatus(s)
        }

        // A report with a null mac launches a coroutine that does nothing; otherwise the device
        // row keyed by that mac is deleted.
        override fun onDeviceManualReset(recv: DeviceManualReset.Recv) {
            serviceScope.launch {
                recv.mac?.let {
                    mDatabase.deviceDao().delete(it)
                }
            }
        }

        // Handled the same way as a manual reset: the device is deleted only when the report
        // carries a mac.
        override fun onDeviceReportReset(recv: DeviceReportReset.Recv) {
            serviceScope.launch {
                recv.mac?.let {
                    mDatabase.deviceDao().delete(it)
                }
            }
        }

        // The raw message string is passed unchanged as the delete key.
        override fun onDeviceRemoveReport(s: String) {
            serviceScope.launch {
                mDatabase.deviceDao().delete(s)
            }
        }

        override fun onMqttTimeout(s: String) {
            super.onMqttTimeout(s)
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Set before any callback is installed, and cleared only after super.onDestroy, so the
        // flag covers the whole time the callbacks are live.
        isRunning = true

        // Reading mMqtt throws if injection has not happened yet.
        mMqtt
        // This handler is cleared with null in onDestroy; everything below runs in the SDK's
        // callback thread except the launched coroutines.
        ReportMsgApi.setOnDeviceReport(object : ReportMsgApi.OnDeviceReport {

            // The row delete is asynchronous, but the cached state removal and the onRemove
            // callbacks run at once, so listeners can fire before the database row is gone.
            override fun onDelete(hostId: String, removeDevice: DeviceAdd2HostRecv.AddDevice) {
                serviceScope.launch {
                    mDatabase.deviceDao().delete(removeDevice.id)
                }
                DeviceStatusManager.removeState(removeDevice.id)
                binder.deviceListeners.forEach {
                    it.onRemove(hostId, removeDevice)
                }
            }

            // Bulk status replies only update DeviceStatusManager; unlike single reports they skip
            // binder listeners, scene checks, leakage alarms and lock handling.
            override fun onGetStatusReport(deviceStateRecvList: MutableList<DeviceStateRecv>) {
                deviceStateRecvList.forEach {
                    DeviceStatusManager.notifyListeners(it.toJson())
                }
            }

            // Order per report: binder listeners, then DeviceStatusManager, then separate
            // coroutines for the scene-switch check, the leakage alarm and the lock unlock flow,
            // so these three may finish in any order.
            override fun onStatusReport(deviceStateRecv: DeviceStateRecv) {
                binder.statusListeners.forEach {
                    it.onStatusChanged(deviceStateRecv)
                }
                DeviceStatusManager.notifyListeners(deviceStateRecv.toJson())

                deviceStateRecv.id?.let { deviceId ->
                    serviceScope.launch {
                        judgeSceneSwitchIfBindSceneOrSwitch(deviceId)
                    }
                }

                // 存在漏电状态时处理漏电告警
                if (deviceStateRecv.electricLeakage != null) {
                    // Only reports whose electricLeakage field is non-null and whose id is
                    // non-null reach the alarm handler.
                    deviceStateRecv.id?.let { deviceId ->
                        serviceScope.launch {
                            powerControllerAlarm(
                                deviceId,
                                deviceStateRecv
                            )
                        }
                    }
                }
                deviceStateRecv.id?.let {
                    // Exact, case-sensitive match; a null status compares unequal, so no unlock
                    // flow starts.
                    if ("wait_unlock".equals(deviceStateRecv.status, ignoreCase = false)) {
                        serviceScope.launch {
                            zigbeeLockWaitUnlock(it)
                        }
                    }
                }
            }

            override fun onOfflineMutualControlSettingReport(deviceBindRecv: DeviceBindRecv) {
                binder.offlineMutualControlListeners.forEach {
                    it.onBindReport(deviceBindRecv)
                }
            }

            // Only "otaSuccess" and the two failure statuses raise a notification; any other
            // status such as progress reports only reaches the listeners.
            override fun onOta(report: DeviceOta.Report) {
                serviceScope.launch {
                    withContext(Dispatchers.Main) {
                        when (report.status) {
                            "otaSuccess" -> {
                                // Notification building runs on the main dispatcher inside the
                                // IO-launched coroutine.
                                NotificationHelper.showNotificationWithDefaults(
                                    applicationContext,
                                    getString(R.string.device_detail_ota),
                                    getString(R.string.device_ota_update_finished),
                                    "CHANNEL_ID_DEVICE_OTA_UPDATE_STATE",
                                    null,
                                    true
                                )
                            }

                            "otaFailed", "md5error" -> {
                                NotificationHelper.showNotificationWithDefaults(
                                    applicationContext,
                                    getString(R.string.device_detail_ota),
                                    getString(R.string.device_ota_update_failed),
                                    "CHANNEL_ID_DEVICE_OTA_UPDATE_STATE",
                                    null,
                                    true
                                )
                            }

                            else -> {

                            }
                        }
                    }
                }
                // Listeners are called immediately, outside the coroutine, so they normally see
                // the report before the notification is shown.
                binder.otaListeners.forEach {
                    it.onOtaReport(report)
                }

            }

            // The converted state is published at once; the alarm notifier runs only if the device
            // id is found in the database, so reports for unknown devices raise no alert.
            override fun onSensorStatusReport(deviceSensorReportRecv: DeviceSensorReportRecv) {
                DeviceStatusManager.notifyListeners(deviceSensorReportRecv.toDeviceStateRecv().toJson())
                serviceScope.launch {
                    val device = mDatabase.deviceDao().getDeviceById(deviceSensorReportRecv.id)
                    device?.let {
                        withContext(Dispatchers.Main) {
                            // The lookup happens on IO, then the notifier is called on the main
                            // dispatcher with this service as its context.
                            SensorAlarmNotifier.handleSensorReport(
                                this@AlarmService,
                                deviceSensorReportRecv,
                                device
                            )
                        }
                    }
                }
            }

            // Background music reports are converted to the common device state form and only
            // published to DeviceStatusManager.
            override fun onBackgroundMusicReport(backgroundMusicReport: BackgroundMusicReport) {
                DeviceStatusManager.notifyListeners(backgroundMusicReport.toDeviceStateRecv().toJson())
            }

            // The new device is written with the reporting host's id as its parent; onAdd
            // listeners are called without waiting, so they may run before the insert finishes.
            override fun onAdd(hostId: String, addDevice: DeviceAdd2HostRecv.AddDevice) {
                serviceScope.launch {
                    addDevice.toDbDevice(hostId).let {
                        mDatabase.deviceDao().insert(listOf(it))
                    }
                }

                binder.deviceListeners.forEach {
                    it.onAdd(hostId, addDevice)
                }
            }
        })

        // 监听红外转发器的学习事件，并分发给已注册的监听器
        mMqtt
        // Only learning feedback of type InfraredForwarderLearing.Recv is forwarded; every other
        // infrared report type is ignored here.
        ReportMsgApi.setOnInfraredReport {
            when (it) {
                is InfraredForwarderLearing.Recv -> {
                    binder.infraredLearnListeners.forEach { listener ->
                        listener.onInfraredLearnReport(it)
                    }
                }

                else -> {}
            }
        }

        // The cloud's unlock requests of NB-IoT locks (cmd 6010) open the same unlock flow as a
        // gateway lock's "wait_unlock" status.
        mMqtt
        ReportMsgApi.setOnCloudReport(object : ReportMsgApi.OnCloudReport {
            override fun onNBLockStatusReport(report: NBLockRequestUnlockRecv) {
                // Reports without an object id are dropped before any coroutine is launched.
                val objId = report.objId ?: return
                serviceScope.launch {
                    zigbeeLockWaitUnlock(objId)
                }
            }

            override fun onSessionOverdue() {
            }
        })

        // MqttMessageService is bound only for OEM configs with WiFi/BLE support; the mesh
        // listener follows from that connection.
        if (oemEnabled) {
            val intent = Intent(this, MqttMessageService::class.java)
            bindService(intent, mqttConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Teardown runs before super.onDestroy: mesh listener and service binding first, then binder
     * listeners, then SDK callbacks, then the cache save and scope cancel.
     */
    override fun onDestroy() {
        if (oemEnabled) {
            BleMeshManager.unregister(onWifiBleMqttMessageReportEventCallback)
            unbindService(mqttConnection)
        }
        // 1. 清除已注册的 Binder 监听器
        binder.offlineMutualControlListeners.clear()
        binder.infraredLearnListeners.clear()
        binder.deviceListeners.clear()
        binder.otaListeners.clear()

        // 2. 移除设备上报回调
        mMqtt
        // Passing null removes the handlers installed in onCreate, so later device and cloud
        // reports no longer reach this destroyed instance.
        ReportMsgApi.setOnDeviceReport(null)
        ReportMsgApi.setOnCloudReport(null)

        // Saved before the scope is cancelled, and does not depend on that scope.
        DeviceStatusManager.saveCache()

        // 3. 取消协程作用域中运行的任务
        serviceScope.cancel()

        super.onDestroy()

        isRunning = false
    }

    // Companion object to hold the static running state
    companion object {
        /**
         * Process-wide flag shared by all instances, set true in onCreate and false at the end of
         * onDestroy.
         */
        var isRunning = false

        /**
         * Binds with BIND_AUTO_CREATE and returns the connection, which the caller must keep and
         * later pass to unbindService to release the binding.
         */
        fun bindAlarmService(
            context: Context,
            onBind: (ComponentName?, IBinder?) -> Unit,
            onUnBind: (ComponentName?) -> Unit
        ): ServiceConnection {
            // The adapter forwards connect and disconnect events to the two lambdas; onBind
            // receives the AlarmBinder as its IBinder.
            val alarmConnection = ServiceConnectionAdapter(onBind, onUnBind)

            val intent = Intent(context, AlarmService::class.java)
            // Bind the service. BIND_AUTO_CREATE will start it if it's not already running.
            context.bindService(intent, alarmConnection, Context.BIND_AUTO_CREATE)
            return alarmConnection
        }
    }

}

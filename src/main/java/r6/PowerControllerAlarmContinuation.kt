/*
 * Looks up the device by id and, if found, hands the status and device to SensorAlarmNotifier on
 * the main thread; an unknown id does nothing.
 */
package r6

import com.alnonix.lmiotappv4.service.AlarmService
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import device.sensoralarm.SensorAlarmNotifier

suspend fun AlarmService.powerControllerAlarm(deviceId: String, status: DeviceStateRecv) {
    val device = mDatabase.deviceDao().getDeviceById(deviceId) ?: return
    withContext(Dispatchers.Main) {
        SensorAlarmNotifier.handlePowerStatus(this@powerControllerAlarm, status, device)
    }
}

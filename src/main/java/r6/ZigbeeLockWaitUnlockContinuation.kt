/*
 * Passes this service's database and the device id to LockStatusParser's Zigbee unlock request.
 */
package r6

import com.alnonix.lmiotappv4.service.AlarmService
import device.sensoralarm.LockStatusParser

suspend fun AlarmService.zigbeeLockWaitUnlock(deviceId: String) {
    LockStatusParser.requestUnlockDoorLockZigbee(this, mDatabase, deviceId)
}

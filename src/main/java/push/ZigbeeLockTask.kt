/*
 * Calls LockStatusParser's Zigbee door-lock request for one device id with the push handler's
 * database, from a suspending run.
 */
package push

import android.content.Context
import device.sensoralarm.LockStatusParser

class ZigbeeLockTask(
    private val context: Context,
    private val pushHandler: PushHandler,
    private val deviceId: String
) {

    suspend fun run() {
        LockStatusParser.requestUnlockDoorLockZigbee(context, pushHandler.database, deviceId)
    }

}

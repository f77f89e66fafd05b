/*
 * Looks up a device by id, then either opens its control screen at once when the app is in the
 * foreground, or posts a notification that opens it when tapped.
 */
package device.sensoralarm

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import com.alnonix.lmiotappv4.BaseApplication
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import app.bell.NotificationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LockStatusParser {
    suspend fun requestUnlockDoorLockZigbee(context: Context, database: AppDatabase, deviceId: String) {
        // An unknown id ends the call with nothing shown; this read runs on the caller's
        // dispatcher, and only the UI work below moves to the main thread.
        val device = database.deviceDao().getDeviceById(deviceId) ?: return
        withContext(Dispatchers.Main) {
            if (BaseApplication.instance.activityLifecycleCallback.inForeground) {
                val intent = DeviceControlActivity.createIntent(
                    context,
                    device.deviceId,
                    device.combineType(),
                    1
                )
                context.startActivity(intent)
            } else {
                val intent = DeviceControlActivity.createIntent(
                    context,
                    device.deviceId,
                    device.combineType(),
                    2
                )
                // FLAG_MUTABLE is passed only on API 31 and up; older levels get no flags.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else {
                    0
                }
                // The request code is the current time truncated to an Int, so each notification
                // gets its own PendingIntent instead of reusing one with the same code.
                val pendingIntent =
                    PendingIntent.getActivity(
                        context, System.currentTimeMillis().toInt(), intent, flags
                    )
                NotificationHelper.showNotificationWithDefaults(
                    context,
                    device.deviceName,
                    "请求开锁",
                    "CHANNEL_ID_DOOR_LOCK_REQUEST_UNLOCK",
                    pendingIntent,
                    true
                )
            }
        }
    }
}

package push

import android.content.Context
import app.bell.NotificationHelper

/**
 * An alarm push: shows msgConfig (the alarm text) as a notification titled with the device's name,
 * or with its id when the device is not stored on this phone.
 */
class AlarmTask(
    private val msgConfig: String,
    private val pushHandler: PushHandler,
    private val objId: String,
    private val objType: String,
    private val context: Context
) {

    suspend fun run() {
        val title = pushHandler.database.deviceDao().getDeviceById(objId)?.deviceName ?: objId
        NotificationHelper.showNotificationWithDefaults(context, title, msgConfig, "CHANNEL_ID_SENSOR_ALARM_SYSTEM_ALERT_WINDOW")
    }
}

/*
 * Builds and posts Android notifications with shared defaults: no sound or vibration, a fixed
 * small icon, and optional tap intent, style, progress bar, alert-once and timestamp flags.
 * buildNotification does the work. On API 26 and later it first creates the channel named by
 * channelId if the system has none, taking the label and importance from two lookup tables. The
 * two WithDefaults methods forward to it, and the show variant also posts the result. Every method
 * gets the NotificationManager through getNotificationManager, which caches it.
 */
package app.bell

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import com.alnonix.lmiotappv4.R
import androidx.core.app.NotificationCompat

object NotificationHelper {
    /**
     * Set on the first getNotificationManager call from that call's Context, then reused for the
     * life of the process.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Maps channel IDs to user-visible channel names. IDs not listed here get the fallback label
     * and description in buildNotification.
     */
    private val channelNames: HashMap<String, String> by lazy {
        hashMapOf(
            Pair("CHANNEL_ID_DOOR_LOCK_REQUEST_UNLOCK", "门锁请求开锁"),
            Pair("CHANNEL_ID_SCENE_SWITCH_NOT_BIND", "情景开关绑定"),
            Pair("CHANNEL_ID_SENSOR_ALARM_SYSTEM_ALERT_WINDOW", "传感器报警弹窗权限"),
            Pair("CHANNEL_ID_APP_UPDATE_APK_DOWNLOAD", "应用更新下载"),
            Pair("CHANNEL_ID_HOST_UPDATE", "网关版本升级"),
            Pair("CHANNEL_ID_DEVICE_OTA_UPDATE_STATE", "固件版本升级")
        )
    }
    /**
     * Only these three channels are created with high importance. Every other ID, including the
     * rest of channelNames, falls back to IMPORTANCE_DEFAULT.
     */
    private val channelImportance: HashMap<String, Int> by lazy {
        hashMapOf(
            Pair("CHANNEL_ID_DOOR_LOCK_REQUEST_UNLOCK", NotificationManager.IMPORTANCE_HIGH),
            Pair("CHANNEL_ID_HOST_UPDATE", NotificationManager.IMPORTANCE_HIGH),
            Pair("CHANNEL_ID_APP_UPDATE_APK_DOWNLOAD", NotificationManager.IMPORTANCE_HIGH)
        )
    }

    fun showNotificationWithDefaults(
        context: Context,
        title: String,
        msg: String,
        channelId: String,
        intent: PendingIntent? = null,
        autoCancel: Boolean = true,
        extender: NotificationCompat.Style? = null,
        hasProgress: Boolean = false,
        progressMax: Int = 100,
        progress: Int = 0,
        onlyAlertOnce: Boolean = false,
        showTimestamp: Boolean = true
    ): Int {
        // The ID is the current millisecond time cut to its low 32 bits, so it can be negative. It
        // is returned so the caller can post an update under it or cancel it.
        val id = System.currentTimeMillis().toInt()
        val n = buildNotification(
            context,
            title,
            msg,
            channelId,
            intent,
            autoCancel,
            extender,
            hasProgress,
            progressMax,
            progress,
            onlyAlertOnce,
            showTimestamp
        )
        getNotificationManager(context).notify(id, n)
        return id
    }

    fun buildNotificationWithDefaults(
        context: Context,
        title: String,
        msg: String,
        channelId: String,
        intent: PendingIntent? = null,
        autoCancel: Boolean = true,
        extender: NotificationCompat.Style? = null,
        hasProgress: Boolean = false,
        progressMax: Int = 100,
        progress: Int = 0,
        onlyAlertOnce: Boolean = false,
        showTimestamp: Boolean = true
    ): Notification {
        return buildNotification(
            context,
            title,
            msg,
            channelId,
            intent,
            autoCancel,
            extender,
            hasProgress,
            progressMax,
            progress,
            onlyAlertOnce,
            showTimestamp
        )
    }

    fun getNotificationManager(context: Context): NotificationManager {
        if (notificationManager == null) {
            notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return notificationManager!!
    }

    fun buildNotification(
        context: Context,
        title: String,
        msg: String,
        channelId: String,
        intent: PendingIntent? = null,
        autoCancel: Boolean = true,
        extender: NotificationCompat.Style? = null,
        hasProgress: Boolean = false,
        progressMax: Int = 100,
        progress: Int = 0,
        onlyAlertOnce: Boolean = false,
        showTimestamp: Boolean = true
    ): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Name and importance apply only when the channel is first created. Android keeps an
            // existing channel's importance, so changes to the tables do not reach channels
            // already on the device.
            if (getNotificationManager(context).getNotificationChannel(channelId) == null) {
                val channel =
                    NotificationChannel(
                        channelId,
                        channelNames[channelId] ?: "未知渠道",
                        channelImportance[channelId] ?: NotificationManager.IMPORTANCE_DEFAULT
                    )
                channel.description = channelNames[channelId] ?: "未知"
                getNotificationManager(context).createNotificationChannel(
                    channel
                )
            }
        }

        val builder = NotificationCompat.Builder(context, channelId)
        builder.setSmallIcon(R.drawable.ic_app_notify)
        builder.setContentTitle(title)
        builder.setContentText(msg)
        builder.setAutoCancel(autoCancel)
        // Sound and vibration are cleared on the builder. On API 26 and later, alerting follows
        // the channel's own settings instead.
        builder.setSound(null)
        builder.setVibrate(null)
        if (intent != null) {
            builder.setContentIntent(intent)
        }
        // 样式与构建器互相关联
        if (extender != null) {
            builder.setStyle(extender)
        }
        if (hasProgress) {
            // Shows a determinate bar of progress out of progressMax; for example, 40 of the
            // default 100 fills 40 percent.
            builder.setProgress(progressMax, progress, false)
        }
        if (onlyAlertOnce) {
            builder.setOnlyAlertOnce(true)
        }
        if (!showTimestamp) {
            builder.setShowWhen(false)
        }
        val notification: Notification = builder.build()
        return notification
    }

    /**
     * Posting under an ID returned by showNotificationWithDefaults replaces that notification, so
     * progress updates can reuse one ID.
     */
    fun postNotification(context: Context, id: Int, notification: Notification) {
        getNotificationManager(context).notify(id, notification)
    }
}

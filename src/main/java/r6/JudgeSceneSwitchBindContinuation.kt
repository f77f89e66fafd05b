/*
 * Shows a notification when a scene-switch device has at least one supported switch with nothing
 * bound. It loads the device, checks its type, reads its state from DeviceStatusManager and checks
 * the first count bind slots. On a gap, it shows the notification on the main thread, and tapping
 * it opens the device control screen.
 */
package r6

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.appDeviceType
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.service.AlarmService
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.bell.NotificationHelper

/**
 * Returns silently if the device row or its state is missing, or if the type does not match.
 */
suspend fun AlarmService.judgeSceneSwitchIfBindSceneOrSwitch(deviceId: String) {
    val device = mDatabase.deviceDao().getDeviceById(deviceId) ?: return
    // The match is case-sensitive, so only "sceneSwitch" exactly passes.
    if (!"sceneSwitch".equals(device.appDeviceType(), ignoreCase = false)) return
    val recv = DeviceStatusManager.getState(deviceId) ?: return
    val count = DeviceTypeUtils.getInstant().supportSwitchCount(device.combineType())
    val list = listOf(
        recv.switchBind0, recv.switchBind1, recv.switchBind2, recv.switchBind3, recv.switchBind4, recv.switchBind5,
        recv.switchBind6, recv.switchBind7
    )
    // Remind the user as soon as one of the supported switches has nothing bound
    var isEmpty = false
    // count must not exceed list's eight slots, and a count of 0 never notifies; e.g. count 3 with
    // switchBind1 empty stops at i = 1 and notifies.
    for (i in 0..<count) {
        if (list[i].isNullOrEmpty()) {
            isEmpty = true
            break
        }
    }
    if (isEmpty) {
        val intent = Intent(applicationContext, DeviceControlActivity::class.java)
        intent.putExtra("EXTRA_DEVICE_ID", device.deviceId)
        intent.putExtra("EXTRA_DEVICE_COMBINE_TYPE", device.combineType())
        // From API 31 a mutability flag is required, so older versions pass 0.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            System.currentTimeMillis().toInt(),
            intent,
            flag
        )
        withContext(Dispatchers.Main) {
            NotificationHelper.showNotificationWithDefaults(
                applicationContext,
                device.deviceName,
                getString(R.string.device_control_scene_switch_bind_remind),
                "CHANNEL_ID_SCENE_SWITCH_NOT_BIND",
                pendingIntent,
                true
            )
        }
    }
}

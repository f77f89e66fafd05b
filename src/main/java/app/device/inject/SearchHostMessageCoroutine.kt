/*
 * Runs one LAN host search round. It sets searchFinished and refreshes the options menu, then
 * sends a search and waits two seconds. It sends once more if a host selection is still pending,
 * then clears the flag and refreshes again.
 */
package app.device.inject

import com.taltatro.mqtt.sdk.api.HostApi
import com.alnonix.lmiotappv4.ui.device.add.DeviceHostAddActivity
import kotlinx.coroutines.delay

/**
 * 搜索主机消息协程
 *
 * @param activity 设备主机添加Activity
 */
suspend fun searchHostMessage(activity: DeviceHostAddActivity) {
    activity.searchFinished = true
    activity.invalidateOptionsMenu()
    HostApi.sendSearchLanHost(true)
    delay(2000)
    if (activity.hostSelectionPending) {
        HostApi.sendSearchLanHost(true)
    }
    activity.searchFinished = false
    activity.invalidateOptionsMenu()
}

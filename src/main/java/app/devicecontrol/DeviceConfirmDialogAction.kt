/*
 * Confirm callback that shows loading, then asks sceneViewModel to unbind the scene at slot index
 * for this host and the fragment's current device.
 */
package app.devicecontrol

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 对话框确认回调：显示加载状态并解绑当前槽位的场景。
 */
internal class DeviceConfirmDialogAction(
    private val fragment: SceneSwitchFragment,
    private val hostId: String,
    private val index: Int
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        fragment.showLoading()
        val device = fragment.device
        // If device is null no unbind is sent, yet loading still shows.
        if (device != null) {
            fragment.sceneViewModel.unbindScene(
                hostId,
                index,
                fragment.deviceId,
                device.deviceType,
                device.zoneId
            )
        }
    }
}

/*
 * Dialog callback for DeviceBindActivity that ignores the dialog passed in and asks the activity
 * to send its unbind request.
 */
package injection

import com.alnonix.lmiotappv4.ui.device.detail.activity.DeviceBindActivity
import com.afollestad.materialdialogs.MaterialDialog as InputDialog

/**
 * 对话框回调：调用 sendUnbindRequest
 */
class DeviceBindRefreshAction(
    private val activity: DeviceBindActivity
) : Function1<InputDialog, Unit> {

    override fun invoke(p1: InputDialog) {
        activity.sendUnbindRequest()
    }
}

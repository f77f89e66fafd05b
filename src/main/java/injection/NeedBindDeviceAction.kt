/*
 * Dialog callback that sends a bind request for the activity's mNeedBindDeviceId; the dialog
 * argument is not used.
 */
package injection

import com.alnonix.lmiotappv4.ui.device.detail.activity.DeviceBindActivity
import com.afollestad.materialdialogs.MaterialDialog as InputDialog

/**
 * 需要绑定的设备（发送绑定请求）
 */
class NeedBindDeviceAction(
    private val activity: DeviceBindActivity
) : Function1<InputDialog, Unit> {

    override fun invoke(p1: InputDialog) {
        activity.sendBindRequest(activity.mNeedBindDeviceId)

    }
}

package app.device.inject

import com.alnonix.lmiotappv4.ui.device.add.DeviceHostAddActivity
import com.afollestad.materialdialogs.MaterialDialog as f_2

/**
 * 关闭对话框回调
 *
 * @param hostActivity 主机活动
 */
class CloseDialogCallback(private val hostActivity: DeviceHostAddActivity) :
    Function1<f_2, Unit> {

    /**
     * 调用
     *
     * @param inputDialog 输入对话
     */
    override fun invoke(inputDialog: f_2) {
        // Closing the dialog also closes the host activity, so this screen is left too.
        hostActivity.finish()
        inputDialog.dismiss()
    }
}

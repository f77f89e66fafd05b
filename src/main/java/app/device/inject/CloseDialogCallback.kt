/*
 * Finishes the host-add activity and then dismisses the dialog that invoked the callback, which
 * passes itself in as the argument.
 */
package app.device.inject

import com.alnonix.lmiotappv4.ui.device.add.DeviceHostAddActivity
import com.afollestad.materialdialogs.MaterialDialog

/**
 * 关闭对话框回调
 *
 * @param hostActivity 主机活动
 */
class CloseDialogCallback(private val hostActivity: DeviceHostAddActivity) :
    Function1<MaterialDialog, Unit> {

    /**
     * 调用
     *
     * @param inputDialog 输入对话
     */
    override fun invoke(inputDialog: MaterialDialog) {
        hostActivity.finish()
        inputDialog.dismiss()
    }
}

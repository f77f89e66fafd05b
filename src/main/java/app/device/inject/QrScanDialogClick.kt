/*
 * Opens the QR scan screen with an empty string argument. It then finishes the host-add activity
 * and dismisses the dialog that invoked the callback.
 */
package app.device.inject

import com.alnonix.lmiotappv4.ui.device.add.DeviceHostAddActivity
import com.alnonix.lmiotappv4.ui.qr.QrScanActivity
import com.afollestad.materialdialogs.MaterialDialog

/**
 * 扫码对话框点击
 *
 * @param hostActivity 主机活动
 */
class QrScanDialogClick(private val hostActivity: DeviceHostAddActivity) :
    Function1<MaterialDialog, Unit> {

    /**
     * 调用
     *
     * @param inputDialog 输入对话
     */
    override fun invoke(inputDialog: MaterialDialog) {
        QrScanActivity.start(hostActivity, "")
        hostActivity.finish()
        inputDialog.dismiss()
        hostActivity.finish()
    }
}

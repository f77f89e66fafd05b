/*
 * Dialog callback that closes the QR scan activity, ignoring which dialog triggered it.
 */
package app.qr

import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.alnonix.lmiotappv4.ui.qr.QrScanActivity

internal class FinishActivityAction(private val activity: QrScanActivity) : (InputDialog) -> Unit {
    override fun invoke(p1: InputDialog) {
        activity.finish()
    }
}

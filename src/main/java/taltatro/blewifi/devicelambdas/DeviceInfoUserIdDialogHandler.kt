/*
 * Dialog callback that reads the text typed into the userId_editText field of the dialog's custom
 * view and passes it as a string to shareDevice on TaltatroDeviceInfoActivity.
 */
package taltatro.blewifi.devicelambdas

import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.textfield.TextInputEditText
import com.taltatro.mivera.R
import com.taltatro.mivera.ui.activity.TaltatroDeviceInfoActivity
import com.afollestad.materialdialogs.MaterialDialog as InputDialog

class DeviceInfoUserIdDialogHandler(private val activity: TaltatroDeviceInfoActivity) : (InputDialog) -> Unit {
    override fun invoke(dialog: InputDialog) {
        activity.shareDevice(dialog.getCustomView().findViewById<TextInputEditText>(R.id.userId_editText).text.toString())
    }
}

/*
 * Dialog callback that puts the given user id on the system clipboard as plain text labelled
 * "userId". It then shows a toast with the activity's copy_to_clipboard string. The dialog itself
 * is not used.
 */
package taltatro.blewifi.devicelambdas

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.taltatro.mivera.R
import com.taltatro.mivera.ui.activity.BluetoothDeviceListActivity
import com.afollestad.materialdialogs.MaterialDialog as InputDialog

class CopyUserIdAction(private val activity: BluetoothDeviceListActivity,
                       private val userId: String
) : (InputDialog) -> Unit {
    override fun invoke(dialog: InputDialog) {
        val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("userId", userId)
        clipboardManager.setPrimaryClip(clip)
        activity.showToast(activity.getString(R.string.copy_to_clipboard))
    }
}

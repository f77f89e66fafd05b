/*
 * Click handler that opens a confirmation dialog for arming or disarming; OK hands off to
 * ArmToggleAction, and Cancel only closes the dialog.
 */
package app.host.actions

import android.view.View
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

class ArmingDialogClick(private val activity: HostDetailActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val dialog = InputDialog(activity, AlarmDialogCallback)
        dialog.lifecycleOwner(activity)
        dialog.title(R.string.notice)
        // This message and ArmToggleAction both read dataLoaded, so the disarm text always goes
        // with a request for false.
        dialog.message(if (activity.dataLoaded) R.string.host_detail_security_settings_disarm else R.string.host_detail_security_settings_arming)
        dialog.positiveButton(R.string.ok, click = ArmToggleAction(activity))
        dialog.negativeButton(R.string.cancel)
        dialog.show()
    }
}

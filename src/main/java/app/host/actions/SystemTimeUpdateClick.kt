/*
 * Admin-only click handler that asks whether to set the host's clock to the phone's time, shows
 * that time in the prompt, and runs SystemTimeSyncAction on OK.
 */
package app.host.actions

import android.view.View
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.isAdmin
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import app.bell.DateFormats
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import java.util.Date

class SystemTimeUpdateClick(private val activity: HostDetailActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        if (activity.mHost.isAdmin()) {
            val dialog = InputDialog(activity, AlarmDialogCallback)
            dialog.lifecycleOwner(activity)
            dialog.title(R.string.notice)
            // with(DateFormats) brings formatDateTime into scope, and the formatted current time
            // fills the placeholder in the string resource.
            dialog.message(
                text = activity.getString(
                    R.string.host_detail_system_time_update,
                    with(DateFormats) { Date().formatDateTime() }
                )
            )
            dialog.positiveButton(R.string.ok, click = SystemTimeSyncAction(activity))
                dialog.negativeButton(R.string.cancel)
            dialog.show()
        } else {
            // Non-admins get only a permission toast and no dialog.
            activity.toast(R.string.host_detail_permission)
        }
    }
}

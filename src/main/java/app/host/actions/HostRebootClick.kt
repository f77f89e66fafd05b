/*
 * Reboot action for the host detail screen. The click shows admins a confirm dialog and shows
 * everyone else a permission notice. The nested HostRebootConfirm runs on that dialog's OK button.
 * It launches rebootHost on hostDetailViewModel's viewModelScope, so the request is tied to the
 * view model's lifetime rather than the dialog's.
 */
package app.host.actions

import android.view.View
import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.isAdmin
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import kotlinx.coroutines.launch

internal class HostRebootClick(
    private val activity: HostDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.mHost.isAdmin()) {
            MaterialDialog(activity).apply {
                // Binding the dialog to the activity's lifecycle dismisses it when the activity is
                // destroyed.
                lifecycleOwner(activity)
                title(R.string.notice)
                message(R.string.host_detail_reboot_confirm)
                positiveButton(R.string.ok, click = HostRebootConfirm(activity))
                negativeButton(R.string.cancel)
                show()
            }
        } else
            MaterialDialog(activity).apply {
                lifecycleOwner(activity)
                message(R.string.host_detail_permission)
                positiveButton(R.string.ok)
                show()
            }
    }

    internal class HostRebootConfirm(
        private val activity: HostDetailActivity
    ) : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            activity.hostDetailViewModel.run {
                // The id is read when OK is pressed, not when the dialog was opened.
                val hostId = activity.mHost.id
                viewModelScope.launch { rebootHost(hostId) }
            }
        }
    }
}

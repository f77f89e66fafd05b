/*
 * Remove action. The click asks for confirmation in a dialog bound to the activity's lifecycle,
 * and the nested HostRemoveConfirm runs on OK. That confirm step puts up the activity's loading
 * dialog and then launches removeHost on hostDetailViewModel's viewModelScope.
 */
package app.host.actions

import android.view.View
import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import kotlinx.coroutines.launch

internal class HostRemoveClick(
    private val activity: HostDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        MaterialDialog(activity).also {
            it.lifecycleOwner(activity)
            it.title(R.string.notice)
            it.message(R.string.host_detail_remove_confirm)
            it.positiveButton(R.string.ok, click = HostRemoveConfirm(activity))
            it.negativeButton(R.string.cancel)
            it.show()
        }
    }

    internal class HostRemoveConfirm(
        private val activity: HostDetailActivity
    ) : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            // The loading dialog appears before the coroutine is launched, covering the wait for
            // the request.
            activity.showLoadingDialog()
            activity.hostDetailViewModel.run {
                // The whole host object is handed to removeHost, not just its id.
                val host = activity.mHost
                viewModelScope.launch { removeHost(host) }
            }
        }
    }
}

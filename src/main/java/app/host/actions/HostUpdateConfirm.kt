/*
 * Confirm callback for HostUpdateActivity. It shows the loading dialog, then launches
 * updateHostVersion for the activity's mHostId on its view model's viewModelScope.
 */
package app.host.actions

import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.ui.host.HostUpdateActivity
import kotlinx.coroutines.launch

internal class HostUpdateConfirm(
    private val activity: HostUpdateActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        activity.showLoadingDialog()
        activity.viewModel.run {
            val hostId = activity.mHostId
            viewModelScope.launch { updateHostVersion(hostId) }
        }
    }
}

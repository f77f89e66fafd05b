/*
 * Dialog OK callback, used by HostModeClick's confirm button. It reads slaveHostViewModel.value
 * and launches the setGroup extension for the current host id on that view model's viewModelScope.
 */
package app.host.actions

import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import app.host.coroutines.setGroup
import kotlinx.coroutines.launch

internal class HostSlaveFetch(
    private val activity: HostDetailActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        activity.slaveHostViewModel.value.run {
            val hostId = activity.mHost.id
            viewModelScope.launch { setGroup(hostId) }
        }
    }
}

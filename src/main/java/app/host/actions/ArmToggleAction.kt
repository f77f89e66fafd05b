/*
 * Confirm handler for the arm dialog. It asks the view model to set the host's mode to the
 * opposite of activity.dataLoaded, then reloads the security state once that request's coroutine
 * has finished.
 */
package app.host.actions

import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlinx.coroutines.launch

class ArmToggleAction(private val activity: HostDetailActivity) : (InputDialog) -> Unit {
    override fun invoke(it: InputDialog) {
        val model = activity.hostDetailViewModel
        val id = activity.mHost.id
        // If dataLoaded is true this calls setMode(id, false); if it is false it calls setMode(id,
        // true).
        val armed = !activity.dataLoaded
        val setModeJob = model.viewModelScope.launch {
            model.setMode(id, armed)
        }
        val refreshModel = activity.hostDetailViewModel
        val refreshHostId = activity.mHost.id
        // Waits for the setMode coroutine to finish before refreshing.
        refreshModel.viewModelScope.launch {
            setModeJob.join()
            refreshModel.loadSecurityState(refreshHostId)
        }
    }
}

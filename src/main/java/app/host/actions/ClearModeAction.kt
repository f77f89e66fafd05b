/*
 * Confirm handler that, in the view model's scope, sets the host's sub mode to "none";
 * SlaveModeClick attaches it to the dialog it shows for a slave gateway.
 */
package app.host.actions

import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlinx.coroutines.launch

class ClearModeAction(private val activity: HostDetailActivity) : (InputDialog) -> Unit {
    override fun invoke(it: InputDialog) {
        val model = activity.hostDetailViewModel
        val id = activity.mHost.id
        model.viewModelScope.launch {
            model.setHostSub(id, "none")
        }
    }
}

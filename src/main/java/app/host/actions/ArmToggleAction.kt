package app.host.actions

import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlinx.coroutines.launch

class ArmToggleAction(private val activity: HostDetailActivity) : (InputDialog) -> Unit {
    override fun invoke(it: InputDialog) {
        val model = activity.hostDetailViewModel
        val id = activity.mHost.id
        // Requests the opposite of the current flag, as the prompt in ArmingDialogClick offered.
        val armed = !activity.dataLoaded
        model.viewModelScope.launch {
            model.setMode(id, armed)
        }
        val refreshModel = activity.hostDetailViewModel
        val refreshHostId = activity.mHost.id
        // Launched independently of the setMode coroutine; nothing here orders the two.
        refreshModel.viewModelScope.launch {
            refreshModel.loadSecurityState(refreshHostId)
        }
    }
}

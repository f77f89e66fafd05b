/*
 * List-choice callback that turns the picked row into a host type and asks the view model to apply
 * it to the current host.
 */
package app.host.actions

import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlinx.coroutines.launch

class HostTypeSelectAction(private val activity: HostDetailActivity) : (InputDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: InputDialog, index: Int, text: CharSequence) {
        val model = activity.hostDetailViewModel
        val id = activity.mHost.id
        // The index is looked up in hostTypes, so the list shown must follow that order; for
        // example, row 2 sends hostTypes[2].hostType.
        val hostType = activity.hostTypes[index].hostType
        model.viewModelScope.launch {
            model.setType(id, hostType)
        }
    }
}

/*
 * Input-dialog callback that sends the entered text to the view model's rename as the host's new
 * name, launched in the view model's scope.
 */
package app.host.actions

import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlinx.coroutines.launch

class HostRenameAction(private val activity: HostDetailActivity) : (InputDialog, CharSequence) -> Unit {
    override fun invoke(dialog: InputDialog, input: CharSequence) {
        val model = activity.hostDetailViewModel
        val id = activity.mHost.id
        // There is no trimming or empty check, so a blank entry is sent as it is.
        val newName = input.toString()
        model.viewModelScope.launch {
            model.rename(id, newName)
        }
    }
}

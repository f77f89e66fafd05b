/*
 * Confirm action for a host dialog: closes the fragment's dialogs, launches HomeRegisterHostTask
 * for the host id in the view model's scope, then dismisses this dialog.
 */
package app.home

import app.viewmodel.task.HomeRegisterHostTask
import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlinx.coroutines.launch

class ConfirmHostRemovalAction(
    private val homeHostFragment: HomeHostFragment,
    private val hostId: String
) : (InputDialog) -> Unit {

    override fun invoke(dialog: InputDialog) {
        homeHostFragment.dismissDialogs()
        homeHostFragment.homeViewModel.run {
            viewModelScope.launch(block = HomeRegisterHostTask(this@run, hostId))
        }
        dialog.dismiss()
    }

}

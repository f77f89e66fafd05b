/*
 * Shows a confirmation dialog for clearing the current host's network, and removes all its devices
 * only if the user ticked the confirm checkbox before pressing OK. The click action builds the
 * dialog. ClearNetworkConfirmAction reads the checkbox and the host id from the fragment, then
 * launches personalRemoveAllDevicesTask in the view model's scope, so the task keeps running after
 * the dialog is dismissed.
 */
package app.home

import android.view.View
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt as addCheckBox
import com.afollestad.materialdialogs.checkbox.getCheckBoxPrompt as getCheckBox
import app.viewmodel.task.personalRemoveAllDevicesTask

class PersonalClearNetworkClickAction(
    private val fragment: PersonalFragment2
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requireActivity().let {
            InputDialog(it, AlarmDialogCallback).apply {
                title(R.string.notice)
                message(R.string.personal_clear_host_network)
                // The checkbox is read only when OK is pressed, so its toggle needs no handler.
                addCheckBox(R.string.personal_clear_host_network_confirm, onToggle = ClearDialogNoOpCallback)
                positiveButton(R.string.ok, click = ClearNetworkConfirmAction(fragment))
                negativeButton(R.string.cancel, click = ClearDialogDismissAction)
                // With cancelable(false), back presses and outside taps don't close the dialog;
                // only the buttons do.
                cancelable(false)
                show()
            }
        }
    }

    private object ClearDialogNoOpCallback : (Boolean) -> Unit {
        override fun invoke(checked: Boolean) {
        }
    }

    private class ClearNetworkConfirmAction(
        private val fragment: PersonalFragment2
    ) : (InputDialog) -> Unit {
        override fun invoke(dialog: InputDialog) {
            if (dialog.getCheckBox().isChecked) {
                // A missing host or an empty id returns without dismissing, so the dialog stays
                // open.
                val id = fragment.host?.id ?: return
                if (id.isEmpty()) return
                val model = fragment.personalViewModel
                model.viewModelScope.launch {
                    personalRemoveAllDevicesTask(model, id)
                }
                // Dismissing happens only on the checked path; if the box is unchecked, a toast
                // asks for confirmation and the dialog remains.
                dialog.dismiss()
            } else
                fragment.toast(R.string.personal_clear_host_network_confirm_not)
        }
    }

    private object ClearDialogDismissAction : (InputDialog) -> Unit {
        override fun invoke(dialog: InputDialog) {
            dialog.dismiss()
        }
    }
}

/*
 * Rename action. It shows a modal input dialog with a hint, prefilled with the host's current
 * name, and passes the entered text to HostRenameAction as the simpleInput callback.
 */
package app.host.actions

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity

internal class HostRenameClick(
    private val activity: HostDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        MaterialDialog(activity, ModalDialog).also {
            // Bound to the activity's lifecycle, so the dialog is dismissed if the activity is
            // destroyed.
            it.lifecycleOwner(activity)
            it.title(R.string.host_detail_rename)
            // Prefilling lets the user edit the existing name instead of retyping it.
            it.simpleInput(
                hintRes = R.string.host_detail_rename_hint,
                prefill = activity.mHost.name,
                callback = HostRenameAction(activity)
            )
            it.negativeButton(R.string.cancel)
            it.show()
        }

    }
}

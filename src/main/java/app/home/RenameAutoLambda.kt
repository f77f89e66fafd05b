/*
 * Opens a modal input dialog that is attached to the fragment's view lifecycle and prefilled with
 * the auto's current name. The entered text goes to AutoRenameInputListener along with the
 * fragment, auto and view holder.
 */
package app.home

import android.view.View
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.model.Auto
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.afollestad.materialdialogs.ModalDialog as ModalBehavior
import ui.dialog2.attachLifecycle

class RenameAutoLambda(
    private val fragment: AutoFragment,
    private val auto: Auto,
    private val viewHolder: AutoFragment.AutoViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        val activity = fragment.requireActivity()
        val inputDialog = InputDialog(activity, ModalBehavior)
        inputDialog.attachLifecycle(fragment.viewLifecycleOwner)
        inputDialog.title(R.string.scene_list_menu_rename)
        inputDialog.simpleInput(
            hintRes = R.string.auto_list_rename_hint,
            prefill = auto.name,
            callback = AutoRenameInputListener(
                fragment,
                auto,
                viewHolder
            ),
        ).show()
        // Runs right after show(), so the bottom menu closes while the rename dialog stays open.
        // This throws if bottomDialog is null.
        fragment.bottomDialog!!.dismiss()
    }
}

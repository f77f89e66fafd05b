/*
 * Host type picker that does nothing when no host types are loaded or the user is not an admin.
 * Otherwise it lists each hostType's typeName, in the order of activity.hostTypes, in a
 * single-choice modal dialog. The choice goes to HostTypeSelectAction, so a dialog index maps
 * straight back to the same position in hostTypes.
 */
package app.host.actions

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.isAdmin
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity

internal class HostTypeSelectClick(
    private val activity: HostDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Checked first, so an empty list never opens an empty dialog and never reaches the admin
        // check.
        if (activity.hostTypes.isEmpty()) return
        val host = activity.mHost
        if (!host.isAdmin()) return
        MaterialDialog(activity, ModalDialog).apply {
            lifecycleOwner(activity)
            title(R.string.host_type_select)
            // Built as a fresh mutable list on each click, so the dialog always reflects the
            // current hostTypes.
            listOf<String>().toMutableList().apply {
                activity.hostTypes.forEach { hostType -> add(hostType.typeName) }
            }.apply {
                listItemsSingleChoice(items = this, selection = HostTypeSelectAction(activity))
            }
            positiveButton(R.string.ok)
            negativeButton(R.string.cancel)
            show()
        }
    }
}

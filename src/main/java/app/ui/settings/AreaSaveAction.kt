/*
 * Dialog callback that deletes the activity's current area for mHostId; area must not be null, or
 * the !! throws.
 */
package app.ui.settings

import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroAreaSettingsActivity

class AreaSaveAction(private val activity: TaltatroAreaSettingsActivity) : (InputDialog) -> Unit {
    override fun invoke(it: InputDialog) {
        with(activity) {
            viewModel.deleteArea(mHostId, area!!)
        }
    }
}

/*
 * Renames the activity's host through the view model, then closes the activity.
 */
package app.ui.settings

import com.taltatro.app.oem.taltatro.ui.activity.TaltatroHomeSettingsActivity

suspend fun TaltatroHomeSettingsActivity.updateHomeName(name: String) {
    with(viewModel) {
        updateHost(this@updateHomeName.host.id, name)
    }
    finish()
}

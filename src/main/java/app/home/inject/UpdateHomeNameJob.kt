/*
 * Sends the new host name through the activity's viewModel and then closes the activity.
 */
package app.home.inject

import com.alnonix.lmiotappv4.ui.main.fragment.home.HomeSettingsActivity

suspend fun HomeSettingsActivity.updateHomeNameJob(name: String) {
    viewModel.updateHost(mHost.id, name)
    finish()
}

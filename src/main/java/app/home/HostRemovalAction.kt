/*
 * Dialog action that asks the fragment's view model to delete the host with the stored id, then
 * closes the dialog.
 */
package app.home

import com.afollestad.materialdialogs.MaterialDialog as InputDialog

class HostRemovalAction(
    private val homeHostFragment: HomeHostFragment,
    private val hostId: String
) : (InputDialog) -> Unit {

    override fun invoke(dialog: InputDialog) {
        homeHostFragment.homeViewModel.run {
            deleteHost(hostId)
        }
        dialog.dismiss()
    }

}

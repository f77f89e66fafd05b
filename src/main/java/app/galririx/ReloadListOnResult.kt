/*
 * Dialog callback that asks the list activity to request location permissions again, whichever
 * dialog invoked it.
 */
package app.galririx

import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixListActivity

class ReloadListOnResult(private val activity: GalriRixListActivity): (InputDialog) -> Unit {
    override fun invoke(it: InputDialog) {
        activity.requestLocationPermissions()
    }
}

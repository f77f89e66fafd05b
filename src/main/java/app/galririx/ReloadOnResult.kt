/*
 * Dialog callback that makes the device activity request location permissions again, ignoring
 * which dialog invoked it.
 */
package app.galririx

import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixBaseActivity

class ReloadOnResult(private val activity: GalriRixBaseActivity): (InputDialog) -> Unit {
    override fun invoke(it: InputDialog) {
        activity.requestLocationPermissions()
    }
}

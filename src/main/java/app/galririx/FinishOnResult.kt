/*
 * Dialog callback that finishes the given activity, whichever dialog invoked it.
 */
package app.galririx

import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixBaseActivity

class FinishOnResult(private val activity: GalriRixBaseActivity) : (InputDialog) -> Unit {
    override fun invoke(cancel: InputDialog) {
        activity.finish()
    }
}

/*
 * Dialog callback that shows the fragment's loading indicator, then asks the view model to remove
 * the fragment's current child under the device's host id.
 */
package app.device.infrared

import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlin.jvm.internal.Lambda

class InfraredStartLearnAction(private val fragment: InfraredNormalChildFragment) :
    Lambda<Unit>(1), (InputDialog) -> Unit {

    override fun invoke(p1: InputDialog) {
        fragment.showLoading()
        fragment.infraredViewModel.removeChild(
            fragment.device!!.hostId,
            fragment.mParentId,
            fragment.mChildId
        )
    }
}

/*
 * Click handler that starts DeviceAddActivity from the fragment's activity, with both string
 * arguments empty.
 */
package app.home

import android.view.View
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity

class AddDeviceClickLambda(
    private val fragment: AreaFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        DeviceAddActivity.start(fragment.requireActivity(), "", "")
    }
}

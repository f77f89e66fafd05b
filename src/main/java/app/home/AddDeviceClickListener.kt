/*
 * Click callback that starts DeviceAddActivity from the fragment's host activity, passing two
 * empty strings.
 */
package app.home

import android.view.View
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity

class AddDeviceClickListener(
    private val fragment: AutoFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        DeviceAddActivity.start(
            fragment.requireActivity(),
            "",
            ""
        )
    }
}

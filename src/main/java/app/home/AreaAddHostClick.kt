/*
 * Click handler for an area's add-host action: when the fragment is logged in to a local host, it
 * opens the area settings screen for this area and its host id; otherwise it shows a not-connected
 * toast.
 */
package app.home

import android.view.View
import app.device2.HostState
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.ui.area.AreaSettingsActivity

internal class AreaAddHostClick(areaFragment: AreaFragment, area: Area) :
    (View) -> Unit {

    override fun invoke(view: View) {
        val fragment = areaFragment
        val area = area
        if (fragment.loginState == HostState.LOGGED_HOST) {
            AreaSettingsActivity.start(
                fragment.requireActivity(),
                1,
                area.hostId,
                area
            )
        } else {
            fragment.toast(R.string.area_add_host_not_connect)
        }
        // This runs on both branches, so controlDialog must be non-null at click time or the !!
        // throws.
        fragment.controlDialog!!.dismiss()
    }

    private val areaFragment: AreaFragment
    private val area: Area

    init {
        this.areaFragment = areaFragment
        this.area = area
    }
}

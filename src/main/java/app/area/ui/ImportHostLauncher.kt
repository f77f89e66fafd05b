/*
 * When invoked, opens ImportActivity for the fragment's area, passing its host id, the constant 3
 * and the area.
 */
package app.area.ui

import com.alnonix.lmiotappv4.ui.main.fragment.home.ImportActivity

class ImportHostLauncher(private val areaItemFragment: AreaItemFragment) : Function0<Unit> {
    override fun invoke() {
        ImportActivity.start(
            areaItemFragment.requireActivity(),
            areaItemFragment.area.hostId,
            3,
            areaItemFragment.area
        )
    }
}

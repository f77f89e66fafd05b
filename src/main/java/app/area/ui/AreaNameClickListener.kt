package app.area.ui

import android.view.View
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroAreaSettingsActivity

/**
 * A tap on the area name opens this area's settings for editing (flag 0x1).
 */
class AreaNameClickListener(private val fragment: AreaItemFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        TaltatroAreaSettingsActivity.start(fragment.requireActivity(), 0x1, fragment.area.hostId, fragment.area)
    }
}

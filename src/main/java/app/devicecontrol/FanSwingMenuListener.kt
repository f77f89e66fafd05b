/*
 * Opens a popup menu with two items, ids 0 and 1, on the clicked view. DeviceMenuClickListener
 * handles the chosen item.
 */
package app.devicecontrol

import android.view.View
import android.widget.PopupMenu

class FanSwingMenuListener(
    private val fragment : ColorSwitchFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val fanSwingMenu = PopupMenu(view.context, view)
        fanSwingMenu.menu.add(0, 0, 0, "凌动开")
        fanSwingMenu.menu.add(0, 1, 0, "凌动关")
        fanSwingMenu.setOnMenuItemClickListener(DeviceMenuClickListener(fragment, 1))
        fanSwingMenu.show()
    }
}

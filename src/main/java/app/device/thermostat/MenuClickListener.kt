package app.device.thermostat

import android.view.MenuItem
import android.widget.PopupMenu

/**
 * Hands the picked item's id, as the code string the thermostat commands carry, to [listener].
 * [menuId] names the panel menu the listener serves (one per kind and menu).
 */
class MenuClickListener(
    private val listener: (String) -> Unit, val menuId: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        listener(item.itemId.toString())
        return true
    }
}

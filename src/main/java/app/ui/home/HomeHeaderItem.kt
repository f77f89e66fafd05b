package app.ui.home

import app.ui.adapter.HomeViewType
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.model.Scene

/**
 * Scenes block of the OEM home and area pages: the scenes shown in one row, whether the security
 * switch shows, and the action of its import entry.
 */
class HomeHeaderItem(
    var scenes: List<Scene>?,
    var showSecurity: Boolean,
    val onClick: () -> Unit
) : TypedListItem {
    var securityState: Int = -1

    override val viewHolderType: HomeViewType
        get() = HomeViewType.SCENE
}

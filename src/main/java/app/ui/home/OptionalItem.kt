package app.ui.home

import app.ui.adapter.HomeViewType
import app.ui.adapter.TypedListItem

/**
 * Home list security banner row; state -1 none, 0 disarmed, 1 armed (SecurityViewHolder).
 */
class OptionalItem(var state: Int = -1) : TypedListItem {
    override val viewHolderType: HomeViewType
        get() = HomeViewType.SECURITY
}

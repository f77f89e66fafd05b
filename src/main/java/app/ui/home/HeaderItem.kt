package app.ui.home

import app.ui.adapter.HomeViewType
import app.ui.adapter.TypedListItem

/**
 * Home list row at position 0: the message header with the unread count (MessageViewHolder).
 */
class HeaderItem(var count: Int = 0) : TypedListItem {
    override val viewHolderType: HomeViewType
        get() = HomeViewType.MESSAGE
}

/*
 * A list item that makes the home adapter use the IMPORT view type. The hostId passed to the
 * constructor is not stored.
 */
package app.ui.viewtype

import app.ui.adapter.HomeViewType
import app.ui.adapter.TypedListItem

class ImportViewType(hostId: String) : TypedListItem {
    override val viewHolderType: HomeViewType = HomeViewType.IMPORT
}

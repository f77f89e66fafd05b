/*
 * A list item holding only a text label, always shown with the PARTITION view type.
 */
package com.alnonix.lmiotappv4.model

import app.ui.adapter.HomeViewType
import app.ui.adapter.TypedListItem

/**
 * Desc: 分隔区域
 */
class Partition(val text: String) : TypedListItem {
    override val viewHolderType: HomeViewType = HomeViewType.PARTITION
}

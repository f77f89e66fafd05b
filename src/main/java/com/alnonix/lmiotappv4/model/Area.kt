/*
 * Holds one area record with its device counts and presents it to the home list as a typed,
 * controllable home item. Building a HomeItem is handed to the toHomeItem mapper, and IHomeItem's
 * host and item IDs are getters that read the current hostId and id.
 */
package com.alnonix.lmiotappv4.model

import app.ui.adapter.HomeViewType
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.model.inf.IControllable
import com.alnonix.lmiotappv4.model.inf.IHomeItem
import com.alnonix.lmiotappv4.model.mapper.toHomeItem
import java.io.Serializable

data class Area(
    var hostId: String = "",
    var id: String = "",
    var parentId: String = "",
    var parentName: String = "",
    var name: String = "",
    var typeCode: String? = null,
    var level: String? = null,
    var img: String = "0",
    var createDate: String? = null,
    var status: String? = null,
    var lockFlag: String? = null,
    var remark: String? = null,
    var totalDeviceCount: Int = 0,
    var onlineDeviceCount: Int = 0,
    override val viewHolderType: HomeViewType = HomeViewType.AREA,
    override var controlState: Int = 0
) : Serializable, TypedListItem, IControllable, IHomeItem {

    companion object {
        const val PRIMARY_AREA_PARENT_ID = "-99"
    }

    override fun createHomeItem(index: Int?): HomeItem {
        return toHomeItem(index)
    }

    override val homeItemHostId: String get() = hostId

    override val homeItemId: String get() = id

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * toString and copy.
     */
    var entityId: Int = 0
}

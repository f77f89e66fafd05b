/*
 * Scene is a Serializable scene record that also serves as a home-list item, a pinyin-searchable
 * entry and a controllable object. Search text is its name, its home-item identity is hostId plus
 * id, and converting it to a HomeItem is left to the mapper's toHomeItem extension. Being a plain
 * class, two Scenes are equal only when they are the same instance.
 */
package com.alnonix.lmiotappv4.model

import app.ui.adapter.HomeViewType
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.model.inf.IControllable
import com.alnonix.lmiotappv4.model.inf.IHomeItem
import com.alnonix.lmiotappv4.model.mapper.toHomeItem
import com.alnonix.lmiotappv4.utils.PinyinSearchHelper

import java.io.Serializable

class Scene(var hostId: String = "",
            var id: String = "",
            var name: String = "",
            var typeId: String = "",
            var img: String? = null,
            var userId: String? = null,
            var type: String? = null,
            var status: String? = null,
            var execType: String? = null,
            var createDate: String? = null,
            var updateDate: String? = null,
            var remark: String? = null,
            var primaryAreaId: String? = null,
            var primaryAreaName: String? = null,
            var secondaryAreaId: String? = null,
            var secondaryAreaName: String? = null,
            var reserved1: String? = null,
            var reserved2: String? = null,
            var reserved3: String? = null,
            var reserved4: String? = null,
            var reserved5: String? = null,
            var reserved6: String? = null) : Serializable, TypedListItem, PinyinSearchHelper.ChineseText, IControllable, IHomeItem {
    /**
     * Starts at 0 and is mutable, so callers can update it after construction.
     */
    override var controlState = 0

    /**
     * Pinyin search matches against the scene name only.
     */
    override fun chinese() = name

    override val viewHolderType = HomeViewType.SCENE
    override val homeItemHostId: String
        get() = hostId
    override val homeItemId: String
        get() = id

    /**
     * Declared in the body as a Long, so callers set it after construction.
     */
    var entityId = 0L
    /**
     * Passes position through unchanged, including null, to the toHomeItem extension.
     */
    override fun createHomeItem(position: Int?): HomeItem = toHomeItem(position)
}

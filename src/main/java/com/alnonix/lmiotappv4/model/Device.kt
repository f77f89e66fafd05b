/*
 * Holds one device record as mutable properties that default to empty strings or null, and adapts
 * it for several roles. It is Serializable, gives deviceName as its text for ChineseText, and
 * serves as a home-list item. createHomeItem hands the work to the toHomeItem mapper, and the two
 * home-item ids read hostId and deviceId live.
 */
package com.alnonix.lmiotappv4.model

import app.ui.adapter.HomeViewType
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.model.inf.IControllable
import com.alnonix.lmiotappv4.model.inf.IHomeItem
import com.alnonix.lmiotappv4.model.mapper.toHomeItem
import com.alnonix.lmiotappv4.utils.PinyinSearchHelper.ChineseText
import java.io.Serializable

class Device(
    var hostId: String = "",
    var deviceId: String = "",
    var deviceName: String = "",
    var deviceType: String = "",
    var zoneId: String = "",
    var deviceImg: String? = null,
    var status: String? = null,
    var online: String? = null,
    var onNet: String? = null,
    var communicationMode: String? = null,
    var hardwareVersion: String? = null,
    var softwareVersion: String? = null,
    var stackVersion: String? = null,
    var manufacturerName: String? = null,
    var modelId: String? = null,
    var rssi: String? = null,
    var mac: String? = null,
    var ep: String? = null,
    var primaryAreaId: String? = null,
    var primaryAreaName: String? = null,
    var secondaryAreaId: String? = null,
    var secondaryAreaName: String? = null,
    var createDate: String? = null,
    var dateCode: String? = null,
    var content: String? = null,
    var manufacturerId: String? = null,
    var imageType: String? = null,
    var firmwareVersion: String? = null
) : Serializable,
    ChineseText,
    IControllable,
    TypedListItem,
    IHomeItem {

    /**
     * Declared outside the constructor, so every new instance starts at 0 and the value must be
     * set separately.
     */
    var entityId = 0

    /**
     * Control state for IControllable, starting at 0 on each instance.
     */
    override var controlState = 0

    /**
     * Defaults to the DEVICE view type, but it is a var and callers can change it.
     */
    override var viewHolderType = HomeViewType.DEVICE

    override fun chinese(): String = deviceName
    /**
     * Passes the optional index straight to toHomeItem, which decides how a null index is treated.
     */
    override fun createHomeItem(index: Int?): HomeItem = toHomeItem(index)

    /**
     * This getter reads hostId on each access, so later changes to hostId show up here.
     */
    override val homeItemHostId: String get() {
        return hostId
    }

    override val homeItemId: String get() {
        return deviceId
    }
}

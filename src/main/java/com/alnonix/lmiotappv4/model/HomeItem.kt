/*
 * Flattens a device, scene or area into one list row. itemType picks the kind using the constants
 * below, and the matching field can hold the source object.
 */
package com.alnonix.lmiotappv4.model

data class HomeItem(

    var hostId: String = "",
    var itemType: Int = 0,
    var order: Int = 0,
    var id: String = "",
    var icon: String = "",
    var name: String = "",
    var areaName: String = "",

    ) {

    /**
     * Because these properties sit outside the data-class constructor, equals, hashCode and copy
     * ignore them.
     */
    var entityId = 0
    var iconCode: String? = null
    var status: String? = null
    var online: String? = null
    var onNet: String? = null
    var scene: Scene? = null
    var device: Device? = null
    var area: Area? = null

    // DEVICE = 1, SCENE = 2, AREA = 3
    companion object {
        const val DEVICE = 1
        const val SCENE = 2
        const val AREA = 3
    }
}

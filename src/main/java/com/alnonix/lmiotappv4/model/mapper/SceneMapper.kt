/*
 * Converts scene data between the MQTT SDK's scene beans, the app's Scene model, and the objects
 * built for the H5 page and the home list. SDK list entries and create-publish messages both
 * become a Scene. That Scene is then turned into an H5Scene, a HomeItem or a SceneInfo. No state
 * is shared: each call builds a fresh object from its receiver and arguments.
 */
package com.alnonix.lmiotappv4.model.mapper

import com.alnonix.lmiotappv4.data.js.H5SceneDetail
import com.alnonix.lmiotappv4.data.js.H5SendData
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.model.Scene
import com.taltatro.mqtt.sdk.bean.scene.SceneCreatePublish
import com.taltatro.mqtt.sdk.bean.scene.SceneDetail
import com.taltatro.mqtt.sdk.bean.scene.SceneList

/**
 * List entries are stored under the hostId the caller passes in. Scene is built by position, so
 * these arguments must follow the order of Scene's constructor, and two swapped fields of the same
 * type would still compile.
 */
fun SceneList.Recv.Scene.toDbScene(hostId: String): Scene {
    return Scene(
        hostId,
        id,
        name,
        typeId,
        img,
        userId,
        type,
        status,
        execType,
        createDate,
        updateDate,
        remark,
        primaryAreaId,
        primaryAreaName,
        secondaryAreaId,
        secondaryAreaName
    )
}

/**
 * Uses the message's own hostId and maps the sceneId, sceneName, sceneTypeId and sceneImg fields
 * onto the same Scene positions as the list mapper.
 */
fun SceneCreatePublish.toDbScene(): Scene {
    return Scene(
        hostId,
        sceneId,
        sceneName,
        sceneTypeId,
        sceneImg,
        userId,
        type,
        status,
        execType,
        createDate,
        updateDate,
        remark,
        primaryAreaId,
        primaryAreaName,
        secondaryAreaId,
        secondaryAreaName
    )
}

/**
 * Only id, name, img and the secondary area name are sent to the H5 side.
 */
fun Scene.toH5Scene(): H5SendData.H5Scene {
    return H5SendData.H5Scene(
        id,
        name,
        img,
        secondaryAreaName
    )
}

fun Scene.toHomeItem(entityId: Int? = null, order: Int? = null): HomeItem {
    val item = HomeItem()
    item.hostId = hostId
    item.id = id
    item.scene = this
    // A null img or secondaryAreaName becomes an empty string.
    item.icon = img ?: ""
    item.name = name
    item.areaName = secondaryAreaName ?: ""
    item.status = status
    // item type 2: scene
    item.itemType = 2
    // A null order or entityId leaves HomeItem's own default in place, so toHomeItem(order = 3)
    // sets only order to 3.
    if (order != null) {
        item.order = order
    }
    if (entityId != null) {
        item.entityId = entityId
    }
    return item
}

/**
 * Every field comes from the Scene except config, which holds the given detail entries.
 */
fun Scene.toSceneInfo(list: List<SceneDetail.Recv.Scene>): H5SceneDetail.SceneInfo {
    val info = H5SceneDetail.SceneInfo()
    info.id = id
    info.name = name
    info.typeId = typeId
    info.img = img
    info.userId = userId
    info.type = type
    info.status = status
    info.createDate = createDate
    info.execType = execType
    info.updateDate = updateDate
    info.remark = remark
    info.primaryAreaId = primaryAreaId
    info.primaryAreaName = primaryAreaName
    info.secondaryAreaId = secondaryAreaId
    info.secondaryAreaName = secondaryAreaName
    info.config = list
    return info
}

/*
 * Converts MQTT area list entries into stored Area records, and turns Area records into H5 page
 * areas and home list items.
 */
package com.alnonix.lmiotappv4.model.mapper

import com.alnonix.lmiotappv4.data.js.H5SceneAreas
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.HomeItem
import com.taltatro.mqtt.sdk.bean.area.AreaPrimaryList

/**
 * Primary areas get "-99" in the slot where secondary areas pass parentId, plus an empty parent
 * name; a null host id, id, name or image becomes an empty string.
 */
fun AreaPrimaryList.Recv.PrimaryArea.toDbArea(): Area =
    Area(
        hostId ?: "",
        id ?: "",
        "-99",
        "",
        name ?: "",
        "",
        level,
        img ?: "",
        createDate,
        status,
        lockFlag,
        remark,
        0,
        0
    )

fun Area.toH5Area(): H5SceneAreas.H5Area =
    H5SceneAreas.H5Area(
        status,
        remark,
        id,
        createDate,
        typeCode,
        name,
        parentId,
        img,
        level,
        lockFlag
    )

/**
 * Home items built from areas use item type 3 and keep a reference to the Area; entityId is
 * assigned only when non-null, otherwise the HomeItem default stays.
 */
fun Area.toHomeItem(entityId: Int? = null): HomeItem =
    HomeItem().also { item ->
        item.hostId = hostId
        item.id = id
        item.area = this
        item.icon = img
        item.name = name
        item.areaName = parentName
        item.status = status
        item.itemType = 3
        entityId?.also {
            item.entityId = it
        }
    }

fun AreaPrimaryList.Recv.PrimaryArea.SecondaryArea.toDbArea(hostId: String, parentName: String): Area =
    Area(
        hostId,
        id ?: "",
        parentId,
        parentName,
        name ?: "",
        "",
        level,
        img ?: "",
        createDate,
        status,
        lockFlag,
        remark,
        0,
        0
    )

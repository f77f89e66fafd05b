/*
 * Adapts a HomeItem into an AreaApi builder for the given area, carrying the item's id and name,
 * or wraps it as an import list item.
 */
package com.alnonix.lmiotappv4.model.mapper

import app.ui.adapter.ImportItemAdapter
import com.alnonix.lmiotappv4.model.HomeItem
import com.taltatro.mqtt.sdk.api.AreaApi

fun HomeItem.toAreaObjectBuilder(areaId: String): AreaApi.AreaObjectBuilder =
    AreaApi.AreaObjectBuilder(areaId)
        .setId(id)
        .setName(name)

fun HomeItem.toHomeImportItem(): ImportItemAdapter.Item =
    ImportItemAdapter.Item(
        homeItem = this
    )

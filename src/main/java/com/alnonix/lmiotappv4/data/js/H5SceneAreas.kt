/*
 * Gson model of an optional list of areas, where each area's snake_case JSON keys map to camelCase
 * fields.
 */
package com.alnonix.lmiotappv4.data.js

import com.google.gson.annotations.SerializedName

data class H5SceneAreas(
    val areaList: List<H5Area>? = null
) {
    /**
     * Every field has a default, so Kotlin also gives this class a no-argument constructor. The
     * id, name, parent and image fields default to empty strings, and the other fields default to
     * null.
     */
    data class H5Area(
        val status: String? = null,
        val remark: String? = null,
        @SerializedName("area_id") val areaId: String = "",
        @SerializedName("create_date") val createDate: String? = null,
        @SerializedName("area_type_code") val areaTypeCode: String? = null,
        @SerializedName("area_name") val areaName: String = "",
        @SerializedName("parent_id") val parentId: String = "",
        @SerializedName("area_img") val areaImg: String = "",
        @SerializedName("area_level") val areaLevel: String? = null,
        @SerializedName("area_lock_flag") val areaLockFlag: String? = null,
    )
}

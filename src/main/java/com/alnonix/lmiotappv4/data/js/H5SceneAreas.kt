package com.alnonix.lmiotappv4.data.js

import com.google.gson.annotations.SerializedName as b_2

/**
 * areaList defaults to null, so it must be null-checked before use.
 */
data class H5SceneAreas(
    val areaList: List<H5Area>? = null
) {
    /**
     * The id, name, parent and image fields default to "" and are never null. The remaining fields
     * default to null.
     */
    data class H5Area(
        val status: String? = null,
        val remark: String? = null,
        @b_2("area_id") val areaId: String = "",
        @b_2("create_date") val createDate: String? = null,
        @b_2("area_type_code") val areaTypeCode: String? = null,
        @b_2("area_name") val areaName: String = "",
        @b_2("parent_id") val parentId: String = "",
        @b_2("area_img") val areaImg: String = "",
        @b_2("area_level") val areaLevel: String? = null,
        @b_2("area_lock_flag") val areaLockFlag: String? = null,
    )
}

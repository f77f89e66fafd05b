package com.alnonix.lmiotappv4.data.infraredtransponder

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * rank is a String, so sorting by it orders "10" before "9".
 */
data class Remote(
    @b_2("device_type_id")
    val deviceTypeId: String,
    @b_2("brand_id")
    val brandId: String,
    @b_2("remote_id")
    val remoteId: String,
    val rank: String
) : Serializable

/*
 * Holds one remote entry, mapping snake_case JSON keys to fields; rank stays a String, and
 * Serializable lets it be written whole.
 */
package com.alnonix.lmiotappv4.data.infraredtransponder

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Remote(
    @SerializedName("device_type_id")
    val deviceTypeId: String,
    @SerializedName("brand_id")
    val brandId: String,
    @SerializedName("remote_id")
    val remoteId: String,
    val rank: String
) : Serializable

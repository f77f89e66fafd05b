/*
 * Gson model of screen settings, where the JSON keys tColor and user_id fill color and userId and
 * the other keys match the field names.
 */
package com.alnonix.lmiotappv4.data.js

import com.google.gson.annotations.SerializedName

data class H5Config(
    @SerializedName("tColor") val color: String,
    val language: String,
    @SerializedName("user_id") val userId: String,
    val hostId: String,
    val menuHeight: String,
    val viewType: String,
)

/*
 * Gson model that pairs a type_id with a device_id, both kept as strings.
 */
package com.alnonix.lmiotappv4.data.js

import com.google.gson.annotations.SerializedName

data class H5InfraredForwarderStudy(
    @SerializedName("type_id") val typeId: String,
    @SerializedName("device_id") val deviceId: String
)

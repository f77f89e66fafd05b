package com.alnonix.lmiotappv4.data.js

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both ids are required, non-null Strings.
 */
data class H5InfraredForwarderStudy(
    @b_2("type_id") val typeId: String,
    @b_2("device_id") val deviceId: String
)

/*
 * Gson serialises device id, version date and module id under the @SerializedName keys, not the
 * Kotlin names.
 */
package com.alnonix.lmiotappv4.network.http.bean.host

import com.google.gson.annotations.SerializedName

data class CheckDeviceOtaUpdate(
        @SerializedName("device_id") val deviceId: String,
        @SerializedName("ver_date") val dataCode: String,
        @SerializedName("module_id") val moduleId: String
)

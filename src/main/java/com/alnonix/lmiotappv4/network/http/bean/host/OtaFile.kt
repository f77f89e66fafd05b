/*
 * Gson reads one firmware entry of an OTA response. Every field has a default, so keys missing
 * from the JSON stay empty strings. Id has no @SerializedName and binds to the key "Id". md5Sum
 * and otaFile are var and can be reassigned after parsing.
 */
package com.alnonix.lmiotappv4.network.http.bean.host

import com.google.gson.annotations.SerializedName

data class OtaFile(
        val Id: String = "",
        @SerializedName("cust_code") val customCode: String = "",
        @SerializedName("cust_id") val customId: String = "",
        @SerializedName("cust_name") val customName: String = "",
        @SerializedName("firmware_version") val firmwareVersion: String = "",
        @SerializedName("image_type") val imageType: String = "",
        @SerializedName("manufacturer_id") val manufacturerId: String = "",
        @SerializedName("md5_sum") var md5Sum: String = "",
        @SerializedName("module_id") val moduleId: String = "",
        @SerializedName("ota_file") var otaFile: String = "",
        @SerializedName("ver_date") val versionDate: String = "",
        @SerializedName("ver_desc") val versionDesc: String = "",
        @SerializedName("device_id") val deviceId: String = ""
)

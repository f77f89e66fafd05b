/*
 * Gson reads an error code, message and OTA file list; absent keys keep the defaults 0, "" and an
 * empty list.
 */
package com.alnonix.lmiotappv4.network.http.bean.host

import com.google.gson.annotations.SerializedName

data class HostDeviceOta(
        @SerializedName("err_coce") val errorCode: Int = 0,
        @SerializedName("err_msg") val errorMessage: String = "",
        @SerializedName("ota_file") val otaFiles: List<OtaFile> = emptyList()
)

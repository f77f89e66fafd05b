/*
 * Gson fills one entry of the device list with its type and subtype, or null when absent.
 */
package com.alnonix.lmiotappv4.data.alnonix

import com.google.gson.annotations.SerializedName

data class AutoDeviceTypeDevice(
    @SerializedName("app_device_type")
    val app_device_type: String?,
    @SerializedName("app_device_subtype")
    val app_device_subtype: String?,
)

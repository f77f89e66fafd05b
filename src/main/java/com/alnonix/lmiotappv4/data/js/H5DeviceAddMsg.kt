/*
 * Gson model of a device-add message that carries a redirect type and a list of device entries.
 */
package com.alnonix.lmiotappv4.data.js

import com.google.gson.annotations.SerializedName

data class H5DeviceAddMsg(
    @SerializedName("redirect_type") val redirectType: String,
    @SerializedName("details_device_type") val detailsDeviceType: List<DetailsDeviceType>
) {
    /**
     * One device entry, read from the device_type and zone_id keys.
     */
    data class DetailsDeviceType(
        @SerializedName("device_type") val deviceType: String,
        @SerializedName("zone_id") val zoneId: String
    )
}

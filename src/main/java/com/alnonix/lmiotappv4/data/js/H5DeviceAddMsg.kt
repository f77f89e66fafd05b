package com.alnonix.lmiotappv4.data.js

import com.google.gson.annotations.SerializedName as b_2

/**
 * detailsDeviceType is a non-null list with no default. It may still be empty.
 */
data class H5DeviceAddMsg(
    @b_2("redirect_type") val redirectType: String,
    @b_2("details_device_type") val detailsDeviceType: List<DetailsDeviceType>
) {
    data class DetailsDeviceType(
        @b_2("device_type") val deviceType: String,
        @b_2("zone_id") val zoneId: String
    )
}

/*
 * Carries an optional device type and zone id as a Parcelable, stored as two nullable strings.
 */
package com.alnonix.lmiotappv4.data.js

import android.os.Parcel
import android.os.Parcelable

data class DeviceAddTypes(
    val deviceType: String?,
    val zoneId: String?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; swapping either side would put the zone id
     * into deviceType.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceType)
        parcel.writeString(zoneId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceAddTypes> {
        override fun createFromParcel(parcel: Parcel): DeviceAddTypes {
            return DeviceAddTypes(parcel)
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<DeviceAddTypes?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Device record passed between Android components as a Parcelable, with every field a non-null
 * string that defaults to empty. getBLEMAC pairs up deviceMac's characters, so "a1b2c3" gives
 * "A1:B2:C3"; an odd length leaves a single trailing character.
 */
package com.taltatro.mivera.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * description : 设备信息
 */
data class Device(
    val deviceName: String = "",
    val deviceId: String = "",
    val deviceMac: String = "",
    val deviceType: String = "",
    var deviceVersion: String = "",
    val deviceUser: String = "",
    val accountType: String = "",
    val wifiName: String = ""
) : Parcelable {
    /** The BLE address the link is opened to: deviceMac (12 hex digits) in colon form. */
    fun getBLEMAC(): String = deviceMac.chunked(2).joinToString(":").uppercase()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly; the flags
     * argument is ignored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceName)
        out.writeString(deviceId)
        out.writeString(deviceMac)
        out.writeString(deviceType)
        out.writeString(deviceVersion)
        out.writeString(deviceUser)
        out.writeString(accountType)
        out.writeString(wifiName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Device> {
            override fun createFromParcel(source: Parcel): Device {
                // Any null read becomes an empty string, which keeps every field non-null.
                return Device(
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<Device?> {
                return arrayOfNulls(size)
            }
        }
    }
}

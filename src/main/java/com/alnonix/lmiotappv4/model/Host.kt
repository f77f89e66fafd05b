/*
 * Host is a Parcelable model whose ten constructor strings are written to a Parcel one by one and
 * read back positionally by CREATOR, so both lists must stay in the same order. entityId lives
 * outside the constructor, so it is not parceled and data-class equality ignores it.
 */
package com.alnonix.lmiotappv4.model

import android.os.Parcel
import android.os.Parcelable

data class Host(var id: String = "",
                var name: String = "",
                var userTypeCode: String = "",
                var usable: String = "",
                var online: String = "",
                var hostIp: String = "0.0.0.0",
                var accountCount: String? = null,
                var homeName: String = "",
                var zigbeeMac: String = "", var zigbeeChannel: String = ""
) : Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString, and a Host
     * rebuilt by CREATOR always has 0 here.
     */
    var entityId: Int = 0

    override fun describeContents(): Int = 0

    /**
     * Write order must match the argument order in createFromParcel, since a Parcel keeps no field
     * names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val item = this
        with(out) {
            writeString(item.id)
            writeString(item.name)
            writeString(item.userTypeCode)
            writeString(item.usable)
            writeString(item.online)
            writeString(item.hostIp)
            // accountCount is the only nullable property, and writeString stores null as-is.
            writeString(item.accountCount)
            writeString(item.homeName)
            writeString(item.zigbeeMac)
            writeString(item.zigbeeChannel)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Host> = object : Parcelable.Creator<Host> {
            // Each readString call fills the next constructor parameter in declaration order,
            // mirroring writeToParcel.
            override fun createFromParcel(source: Parcel) = Host(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString())

            override fun newArray(size: Int) = arrayOfNulls<Host>(size)
        }
    }
}

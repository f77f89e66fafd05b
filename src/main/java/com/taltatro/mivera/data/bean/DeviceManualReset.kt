/*
 * Manual reset messages: Publish sends opcmd manual_reset with a mac, and Recv is the incoming
 * message, which is also Parcelable.
 */
package com.taltatro.mivera.data.bean

import android.os.Parcel
import android.os.Parcelable

class DeviceManualReset {
    /**
     * 下行数据
     */
    class Publish : Base() {
        init {
            opcmd = "manual_reset"
        }

        var mac: String? = null
    }

    /**
     * 上行数据
     */
    class Recv : Base(), Parcelable {

        var mac: String? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only this int crosses the parcel; createFromParcel reads it back and returns a new
            // Recv with every field at its default.
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Recv> {
            override fun createFromParcel(parcel: Parcel): Recv {
                parcel.readInt()
                return Recv()
            }

            override fun newArray(size: Int): Array<Recv?> {
                return arrayOfNulls(size)
            }
        }

    }

}

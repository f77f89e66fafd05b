/*
 * Holds only the incoming reset report, Recv. Its mac and ble_mac fields are read under exactly
 * those JSON key names because neither has a SerializedName.
 */
package com.taltatro.mivera.data.bean

import android.os.Parcel
import android.os.Parcelable

class DeviceReportReset {


    /**
     * 上行数据
     */
    class Recv : Base(), Parcelable {

        var mac: String? = null

        var ble_mac: String? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        /**
         * Naming the companion CREATOR gives Recv the static CREATOR field that Android's
         * Parcelable lookup requires.
         */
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

/*
 * Status query pair: Publish presets opcmd to get_status for a mac, and Recv maps the snake_case
 * reply keys, including the endpoint list, onto camelCase fields.
 */
package com.taltatro.mivera.data.bean

import com.google.gson.annotations.SerializedName

class DeviceStatus {
    /**
     * 下行数据
     */
    class Publish : Base() {
        init {
            opcmd = "get_status"
        }

        var mac: String? = null
    }

    /**
     * 上行数据
     */
    class Recv : Base() {

        @SerializedName(value = "ble_mac")
        var bleMac: String? = null

        @SerializedName(value = "device_version")
        var deviceVersion: String? = null

        @SerializedName(value = "device_type")
        var deviceType: String? = null

        /**
         * This value is stored as a string, not a number, so any numeric use needs parsing first.
         */
        @SerializedName(value = "ep_number")
        var epNumber: String? = null

        var mac: String? = null

        @SerializedName(value = "ep_status")
        var epStatus: List<EpStatus>? = null

    }

}

/*
 * Outgoing control message: Publish presets opcmd to ctl_status and carries the target mac plus
 * endpoint states as ep_status.
 */
package com.taltatro.mivera.data.bean

import com.google.gson.annotations.SerializedName

class DeviceControl {
    /**
     * 下行数据
     */
    class Publish : Base() {
        init {
            opcmd = "ctl_status"
        }

        var mac: String? = null

        @SerializedName(value = "ep_status")
        var epStatus: List<EpStatus>? = null

    }

}

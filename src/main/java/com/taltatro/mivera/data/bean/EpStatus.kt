/*
 * One entry of an ep_status list: onoff, ep_type and ep, all nullable strings.
 */
package com.taltatro.mivera.data.bean

import com.google.gson.annotations.SerializedName

class EpStatus {
    var onoff: String? = null

    @SerializedName(value = "ep_type")
    var epType: String? = null

    var ep: String? = null
}

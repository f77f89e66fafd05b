package com.taltatro.mivera.data.bean

import com.google.gson.annotations.SerializedName as b_2

class EpStatus {
    /**
     * Every field is a nullable String, including onoff, so callers must handle null.
     */
    var onoff: String? = null

    @b_2(value = "ep_type")
    var epType: String? = null

    var ep: String? = null
}

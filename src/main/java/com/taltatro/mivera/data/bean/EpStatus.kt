package com.taltatro.mivera.data.bean

import z4.b_2

class EpStatus {
    /**
     * Every field is a nullable String, including onoff, so callers must handle null.
     */
    var onoff: String? = null

    @b_2(value = "ep_type")
    var epType: String? = null

    var ep: String? = null
}

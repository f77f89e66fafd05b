/*
 * Common Gson message header: opcmd, seq, a sender type defaulting to app, and user_id.
 */
package com.taltatro.mivera.data.bean

import com.google.gson.annotations.SerializedName

open class Base {
    var opcmd: String? = null
    var seq: String? = null
    var type: String = "app"

    @SerializedName(value = "user_id")
    var userId: String? = null
}

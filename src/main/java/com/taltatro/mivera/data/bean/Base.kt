package com.taltatro.mivera.data.bean

import z4.b_2

open class Base {
    var opcmd: String? = null
    var seq: String? = null
    /**
     * Subclasses set opcmd in their init blocks; type defaults to "app".
     */
    var type: String = "app"

    @b_2(value = "user_id")
    var userId: String? = null
}

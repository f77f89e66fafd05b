/*
 * Serializable data record for one Auto entry; id, name, type and enable must be given, while the
 * rest have defaults.
 */
package com.alnonix.lmiotappv4.model

import java.io.Serializable

data class Auto(
    var id: String,
    var name: String,
    var type: String,
    var icon: String = "0",
    var autoPushMsg: String = "0",
    var createDate: String = "",
    var enable: Boolean,
    var xor: String = "",
    var execType: String = "",
    var execStatus: String = "",
    var remark: String = ""
) : Serializable

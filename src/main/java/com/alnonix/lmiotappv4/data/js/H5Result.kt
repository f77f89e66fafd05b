/*
 * Generic result wrapper that holds an error code plus optional config or music lists, all of one
 * element type.
 */
package com.alnonix.lmiotappv4.data.js

data class H5Result<T>(
    val errorCode: String = "",
    val config: List<T>? = null,
    val musicList: List<T>? = null,
)

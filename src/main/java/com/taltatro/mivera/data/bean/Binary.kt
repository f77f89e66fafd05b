/*
 * Immutable data class holding one integer field, fsize.
 */
package com.taltatro.mivera.data.bean

data class Binary(
    val fsize: Int
)

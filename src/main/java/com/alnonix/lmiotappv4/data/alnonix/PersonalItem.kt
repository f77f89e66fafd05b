/*
 * Holds two Int resource ids and an optional Runnable, which may be null.
 */
package com.alnonix.lmiotappv4.data.alnonix

data class PersonalItem(
    val stringResId: Int,
    val iconDrawableResId: Int,
    val runnable: Runnable?,
)

/*
 * Scene display helpers that fall back to a default area label and a default logo.
 */
package com.alnonix.lmiotappv4.extensions

import android.content.Context
import androidx.annotation.DrawableRes
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.Scene

fun Scene.areaName(context: Context): String =
    if (secondaryAreaName.isNullOrEmpty()) {
        context.getString(R.string.area_unset)
    } else {
        secondaryAreaName!!
    }

@DrawableRes
fun Scene.logo(): Int =
    try {
        // An img of 7 looks up _7; a null or unknown img makes valueOf throw, so the first logo is
        // used.
        SceneLogo.valueOf("_${img}").iconResId
    } catch (e: Exception) {
        SceneLogo._0.iconResId
    }

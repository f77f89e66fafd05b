/*
 * Context helpers for theme colors and night mode, plus a lazily computed app-wide primary color.
 */
package com.taltatro.mivera.ext

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import androidx.annotation.AttrRes

fun Context.resolveAttrColor(@AttrRes resId: Int): Int {
    val typedArray = obtainStyledAttributes(intArrayOf(resId))
    val resolvedColor = typedArray.getColor(0, Color.LTGRAY)
    typedArray.recycle()
    return resolvedColor
}

/**
 * Computed once on first access, so later theme changes are not picked up.
 */
val primaryColor = lazy(PrimaryColorProvider)

fun Context.isNightMode(): Boolean {
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

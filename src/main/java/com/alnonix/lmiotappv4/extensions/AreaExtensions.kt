/*
 * Maps an area's img code to an area logo drawable and falls back to the first scene logo.
 */
package com.alnonix.lmiotappv4.extensions

import com.alnonix.lmiotappv4.model.Area

fun Area.logo(): Int {
    return try {
        AreaLogo.valueOf("_$img").iconResId
    } catch (e: Exception) {
        SceneLogo._0.iconResId
    }
}

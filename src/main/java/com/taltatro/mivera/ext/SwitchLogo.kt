/*
 * Three switch logo choices, each tied to one drawable resource id.
 */
package com.taltatro.mivera.ext

import com.taltatro.mivera.R

enum class SwitchLogo(
    @androidx.annotation.DrawableRes val drawable: Int
) {
    SWITCH_01(R.drawable.logo_switch_01),
    SWITCH_02(R.drawable.logo_switch_02),
    SWITCH_03(R.drawable.logo_switch_03)
}

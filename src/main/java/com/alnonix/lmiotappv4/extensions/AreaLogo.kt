/*
 * Lookup table from area image codes to drawable resources. The companion lookup builds an enum
 * name from the code and falls back to a scene logo on any failure.
 */
package com.alnonix.lmiotappv4.extensions

import androidx.annotation.DrawableRes
import com.alnonix.lmiotappv4.R

enum class AreaLogo (@DrawableRes val iconResId: Int){

    /**
     * Constant names are the code with an underscore prefix, because names cannot start with a
     * digit. Code "0" maps to ic_area_logo_01, so each drawable number is one higher than its
     * code.
     */
    _0(R.drawable.ic_area_logo_01),
    _1(R.drawable.ic_area_logo_02),
    _2(R.drawable.ic_area_logo_03),
    _3(R.drawable.ic_area_logo_04),
    _4(R.drawable.ic_area_logo_05),
    _5(R.drawable.ic_area_logo_06),
    _6(R.drawable.ic_area_logo_07),
    _7(R.drawable.ic_area_logo_08),
    _8(R.drawable.ic_area_logo_09),
    _9(R.drawable.ic_area_logo_10),
    _10(R.drawable.ic_area_logo_11),
    _11(R.drawable.ic_area_logo_12),
    _12(R.drawable.ic_area_logo_13),
    _13(R.drawable.ic_area_logo_14),
    _14(R.drawable.ic_area_logo_15),
    _15(R.drawable.ic_area_logo_16),
    _16(R.drawable.ic_area_logo_17),
    _17(R.drawable.ic_area_logo_18),
    _18(R.drawable.ic_area_logo_19),
    _19(R.drawable.ic_area_logo_20),
    _20(R.drawable.ic_area_logo_21),
    _21(R.drawable.ic_area_logo_22),
    _22(R.drawable.ic_area_logo_23),
    _23(R.drawable.ic_area_logo_24),
    _24(R.drawable.ic_area_logo_25),
    _25(R.drawable.ic_area_logo_26),
    _26(R.drawable.ic_area_logo_27),
    _27(R.drawable.ic_area_logo_28),
    _28(R.drawable.ic_area_logo_29),
    _29(R.drawable.ic_area_logo_30),
    _30(R.drawable.ic_area_logo_31),

    _31(R.drawable.ic_area_logo_32),
    _32(R.drawable.ic_area_logo_33),
    _33(R.drawable.ic_area_logo_34),
    _34(R.drawable.ic_area_logo_35),
    _35(R.drawable.ic_area_logo_36);

    companion object {
        fun getLogo(img: String): Int {
            return try {
                // valueOf throws IllegalArgumentException for codes without a constant, such as
                // "36" or "abc", and that is caught below. For example, "5" resolves to _5 and
                // ic_area_logo_06.
                AreaLogo.valueOf("_$img").iconResId
            } catch (e: Exception) {
                SceneLogo._0.iconResId
            }
        }
    }


}

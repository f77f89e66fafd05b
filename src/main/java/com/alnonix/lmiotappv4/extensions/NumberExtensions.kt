/*
 * Number formatting and density conversions; dp uses the system display metrics, not a particular
 * context's.
 */
package com.alnonix.lmiotappv4.extensions

import android.content.res.Resources
import android.util.TypedValue
import java.math.RoundingMode
import java.text.DecimalFormat

fun Float.digits(decimalDigits: Int = 2) =
    StringBuilder("0.").run {
        repeat(decimalDigits) {
            append("#")
        }
        DecimalFormat(this.toString()).run {
            roundingMode = RoundingMode.HALF_UP
            format(this@digits)
        }
    }

val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

val Int.dp: Float
    get() = this.toFloat().dp

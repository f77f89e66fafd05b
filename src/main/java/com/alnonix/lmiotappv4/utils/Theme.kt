/*
 * Defines the app's selectable themes, each pairing an id, a style resource and primary and
 * secondary colors. DEFAULT and NIGHT share id 0 and the same style and differ only in their
 * colors. Parcelling writes only the constant's name, and the CREATOR looks the constant up again
 * by that name.
 */
package com.alnonix.lmiotappv4.utils

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StyleRes
import com.alnonix.lmiotappv4.R

enum class Theme(
        val id: Int,
        @StyleRes val res: Int,
        val colorPrimary: Int,
        val colorSecondary: Int
) : Parcelable {
    DEFAULT(0, R.style.Theme_Alnonix, Color.WHITE, Color.parseColor("#FF03DAC5")),
    NIGHT(0, R.style.Theme_Alnonix, Color.parseColor("#212121"), Color.parseColor("#757575")),
    THEME_2(1, R.style.Theme_Alnonix_Theme2, Color.parseColor("#FF7814"), Color.parseColor("#FF7814")),
    THEME_3(2, R.style.Theme_Alnonix_Theme3, Color.parseColor("#606060"), Color.parseColor("#606060")),
    THEME_4(3, R.style.Theme_Alnonix_Theme4, Color.parseColor("#00c853"), Color.parseColor("#00c853")),
    THEME_5(4, R.style.Theme_Alnonix_Theme5, Color.parseColor("#01A9D6"), Color.parseColor("#01A9D6")),
    THEME_6(5, R.style.Theme_Alnonix_Theme6, Color.parseColor("#5c6bc0"), Color.parseColor("#5c6bc0")),
    THEME_7(6, R.style.Theme_Alnonix_Theme7, Color.parseColor("#f50057"), Color.parseColor("#f50057"));

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Renaming a constant breaks reading parcels written under the old name.
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Theme> {
        override fun createFromParcel(parcel: Parcel): Theme {
            // valueOf throws for a name that matches no constant, and `!!` throws if the parcel
            // holds a null string.
            return Theme.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Theme?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a MaterialToolbar inside an AppBarLayout and sizes and colours it from the current theme.
 * The height comes from the theme's actionBarSize, or MATCH_PARENT if that attribute does not
 * resolve. The title colour is set from colorOnPrimary only when that attribute resolves. In the
 * layout editor the height is a fixed 56dp, so previews do not depend on theme resolution.
 */
package com.alnonix.lmiotappv4.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.alnonix.lmiotappv4.extensions.dp

class AlnonixToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.appBarLayoutStyle
) :
    AppBarLayout(context, attrs, defStyleAttr) {

    /**
     * Created in its initializer and added as the only child in init; replacing this property
     * later does not add the new toolbar to the layout.
     */
    var toolbar: Toolbar = MaterialToolbar(context, null)

    init {
        val tv = TypedValue()
        // complexToDimensionPixelSize turns the theme dimension into whole pixels for the current
        // display metrics.
        val actionBarHeight = if (context.theme
                .resolveAttribute(com.google.android.material.R.attr.actionBarSize, tv, true)
        )
            TypedValue.complexToDimensionPixelSize(
                tv.data,
                resources.displayMetrics
            )
        else
            ViewGroup.LayoutParams.MATCH_PARENT

        val tv2 = TypedValue()
        if (context.theme.resolveAttribute(
                com.google.android.material.R.attr.colorOnPrimary, tv2, true
            )
        ) {
            val titleColor = tv2.data
            toolbar.setTitleTextColor(titleColor)
        }
        // isInEditMode is true in the layout editor.
        addView(
            toolbar, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, if (isInEditMode)
                    56.dp.toInt()
                else
                    actionBarHeight
            )
        )
    }
}

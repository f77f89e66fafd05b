package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import androidx.recyclerview.widget.DividerItemDecoration

import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.utils.ThemeManager

class ListDividerDecoration(context: Context, orientation: Int = VERTICAL) :
    DividerItemDecoration(context, orientation) {
    init {
        // The divider color comes from the current theme's listItemDivider attribute, and white is
        // used if the theme lacks it.
        val fontStyleArray =
            context.obtainStyledAttributes(ThemeManager.currentTheme.res, R.styleable.Theme)
        val dividerColor = fontStyleArray.getColor(R.styleable.Theme_listItemDivider, Color.WHITE)
        setDrawable(ColorDrawable(dividerColor))
        // The color is read before the TypedArray is recycled, because it cannot be read
        // afterwards.
        fontStyleArray.recycle()

    }
}

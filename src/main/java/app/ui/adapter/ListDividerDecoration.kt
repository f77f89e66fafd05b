/*
 * Draws list dividers in the color of the current theme's listItemDivider attribute, with white as
 * the fallback, and height pixels thick. The color is read once when the decoration is built, so a
 * theme switch needs a new decoration.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import androidx.recyclerview.widget.DividerItemDecoration

import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.utils.ThemeManager

class ListDividerDecoration(context: Context, orientation: Int = VERTICAL, height: Int = 1) :
    DividerItemDecoration(context, orientation) {
    init {
        val fontStyleArray =
            context.obtainStyledAttributes(ThemeManager.currentTheme.res, R.styleable.Theme)
        val dividerColor = fontStyleArray.getColor(R.styleable.Theme_listItemDivider, Color.WHITE)
        // A ColorDrawable has no size of its own; the divider is height px thick.
        setDrawable(object : ColorDrawable(dividerColor) {
            override fun getIntrinsicHeight() = height
            override fun getIntrinsicWidth() = height
        })
        // Releases the TypedArray once the color is read; the drawable keeps only the int value.
        fontStyleArray.recycle()

    }
}

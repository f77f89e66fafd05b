/*
 * Resolves colorPrimary from the theme id in UserSession.themeResId by wrapping
 * BLEWiFiFileProvider.appContext in a ContextThemeWrapper, and returns light gray when the
 * attribute is missing. It is the initializer for the lazy primaryColor.
 */
package com.taltatro.mivera.ext

import android.content.Context
import android.graphics.Color
import androidx.appcompat.view.ContextThemeWrapper
import com.taltatro.mivera.provider.BLEWiFiFileProvider
import app.session.UserSession

object PrimaryColorProvider : () -> Int {
    override fun invoke(): Int {
        val context = BLEWiFiFileProvider.appContext
        val themeResId = UserSession.themeResId
        val context1: Context = ContextThemeWrapper(context, themeResId)
        val typedArray = context1.obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
        val resolvedColor = typedArray.getColor(0, Color.LTGRAY)
        typedArray.recycle()
        return resolvedColor
    }
}

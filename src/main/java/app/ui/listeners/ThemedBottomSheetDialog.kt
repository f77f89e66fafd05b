/*
 * Bottom sheet dialog that, under the default theme on API 26 or higher, makes the status and
 * navigation bars light before setting the content.
 */
package app.ui.listeners

import android.content.Context
import android.os.Build
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alnonix.lmiotappv4.utils.Theme
import com.alnonix.lmiotappv4.utils.ThemeManager

open class ThemedBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    override fun setContentView(view: View) {
        // With no window, the flags are skipped but the content is still set.
        window?.let {
            if (ThemeManager.currentTheme == Theme.DEFAULT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This is an assignment, so it replaces every other system UI flag on the decor
                // view.
                it.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            }
        }
        super.setContentView(view)
    }
}

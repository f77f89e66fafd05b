/*
 * Applies a theme colour to the scene web content under the app's external files directory, using
 * black for the default theme and the given colour for any other theme.
 */
package app.theme

import android.graphics.Color
import app.util.setThemeColor
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.alnonix.lmiotappv4.ui.theme.ThemeActivity
import com.alnonix.lmiotappv4.utils.Theme

fun ThemeActivity.setHtmlTheme(theme: Theme, color: Int) {
    if (theme == Theme.DEFAULT) {
        setThemeColor("${application.getExternalFilesDir()}/web/scene/Content", Color.BLACK)
    } else {
        setThemeColor("${application.getExternalFilesDir()}/web/scene/Content", color)
    }
}

package app.util

import java.io.File

/**
 * Writes the app's theme color for the H5 pages kept under dirPath (their Content folder) as
 * theme.css, declaring it as the CSS variable --theme-color. The folder is created when missing.
 */
fun setThemeColor(dirPath: String, color: Int) {
    val dir = File(dirPath).apply { mkdirs() }
    File(dir, "theme.css").writeText(":root { --theme-color: ${String.format("#%06X", color and 0xFFFFFF)}; }\n")
}

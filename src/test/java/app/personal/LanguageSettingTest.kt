/*
 * Opens SettingsActivity for GW0001 and clicks the language row, found among the container's
 * children by its title text. It then builds LanguageActivity from the intent that was recorded,
 * picks English and confirms through the menu. Last, it checks the stored setting, the app's
 * locale and that the screen finishes. The default locale is captured when the test instance is
 * made and set back after the test.
 */
package app.personal

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.bell.DataStoreUtils
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.main.fragment.personal.LanguageActivity
import com.alnonix.lmiotappv4.ui.main.fragment.personal.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Settings' language row opens the language screen, which stores and applies the checked language. */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingTest {
    /**
     * Read when the instance is constructed, before any test changes the default.
     */
    private val locale = java.util.Locale.getDefault()

    /** The language screen sets the process's default locale: the next tests get theirs back. */
    @org.junit.After
    fun restoreTheLocale() = java.util.Locale.setDefault(locale)

    @Test
    fun languageRowOpensTheScreenThatAppliesTheCheckedLanguage() {
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java).putExtra("hostId", "GW0001")).setup().get()
        // Each direct child of the container is a settings row; first throws if no row carries the
        // language title.
        val rows = settings.findViewById<LinearLayout>(R.id.container)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title_tv)?.text == settings.getString(R.string.main_personal_settings_item_language) }
            .performClick()
        // Lets any start the click posted to the main looper run before the intent is read.
        ShadowLooper.idleMainLooper()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)

        // Built from the recorded intent itself, so the screen gets whatever extras settings put
        // in it.
        val language = Robolectric.buildActivity(LanguageActivity::class.java, next).setup().get()
        language.findViewById<View>(R.id.language_english_tv).performClick()
        // The menu item whose id is R.string.setting confirms the choice.
        shadowOf(language).clickMenuItem(R.string.setting)
        assertEquals(2, DataStoreUtils.readSync(DataStoreUtils.languageSettings))
        // The app's configuration now leads with English, not just the stored setting.
        assertEquals("en", app.resources.configuration.locales[0].language)
        assertTrue(language.isFinishing)
    }
}

package com.alnonix.lmiotappv4.ui.theme

import androidx.lifecycle.LifecycleOwner
import app.bell.DataStoreUtils
import app.home.settleDataStore
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.utils.Theme
import com.alnonix.lmiotappv4.utils.ThemeManager
import executor.AppExecutors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ThemeActivityTest {
    /** The app's DataStore edits under way finish before the main looper goes. */
    @After
    fun settle() = settleDataStore()


    @Test
    fun aPreviewedThemeIsStoredOnBackAndSubscribersHearIt() {
        // a fresh process has no subscribers (earlier tests' screens may still stand in this JVM)
        ThemeManager.subscribers.clear()
        ThemeManager.currentTheme = Theme.DEFAULT
        val activity = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        val heard = mutableListOf<Theme>()
        // MainActivity subscribes this way and recreates on the call
        ThemeManager.subscribers[activity as LifecycleOwner] = object : ThemeManager.ThemeChangeListener {
            override fun onThemeChanged(theme: Theme) { heard.add(theme) }
        }
        // the layout's android:onClick="onThemeSelected"
        activity.findViewById<android.view.View>(R.id.theme3).performClick()
        assertEquals(Theme.DEFAULT, ThemeManager.currentTheme)
        assertEquals(emptyList<Theme>(), heard)

        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(Theme.THEME_3, ThemeManager.currentTheme)
        assertEquals(listOf(Theme.THEME_3), heard)
        assertEquals(Theme.THEME_3.res, AppExecutors.getInstance().themeRes)
        for (i in 0 until 100) {
            if (DataStoreUtils.readSync(DataStoreUtils.themeStyle) == Theme.THEME_3.id) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(Theme.THEME_3.id, DataStoreUtils.readSync(DataStoreUtils.themeStyle))
        assertTrue(activity.isFinishing)
        ThemeManager.subscribers.remove(activity)
    }

    @Test
    fun followingTheSystemDisablesTheDarkSwitchAndIsStored() {
        val activity = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        val follow = activity.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.followSystem_switch)
        val dark = activity.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.darkMode_switch)
        follow.isChecked = true
        ShadowLooper.idleMainLooper()
        assertEquals(false, dark.isEnabled)
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode())
        for (i in 0 until 100) {
            if (DataStoreUtils.readSync(DataStoreUtils.nightModeFollowSystem) == true) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(true, DataStoreUtils.readSync(DataStoreUtils.nightModeFollowSystem))
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO)
    }

    /** The dark switch stores the night mode that BaseApplication applies at the next start. */
    @Test
    fun darkModeIsStoredForTheNextStart() {
        DataStoreUtils.writeSync(DataStoreUtils.nightModeFollowSystem, false)
        // screens that earlier tests of this JVM left open would be recreated with this one when the mode changes
        (androidx.appcompat.app.AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        val screen = Robolectric.buildActivity(ThemeActivity::class.java).setup()
        screen.get().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.darkMode_switch).isChecked = true
        ShadowLooper.idleMainLooper()
        // what BaseApplication reads at the next start; the light mode is back before the check
        val stored = DataStoreUtils.readSync(DataStoreUtils.nightMode)
        DataStoreUtils.writeSync(DataStoreUtils.nightMode, false)
        screen.pause().stop().destroy()
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO)
        assertEquals(true, stored)
    }
}

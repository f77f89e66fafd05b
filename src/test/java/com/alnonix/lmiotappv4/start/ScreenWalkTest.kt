package com.alnonix.lmiotappv4.start

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.bell.DataStoreUtils
import app.home.MainScreenRun
import app.home.settleDataStore
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.main.MainActivity
import com.alnonix.lmiotappv4.ui.splash.SplashActivity
import com.alnonix.lmiotappv4.ui.splash.UserAgreementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The way in from the start by touch on a phone of 360 by 740 dp, drawn with native graphics: the agreement,
 * the main screen's five tabs and the home tab's host menu. Each touch lands at the centre of its control, as a
 * finger would; each screen on the way shows its controls and texts whole, on the screen and uncovered (ScreenCheck).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = [ScreenCheck.FileBitmaps::class])
class ScreenWalkTest {
    private val faults = mutableListOf<String>()
    private val standInSettings = System.getProperties().stringPropertyNames().filter(::standInSetting).associateWith(System::getProperty)

    private fun standInSetting(name: String) = name.startsWith("lmiot.") || name.startsWith("camera.")

    /**
     * Native graphics run in a sandbox of their own, whose stand-ins point the JVM's stand-in settings at
     * themselves: the other tests' sandbox gets its own back.
     */
    @After
    fun settle() {
        settleDataStore()
        System.getProperties().stringPropertyNames().filter(::standInSetting).forEach { name ->
            standInSettings[name]?.let { System.setProperty(name, it) } ?: System.clearProperty(name)
        }
    }

    private fun seen(screen: String, window: View) {
        ShadowLooper.idleMainLooper()
        ScreenCheck.faults(window).forEach { faults += "$screen: $it" }
    }

    /** A finger's tap at the centre of the view, dispatched to the window as the system does. */
    private fun tap(window: View, id: Int) {
        val view = window.findViewById<View>(id)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 80, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    private fun nextFrom(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun theScreensWithinThreeTouchesOfTheStartShowTheirControlsAndTakeTheirTouches() {
        DataStoreUtils.writeSync(DataStoreUtils.agreeEveryThings, false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(UserAgreementActivity::class.java.name, nextFrom(splash))
        val agreement = Robolectric.buildActivity(UserAgreementActivity::class.java).setup().get()
        val agreementWindow = agreement.window.decorView
        seen("agreement", agreementWindow)
        tap(agreementWindow, R.id.user_cb)
        tap(agreementWindow, R.id.privacy_cb)
        tap(agreementWindow, R.id.agree_btn)
        if (nextFrom(agreement) != MainActivity::class.java.name) faults += "agreement: the touches on the boxes and agree_btn did not open the main screen"

        val run = MainScreenRun()
        try {
            val window = run.main.get().window.decorView
            // the home logs into the phone's gateway, whose menu the host menu button opens
            MainScreenRun.until { window.findViewById<android.widget.TextView>(R.id.host_connect_tv).text.endsWith("Living room gateway") }
            seen("home tab", window)
            tap(window, R.id.host_menu_btn)
            val menu = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            if (menu == null) {
                faults += "home tab: the host menu did not open"
            } else {
                seen("host menu", menu.window!!.decorView)
                menu.dismiss()
            }
            for ((tab, name) in listOf(R.id.navigation_area to "areas tab", R.id.navigation_voice to "voice tab",
                    R.id.navigation_auto to "automations tab", R.id.navigation_personal to "personal tab")) {
                tap(window, tab)
                if (run.main.get().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView).selectedItemId != tab) {
                    faults += "$name: not reached by a touch"
                }
                seen(name, window)
            }
        } finally {
            run.close()
        }
        assertEquals("", faults.joinToString("\n"))
    }
}

/*
 * Drives the app's first start under Robolectric: it checks that the manifest's application set up
 * its OEM config and registered its lock callback once, then walks splash, agreement and main with
 * the agreement flag cleared, and checks that a second splash start skips the agreement. The only
 * state the steps share is DataStoreUtils.agreeEveryThings, so each test writes it false before
 * anything reads it. Only Agree with both boxes ticked stores true; a single box or Disagree
 * leaves the stored value as it was.
 */
package com.alnonix.lmiotappv4.start

import android.app.Application
import app.bell.DataStoreUtils
import app.device2.DeviceIdentity
import app.home.settleDataStore
import app.oem.TaltatroOemConfig
import app.ui.LockLifecycleCallbacks
import com.alnonix.lmiotappv4.ui.main.MainActivity
import com.alnonix.lmiotappv4.ui.splash.SplashActivity
import com.alnonix.lmiotappv4.ui.splash.UserAgreementActivity
import com.alnonix.lmiotappv4.ui.splash.UserAgreementDetailActivity
import com.taltatro.app.oem.taltatro.TaltatroApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    /** The app's DataStore edits under way finish before the main looper goes. */
    @After
    fun settle() = settleDataStore()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun nextFrom(activity: android.app.Activity) =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun firstRunAgreementStoresTheFlagAndOpensMainAndTheSecondStartGoesStraightToMain() {
        // the manifest's application ran its onCreate chain
        assertTrue(app is TaltatroApplication)
        assertTrue(DeviceIdentity.mOEM is TaltatroOemConfig)
        // Application keeps its registered lifecycle callbacks in a private field with no public
        // getter, so it is read by reflection; a count of exactly 1 also fails if the callback was
        // registered twice.
        val callbacks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
            .apply { isAccessible = true }.get(app) as Collection<*>
        assertEquals(1, callbacks.count { it is LockLifecycleCallbacks })
        // Cleared here so the splash below routes to the agreement, whatever an earlier run
        // stored.
        DataStoreUtils.writeSync(DataStoreUtils.agreeEveryThings, false)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash finishes itself once it has started the next screen.
        assertTrue(splash.isFinishing)
        assertEquals(UserAgreementActivity::class.java.name, nextFrom(splash))

        val agreement = Robolectric.buildActivity(UserAgreementActivity::class.java).setup().get()
        with(agreement.mViewBinding) {
            // one box only: nothing stored, the screen stays
            userCb.performClick()
            // Only userCb is ticked, so Agree must neither finish the screen nor store;
            // assertNotEquals(true, …) passes on both false and a never-written null.
            agreeBtn.performClick()
            ShadowLooper.idleMainLooper()
            assertFalse(agreement.isFinishing)
            assertNotEquals(true, DataStoreUtils.readSync(DataStoreUtils.agreeEveryThings))
            // the links open the detail page, 1 the user agreement, 2 the privacy policy
            userTv.performClick()
            // nextStartedActivity removes the intent it returns, so each link's intent is read
            // once, in click order: user link first, privacy link next.
            assertEquals(1, shadowOf(agreement).nextStartedActivity.getIntExtra("flag", 0))
            privacyTv.performClick()
            val privacy = shadowOf(agreement).nextStartedActivity
            assertEquals(UserAgreementDetailActivity::class.java.name, privacy.component!!.className)
            assertEquals(2, privacy.getIntExtra("flag", 0))
            // both boxes, then Agree (past the button's repeat guard)
            privacyCb.performClick()
            // Advancing the main looper's clock by a second lets the guard set by the first Agree
            // click run out; without it, the second click could be taken as a repeat and dropped.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            agreeBtn.performClick()
            ShadowLooper.idleMainLooper()
        }
        assertTrue(agreement.isFinishing)
        assertEquals(true, DataStoreUtils.readSync(DataStoreUtils.agreeEveryThings))
        assertEquals(MainActivity::class.java.name, nextFrom(agreement))

        // A fresh splash reads the true flag stored above and starts MainActivity directly.
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextFrom(second))
    }

    @Test
    fun disagreeClosesTheAgreementWithoutStoringAnything() {
        DataStoreUtils.writeSync(DataStoreUtils.agreeEveryThings, false)
        val agreement = Robolectric.buildActivity(UserAgreementActivity::class.java).setup().get()
        agreement.mViewBinding.disagreeBtn.performClick()
        assertTrue(agreement.isFinishing)
        assertEquals(false, DataStoreUtils.readSync(DataStoreUtils.agreeEveryThings))
        // nextFrom gives null when the activity started nothing.
        assertEquals(null, nextFrom(agreement))
    }
}

/*
 * Tests two paths of the permission screen, chosen by its "flag" extra. The request path goes
 * through the permission library's bridge. The test hands bindService a real BridgeService binder
 * and polls until BridgeActivity is started. It then builds that activity, answers its settings
 * request with a cancel, and polls until the permission screen finishes. The install path, started
 * without an apkPath, must finish with the failure toast.
 */
package com.alnonix.lmiotappv4.ui.permission

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.yanzhenjie.permission.bridge.BridgeActivity
import com.yanzhenjie.permission.bridge.BridgeService
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup runs create, start and resume, and idling the main looper runs what creation posted.
     * apkPath is added only when it is given, so the install test carries no such extra.
     */
    private fun start(flag: Int, apkPath: String? = null) =
        Robolectric.buildActivity(PermissionActivity::class.java,
            Intent(app, PermissionActivity::class.java).putExtra("flag", flag).apply {
                if (apkPath != null) putExtra("apkPath", apkPath)
            }).setup().also { ShadowLooper.idleMainLooper() }.get()

    @Test
    fun overlayRequestGoesThroughTheLibraryBridgeAndClosesTheScreenWithItsAnswer() {
        // Robolectric binds no service by itself: hand bindService the library's own bridge
        val bridge = Robolectric.buildService(BridgeService::class.java).create().get()
        // After this, Robolectric returns the bridge's binder for any bindService aimed at
        // BridgeService's component.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BridgeService::class.java), bridge.onBind(Intent()))
        val activity = start(PermissionActivity.FLAG_REQUEST_PERMISSION)
        // the library's request thread binds the bridge, which opens its BridgeActivity
        var opened: Intent? = null
        // The loop runs up to 100 rounds with a 20 ms sleep each, about two seconds, because the
        // activity is started from the library's own thread. Each round drains the main looper and
        // checks the queues of both the application and the activity.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            opened = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            if (opened != null) break
            Thread.sleep(20)
        }
        // If nothing was started within the loop, opened!! fails the test.
        assertEquals(BridgeActivity::class.java.name, opened!!.component!!.className)
        val bridgeActivity = Robolectric.buildActivity(BridgeActivity::class.java, opened).setup().get()
        // the settings screen it opens answers; the bridge reports back and the request ends
        val settings = shadowOf(bridgeActivity).nextStartedActivityForResult
        // Only the "android.settings." prefix of the action is checked, not which settings screen
        // it is.
        assertTrue(settings.intent.action!!.startsWith("android.settings."))
        // This returns the settings result to BridgeActivity; even a cancel is enough for the
        // request to end.
        shadowOf(bridgeActivity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        // This is the same bounded polling, here waiting for the answer to finish the permission
        // screen.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) break
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun installWithoutApkPathToastsAndCloses() {
        // Because start already idled the looper, the finish and the toast are both in place when
        // checked.
        val activity = start(PermissionActivity.FLAG_INSTALL_APP)
        assertTrue(activity.isFinishing)
        assertEquals(app.getString(com.alnonix.lmiotappv4.R.string.operation_failure), ShadowToast.getTextOfLatestToast())
    }
}

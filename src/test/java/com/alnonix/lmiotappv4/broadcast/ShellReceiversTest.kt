/*
 * Sends two broadcasts the program receives and checks their effects. An alias broadcast addressed
 * explicitly to the manifest receiver must set the JPush alias. Camera connect-state broadcasts
 * must store the camera password on state 1 and clear it on -1. After each broadcast the test
 * idles the main looper, where Robolectric delivers receivers, before checking.
 */
package com.alnonix.lmiotappv4.broadcast

import android.content.ComponentName
import android.content.Intent
import app.bell.DataStoreUtils
import cn.jpush.android.api.JPushInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShellReceiversTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun hostLoginAliasBroadcastReachesTheManifestReceiverAndSetsTheJPushAlias() {
        // the broadcast MainViewModel.loginHost sends after a host login
        val intent = Intent("com.alnonix.lmiotappv4.data.push.INTENT_FILTER").apply {
            putExtra("alias", "host-0001")
            // The explicit component targets the receiver declared in the manifest by its class
            // name.
            component = ComponentName(app.packageName, "com.alnonix.lmiotappv4.broadcast.AliasTagSettingsReceiver")
        }
        app.sendBroadcast(intent)
        ShadowLooper.idleMainLooper()
        assertEquals("host-0001", JPushInterface.alias())
    }

    @Test
    fun cameraConnectStateKeepsThePasswordOnConnectAndClearsItOnFailure() {
        DataStoreUtils.application = app
        fun send(state: Int) {
            app.sendBroadcast(Intent("com.taltatro.camerasdk.broadcast.CAMERA_CONNECT_STATE")
                .setPackage(app.packageName)
                .putExtra("state", state).putExtra("cameraId", "CAM1").putExtra("cameraPassword", "pw1"))
            // Without idling, the receiver would not yet have run when the value is read.
            ShadowLooper.idleMainLooper()
        }
        send(1)
        assertEquals("pw1", DataStoreUtils.readSync(DataStoreUtils.cameraKey("CAM1")))
        send(-1)
        // After state -1 the camera's key reads as an empty string, even though the broadcast
        // still carries the password.
        assertEquals("", DataStoreUtils.readSync(DataStoreUtils.cameraKey("CAM1")))
    }
}

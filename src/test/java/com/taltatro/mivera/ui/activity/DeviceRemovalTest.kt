/*
 * Runs the mesh light's detail screen through a confirmed removal and checks three effects: the
 * account's device list at the cloud is emptied, the registered BleMeshManager listener hears the
 * removed device code, and the screen finishes with RESULT_OK and the remove flag set. A main MQTT
 * session and a WifiCloudStandIn on the server named by the lmiot.mqtt.server system property are
 * opened first. The account is seeded with the one light, and then the test clicks the reset row
 * and the dialog's positive button. The finally block unregisters the listener, stops the cloud
 * and closes the session.
 */
package com.taltatro.mivera.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.alnonix.lmiotappv4.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taltatro.mivera.MainMqttSession
import com.taltatro.mivera.SwitchScreens
import com.taltatro.mivera.data.bean.Device
import com.taltatro.mivera.mesh.BleMeshManager
import com.taltatro.mivera.mesh.MessageListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ble.WifiCloudStandIn
import java.time.Duration

/** Removing a mesh light from the account on its detail screen. */
@RunWith(RobolectricTestRunner::class)
class DeviceRemovalTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun confirmedRemovalLeavesTheCloudAndTellsTheOtherScreens() {
        val opened = MainMqttSession.open()
        val cloud = WifiCloudStandIn().start(System.getProperty("lmiot.mqtt.server"))
        val removed = ArrayList<String>()
        val listener = object : MessageListener {
            override fun onDeviceRemoveReport(message: String) { removed.add(message) }
        }
        BleMeshManager.register(listener)
        try {
            // Seeding the account with exactly this light's code means the later size check of 0
            // shows the entry was removed, not that the list was never there.
            cloud.devices["U0000000001"] = JsonArray().apply {
                add(JsonObject().apply { addProperty("device_code", "A4C138000003"); addProperty("device_type", "022001") })
            }

            val device = Device("Lamp", "A4C138000003", "A4C138000002", "022001", accountType = "admin")
            val activity = SwitchScreens().open(TaltatroDeviceInfoActivity::class.java,
                Intent(app, TaltatroDeviceInfoActivity::class.java).putExtra("EXTRA_DEVICE", device)).get()
            activity.findViewById<android.view.View>(R.id.reset_device_layout).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            // Waits up to 10 s. Each pass runs 50 ms of main-looper time and sleeps 10 ms so that
            // work on other threads can arrive, and the loop ends as soon as the activity is
            // finishing.
            val end = System.currentTimeMillis() + 10000
            while (!activity.isFinishing && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
            }
            assertEquals(0, cloud.devices["U0000000001"]!!.size())
            // Equality with a one-element list means the removal was reported exactly once,
            // neither missed nor repeated.
            assertEquals(listOf("A4C138000003"), removed)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("EXTRA_DEVICE_REMOVE_FLAG", false))
        } finally {
            // The listener is registered on a shared manager, so it is unregistered even when an
            // assertion fails.
            BleMeshManager.unregister(listener)
            cloud.stop()
            MainMqttSession.close(opened)
        }
    }
}

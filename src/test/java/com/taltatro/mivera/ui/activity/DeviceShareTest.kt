/*
 * Checks sharing from the admin switch screen. Clicking the share row opens a MaterialDialog, the
 * test types a guest user id into its text field and confirms, and the WifiCloudStandIn must then
 * list the switch's device code under that guest. A main MQTT session and the cloud are opened
 * first and closed in the finally block whatever the outcome.
 */
package com.taltatro.mivera.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.alnonix.lmiotappv4.R
import com.taltatro.mivera.MainMqttSession
import com.taltatro.mivera.SwitchScreens
import com.taltatro.mivera.data.bean.Device
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ble.WifiCloudStandIn
import java.time.Duration

/** The admin's switch screen shares the switch with the user id typed in its dialog: the switch joins that user's devices at the cloud. */
@RunWith(RobolectricTestRunner::class)
class DeviceShareTest {
    @Test
    fun sharedSwitchJoinsTheGuestsDevices() {
        val opened = MainMqttSession.open()
        val cloud = WifiCloudStandIn().start(System.getProperty("lmiot.mqtt.server"))
        try {
            val app = RuntimeEnvironment.getApplication()
            val device = Device("Switch", "240AC4112251", "240AC4000051", "0201", accountType = "admin")
            val activity = SwitchScreens().open(AdminDeviceInfoActivity::class.java,
                Intent(app, AdminDeviceInfoActivity::class.java).putExtra("EXTRA_DEVICE", device)).get()
            activity.findViewById<android.view.View>(R.id.shared_device_layout).performClick()
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            // The guest id is typed into the dialog's custom view before the positive button is
            // pressed, since the confirmation reads the field at that moment.
            dialog.getCustomView().findViewById<EditText>(R.id.userId_editText).setText("U0000000042")
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
            val end = System.currentTimeMillis() + 10000
            // Waits up to 10 s for the guest's entry to appear at the cloud, running the main
            // looper 50 ms per pass. On timeout the !! below fails the test with a null pointer
            // rather than an assertion message.
            while (cloud.devices["U0000000042"] == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
            }
            // single() also fails when the guest holds more than one device, so sharing must add
            // the switch exactly once.
            assertEquals("240AC4112251", cloud.devices["U0000000042"]!!.single().asJsonObject.get("device_code").asString)
        } finally {
            cloud.stop()
            MainMqttSession.close(opened)
        }
    }
}

/*
 * Runs ConfigDeviceWiFiActivity end to end against a BleDeviceStandIn switch and the
 * WifiCloudStandIn. The test enables Bluetooth, grants BLUETOOTH_CONNECT, creates a switch that
 * knows one network, types that network's name and password into the screen and presses configure.
 * It then waits for the screen to finish and checks four things: the settings the switch stored,
 * the network it joined, the one entry the cloud added for the account, and the activity's result.
 */
package com.taltatro.mivera.ui.activity

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.widget.EditText
import com.alnonix.lmiotappv4.R
import com.taltatro.mivera.MainMqttSession
import com.taltatro.mivera.SwitchScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ble.BleDeviceStandIn
import standin.ble.WifiCloudStandIn
import java.time.Duration

/**
 * Job 1: provisioning a new switch. ConfigDeviceWiFiActivity reads the switch's type and MAC over
 * BluFi, hands it the MQTT server, port, user id and key, sends the Wi-Fi credentials, and once the
 * switch has joined adds it to the account in the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchProvisioningTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun newSwitchIsProvisionedAndAddedToTheAccount() {
        val opened = MainMqttSession.open()
        val cloud = WifiCloudStandIn().start(System.getProperty("lmiot.mqtt.server"))
        try {
            val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            shadowOf(adapter).setEnabled(true)
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
            // The network name and password given to the switch are the same ones typed into the
            // screen below.
            val switch = BleDeviceStandIn.wifiSwitch(adapter, "24:0A:C4:00:00:01", 2).network("HomeAP", "secret123")

            val activity = SwitchScreens().open(ConfigDeviceWiFiActivity::class.java,
                ConfigDeviceWiFiActivity.createIntent(app, "Switch", "24:0A:C4:00:00:01", false)).get()
            activity.findViewById<EditText>(R.id.ssid_et).setText("HomeAP")
            activity.findViewById<EditText>(R.id.password_et).setText("secret123")
            activity.findViewById<android.view.View>(R.id.config_button).performClick()

            // Waits up to 15 s for the screen to finish, running the main looper 50 ms per pass
            // and sleeping 10 ms so that work on other threads can proceed.
            val end = System.currentTimeMillis() + 15000
            while (!activity.isFinishing && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
            }
            // The four settings entries checked here must hold the MQTT server, port, user id and
            // key that the screen hands to the switch.
            assertEquals("mqtt.iot-cloud.example", switch.settings[0x50])
            assertEquals("1883", switch.settings[0x51])
            assertEquals("U0000000001", switch.settings[0x52])
            assertEquals("123456", switch.settings[0x53])
            assertEquals("HomeAP", switch.joinedSsid)
            // single() fails if the account holds no device or more than one, so provisioning must
            // add the switch exactly once.
            val added = cloud.devices["U0000000001"]!!.single().asJsonObject
            assertEquals("240AC4112232", added["device_code"].asString)
            // The stored MAC is the switch's BLE address without its colons.
            assertEquals("240AC4000001", added["device_mac"].asString)
            assertEquals("HomeAP", added["wifi_name"].asString)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            // The result carries the address in its original colon-separated form.
            assertEquals("24:0A:C4:00:00:01", shadowOf(activity).resultIntent.getStringExtra("EXTRA_DEVICE_MAC"))
        } finally {
            cloud.stop()
            MainMqttSession.close(opened)
        }
    }
}

/*
 * Tests DeviceActivity, the Wi-Fi switch screen, with the test's own Paho MqttClient on the
 * broker. That client subscribes to wifi/+/AppCommands and queues each payload, so the tests can
 * read the commands the screen publishes. The first test links over BLE to a switch that reports
 * on, and checks that a tap on gang 1 asks for off. The second feeds status reports straight to
 * BleMeshManager's listeners and checks that only this switch's report ends the polling and marks
 * gang 2 on. Each test opens a main session through MainMqttSession and closes both MQTT
 * connections in finally.
 */
package com.taltatro.mivera.ui.activity

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import com.alnonix.lmiotappv4.R
import com.taltatro.mivera.MainMqttSession
import com.taltatro.mivera.SwitchScreens
import com.taltatro.mivera.data.bean.Device
import com.taltatro.mivera.mesh.BleMeshManager
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.ble.BleDeviceStandIn
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Job 1: the BLE-Wi-Fi switch screen. It links to the switch over BluFi, shows the switch's BLE
 * status report, asks for the status over MQTT and sends a tap as ctl_status over MQTT.
 */
@RunWith(RobolectricTestRunner::class)
class WifiSwitchScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Polls check for up to 5 s, running the main looper and sleeping 10 ms between tries. It
     * returns quietly on timeout and does no final idle.
     */
    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun switchStatusComesOverBleAndATapGoesOutOverMqtt() {
        val opened = MainMqttSession.open()
        val commands = LinkedBlockingQueue<String>()
        // A client id built from nanoTime keeps this client from colliding with a same-named
        // client still on the broker, which MQTT would disconnect.
        val cloud = MqttClient("tcp://" + System.getProperty("lmiot.mqtt.server"), "ble-test-cloud-" + System.nanoTime(), MemoryPersistence())
        cloud.connect()
        // The + wildcard takes commands for any device id at QoS 0, and each payload is queued as
        // a string.
        cloud.subscribe("wifi/+/AppCommands", 0) { _, message -> commands.add(String(message.payload)) }
        try {
            val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            shadowOf(adapter).setEnabled(true)
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
            val switch = BleDeviceStandIn.wifiSwitch(adapter, "24:0A:C4:00:00:01", 1)
            switch.on = true
            val screens = SwitchScreens()

            val device = Device("Switch", "240AC4112231", "240AC4000001", "0201", accountType = "admin")
            val controller = screens.open(DeviceActivity::class.java,
                Intent(app, DeviceActivity::class.java).putExtra("EXTRA_DEVICE", device))
            val activity = controller.get()
            assertEquals("Switch", activity.title.toString())
            // the status poll asks the device over MQTT (again 5 s later while the device hasn't answered)
            val poll = MainMqttSession.nextCommand(commands)!!
            assertTrue(poll, poll.contains("\"opcmd\":\"get_status\"") && poll.contains("240AC4112231"))

            // the link opens a second after the screen; the switch then reports its state over BLE
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The wait needs both service state 1 and a frame the switch received that is at least
            // six bytes long with the particular bytes the test expects at positions 4 and 5.
            idleUntil { screens.service.state == 1 && switch.written.any { it.size >= 6 && it[4] == 0x44.toByte() && it[5] == 0x55.toByte() } }
            assertEquals(1, screens.service.state)
            // the switch's reply [0, 0x55, 1] reaches the panel
            repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }

            // the switch said "on", so a tap on gang 1 asks for off
            commands.clear()
            // Commands were cleared just before, so repeated polls are dropped and the next queued
            // command is the tap's. Thirty short idles let the switch's reply be processed first,
            // so the tap acts on the on state.
            activity.findViewById<android.view.View>(R.id.switch1).performClick()
            // poll waits up to 5 s, and !! turns a missing command into a test failure.
            val control = commands.poll(5, TimeUnit.SECONDS)!!
            assertTrue(control, control.contains("\"opcmd\":\"ctl_status\""))
            assertTrue(control, control.contains("\"ep\":\"1\"") && control.contains("\"onoff\":\"0\""))
            // The activity goes through pause, stop and destroy before finally disconnects the
            // MQTT clients.
            controller.pause().stop().destroy()
        } finally {
            cloud.disconnect()
            MainMqttSession.close(opened)
        }
    }

    @Test
    fun aStatusReportOfThisSwitchEndsThePollAndSetsTheGangs() {
        val opened = MainMqttSession.open()
        val commands = LinkedBlockingQueue<String>()
        val cloud = MqttClient("tcp://" + System.getProperty("lmiot.mqtt.server"), "ble-test-cloud-" + System.nanoTime(), MemoryPersistence())
        cloud.connect()
        cloud.subscribe("wifi/+/AppCommands", 0) { _, message -> commands.add(String(message.payload)) }
        try {
            val screens = SwitchScreens()
            val device = Device("Switch", "240AC4112232", "240AC4000002", "0202", accountType = "admin")
            val controller = screens.open(DeviceActivity::class.java,
                Intent(app, DeviceActivity::class.java).putExtra("EXTRA_DEVICE", device))
            val activity = controller.get()
            assertTrue(MainMqttSession.nextCommand(commands)!!.contains("get_status"))

            // another switch's report changes nothing; this switch's report marks gang 2 on
            BleMeshManager.listeners.forEach {
                // Every registered listener gets both reports. The first names another ble_mac and
                // must change nothing, and the second matches this Device's third argument.
                it.onDeviceStatus("""{"opcmd":"rpt_status","ble_mac":"240AC4000009","ep_status":[{"ep":"2","onoff":"1"}]}""")
                it.onDeviceStatus("""{"opcmd":"rpt_status","ble_mac":"240AC4000002","device_version":"1.2","ep_status":[{"ep":"2","onoff":"1"}]}""")
            }
            // Six seconds of looper time go past the 5 s repeat of the poll, so a missing command
            // in the next 500 ms shows that the matching report stopped the polling.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            assertEquals(null, commands.poll(500, TimeUnit.MILLISECONDS))

            activity.findViewById<android.view.View>(R.id.switch2).performClick()
            val control = commands.poll(5, TimeUnit.SECONDS)!!
            // Gang 2 was reported on, so the tap must send ep 2 with onoff 0.
            assertTrue(control, control.contains("\"ep\":\"2\"") && control.contains("\"onoff\":\"0\""))
            controller.pause().stop().destroy()
        } finally {
            cloud.disconnect()
            MainMqttSession.close(opened)
        }
    }
}

/*
 * Checks the OTA list reached from the device list's menu and an update run through the gateway.
 * The alarm service is started in setup so the gateway's OTA progress reports reach the screen.
 * The test waits until exactly one outdated device is listed and no update is running, clicks its
 * row and confirms the dialog. It then waits for the list to empty and reads the new firmware
 * version from the gateway's JSON held by Hosts.
 */
package com.alnonix.lmiotappv4.ui.device.ota

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.devicecontrol.DeviceTestSupport
import app.repository.GatewaySession
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.device.list.DeviceListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.hosts.Hosts

/** The device list's OTA menu lists the device the cloud has newer firmware for; the gateway stand-in updates it. */
@RunWith(RobolectricTestRunner::class)
class DeviceOtaListTest {
    private var connected = false

    @Before
    fun open() {
        // Keeps what GatewaySession.open returned so that close in the teardown receives the same
        // value.
        connected = GatewaySession.open()
        // the alarm service relays the gateway's OTA progress reports
        DeviceTestSupport.startAlarmService()
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun outdatedDeviceIsListedAndUpdatedThroughTheGateway() {
        // The list is built directly with a hostId extra rather than through the gateway detail
        // screen.
        val list = Robolectric.buildActivity(DeviceListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DeviceListActivity::class.java).putExtra("hostId", DeviceTestSupport.HOST)).setup().get()
        list.onOptionsItemSelected(RoboMenuItem(R.id.menu_device_ota))
        val activity = Robolectric.buildActivity(DeviceOtaListActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until one device is offered and otaUpdating is false before the row is clicked.
        DeviceTestSupport.until { rows.adapter!!.itemCount == 1 && activity.otaUpdating == false }

        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row click opens a confirmation dialog; idling the looper lets it show before
        // getLatestDialog reads it.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The updated device leaves the list, and the gateway then reports firmware version 2 for
        // LIGHT.
        DeviceTestSupport.until { rows.adapter!!.itemCount == 0 }
        assertEquals("2", light().get("firmware_version").asString)
    }

    private fun light() = Hosts.gateway().hosts().getValue(DeviceTestSupport.HOST).getAsJsonArray("devices")
        .map { it.asJsonObject }.single { it.get("device_id").asString == DeviceTestSupport.LIGHT }
}

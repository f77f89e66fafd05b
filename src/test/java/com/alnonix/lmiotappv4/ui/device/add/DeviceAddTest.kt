/*
 * Exercises device join against the gateway at DeviceTestSupport.HOST through GatewaySession. The
 * first test opens and closes join mode through DeviceNormalAddViewModel's coroutines and reads
 * the outcome off its result flows. The second drives DeviceNormalAddActivity: the joinable device
 * D2001 appears under its name, and its test button changes its onoff at the gateway. Picking
 * Bedroom in the area dialog then files it under area A2 in the database. What the second test
 * changes in MQTT dispatch and in the gateway's hosts is undone in its finally block.
 */
package com.alnonix.lmiotappv4.ui.device.add

import app.devicecontrol.DeviceTestSupport
import app.repository.GatewaySession
import app.ui.Result
import com.alnonix.lmiotappv4.ui.device.add.vm.DeviceNormalAddViewModel
import deviceadd.closeSearchCoroutine
import deviceadd.searchDevicesCoroutine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.runBlocking
import com.afollestad.materialdialogs.list.getRecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.js.DeviceAddTypes
import standin.hosts.Hosts

/** Join mode opens on the gateway stand-in for a device type and closes again. */
@RunWith(RobolectricTestRunner::class)
class DeviceAddTest {
    /**
     * Whether open reached the gateway; close gets the same value, and it stays false if open did
     * not connect.
     */
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun joinModeOpensAndCloses() {
        val viewModel = DeviceNormalAddViewModel(DeviceTestSupport.deviceRepository(), DeviceTestSupport.areaRepository())
        // The search runs in the view model's own scope, and its outcome is the first value
        // DeviceTestSupport.first takes from addDeviceResultFlow; Success means join mode opened
        // for "switch"/"light_1".
        assertTrue(DeviceTestSupport.first(viewModel.addDeviceResultFlow) {
            viewModel.viewModelScope.launch { viewModel.searchDevicesCoroutine(DeviceTestSupport.HOST, "switch", "light_1") }
        } is Result.Success)
        // Closing reports on retryAddResultFlow, a different flow from opening.
        assertTrue(DeviceTestSupport.first(viewModel.retryAddResultFlow) {
            viewModel.viewModelScope.launch { viewModel.closeSearchCoroutine(DeviceTestSupport.HOST) }
        } is Result.Success)
    }

    @Test
    fun joiningDeviceIsShownAndItsTestToggleReachesTheGateway() {
        DeviceTestSupport.startAlarmService()
        // Loads the host's areas before the screen opens, so the area dialog below can list
        // Bedroom.
        runBlocking { DeviceTestSupport.areaRepository().getAreaList(DeviceTestSupport.HOST) }
        // reports reach the screens on the main thread, as the Application arranges it
        val mqtt = com.taltatro.mqtt.sdk.TaltatroMqtt.getInstance()
        // Kept so the finally block can put the earlier handler back for later tests.
        val handler = mqtt.mqttMessageThreadHandler
        mqtt.setMqttMessageThreadHandler(app.ui.callback.CallbackDispatcher(android.os.Handler(android.os.Looper.getMainLooper()), 0))
        try {
        // the html add page's starter: the gateway and the device types to open join mode for
        val page = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The plain activity only records the intent that start builds; that intent, extras
        // included, then launches the real screen.
        DeviceNormalAddActivity.start(page, DeviceTestSupport.HOST, arrayListOf(DeviceAddTypes("switch", "light_1")), null)
        val activity = Robolectric.buildActivity(DeviceNormalAddActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // the stand-in's joinable light joins and is shown with its name
        DeviceTestSupport.until { activity.findViewById<TextView>(R.id.rename_tv)?.text == "New light" }
        // The earlier value is kept so the wait below passes on any change, on to off or off to
        // on.
        val before = joined().get("onoff").asString
        activity.findViewById<android.view.View>(R.id.light_test_btn).performClick()
        DeviceTestSupport.until { joined().get("onoff").asString != before }
        // the picked room takes the device, and its page's query lists it at once
        activity.findViewById<android.view.View>(R.id.area_settings_tv).performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog).getRecyclerView().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            .findViewHolderForAdapterPosition(activity.areas.indexOfFirst { it.name == "Bedroom" })!!.itemView.performClick()
        // Bedroom's area is A2 at this gateway; the wait ends once that area's query includes
        // D2001.
        DeviceTestSupport.until { runBlocking { DeviceTestSupport.database.deviceDao().getDevicesByArea(DeviceTestSupport.HOST, "A2").first() }.any { it.deviceId == "D2001" } }
        } finally {
            // Runs even when a step fails, because the join and the onoff change stay in the
            // gateway's hosts for later tests.
            mqtt.setMqttMessageThreadHandler(handler)
            Hosts.gateway().reset()
        }
    }

    /**
     * getValue throws if HOST is missing, and single throws unless exactly one device has id
     * D2001.
     */
    private fun joined() = Hosts.gateway().hosts().getValue(DeviceTestSupport.HOST).getAsJsonArray("devices")
        .map { it.asJsonObject }.single { it.get("device_id").asString == "D2001" }
}

/*
 * Opens energy and climate panels on the Hosts gateway after the device list and every device's
 * state have been loaded, then polls until a panel's text, a button's selected state or the
 * gateway's JSON shows the expected value. Most readings are compared against values taken from
 * the gateway's JSON, so those checks hold whatever readings it serves. One test instead feeds
 * records straight into UserStatsViewModel.
 */
package app.devicecontrol

import android.view.View
import android.widget.TextView
import app.base.device.BaseDeviceFragment
import app.galririx.task.UserStatsViewModel
import app.repository.GatewaySession
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.widget.SignalStrengthView
import com.taltatro.mqtt.sdk.bean.host.ObjectRecord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Energy and climate panels: meters and the electric box show the gateway's readings, air panels' commands reach it and their reports show, sensors show their reports. */
@RunWith(RobolectricTestRunner::class)
class EnergyAirPanelsTest {
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
        DeviceTestSupport.startAlarmService()
        val repository = DeviceTestSupport.deviceRepository()
        // as the home screen does: the device list, then every device's state (RS-485 ones one by one)
        runBlocking { repository.syncDevices(DeviceTestSupport.HOST, false); repository.getAllHostDeviceStates(DeviceTestSupport.HOST, null) }
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun metersShowTheirReadings() {
        text(DeviceTestSupport.panel("D1010", "ammeterammeter_0"), R.id.total_tv) { it == DeviceTestSupport.gatewayDevice("D1010").get("energy").asString }
        // The newest record's status is divided by 100 as a float; a status of 1234 would give
        // 12.34, and its toString is the text the panel must show.
        val newest = DeviceTestSupport.gatewayDevice("D1110").getAsJsonArray("records").last().asJsonObject.get("status").asFloat / 100
        text(DeviceTestSupport.panel("D1110", "waterMeterwaterMeter_0"), R.id.total_tv) { it == newest.toString() }
    }

    @Test
    fun meterDayUseCountsEveryReadingOfThatDay() {
        val stats = UserStatsViewModel()
        // The assertion expects 5 for the later day, which equals the rise from 1000 through 1200
        // to 1500, that is 500, divided by 100.
        stats.computeStats(listOf("2026-11-30 08:00:00" to "1000", "2026-12-01 08:00:00" to "1200", "2026-12-01 20:00:00" to "1500")
            .map { (time, reading) -> ObjectRecord.Recv.Record().apply { execTime = time; status = reading } })
        // The day key is looked up without zero padding on the day.
        assertEquals(5f, stats.day.getValue("2026-12-1"), 0.001f)
    }

    @Test
    fun electricBoxShowsItsMainBranchAndABranchSwitchesOn() {
        text(DeviceTestSupport.panel("D1111", "electricBoxmain"), R.id.power_tv) { it.contains("12.35KW/h") }
        val branch = DeviceTestSupport.panel("D1113", "electricBoxsubbranch").requireView().findViewById<View>(R.id.power_btn)
        branch.performClick()
        // The check passes only when the gateway's stat holds "1" and the button shows as
        // selected, so both the command and the reported state are covered.
        DeviceTestSupport.until { stat("D1113").get("onoff").asString == "1" && branch.isSelected }
    }

    @Test
    fun airControllerPowerReachesTheGatewayAndItsStateShows() {
        val panel = DeviceTestSupport.panel("D1114", "485AC0")
        text(panel, R.id.temp_tv) { it.contains(stat("D1114").get("tmset").asString) }
        val power = panel.requireView().findViewById<View>(R.id.power_btn)
        power.performClick()
        DeviceTestSupport.until { stat("D1114").get("onoff").asString == "1" && power.isSelected }
    }

    @Test
    fun airControllerFanSpeedBarKeepsOnePointPerSpeedOverLayoutPasses() {
        val bar = DeviceTestSupport.panel("D1114", "485AC0").requireView().findViewById<com.alnonix.lmiotappv4.widget.BubbleSeekBar>(R.id.wind_speed_seek_bar)
        // Each pass asks for a new layout and runs 100 ms of the main looper; the bar must still
        // have 4 children afterwards, so repeated layout passes must not add points.
        repeat(2) { bar.requestLayout(); org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        assertEquals(4, bar.childCount)
    }

    @Test
    fun airCleanerPowerReachesTheGatewayAndItsStateShows() {
        val power = DeviceTestSupport.panel("D1018", "airCleanerairCleaner_1").requireView().findViewById<View>(R.id.power_btn)
        power.performClick()
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1018").get("onoff").asString == "on" && power.isSelected }
    }

    @Test
    fun freshAirShowsItsReportedWindSpeed() {
        val strength = DeviceTestSupport.panel("D1116", "thermostatthermostat_4").requireView().findViewById<SignalStrengthView>(R.id.wind_speed_strength_view)
        DeviceTestSupport.until { strength.signalStrength == 2 } // its report's "02": mid
    }

    @Test
    fun standaloneThermostatShowsItsReport() {
        text(DeviceTestSupport.panel("D1119", "thermostatthermostat_14"), R.id.indoor_temp_tv) { it.contains(DeviceTestSupport.gatewayDevice("D1119").get("indoor_temp").asString) }
    }

    @Test
    fun sensorsShowTheirReportedValues() {
        text(DeviceTestSupport.panel("D1123", "sensortemAndHum"), R.id.state_tv) { it.contains("23.56") && it.contains("45") }
        text(DeviceTestSupport.panel("D1124", "sensorillumination"), R.id.status_tv) { it.contains(DeviceTestSupport.gatewayDevice("D1124").get("lumin").asString) }
    }

    @Test
    fun presenceRadarIndicatorReachesTheGatewayAndShows() {
        val panel = DeviceTestSupport.panel("D1122", "sensorhumanPresence")
        text(panel, R.id.light_tv) { it == "开" }
        // The indicator label starts in one state, and the click must set indicator_switch to "00"
        // at the gateway and then swap the label.
        panel.requireView().findViewById<View>(R.id.light_layout).performClick()
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1122").get("indicator_switch").asString == "00" }
        text(panel, R.id.light_tv) { it == "关" }
    }

    private fun text(panel: BaseDeviceFragment, id: Int, shown: (String) -> Boolean) =
        DeviceTestSupport.until { shown(panel.requireView().findViewById<TextView>(id).text.toString()) }

    /**
     * These devices keep their state in a nested "stat" object rather than at the top level of
     * their entry.
     */
    private fun stat(id: String) = DeviceTestSupport.gatewayDevice(id).getAsJsonObject("stat")
}

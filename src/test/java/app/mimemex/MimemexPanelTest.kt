package app.mimemex

import android.widget.Button
import app.device.DeviceCategory
import app.devicecontrol.DeviceTestSupport
import app.mimemex.sceneswitch.MimemexSocketFragment
import app.repository.GatewaySession
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.google.gson.JsonObject
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.hosts.Hosts

/** The Mimemex socket panel, opened by the control screen through DeviceCategory, sends a command the gateway stand-in answers and shows the reported state. */
@RunWith(RobolectricTestRunner::class)
class MimemexPanelTest {
    private var connected = false

    // a single-outlet socket ("socket" + "socket_1" in auto_device_config.json), added to GW0001 for this test only
    private val socket = JsonObject().apply {
        addProperty("device_id", "D1900")
        addProperty("device_name", "Socket")
        addProperty("device_type", "socket")
        addProperty("zone_id", "socket_1")
        addProperty("commun_mode", "zigbee")
        addProperty("onoffline", "online")
        addProperty("power_memory", "00")
    }

    private fun devices() = Hosts.gateway().hosts().getValue(GatewaySession.HOST).getAsJsonArray("devices")

    @Before
    fun open() {
        connected = GatewaySession.open()
        DeviceTestSupport.startAlarmService()
        devices().add(socket)
    }

    @After
    fun close() {
        devices().remove(socket)
        GatewaySession.close(connected)
    }

    @Test
    fun socketPanelSendsPowerMemoryAndShowsTheReportedState() {
        assertEquals(MimemexSocketFragment::class.java.name, DeviceCategory.valueOf("_socket_socket_1").className)
        // the control screen maps "socket" + "socket_1" to its panel through the bundled type dictionary
        DeviceTypeUtils.getInstant().loadConfigFromAssetsFile()
        assertTrue(runBlocking { DeviceTestSupport.deviceRepository().syncDevices(GatewaySession.HOST, false) } is Result.Success)

        val intent = DeviceControlActivity.createIntent(RuntimeEnvironment.getApplication(), "D1900", "socketsocket_1", 0)
        val activity = Robolectric.buildActivity(DeviceControlActivity::class.java, intent).setup().get()
        val panel = activity.supportFragmentManager.fragments.single() as MimemexSocketFragment
        val button = panel.requireView().findViewById<Button>(R.id.power_memory_btn)
        // the first state report (power memory off) comes back from the query the panel sends on showing the device
        DeviceTestSupport.until { button.text == "断电记忆/关" }

        button.performClick()
        DeviceTestSupport.until { button.text == "断电记忆/开" }
        assertEquals("01", Hosts.gateway().hosts().getValue(GatewaySession.HOST).getAsJsonArray("devices")
            .map { it.asJsonObject }.single { it.get("device_id").asString == "D1900" }.get("power_memory").asString)
    }
}

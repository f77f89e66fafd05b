package app.repository

import app.di.AppComponent
import app.ui.Result
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The gateway stand-in's devices and the Wi-Fi cloud's BLE devices synced into the component's database and observed there. */
@RunWith(RobolectricTestRunner::class)
class DeviceRepositoryTest {
    /**
     * Taken from the application's generated component, so the repository and database are the
     * ones the app itself uses.
     */
    private val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    /**
     * Whether open made the connection; close disconnects only in that case.
     */
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
    }

    @After
    fun close() {
        GatewaySession.close(connected)
        // Closed after each test so its data does not carry into the next.
        component.database.get().close()
    }

    @Test
    fun syncedDevicesAreStoredAndObserved() = runBlocking(Dispatchers.IO) {
        // wifiCloud is set by open; the devices are keyed by the same user id that open logs in
        // with by default.
        GatewaySession.wifiCloud!!.devices["U0000000001"] = JsonArray().apply {
            add(JsonObject().apply {
                addProperty("device_code", "A4C138000003"); addProperty("device_type", "022001")
                addProperty("device_nice_name", "Mesh light"); addProperty("device_user", "U0000000001"); addProperty("account_type_code", "1")
                addProperty("device_mac", "A4:C1:38:00:00:03"); addProperty("wifi_name", "home")
            })
        }
        val devices = component.deviceRepository.get()
        assertTrue(devices.syncDevices(GatewaySession.HOST, false) is Result.Success)
        // the gateway's devices and its infrared transponders' children ("<transponder>-<type id>")
        val gateway = standin.hosts.Hosts.gateway().hosts().getValue(GatewaySession.HOST).getAsJsonArray("devices").map { it.asJsonObject }
        // Each infrared child gets an id of the form parent id, dash, type_id; e.g. a transponder
        // D2000 with a child of type_id 5 gives D2000-5.
        val synced = gateway.map { it.get("device_id").asString } + gateway.filter { it.has("infrared_children") }
            .flatMap { d -> d.getAsJsonArray("infrared_children").map { "${d.get("device_id").asString}-${it.asJsonObject.get("type_id").asString}" } }
        // Both sides are sorted, so only which ids were stored matters and not their order.
        assertEquals(synced.sorted(),
            devices.observeDevices(GatewaySession.HOST).first().map { it.deviceId }.sorted())
        // the BLE mesh light is stored with no host, beside the gateway's devices
        assertEquals((synced + "A4C138000003").sorted(),
            component.database.get().deviceDao().getDevicesByParent(GatewaySession.HOST).map { it.deviceId }.sorted())
    }

    @Test
    fun aFailedDeviceListFetchKeepsTheStoredDevicesAndReportsFailure() = runBlocking(Dispatchers.IO) {
        val devices = component.deviceRepository.get()
        assertTrue(devices.syncDevices(GatewaySession.HOST, false) is Result.Success)
        val stored = devices.observeDevices(GatewaySession.HOST).first().map { it.deviceId }.sorted()
        assertTrue(stored.isNotEmpty())
        // the gateway is away: its device list gets no answer and the request times out
        val hosts = standin.hosts.Hosts.gateway().hosts()
        // The full host map is copied before GW0001 is removed, so it can be put back.
        val all = LinkedHashMap(hosts)
        hosts.remove(GatewaySession.HOST)
        val result = try { devices.syncDevices(GatewaySession.HOST, false) } finally { hosts.clear(); hosts.putAll(all) }
        assertTrue(result is Result.Failure)
        // A failed sync leaves the previously stored devices as they were.
        assertEquals(stored, devices.observeDevices(GatewaySession.HOST).first().map { it.deviceId }.sorted())
    }
}

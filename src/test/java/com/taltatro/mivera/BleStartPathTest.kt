/*
 * Drives the BLE screens from their entry points inside Robolectric: device control forwarding by
 * combine type, the BLE device list filled from the MQTT cloud, and the device-add page's BLE
 * entry. Device rows go into the program's Room database through its Hilt component. Services are
 * built with Robolectric and registered so that a screen's bindService to them receives their
 * binder. Tests that need MQTT open the main session through MainMqttSession first and close it in
 * finally, because TaltatroMqtt.getInstance() is shared beyond one test. Screens load
 * asynchronously, so each check follows idleUntil, which pumps the main looper.
 */
package com.taltatro.mivera

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.automation.js.DeviceAddJs
import app.devices.adapter.MainAdapter
import app.di.AppComponent
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.ble.BleDeviceStandIn
import standin.ble.WifiCloudStandIn
import standin.hosts.Hosts
import com.alnonix.lmiotappv4.start.ProgramServices
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity
import com.taltatro.mivera.data.bean.Device
import com.taltatro.mivera.service.BluetoothService
import com.taltatro.mivera.service.TaltatroBluetoothService
import com.taltatro.mivera.ui.activity.AddDeviceActivity
import com.taltatro.mivera.ui.activity.BluetoothDeviceListActivity
import com.taltatro.mivera.ui.activity.DeviceActivity
import com.taltatro.mivera.ui.activity.TaltatroDeviceActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The BLE jobs reached the way the program reaches them: device control with combine type
 * ble_wifi / ble_mesh, the BLE device list and the device-add page's BLE entry, on the program's own
 * component (view models, and the services' injected fields).
 */
@RunWith(RobolectricTestRunner::class)
class BleStartPathTest {
    /**
     * A getter rather than a stored value, so each test reads the application Robolectric set up
     * for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The application is Hilt-generated, so its generated component can be cast to AppComponent to
     * reach the device database the screens read.
     */
    private val component get() = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    /**
     * Pumps the main looper every 10 ms until check passes or 15 s have passed. A timeout does not
     * fail here, so each call is followed by an assertEquals that reports the actual value.
     */
    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** Makes [service] as the program does (its fields filled by the component) and lets screens bind it. */
    private fun <S : android.app.Service> bindable(service: Class<S>): S {
        // create() runs onCreate, letting the component fill the service's fields before its
        // binder is handed out.
        val created = Robolectric.buildService(service).create().get()
        // Registers this instance's binder for the service's intent, so a screen binding this
        // class receives it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, service),
            ComponentName(app, service), created.onBind(null))
        return created
    }

    /**
     * One device record as the cloud's device list carries it; device_user matches the user id
     * MainMqttSession sets, so the record belongs to the session's account.
     */
    private fun device(name: String, id: String, mac: String, type: String) = JsonObject().apply {
        addProperty("device_nice_name", name)
        addProperty("device_code", id)
        addProperty("device_mac", mac)
        addProperty("device_type", type)
        addProperty("device_user", "U0000000001")
        addProperty("account_type_code", "admin")
        addProperty("wifi_name", "Home")
    }

    /** Opens device control for [id] with [combineType] and returns the screen it forwards to. */
    private fun forward(id: String, combineType: String): Intent {
        // setup() runs create, start and resume; DeviceControlActivity must choose the next screen
        // from the combine type and finish at once.
        val control = Robolectric.buildActivity(DeviceControlActivity::class.java,
            Intent(app, DeviceControlActivity::class.java)
                .putExtra(DeviceControlActivity.EXTRA_DEVICE_ID, id)
                .putExtra(DeviceControlActivity.EXTRA_DEVICE_COMBINE_TYPE, combineType)).setup().get()
        assertTrue(control.isFinishing)
        // Robolectric records the started intent instead of launching it, so the caller builds
        // that screen itself.
        return shadowOf(control).nextStartedActivity
    }

    @Test
    fun bleWifiControlOpensTheSwitchWhichAsksItsStatusOverMqtt() {
        // The switch screen polls its status over the main session, so the session is connected
        // before the screen opens.
        val opened = MainMqttSession.open()
        val commands = LinkedBlockingQueue<String>()
        // A second client on the same broker acts as the cloud, with a unique client id so it
        // doesn't displace another connection.
        val cloud = MqttClient("tcp://" + System.getProperty("lmiot.mqtt.server"), "ble-start-cloud-" + System.nanoTime(), MemoryPersistence())
        cloud.connect()
        // The + wildcard matches any single device code, so the app's command for any device lands
        // in the queue.
        cloud.subscribe("wifi/+/AppCommands", 0) { _, message -> commands.add(String(message.payload)) }
        try {
            // The row is stored before the screen opens; the title the test waits for is this
            // stored name.
            runBlocking { component.wifiDeviceDatabase.get().dao().insertDevices(
                listOf(Device("Hall switch", "240AC4112241", "240AC4000041", "0202", accountType = "admin"))) }
            // Registered before forwarding so that a bind from the forwarded screen finds the
            // service.
            bindable(BluetoothService::class.java)
            // Example: combine type ble_wifi_0202 must lead to DeviceActivity.
            val started = forward("240AC4112241", "ble_wifi_0202")
            assertEquals(DeviceActivity::class.java.name, started.component!!.className)

            val controller = Robolectric.buildActivity(DeviceActivity::class.java, started).setup()
            idleUntil { controller.get().title.toString() == "Hall switch" }
            assertEquals("Hall switch", controller.get().title.toString())
            // nextCommand waits up to 5 s, runs the looper 5 s so the repeated poll goes out, then
            // waits 5 s more. A null would fail at !!.
            val poll = MainMqttSession.nextCommand(commands)!!
            // The command itself is the failure message, so a mismatch shows what was actually
            // published.
            assertTrue(poll, poll.contains("\"opcmd\":\"get_status\"") && poll.contains("240AC4112241"))
            // The screen is destroyed inside try, so it stops before the session it polls through
            // is closed in finally.
            controller.pause().stop().destroy()
        } finally {
            // Disconnected first so the cloud client is gone before the main session closes.
            cloud.disconnect()
            MainMqttSession.close(opened)
        }
    }

    @Test
    fun bleMeshControlOpensTheLightReadFromTheStoredDevices() {
        // No MQTT session is opened on this path; the title is checked only against the stored
        // row.
        runBlocking { component.wifiDeviceDatabase.get().dao().insertDevices(
            listOf(Device("Desk lamp", "A4C138000051", "A4C138000052", "022001"))) }
        bindable(TaltatroBluetoothService::class.java)
        // Example: combine type ble_mesh_022001 must lead to TaltatroDeviceActivity, which
        // TaltatroBluetoothService was registered for.
        val started = forward("A4C138000051", "ble_mesh_022001")
        assertEquals(TaltatroDeviceActivity::class.java.name, started.component!!.className)

        val controller = Robolectric.buildActivity(TaltatroDeviceActivity::class.java, started).setup()
        idleUntil { controller.get().title.toString() == "Desk lamp" }
        assertEquals("Desk lamp", controller.get().title.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun theDeviceListShowsTheAccountsDevicesFromTheCloudAndOpensTheirScreens() {
        val opened = MainMqttSession.open()
        // The cloud client answers from its devices map, keyed by the user id the records carry.
        val cloud = WifiCloudStandIn().start(System.getProperty("lmiot.mqtt.server"))
        try {
            // Filled before the list screen opens, so the screen's first request already finds
            // both devices.
            cloud.devices["U0000000001"] = JsonArray().apply {
                add(device("Kitchen switch", "240AC4112261", "240AC4000061", "0201"))
                add(device("Bed lamp", "A4C138000061", "A4C138000062", "022001"))
            }
            val controller = Robolectric.buildActivity(BluetoothDeviceListActivity::class.java).setup()
            val activity = controller.get()
            val list = activity.findViewById<RecyclerView>(com.alnonix.lmiotappv4.R.id.recyclerView)
            // The adapter fills only after the cloud answers, hence the wait for two items.
            idleUntil { list.adapter!!.itemCount == 2 }
            assertEquals(2, list.adapter!!.itemCount)
            // A RecyclerView creates no row views until measured and laid out; without this,
            // findViewHolderForAdapterPosition would return null.
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 2000)

            // Looked up by title, because the test doesn't fix the order the adapter lists the
            // devices in.
            val lamp = (list.adapter as MainAdapter).items.indexOfFirst { it.title == "Bed lamp" }
            list.findViewHolderForAdapterPosition(lamp)!!.itemView.performClick()
            val opens = shadowOf(activity).nextStartedActivity
            assertEquals(TaltatroDeviceActivity::class.java.name, opens.component!!.className)
            // The clicked row must pass its own Device as the EXTRA_DEVICE parcelable.
            assertEquals("Bed lamp", opens.getParcelableExtra<Device>("EXTRA_DEVICE")!!.deviceName)

            // RoboMenuItem carries only the item id, which is all this call gives the screen to
            // act on.
            activity.onOptionsItemSelected(RoboMenuItem(com.alnonix.lmiotappv4.R.id.menu_add))
            assertEquals(AddDeviceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            controller.pause().stop().destroy()
        } finally {
            cloud.stop()
            MainMqttSession.close(opened)
        }
    }

    @Test
    fun theDeviceAddPagesBleEntryListsTheSwitchInReachUnderItsName() {
        // Both are started before the page opens, as the program does at start.
        Hosts.start()
        ProgramServices.start(app)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Scanning needs an enabled adapter and the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime
        // permissions.
        shadowOf(adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // Exactly one switch advertises, so the scan list must settle at one item.
        BleDeviceStandIn.wifiSwitch(adapter, "24:0A:C4:00:00:01", 2).advertise(adapter)
        // the device-add page's BLE device button
        val page = Robolectric.buildActivity(DeviceAddActivity::class.java,
            Intent(app, DeviceAddActivity::class.java).putExtra("hostId", "GW0001")).setup().get()
        // The bridge call starts AddDeviceActivity; idling the looper lets that start be recorded
        // before it is read.
        DeviceAddJs(page).jsAddBleDevice("{}")
        ShadowLooper.idleMainLooper()
        val scan = Robolectric.buildActivity(AddDeviceActivity::class.java, shadowOf(page).nextStartedActivity).setup()
        idleUntil { scan.get().adapter.itemCount == 1 }
        // The scanned item's title must equal the program's string resource for this switch type.
        assertEquals(listOf(app.getString(R.string.show_switch_0202_name)), scan.get().adapter.items.map { it.title })
        scan.pause().stop().destroy()
    }
}

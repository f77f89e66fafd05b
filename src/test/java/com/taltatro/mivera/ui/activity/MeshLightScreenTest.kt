/*
 * Exercises the mesh light screen TaltatroDeviceActivity against a BleDeviceStandIn light:
 * switching on, dimming with the seek bar, opening the detail screen, loading a device by id from
 * a Room database, and arriving through the home tile's DeviceControlActivity. Each BLE test
 * enables the shadow Bluetooth adapter, grants BLUETOOTH_CONNECT and builds a
 * TaltatroBluetoothService by hand, registering its binder so that the activity's bindService
 * reaches that instance. The tests then use idleUntil to run the main looper until the service has
 * its characteristic or the light shows the command took effect.
 */
package com.taltatro.mivera.ui.activity

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.SeekBar
import ble.gatt.GattParams
import androidx.room.Room
import app.repository2.LocalRepository
import app.repository2.WifiDeviceAdder
import app.wifi.cloud.WifiDeviceCloudApi
import app.di.AppComponent
import ble.gatt.GattConnection
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import dagger.hilt.internal.GeneratedComponentManager
import com.alnonix.lmiotappv4.R
import com.taltatro.mivera.ViewModelsForTests
import com.taltatro.mivera.data.database.DataBase
import com.taltatro.mivera.vm.DeviceViewModel
import com.taltatro.mqtt.sdk.TaltatroMqtt
import kotlinx.coroutines.runBlocking
import com.taltatro.mivera.data.bean.Device
import com.taltatro.mivera.service.TaltatroBluetoothService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.ble.BleDeviceStandIn

/** The mesh light screen over GattConnection, against the BLE light stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeshLightScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Polls check for up to 15 s, running queued main-looper tasks and sleeping 10 ms between
     * tries. It returns quietly on timeout, which leaves the caller's assertions to report the
     * failure. The final idle runs whatever the satisfied condition queued before the caller
     * inspects the views.
     */
    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }

    /** The service the screen binds, filled as the program's component fills it. */
    private fun lightService() = Robolectric.buildService(TaltatroBluetoothService::class.java).get().also {
        // The fields are set and onCreate is called by hand, because buildService(...).get() only
        // constructs the service without creating it.
        it.injected = true
        it.bluetooth = GattParams(app)
        it.onCreate()
        // From now on Robolectric answers a bindService for this intent with this instance's
        // binder, so the activity and the test share one service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, TaltatroBluetoothService::class.java),
            ComponentName(app, TaltatroBluetoothService::class.java), it.onBind(null))
    }

    /** Bluetooth on and allowed, a mesh light at [address] in reach, and the service the screen binds. */
    private fun lightInReach(address: String): Pair<BleDeviceStandIn, TaltatroBluetoothService> {
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // The light's colon-separated address matches the Device's third argument written without
        // colons, for example A4:C1:38:00:00:02 and A4C138000002.
        return BleDeviceStandIn.meshLight(adapter, address) to lightService()
    }

    @Test
    fun switchesAndDimsTheLightAndOpensItsDetail() {
        val (light, service) = lightInReach("A4:C1:38:00:00:02")

        val device = Device("Lamp", "A4C138000003", "A4C138000002", "022001")
        val activity = Robolectric.buildActivity(TaltatroDeviceActivity::class.java,
            Intent(app, TaltatroDeviceActivity::class.java).putExtra("EXTRA_DEVICE", device)).setup().get()
        // The service's characteristic is awaited, so the clicks below happen only after the link
        // is up.
        idleUntil { service.characteristic != null }
        assertEquals("Lamp", activity.title.toString())

        activity.findViewById<android.view.View>(R.id.switch_image_button_on).performClick()
        idleUntil { light.on }
        assertTrue(light.on)

        // dimming to 75 %: the light stores it and notifies it back; the screen shows the notified value
        val seekBar = activity.findViewById<SeekBar>(R.id.dimming_seek_bar)
        seekBar.progress = 75
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        // Progress is reset to 0 after the drag ends at 75. The wait for 75 below can therefore
        // pass only once the screen applies the value that comes back from the light.
        seekBar.progress = 0
        idleUntil { light.level == 75 && seekBar.progress == 75 }
        assertEquals(75, light.level)
        assertEquals(75, seekBar.progress)

        activity.findViewById<android.view.View>(R.id.device_detail_btn).performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The detail screen is checked by its class name string, and it must receive the same
        // Device that opened this screen.
        assertEquals("com.taltatro.mivera.ui.activity.TaltatroDeviceInfoActivity", started.component!!.className)
        assertEquals(device, started.getParcelableExtra<Device>("EXTRA_DEVICE"))
    }

    @Test
    fun aLightOpenedByIdIsReadFromTheStoredDevices() {
        // The service is still registered, so the screen's bind succeeds even though this test
        // uses no light.
        lightService()
        // An in-memory database that allows main-thread queries holds the one stored light that
        // EXTRA_DEVICE_ID refers to.
        val db = Room.inMemoryDatabaseBuilder(app, DataBase::class.java).allowMainThreadQueries().build()
        runBlocking { db.dao().insertDevices(listOf(Device("Hall lamp", "A4C138000013", "A4C138000012", "022001"))) }
        val api = WifiDeviceCloudApi(TaltatroMqtt.getInstance(), db)
        val models = ViewModelsForTests(app, mapOf(
            DeviceViewModel::class.java.name to { DeviceViewModel(WifiDeviceAdder(api), LocalRepository(db)) }))

        val controller = Robolectric.buildActivity(TaltatroDeviceActivity::class.java,
            Intent(app, TaltatroDeviceActivity::class.java).putExtra("EXTRA_DEVICE_ID", "A4C138000013"))
        // The factories are installed before setup() runs onCreate, so the DeviceViewModel the
        // screen obtains reads this database.
        models.install(controller.get())
        val activity = controller.setup().get()
        // The title is awaited because the stored light is looked up after setup returns.
        idleUntil { activity.title.toString() == "Hall lamp" }
        assertEquals("Hall lamp", activity.title.toString())
    }

    @Test
    fun aLightOpenedFromItsHomeTileConnectsSwitchesDimsAndLetsGo() {
        val (light, service) = lightInReach("A4:C1:38:00:00:22")
        // The lamp is stored through the application's generated component, so screens built by
        // the app's own injection see it.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking { component.wifiDeviceDatabase.get().dao().insertDevices(listOf(Device("Porch lamp", "A4C138000023", "A4C138000022", "022001"))) }
        // the home tile: device control with the id and combine type only, forwarding to the light
        val control = Robolectric.buildActivity(DeviceControlActivity::class.java, Intent(app, DeviceControlActivity::class.java)
            .putExtra(DeviceControlActivity.EXTRA_DEVICE_ID, "A4C138000023")
            .putExtra(DeviceControlActivity.EXTRA_DEVICE_COMBINE_TYPE, "ble_mesh_022001")).setup().get()
        // The light screen is built from the intent that DeviceControlActivity started, so the
        // screen receives exactly the extras it forwarded.
        val controller = Robolectric.buildActivity(TaltatroDeviceActivity::class.java, shadowOf(control).nextStartedActivity).setup()
        val activity = controller.get()
        idleUntil { service.characteristic != null }

        activity.findViewById<android.view.View>(R.id.switch_image_button_on).performClick()
        idleUntil { light.on }
        val seekBar = activity.findViewById<SeekBar>(R.id.dimming_seek_bar)
        seekBar.progress = 65
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        idleUntil { light.level == 65 }
        activity.findViewById<android.view.View>(R.id.switch_image_button_off).performClick()
        // The off click is confirmed by counting writes: on, dim and off give three, and the
        // assertion also checks the final level and off state.
        idleUntil { light.written.size == 3 }
        assertEquals(listOf(3, 65, false), listOf(light.written.size, light.level, light.on))

        // leaving disconnects the light's connection instead of finding none
        val gatt = (service.bluetooth.callback as GattConnection).gatt!!
        controller.pause().stop().destroy()
        // Destroying the activity must leave this shadow GATT disconnected.
        assertFalse(shadowOf(gatt).isConnected)
    }
}

package app.devicecontrol

import android.widget.ImageView
import com.alnonix.lmiotappv4.R
import app.device.DeviceCategory
import app.repository.GatewaySession
import app.ui.Result
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlViewModel
import kotlinx.coroutines.flow.first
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

/** A control panel's command reaches the gateway stand-in and its state report comes back. */
@RunWith(RobolectricTestRunner::class)
class DeviceControlTest {
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
        // the app's alarm service hands the gateway's state reports to DeviceStatusManager
        DeviceTestSupport.startAlarmService()
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun switchCommandIsAcknowledgedAndItsStateIsReported() {
        // the panel of a plain switch is the one DeviceControlActivity picks for "_switch_"
        assertEquals(NormalSwitchFragment::class.java.name, DeviceCategory.valueOf("_switch_").className)

        val viewModel = DeviceControlViewModel(DeviceTestSupport.deviceRepository())
        assertTrue(DeviceTestSupport.first(viewModel.controlResults) {
            viewModel.controlDevice(DeviceTestSupport.HOST, DeviceTestSupport.LIGHT, "switch", "light_1", "onoff", "on")
        } is Result.Success)
        DeviceTestSupport.until { DeviceStatusManager.getState(DeviceTestSupport.LIGHT)?.onOrOff == "on" }
    }

    @Test
    fun controlScreenPanelTogglesTheSwitchAndShowsTheReportedState() {
        light().addProperty("onoff", "off")
        assertTrue(runBlocking { DeviceTestSupport.deviceRepository().syncDevices(DeviceTestSupport.HOST, false) } is Result.Success)
        // the home screen passes the device's combined type (device type + zone id)
        val intent = DeviceControlActivity.createIntent(RuntimeEnvironment.getApplication(), DeviceTestSupport.LIGHT, "switchlight_1", 0)
        val activity = Robolectric.buildActivity(DeviceControlActivity::class.java, intent).setup().get()
        val panel = activity.supportFragmentManager.fragments.single() as NormalSwitchFragment
        val icon = panel.requireView().findViewById<ImageView>(R.id.device_icon_iv)
        // the state the panel asks for on showing the device: off, a gray icon
        DeviceTestSupport.until { panel.device != null && icon.imageTintList != null }
        panel.requireView().findViewById<android.view.View>(R.id.switch_btn).performClick()
        // the gateway stand-in switched the light on and its report lifts the panel's "off" tint
        DeviceTestSupport.until { light().get("onoff").asString == "on" }
        DeviceTestSupport.until { icon.imageTintList == null }
    }

    private fun light() = DeviceTestSupport.gatewayDevice(DeviceTestSupport.LIGHT)
}

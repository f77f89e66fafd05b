package app.devicecontrol

import android.content.Intent
import app.device.DeviceCategory
import app.repository.GatewaySession
import app.ui.Result
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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

/** Job 1: a control panel's command reaches the gateway stand-in and its state report comes back. */
@RunWith(RobolectricTestRunner::class)
class DeviceControlTest {
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun switchCommandIsAcknowledgedAndItsStateIsReported() = runBlocking {
        // the panel of a plain switch is the one DeviceControlActivity picks for "_switch_"
        assertEquals(NormalSwitchFragment::class.java.name, DeviceCategory.valueOf("_switch_").className)

        val viewModel = DeviceControlViewModel(DeviceTestSupport.deviceRepository())
        val result = launch { assertTrue(viewModel.controlResults.first() is Result.Success) }
        viewModel.controlDevice(DeviceTestSupport.HOST, DeviceTestSupport.LIGHT, "switch", "light_1", "onoff", "on")
        result.join()
        DeviceTestSupport.until { DeviceStatusManager.getState(DeviceTestSupport.LIGHT)?.onOrOff == "on" }
    }

    @Test
    fun controlScreenOpensThePanelOfTheDevicesType() {
        val intent = DeviceControlActivity.createIntent(RuntimeEnvironment.getApplication(), DeviceTestSupport.LIGHT, "switch", 0)
        val activity = Robolectric.buildActivity(DeviceControlActivity::class.java, intent).setup().get()
        val panel = activity.supportFragmentManager.fragments.single()
        assertTrue(panel is NormalSwitchFragment)
    }
}

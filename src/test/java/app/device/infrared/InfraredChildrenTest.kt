package app.device.infrared

import app.devicecontrol.DeviceTestSupport
import app.repository.DeviceInfraredRepository
import app.repository.GatewaySession
import app.device2.CloudSessionProvider
import app.ui.Result
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2: an infrared child is added under a transponder and listed back by the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class InfraredChildrenTest {
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun addedChildIsListedUnderItsTransponder() {
        val viewModel = DeviceControlInfraredViewModel(
            org.robolectric.RuntimeEnvironment.getApplication(), DeviceInfraredRepository(DeviceTestSupport.database, CloudSessionProvider())
        )
        assertTrue(DeviceTestSupport.first(viewModel.addChildResults) {
            viewModel.addChild(DeviceTestSupport.HOST, "IR01", "it_subdev_0", "TV")
        } is Result.Success)
        val children = DeviceTestSupport.first(viewModel.childrenResults) {
            viewModel.getChildren(DeviceTestSupport.HOST, "IR01", true)
        }
        assertTrue(children is Result.Success && children.value!!.any { it.deviceName == "TV" })
    }
}

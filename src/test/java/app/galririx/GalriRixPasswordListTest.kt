/*
 * Builds DeviceControlGalriRixViewModel from the app and both repositories. It adds a password and
 * reads the add's outcome from clearResults, then asks for the cached users and reads
 * passwordResults. DeviceTestSupport.first is given each results flow together with the block that
 * starts the task. It then inserts a Device row for the lock so GalriRixPasswordListActivity can
 * load it by id. Finally it lays out the screen's list at a fixed size and checks the height of
 * its one row.
 */
package app.galririx

import app.devicecontrol.DeviceTestSupport
import app.repository.GatewaySession
import app.ui.Result
import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixPasswordListActivity
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlGalriRixViewModel
import com.taltatro.mqtt.sdk.api.LockApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** GalriRix: a password added to the lock is in the list the gateway stand-in reports back and on the lock's password screen. */
@RunWith(RobolectricTestRunner::class)
class GalriRixPasswordListTest {
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun addedPasswordIsListed() {
        val viewModel = DeviceControlGalriRixViewModel(
            RuntimeEnvironment.getApplication(), DeviceTestSupport.deviceRepository(), DeviceGalriRixRepository()
        )
        val host = DeviceTestSupport.HOST
        // The lock id here is DeviceTestSupport.LIGHT, used as it stands for every call and for
        // the activity extra.
        val lock = DeviceTestSupport.LIGHT
        assertTrue(DeviceTestSupport.first(viewModel.clearResults) {
            // The password passes through LockApi.lockPasswordXor before it is sent, not as plain
            // digits.
            viewModel.addUserTask(host, lock, "gateLock_zigbee_jd", "lock_0", LockApi.lockPasswordXor("123456"),
                "normal", "2026-01-01 00:00:00", "2026-12-31 00:00:00")
        } is Result.Success)
        val result = DeviceTestSupport.first(viewModel.passwordResults) {
            viewModel.getCachedUserTask(host, lock, "gateLock_zigbee_jd", "lock_0")
        }
        assertTrue(result is Result.Success)
        // single() requires that the list holds exactly the one added password.
        val pwd = result.value!!.config!!.single()
        assertEquals("normal", pwd.permission)
        // The end time comes back in the same format it was sent in.
        assertEquals("2026-12-31 00:00:00", pwd.endTime)

        // the lock's password screen: the row takes its content's height, not the whole list's
        runBlocking { DeviceTestSupport.database.deviceDao().insertAll(listOf(com.alnonix.lmiotappv4.model.Device(hostId = host, deviceId = lock, deviceType = "gateLock_zigbee_jd", zoneId = "lock_0"))) }
        // The screen finds its lock through EXTRA_DEVICE_ID, which is why the Device row is
        // inserted just before.
        val screen = org.robolectric.Robolectric.buildActivity(GalriRixPasswordListActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), GalriRixPasswordListActivity::class.java).putExtra("EXTRA_DEVICE_ID", lock)).setup().get()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.alnonix.lmiotappv4.R.id.recycler_view)
        // Waits until the adapter holds the one password before measuring, or there would be no
        // child to check.
        DeviceTestSupport.until { list.adapter!!.itemCount == 1 }
        // An exact 1080x1920 measure and layout give the list a known height of 1920.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The row must be shorter than 960 px, half the list.
        assertTrue(list.getChildAt(0).height < list.height / 2)
    }
}

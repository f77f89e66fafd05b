/*
 * Checks that the alarm service posts one notification when the curtain device reports status
 * "wait_unlock". The notification's title must be the device's cached name and its text the unlock
 * request. Before each test the setup opens a gateway session, syncs the host's devices and starts
 * the alarm service. After each test the teardown sets the status back to "close" and passes the
 * flag that open returned to GatewaySession.close.
 */
package device.sensoralarm

import android.app.NotificationManager
import android.content.Context
import app.devicecontrol.DeviceTestSupport
import app.repository.GatewaySession
import app.ui.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** LockStatusParser: a lock's "wait_unlock" report, relayed by the alarm service, asks the user in the background by a notification. */
@RunWith(RobolectricTestRunner::class)
class LockUnlockRequestTest {
    /**
     * Keeps open's result so that close later receives the same value.
     */
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
        // The sync must succeed here because the test later reads the device with
        // getDeviceById(...)!!, which throws if no such row exists.
        assertTrue(runBlocking { DeviceTestSupport.deviceRepository().syncDevices(DeviceTestSupport.HOST, false) } is Result.Success)
        DeviceTestSupport.startAlarmService()
    }

    @After
    fun close() {
        // the device's status as the data file gives it, for the tests after this one
        control("close")
        GatewaySession.close(connected)
    }

    /**
     * Returns the repository's Result, so callers can check for Result.Success, as the test does.
     */
    private fun control(status: String) = runBlocking {
        DeviceTestSupport.deviceRepository().controlDeviceByState(DeviceTestSupport.HOST, DeviceTestSupport.CURTAIN, "curtain", "curtain_0", "status", status)
    }

    @Test
    fun waitUnlockReportInTheBackgroundPostsTheUnlockRequest() {
        assertTrue(control("wait_unlock") is Result.Success)
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The service posts asynchronously, so until polls the shadow manager rather than reading
        // it right away.
        DeviceTestSupport.until { manager.allNotifications.isNotEmpty() }
        // single() fails when more than one notification was posted, so a duplicate post also
        // fails the test.
        val posted = manager.allNotifications.single()
        val name = runBlocking { DeviceTestSupport.database.deviceDao().getDeviceById(DeviceTestSupport.CURTAIN)!!.deviceName }
        // The expected title comes from the database rather than a literal, so the test follows
        // whatever name the sync stored.
        assertEquals(name, posted.extras.getString("android.title"))
        assertEquals("请求开锁", posted.extras.getCharSequence("android.text").toString())
    }
}

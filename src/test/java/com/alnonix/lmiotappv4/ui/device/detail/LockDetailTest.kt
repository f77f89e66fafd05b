/*
 * Drives the device detail screen for lock and sensor devices under Robolectric. Each test starts
 * from a plain activity that calls DeviceDetailActivity.start, then builds the detail activity
 * from the intent Robolectric recorded. Setup opens the gateway session and syncs the host's
 * devices into the app database, which start later reads by device id; teardown closes the session
 * with the value open returned. Tests click views found by their string text and follow the next
 * started activity, or poll with DeviceTestSupport.until for changes the gateway causes.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.alarm.DeviceRecordItem
import app.device.alarm.GalriRixControlItem
import app.device.alarm.NbLockControlItem
import app.devicecontrol.DeviceTestSupport
import app.di.AppComponent
import app.repository.GatewaySession
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixPasswordListActivity
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity
import dagger.hilt.internal.GeneratedComponentManager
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
import org.robolectric.Shadows.shadowOf

/** Locks: the detail screen's lock and record items, opened as the home screen opens the detail screen. */
@RunWith(RobolectricTestRunner::class)
class LockDetailTest {
    /**
     * Keeps what GatewaySession.open returned so that close in the teardown receives the same
     * value.
     */
    private var connected = false
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reached through the Hilt-generated component; as a getter it resolves from the current
     * test's application on every use.
     */
    private val database get() = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).database.get()

    @Before
    fun open() {
        connected = GatewaySession.open()
        // The sync must succeed first, since start looks up each device row in the database that
        // this sync fills.
        assertTrue(runBlocking { DeviceTestSupport.deviceRepository().syncDevices(DeviceTestSupport.HOST, false) } is Result.Success)
    }

    @After
    fun close() {
        GatewaySession.close(connected)
    }

    private fun start(deviceId: String): DeviceDetailActivity {
        // A bare activity serves only as the caller of DeviceDetailActivity.start; Robolectric
        // records the intent instead of launching it, and the return line builds the detail
        // activity from that recorded intent.
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        DeviceDetailActivity.start(home, runBlocking { database.deviceDao().getDeviceById(deviceId) })
        return Robolectric.buildActivity(DeviceDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private fun clickItem(detail: DeviceDetailActivity, text: Int) {
        val item = ArrayList<View>()
        // Both single() calls fail the test unless exactly one fragment is attached and exactly
        // one view in it carries the label, so a missing or duplicated item is caught here.
        detail.supportFragmentManager.fragments.single().requireView()
            .findViewsWithText(item, detail.getString(text), View.FIND_VIEWS_WITH_TEXT)
        item.single().performClick()
    }

    @Test
    fun jdLockDetailOpensItsPasswordListFromTheGateway() {
        val detail = start("D1100")
        assertTrue(detail.supportFragmentManager.fragments.single() is GalriRixControlItem)
        clickItem(detail, R.string.device_control_jd_lock_control_pwd_list)
        // Built from the intent the click recorded on the detail activity's shadow.
        val list = Robolectric.buildActivity(GalriRixPasswordListActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        // The rows arrive asynchronously from the gateway, so the count is polled rather than read
        // once.
        DeviceTestSupport.until { rows.adapter!!.itemCount == 1 }
        // the lock's one user, the administrator, shows with its permission label
        rows.measure(0, 0)
        // A RecyclerView binds no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        rows.layout(0, 0, 1080, 1920)
        val row = ArrayList<View>()
        rows.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewsWithText(row, list.getString(R.string.device_control_jd_lock_control_root), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, row.size)
    }

    @Test
    fun nbLockAndSensorItemsOpenTheirRecords() {
        // Each triple holds a device id, the control item class its detail screen must host, and
        // the recordType extra its history click must send: 4 for D1101 and 2 for D1102.
        for ((id, item, type) in listOf(Triple("D1101", NbLockControlItem::class.java, 4), Triple("D1102", DeviceRecordItem::class.java, 2))) {
            val detail = start(id)
            assertTrue(item.isInstance(detail.supportFragmentManager.fragments.single()))
            clickItem(detail, R.string.device_function_helper_history)
            val records = shadowOf(detail).nextStartedActivity
            assertEquals(RecordActivity::class.java.name, records.component!!.className)
            // The default of 0 makes a missing extra fail the comparison.
            assertEquals(type, records.getIntExtra("recordType", 0))
            // Building RecordActivity from that intent checks the records screen starts with those
            // extras without throwing.
            Robolectric.buildActivity(RecordActivity::class.java, records).setup()
        }
    }

    @Test
    fun jdLockUnlockRequestInTheForegroundOpensItsControlScreen() {
        start("D1100")
        // The alarm service starts only after the detail screen is open, so the gateway's report
        // arrives while an app screen is shown.
        DeviceTestSupport.startAlarmService()
        // Sends the lock's status attribute through the repository; it is reused to raise the
        // unlock request and then to reset the lock.
        val control = { status: String -> runBlocking { DeviceTestSupport.deviceRepository().controlDeviceByState(DeviceTestSupport.HOST, "D1100", "gateLock", "gateLock_zigbee_jd", "status", status) } }
        try {
            assertTrue(control("wait_unlock") is Result.Success)
            var opened: android.content.Intent? = null
            // The control screen is started from the application context, so its intent is read
            // from the application's shadow, polled until one appears.
            DeviceTestSupport.until { opened = shadowOf(app).nextStartedActivity; opened != null }
            assertEquals(DeviceControlActivity::class.java.name, opened!!.component!!.className)
            assertEquals("D1100", opened!!.getStringExtra(DeviceControlActivity.EXTRA_DEVICE_ID))
            // A default of 0 means the test fails unless the intent carries the unlock-request
            // extra set to 1.
            assertEquals(1, opened!!.getIntExtra(DeviceControlActivity.EXTRA_DOOR_LOCK_REQUEST_UNLOCK, 0))
        } finally {
            // Returns the gateway's lock status to close whether or not the assertions above
            // passed.
            control("close")
        }
    }
}

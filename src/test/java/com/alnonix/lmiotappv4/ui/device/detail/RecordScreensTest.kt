/*
 * Checks the records screen reached from a device's detail screen. Setup opens the gateway session
 * and syncs devices so the detail screen can be built from the database row. The records helper
 * follows the history item's click into RecordActivity. One test reads the count text and the list
 * size for two devices. The other sends a lock status report while the records are open and
 * asserts that nothing is thrown and the list keeps its rows.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.devicecontrol.DeviceTestSupport
import app.di.AppComponent
import app.repository.GatewaySession
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The detail screen's history row opens the records screen, which lists the device's records from the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecordScreensTest {
    private var connected = false
    /**
     * A getter, so the application is read anew in each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun open() {
        connected = GatewaySession.open()
        assertTrue(runBlocking { DeviceTestSupport.deviceRepository().syncDevices(DeviceTestSupport.HOST, false) } is Result.Success)
    }

    @After
    fun close() = GatewaySession.close(connected)

    /**
     * Runs the same path the app takes: a plain activity calls DeviceDetailActivity.start, the
     * detail screen is built from the recorded intent, its history item is clicked, and
     * RecordActivity is built from the intent that click records.
     */
    private fun records(deviceId: String): RecordActivity {
        val database = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).database.get()
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        DeviceDetailActivity.start(home, runBlocking { database.deviceDao().getDeviceById(deviceId) })
        val detail = Robolectric.buildActivity(DeviceDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val row = ArrayList<View>()
        detail.supportFragmentManager.fragments.single().requireView()
            .findViewsWithText(row, detail.getString(R.string.device_function_helper_history), View.FIND_VIEWS_WITH_TEXT)
        row.single().performClick()
        return Robolectric.buildActivity(RecordActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
    }

    @Test
    fun sensorAndNbLockRecordsShowTheDevicesRecords() {
        for (id in listOf("D1102", "D1101")) {
            val screen = records(id)
            val count = screen.findViewById<TextView>(R.id.record_count_tv)
            // The count text must equal record_count formatted with 2, so each device is expected
            // to have two records; the text is polled because the records load asynchronously.
            DeviceTestSupport.until { count.text == screen.getString(R.string.record_count, 2) }
            assertEquals(2, screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        }
    }

    @Test
    fun nbLockRecordsScreenTakesTheLocksStatusReport() {
        var thrown: Throwable? = null
        // Records any exception left uncaught on the test thread, where Robolectric runs the main
        // looper, so a crash while the screen handles the report can be asserted on.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown = e }
        try {
            // The alarm service starts before the records screen opens, so the status report below
            // reaches it.
            DeviceTestSupport.startAlarmService()
            val rows = records("D1101").findViewById<RecyclerView>(R.id.recyclerView)
            assertTrue(runBlocking { DeviceTestSupport.deviceRepository().controlDeviceByState(DeviceTestSupport.HOST, "D1101", "gateLock", "gateLock_nbiot", "status", "open") } is Result.Success)
            // until returns as soon as an exception is recorded or this 2000 ms window passes; its
            // own limit is longer, so the window decides.
            val end = System.currentTimeMillis() + 2000
            DeviceTestSupport.until { thrown != null || System.currentTimeMillis() > end }
            assertNull(thrown)
            // The report leaves the list at its two rows.
            assertEquals(2, rows.adapter!!.itemCount)
        } finally {
            // Clears the handler so the thread's later tests do not inherit it.
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }
}

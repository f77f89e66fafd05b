/*
 * Opens the hidden test menu for the host and checks two controls. Ticking the H5 debug check box
 * must store the flag, so DataStore is polled until it reads true. Clicking the report button must
 * start the monitoring report screen with the same hostId, and the recorded intent is checked for
 * both.
 */
package com.alnonix.lmiotappv4.ui.test

import android.content.Intent
import android.widget.CompoundButton
import app.bell.DataStoreUtils
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.host.HostTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hidden test menu: its H5 debug switch is stored, its report button opens the live log. */
@RunWith(RobolectricTestRunner::class)
class TestEntranceTest {
    @Before
    fun connect() = HostTestSupport.connect()

    @Test
    fun h5DebugSwitchIsStoredAndMonitorOpens() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TestEntranceActivity::class.java)
            .putExtra("hostId", HostTestSupport.HOST)
        val activity = Robolectric.buildActivity(TestEntranceActivity::class.java, intent).setup().get()

        activity.findViewById<CompoundButton>(R.id.h5_debug_cb).isChecked = true
        // The DataStore write finishes after the click, so the value is polled until it reads
        // true.
        HostTestSupport.until { DataStoreUtils.readSync(DataStoreUtils.html5TestEnable) == true }

        activity.findViewById<android.view.View>(R.id.monitoring_data_report_btn).performClick()
        // Robolectric records the intent instead of opening the screen, so its class name and
        // extra are all that can be checked.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TestMonitorDateReportActivity::class.java.name, started.component!!.className)
        assertEquals(HostTestSupport.HOST, started.getStringExtra("hostId"))
    }
}

/*
 * Opens the host detail screen for a stored host, waits until the connected gateway has reported
 * version 2.1.3, taps the firmware row and checks that the update screen is started with the
 * current and latest versions as extras. It then builds that update screen from the captured
 * intent and checks its latest-version label. The HostReportService binding is set up before the
 * detail screen is built, so any bind it makes during setup gets that service's binder.
 */
package com.alnonix.lmiotappv4.ui.host

import android.content.ComponentName
import android.content.Intent
import com.alnonix.lmiotappv4.service.HostReportService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A newer firmware on the gateway opens the update screen with the gateway's versions. */
@RunWith(RobolectricTestRunner::class)
class HostUpdateTest {
    /**
     * HostTestSupport.connect runs before every test in this class, so the gateway session exists
     * before the detail screen asks for versions.
     */
    @Before
    fun connect() = HostTestSupport.connect()

    @Test
    fun newerFirmwareOpensTheUpdateScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric binds no service by itself: hand bindService the app's own HostReportService
        val service = Robolectric.buildService(HostReportService::class.java).create().get()
        // Any bindService for this component name now receives the binder that onBind returns from
        // the service instance created above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, HostReportService::class.java), service.onBind(Intent()))
        // setup() takes the activity through create, start and resume, using the intent built for
        // the host that storeHost returns.
        val detail = Robolectric.buildActivity(HostDetailActivity::class.java,
            HostDetailActivity.createIntent(app, HostTestSupport.storeHost("admin"))).setup().get()
        // the gateway answers its firmware versions (standin/hosts-data.json: 2.1.0, 2.1.3 available)
        HostTestSupport.until { detail.mViewBinding.firmwareVersionTv.text.contains("2.1.3") }

        // The click comes only after the label shows 2.1.3, so the versions are known when the
        // click builds the intent.
        detail.mViewBinding.firmwareVersionLayout.performClick()
        // nextStartedActivity pops the intent the click recorded; Robolectric does not launch it.
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(HostUpdateActivity::class.java.name, started.component!!.className)
        assertEquals("2.1.0", started.getStringExtra("currentVersion"))
        assertEquals("2.1.3", started.getStringExtra("lastVersion"))

        // Reusing the captured intent gives the update screen exactly the extras asserted above.
        val update = Robolectric.buildActivity(HostUpdateActivity::class.java, started).setup().get()
        // The expected text is formatted from the same string resource with 2.1.3, so the check
        // holds whatever the resource's wording is.
        assertEquals(update.getString(com.alnonix.lmiotappv4.R.string.host_detail_firmware_version_last, "2.1.3"),
            update.findViewById<android.widget.TextView>(com.alnonix.lmiotappv4.R.id.last_version_tv).text.toString())
    }
}

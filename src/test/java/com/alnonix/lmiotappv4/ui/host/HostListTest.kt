/*
 * Checks the host list screen against one stored host. The test waits for that host's single row,
 * then checks that tapping the row starts a home settings screen and that the add button starts
 * DeviceHostAddActivity.
 */
package com.alnonix.lmiotappv4.ui.host

import com.alnonix.lmiotappv4.databinding.ActivityHostListBinding
import com.alnonix.lmiotappv4.ui.device.add.DeviceHostAddActivity
import com.alnonix.lmiotappv4.ui.main.fragment.home.HomeSettingsActivity
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroHomeSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stored hosts, a tap opening the host's settings, the add button. */
@RunWith(RobolectricTestRunner::class)
class HostListTest {
    @Before
    fun connect() = HostTestSupport.connect()

    @Test
    fun storedHostOpensItsSettingsAndAddOpensHostAdd() {
        HostTestSupport.storeHost()
        val activity = Robolectric.buildActivity(HostListActivity::class.java).setup().get()
        // Binds to the first child of the content view, which the test takes to be the inflated
        // host list layout.
        val binding = ActivityHostListBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // The adapter may still be unset right after setup, so a null adapter keeps the wait
        // going.
        HostTestSupport.until { binding.recyclerView.adapter?.itemCount == 1 }

        binding.recyclerView.measure(0, 0)
        // Measuring and laying out make the first row's view holder exist before it is clicked.
        binding.recyclerView.layout(0, 0, 1080, 1920)
        binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        // the OEM build maps the home settings screen to its own (ClassRegistry)
        assertTrue(settings.component!!.className in setOf(HomeSettingsActivity::class.java.name, TaltatroHomeSettingsActivity::class.java.name))

        // The started intent is read from the activity's shadow right after the click.
        binding.addHostButton.performClick()
        assertEquals(DeviceHostAddActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

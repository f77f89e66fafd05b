/*
 * Opens the areas tab through MainScreenRun, waits for the page of the room currently shown, and
 * follows that page's device import entry. The started intent is checked for the import flag and
 * the room; ImportActivity is then built from that intent, one offered device is picked and saved,
 * and the test waits for it in the room page's adapter. Afterwards the shared gateway is reset, so
 * the room change made here does not carry into later tests.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import app.area.ui.AreaItemFragment
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.ui.main.fragment.home.ImportActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The OEM areas tab (as TaltatroApplication registers it) pages through the gateway's rooms. */
@RunWith(RobolectricTestRunner::class)
class OemAreaPagesTest {
    /**
     * No prepare step, so the rooms checked below are the ones the gateway itself reports.
     */
    private val run = MainScreenRun()

    @After
    fun close() {
        run.close()
        // Resets the shared gateway after the run is closed, since this test moved a device into
        // one of its rooms.
        standin.hosts.Hosts.gateway().reset()
    }

    @Test
    fun roomPageImportEntryPutsTheDevicePickedThereIntoThatRoom() {
        val activity = run.main.get()
        // Selecting the bottom navigation item is what shows the hidden area tab.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_area
        val tab = activity.supportFragmentManager.findFragmentByTag("area") as app.area.ui.AreaFragment
        // The page shown in the tab's pager is the AreaItemFragment that is resumed; the function
        // returns null until one resumes.
        fun page() = tab.childFragmentManager.fragments.filterIsInstance<AreaItemFragment>().firstOrNull { it.isResumed }
        MainScreenRun.until { page() != null }
        assertEquals(setOf("Living room", "Bedroom"), tab.areaList.map { it.name }.toSet())
        val list = page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // scenes, their row, devices, then the import entry
        MainScreenRun.until { list.adapter!!.itemCount == 4 && list.childCount == 4 }
        list.getChildAt(3).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ImportActivity::class.java.name, started.component!!.className)
        // the devices' import (flag 4; the scene header's entry imports scenes, 3)
        assertEquals(4, started.getIntExtra("flag", 0))
        // The room travels as a Serializable extra; only its id is compared with the shown page's
        // area.
        assertEquals(page()!!.area.id, (started.getSerializableExtra("area") as Area).id)
        // a device picked there and saved joins the room's page
        val import = Robolectric.buildActivity(ImportActivity::class.java, started).setup().get()
        val rows = import.findViewById<RecyclerView>(R.id.recycler_view)
        val offered = rows.adapter as app.ui.adapter.ImportItemAdapter
        // Offered rows load asynchronously, and only rows carrying a homeItem can be picked as
        // devices.
        MainScreenRun.until { offered.items.any { it.homeItem != null } }
        val row = offered.items.indexOfFirst { it.homeItem != null }
        val picked = offered.items[row].homeItem!!.id
        // The chosen row may be off screen; scrolling, then measuring and laying out at 1080x1920,
        // gives it a view holder, since findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        rows.scrollToPosition(row)
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(import).clickMenuItem(R.id.menu_complete)
        MainScreenRun.until { import.isFinishing }
        // The picked homeItem id is matched against a Device's deviceId in the page's items, which
        // shows the save reached this room's page.
        MainScreenRun.until { (page()!!.adapter.items).any { it is com.alnonix.lmiotappv4.model.Device && it.deviceId == picked } }
    }
}

/*
 * Drives the main screen through MainScreenRun and switches the bottom navigation to the area tab.
 * It waits for the gateway's areas to appear as rows, then acts through the long-press dialog, a
 * tap, and the area detail and settings screens. Each action is checked in one of two ways.
 * run.sent must match a request holding all the given strings, or the list must change. Tests
 * change gateway data, so @After closes the run and then resets the gateway.
 */
package app.home

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.google.android.material.tabs.TabLayout
import android.widget.EditText
import android.widget.TextView
import com.alnonix.lmiotappv4.ui.area.AreaSettingsActivity
import org.robolectric.Robolectric
import app.ui.ItemRegistry
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.ui.area.AreaDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's own areas tab (the base application registers no OEM one) against the gateway. */
@RunWith(RobolectricTestRunner::class)
class AreaScreensTest {
    init {
        // Initializers and init blocks run in declaration order, so this entry is removed before
        // run below creates the main screen.
        ItemRegistry.itemMap.value.remove(AreaFragment::class.java.name)
    }
    private val run = MainScreenRun()

    /** The gateway keeps what the tests change: back to the data file's areas. */
    @After
    fun close() {
        // The run is closed before the gateway reset, so no screen is still talking to the gateway
        // while its data is restored.
        run.close()
        standin.hosts.Hosts.gateway().reset()
    }

    @Test
    fun longPressSwitchesTheAreaOnAndTapOpensIt() {
        val activity = run.main.get()
        // Selecting the item makes the main screen show the fragment tagged "area", which is
        // looked up next.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_area
        val area = activity.supportFragmentManager.findFragmentByTag("area") as AreaFragment
        val list = area.binding.recyclerView
        // the areas the gateway lists after the login
        MainScreenRun.until({ run.state() }) { rowShowing(list, "Living room") != null }
        rowShowing(list, "Living room")!!.performLongClick()
        // The long press opens a dialog whose turn-on entry sends the area command.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.turn_on_tv).performClick()
        // All three strings must be in one request: "20001", the area id A1 and onoff "on".
        MainScreenRun.until { run.sent("20001", "\"area_id\":\"A1\"", "\"onoff\":\"on\"") }

        rowShowing(list, "Living room")!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // A tap starts AreaDetailActivity, carrying the Area as a serializable extra.
        assertEquals(AreaDetailActivity::class.java.name, started.component!!.className)
        assertEquals("A1", (started.getSerializableExtra("area") as Area).id)
        // the area screen: device, scene, sensor and other tabs; "add" offers to import devices into it
        val detail = Robolectric.buildActivity(AreaDetailActivity::class.java, started).setup().get()
        // The detail screen shows four tabs.
        assertEquals(4, detail.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        shadowOf(detail).clickMenuItem(R.string.add)
        val choices = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        // The add dialog's list fills asynchronously, so the test waits for both choices before
        // clicking the first.
        MainScreenRun.until { choices.childCount == 2 }
        choices.getChildAt(0).performClick()
        // The first choice starts an activity with flag 4.
        assertEquals(4, shadowOf(detail).nextStartedActivity.getIntExtra("flag", 0))
    }

    @Test
    fun settingsRenameTheAreaAtTheGateway() {
        val activity = run.main.get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_area
        val list = (activity.supportFragmentManager.findFragmentByTag("area") as AreaFragment).binding.recyclerView
        MainScreenRun.until { rowShowing(list, "Bedroom") != null }
        rowShowing(list, "Bedroom")!!.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.settings_tv).performClick()
        val settings = Robolectric.buildActivity(AreaSettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // the area's floor and name are filled in; the user renames it and completes
        assertEquals("First floor", settings.findViewById<TextView>(R.id.floor_tv).text.toString())
        settings.findViewById<EditText>(R.id.name_et).setText("Guest room")
        shadowOf(settings).clickMenuItem(R.string.complete)
        // The rename request holds "10010", the area id A2 and the new name.
        MainScreenRun.until { run.sent("10010", "A2", "Guest room") }
        // The screen finishes only after the request is sent.
        MainScreenRun.until { settings.isFinishing }
    }

    @Test
    fun addCreatesAnAreaOnAFloorAndRemoveDeletesOne() {
        val activity = run.main.get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_area
        val tab = activity.supportFragmentManager.findFragmentByTag("area") as AreaFragment
        val list = tab.binding.recyclerView
        MainScreenRun.until { rowShowing(list, "Living room") != null }
        // the toolbar's "add" opens the settings screen for a new area; the floor comes from the floor list
        tab.binding.toolbar.menu.performIdentifierAction(tab.binding.toolbar.menu.getItem(0).itemId, 0)
        val settings = Robolectric.buildActivity(AreaSettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.floor_tv).performClick()
        val floors = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        // The floor dialog lists a single floor, F1, which is picked next.
        MainScreenRun.until { floors.childCount == 1 }
        floors.getChildAt(0).performClick()
        settings.findViewById<EditText>(R.id.name_et).setText("Study")
        shadowOf(settings).clickMenuItem(R.string.complete)
        // The create request holds "10010", the new name and the floor id F1.
        MainScreenRun.until { run.sent("10010", "Study", "F1") }
        // the gateway keeps it: the next read of its areas (as the host menu's update does) still lists it
        val areas = ((org.robolectric.RuntimeEnvironment.getApplication() as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di.AppComponent).areaRepository.get()
        MainScreenRun.until { settings.isFinishing }
        // The read runs on another thread so the test thread stays free to poll with until while
        // it completes.
        val read = java.util.concurrent.CompletableFuture.supplyAsync { kotlinx.coroutines.runBlocking { areas.getAreaList(MainScreenRun.HOST) } }
        MainScreenRun.until { read.isDone }
        // Child areas of HOST are read from the database after the read, in order: the two from
        // the data file, then Study.
        assertEquals(listOf("Living room", "Bedroom", "Study"), kotlinx.coroutines.runBlocking { run.database.areaDao().getChildAreas(MainScreenRun.HOST).map { it.name } })

        rowShowing(list, "Living room")!!.performLongClick()
        // Removal takes two steps: the menu entry, then the positive button of the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.remove_tv).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // the gateway removes it, then the list drops it
        MainScreenRun.until { rowShowing(list, "Living room") == null }
    }
}

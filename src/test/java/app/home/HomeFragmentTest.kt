/*
 * Runs the main screen with the app's own HomeFragment as the home tab and a single area shortcut
 * saved for GW0001. It then presses that row's all-on and all-off buttons and waits for the
 * matching 20001 requests on the gateway's topic. The registry is cleared in init, which runs
 * before the run property builds the activity.
 */
package app.home

import android.view.View
import app.repository.HomeRepository
import app.ui.ItemRegistry
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.HomeItem
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own home tab (the base application registers no OEM one): an area shortcut switches it. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this removal
     * happens before MainScreenRun builds MainActivity, and the cast at the home tab lookup finds
     * HomeFragment rather than an OEM home left registered by an earlier test.
     */
    init {
        ItemRegistry.itemMap.value.remove(HomeFragment::class.java.name)
    }
    /**
     * The prepare block runs after GW0001 is inserted and before the activity is built. It stores
     * room A1 under parent F1, so the parent id can be checked in the on request.
     */
    private val run = MainScreenRun { db ->
        db.areaDao().insertAreas(listOf(Area(hostId = MainScreenRun.HOST, id = "A1", parentId = "F1", parentName = "First floor", name = "Living room", level = "2")))
        // The saved home order holds only A1, with item type 3, so the home list has exactly one
        // row for it.
        HomeRepository(db).saveItemOrder(listOf(HomeItem(hostId = MainScreenRun.HOST, itemType = 3, id = "A1", name = "Living room")))
    }

    @After
    fun close() = run.close()

    @Test
    fun areaShortcutSwitchesTheRoomOnAndOff() {
        val home = run.main.get().supportFragmentManager.findFragmentByTag("home") as HomeFragment
        val list = home.mViewBinding.recyclerView
        // The describe lambda puts the connection and login states into the timeout message if the
        // row never appears.
        MainScreenRun.until({ run.state() }) { rowShowing(list, "Living room") != null }
        rowShowing(list, "Living room")!!.findViewById<View>(R.id.item_rv_area_second_all_on).performClick()
        // The on request must carry both ids from the stored Area, A1 and F1, as well as onoff on.
        MainScreenRun.until { run.sent("20001", "\"area_id\":\"A1\"", "\"parent_id\":\"F1\"", "\"onoff\":\"on\"") }
        rowShowing(list, "Living room")!!.findViewById<View>(R.id.item_rv_area_second_all_off).performClick()
        // The off request is checked only by area id and onoff off.
        MainScreenRun.until { run.sent("20001", "\"area_id\":\"A1\"", "\"onoff\":\"off\"") }
    }
}

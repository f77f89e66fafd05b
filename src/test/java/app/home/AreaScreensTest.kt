package app.home

import android.view.View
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

/** Job 2: the app's own areas tab (the base application registers no OEM one) against the gateway. */
@RunWith(RobolectricTestRunner::class)
class AreaScreensTest {
    init {
        ItemRegistry.itemMap.value.remove(AreaFragment::class.java.name)
    }
    private val run = MainScreenRun()

    @After
    fun close() = run.close()

    @Test
    fun longPressSwitchesTheAreaOnAndTapOpensIt() {
        val activity = run.main.get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_area
        val area = activity.supportFragmentManager.findFragmentByTag("area") as AreaFragment
        val list = area.binding.recyclerView
        // the areas the gateway lists after the login
        MainScreenRun.until({ run.state() + " area host=${area.host?.id} items=${area.adapter?.items?.size} shown=${list.isShown} hidden=${area.isHidden} root=${area.requireView().visibility} refresh=${area.binding.refreshLayout.visibility} children=${list.childCount}" }) { rowShowing(list, "Living room") != null }
        rowShowing(list, "Living room")!!.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.turn_on_tv).performClick()
        MainScreenRun.until { run.sent("20001", "\"area_id\":\"A1\"", "\"onoff\":\"on\"") }

        rowShowing(list, "Living room")!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AreaDetailActivity::class.java.name, started.component!!.className)
        assertEquals("A1", (started.getSerializableExtra("area") as Area).id)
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
        MainScreenRun.until({ run.requests.lastOrNull() }) { run.sent("10010", "A2", "Guest room") }
        MainScreenRun.until { settings.isFinishing }
    }
}

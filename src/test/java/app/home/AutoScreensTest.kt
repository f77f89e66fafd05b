package app.home

import androidx.appcompat.widget.SwitchCompat
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.html.AutoAddActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3: the automations tab lists the gateway's automations; its switch disables one there. */
@RunWith(RobolectricTestRunner::class)
class AutoScreensTest {
    private val run = MainScreenRun()

    @After
    fun close() = run.close()

    @Test
    fun switchDisablesTheAutomationAndTapEditsIt() {
        val activity = run.main.get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_auto
        val auto = activity.supportFragmentManager.findFragmentByTag("auto") as AutoFragment
        val list = auto.mViewBinding.recyclerView
        MainScreenRun.until({ run.state() + " auto host=${auto.host?.id} login=${auto.loginState} items=${auto.adapter?.items?.size} shown=${list.isShown} children=${list.childCount} refresh=${auto.mViewBinding.refreshLayout.visibility} ${run.requests.takeLast(5)}" }) { rowShowing(list, "Lights on at dusk") != null }
        rowShowing(list, "Lights on at dusk")!!.findViewById<SwitchCompat>(R.id.switch_btn).performClick()
        MainScreenRun.until { run.sent("10018", "\"link_id\":\"R1\"", "\"status\":\"0\"") }

        rowShowing(list, "Lights on at dusk")!!.performClick()
        assertEquals(AutoAddActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

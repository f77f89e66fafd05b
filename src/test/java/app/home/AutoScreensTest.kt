/*
 * Drives the automations tab of the main screen through MainScreenRun against the gateway. It
 * toggles an automation's switch and opens its editor, then checks the answer that comes back
 * through the editor's JavaScript bridge. The row's long-press menu is used to rename, open the
 * history and delete. Each gateway step is checked by matching strings in run.sent or
 * run.requests. @After closes the run, then resets the gateway's data.
 */
package app.home

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.html.AutoAddActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The automations tab lists the gateway's automations; its switch disables one there. */
@RunWith(RobolectricTestRunner::class)
class AutoScreensTest {
    private val run = MainScreenRun()

    /** The gateway keeps what the tests change: back to the data file's automations. */
    @After
    fun close() {
        run.close()
        standin.hosts.Hosts.gateway().reset()
    }

    @Test
    fun switchDisablesTheAutomationAndTapEditsIt() {
        val activity = run.main.get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_auto
        val auto = activity.supportFragmentManager.findFragmentByTag("auto") as AutoFragment
        // Rows are found by name in this list once the gateway's automations have loaded.
        val list = auto.mViewBinding.recyclerView
        MainScreenRun.until({ run.state() }) { rowShowing(list, "Lights on at dusk") != null }
        rowShowing(list, "Lights on at dusk")!!.findViewById<SwitchCompat>(R.id.switch_btn).performClick()
        // The switch sends "10018" for link R1 with status "0" in one request.
        MainScreenRun.until { run.sent("10018", "\"link_id\":\"R1\"", "\"status\":\"0\"") }

        rowShowing(list, "Lights on at dusk")!!.performClick()
        // A tap starts AutoAddActivity instead of changing the row.
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(AutoAddActivity::class.java.name, edit.component!!.className)
        // the edit page asks for the automation's detail: its condition and action come from the gateway
        val editor = org.robolectric.Robolectric.buildActivity(AutoAddActivity::class.java, edit).setup().get()
        // Calls the bridge method with "{}" directly, as the edit page would.
        editor.mAndroidJs.jsGetEditAutoInfo("{}")
        val web = shadowOf(editor.mViewBinding.webView)
        // The answer comes back as a loaded javascript: URL, so the test polls the WebView's last
        // URL for the response function.
        MainScreenRun.until { web.lastLoadedUrl?.startsWith("javascript:jsRespondsGetEditAutoInfo") == true }
        // The URL is the assert message, so a failure prints it. It must hold errorCode "0", the
        // condition text "At dusk" and device D1001.
        org.junit.Assert.assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("\"errorCode\":\"0\"") && web.lastLoadedUrl.contains("At dusk") && web.lastLoadedUrl.contains("D1001"))
    }

    @Test
    fun longPressMenuRenamesAndDeletesAtTheGateway() {
        val activity = run.main.get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_auto
        val list = (activity.supportFragmentManager.findFragmentByTag("auto") as AutoFragment).mViewBinding.recyclerView
        MainScreenRun.until { rowShowing(list, "Lights on at dusk") != null }
        rowShowing(list, "Lights on at dusk")!!.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rename_tv).performClick()
        // Lets the rename dialog appear before it is read as the latest dialog.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as MaterialDialog).apply {
            getInputField().setText("Dusk lights")
            getActionButton(WhichButton.POSITIVE).performClick()
        }
        // the gateway takes the new name and the row shows it
        MainScreenRun.until { run.sent("10018", "\"link_name\":\"Dusk lights\"") && rowShowing(list, "Dusk lights") != null }

        // history opens the automation's records
        rowShowing(list, "Dusk lights")!!.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.history_tv).performClick()
        val records = shadowOf(activity).nextStartedActivity
        // The history entry starts RecordActivity.
        assertEquals(RecordActivity::class.java.name, records.component!!.className)
        // Advances the looper by one second so requests from the history step are sent before the
        // count is taken.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // Baseline count of requests mentioning "R1"; the delete is proven by this count growing.
        val asked = run.requests.count { it.contains("\"R1\"") }
        rowShowing(list, "Dusk lights")!!.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.remove_tv).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // the delete starts by reading the automation's detail
        MainScreenRun.until { run.requests.count { it.contains("\"R1\"") } > asked }
    }
}

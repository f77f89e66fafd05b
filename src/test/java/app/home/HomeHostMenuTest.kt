package app.home

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import com.alnonix.lmiotappv4.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 1: the home tab logs into the account's gateway and its host menu controls every device. */
@RunWith(RobolectricTestRunner::class)
class HomeHostMenuTest {
    private val run = MainScreenRun()


    @After
    fun close() = run.close()

    @Test
    fun hostMenuSwitchesEveryDeviceOn() {
        val home = run.main.get().supportFragmentManager.findFragmentByTag("home")!!.requireView()
        // the home logs into the phone's gateway
        MainScreenRun.until { home.findViewById<TextView>(R.id.host_connect_tv).text.endsWith("Living room gateway") }
        home.findViewById<View>(R.id.host_menu_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.control_on_tv).performClick()
        MainScreenRun.until { run.sent("0100A") }
    }

    @Test
    fun gatewayAuthorizationReportsShowTheirDialogs() {
        val home = run.main.get().supportFragmentManager.findFragmentByTag("home")!!.requireView()
        MainScreenRun.until { home.findViewById<TextView>(R.id.host_connect_tv).text.endsWith("Living room gateway") }
        // a user asks the admin for access: the notice offers the user list
        run.report("1014", """{"host_id":"GW0001","action":"apply","bind_user_id":"U0000000002"}""")
        MainScreenRun.until { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { viewShowing(it.view, "U0000000002") } != null }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(ZalreRiaActivity::class.java.name, shadowOf(run.main.get()).nextStartedActivity.component!!.className)
        // the admin rejected this phone: the gateway is removed from it
        run.report("1014", """{"host_id":"GW0001","action":"reject"}""")
        MainScreenRun.until { runBlocking { run.database.hostDao().getAllHosts() }.isNullOrEmpty() }
    }
}

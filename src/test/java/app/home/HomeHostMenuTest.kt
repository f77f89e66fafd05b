package app.home

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity
import com.alnonix.lmiotappv4.ui.host.HostListActivity
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroHomeSettingsActivity
import java.util.concurrent.TimeUnit
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.customview.getCustomView
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroEditShortcutActivity
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import com.alnonix.lmiotappv4.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The home tab logs into the phone's gateway; its host menu and host picker; the gateway's reports. */
@RunWith(RobolectricTestRunner::class)
class HomeHostMenuTest {
    private val run = MainScreenRun()


    @After
    fun close() = run.close()

    @Test
    fun hostMenuSwitchesEveryDeviceOn() {
        val home = run.main.get().supportFragmentManager.findFragmentByTag("home")!!.requireView()
        // the home logs into the phone's gateway
        MainScreenRun.until({ run.state() + " " + home.findViewById<TextView>(R.id.host_connect_tv).text }) {
            home.findViewById<TextView>(R.id.host_connect_tv).text.endsWith("Living room gateway")
        }
        home.findViewById<View>(R.id.host_menu_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.control_on_tv).performClick()
        MainScreenRun.until { run.sent("0100A") }
        // the menu's settings open the OEM home settings of this gateway
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        home.findViewById<View>(R.id.host_menu_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.more_settings_tv).performClick()
        assertEquals(TaltatroHomeSettingsActivity::class.java.name, shadowOf(run.main.get()).nextStartedActivity.component!!.className)
        // the menu's share shows the gateway's QR code
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        home.findViewById<View>(R.id.host_menu_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.share_tv).performClick()
        assertTrue((ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView() is ImageView)
        // the toolbar's edit opens the shortcut editor of this gateway
        home.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_edit, 0)
        assertEquals(TaltatroEditShortcutActivity::class.java.name, shadowOf(run.main.get()).nextStartedActivity.component!!.className)
        // re-init logs into the gateway again
        val logins = run.requests.count { it.contains("\"cmd\":\"1002\"") }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        home.findViewById<View>(R.id.host_menu_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.update_tv).performClick()
        MainScreenRun.until { run.requests.count { it.contains("\"cmd\":\"1002\"") } > logins }
        // the host picker lists the phone's gateways; "manage" opens the host list
        home.findViewById<View>(R.id.host_list_icon_iv).performClick()
        val picker = ShadowDialog.getLatestDialog()
        MainScreenRun.until { viewShowing(picker.window!!.decorView, "GW0001") != null }
        picker.findViewById<View>(R.id.host_manage_textView).performClick()
        assertEquals(HostListActivity::class.java.name, shadowOf(run.main.get()).nextStartedActivity.component!!.className)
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
        MainScreenRun.until { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { viewShowing(it.view, "Host GW0001 turned down") } != null }
    }
}

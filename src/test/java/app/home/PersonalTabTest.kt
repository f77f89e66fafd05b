/*
 * Exercises the main screen's personal tab. Every test starts with personalTab(), which gives
 * MainActivity a bound HostReportService, switches the bottom navigation to the tab and returns
 * the activity with the tab's row container. Rows are found by title through row() and clicked.
 * The result is then read from DataStore, the next started activity, a dialog or toast, or the
 * tab's view model. The controller is kept in main so the @After can settle DataStore edits,
 * destroy the screen and reset UDP monitoring, in that order.
 */
package app.home

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.bell.DataStoreUtils
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.service.HostReportService
import com.alnonix.lmiotappv4.ui.main.MainActivity
import com.alnonix.lmiotappv4.ui.main.fragment.personal.SettingsActivity
import com.taltatro.mivera.MainMqttSession
import com.taltatro.mivera.ui.activity.BluetoothDeviceListActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The main screen's "me" tab shows its rows; a switch row keeps its state, a row opens its screen. */
@RunWith(RobolectricTestRunner::class)
class PersonalTabTest {
    /**
     * Null until personalTab() builds the screen, so the teardown's safe calls also cope with a
     * test that failed before it.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun leaveTheMainScreen() {
        // before the screen goes: a dialog a test left open is dismissed as the tab's view goes
        settleDataStore()
        // Runs after settleDataStore, so no DataStore change the tab started is left waiting on
        // the main looper once the screen is gone.
        main?.pause()?.stop()?.destroy()
        // Clears the UDP monitor callback, stops network monitoring and destroys the UDP side, so
        // a later test does not start with this screen's callback or socket.
        com.taltatro.mqtt.sdk.api.UdpApi.setMonitorCallback(null)
        com.taltatro.mqtt.sdk.api.UdpApi.monitorNetworkWithNetworkType(false)
        com.taltatro.mqtt.sdk.api.UdpApi.destroyUdp()
    }

    /**
     * Only direct children are searched, matched on their title_tv text against the string
     * resource; first() throws if no row has that title.
     */
    private fun LinearLayout.row(title: Int): View = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.title_tv)?.text == context.getString(title) }

    private fun personalTab(): Pair<MainActivity, LinearLayout> {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(HostReportService::class.java).get()
        // The activity binds HostReportService, and this registration makes that bind return the
        // built service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, HostReportService::class.java), service.onBind(Intent()))
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { main = it }.setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_personal
        // Lets the navigation change and its fragment transaction run before the tab's view is
        // read.
        ShadowLooper.idleMainLooper()
        // The returned layout is the tab's row container, which row() searches.
        return activity to activity.mPersonalFragment.requireView().findViewById(R.id.menu_items_layout)
    }

    @Test
    fun personalTabRowsSaveTheSoundSwitchAndOpenSettings() {
        val (activity, rows) = personalTab()
        // The version row's value text is read straight after the first layout.
        assertEquals("1.0", rows.row(R.string.personal_item_version).findViewById<TextView>(R.id.value_tv).text.toString())

        // The switch starts on, so one click turns it off, and the stored personalSound value must
        // already read false.
        rows.row(R.string.personal_item_sound).findViewById<SwitchCompat>(R.id.switch_btn).performClick()
        assertEquals(false, DataStoreUtils.readSync(DataStoreUtils.personalSound))

        rows.row(R.string.personal_item_settings).performClick()
        // Lets the row click start its activity before the next started intent is read.
        ShadowLooper.idleMainLooper()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Opening settings must leave the main screen running.
        assertFalse(activity.isFinishing)
    }

    /** The tab's view going and coming back leaves one name collector, and none while it is gone. */
    @Test
    fun nameCollectorFollowsTheTabsView() {
        val (activity, _) = personalTab()
        val tab = activity.mPersonalFragment as PersonalFragment2
        val names = tab.personalViewModel.nameState
        // commitNow detaches synchronously, destroying the tab's view; the idle lets the view's
        // collector be cancelled, so the count drops to 0.
        activity.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals(0, names.subscriptionCount.value)
        activity.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        ShadowLooper.idleMainLooper()
        // Exactly 1 after attaching again; a collector kept from the old view would make it 2.
        assertEquals(1, names.subscriptionCount.value)
    }

    /** A name entered in the name dialog is the one the tab's next view shows. */
    @Test
    fun renamedUserNameShowsOnTheTabsNextView() {
        val (activity, _) = personalTab()
        val tab = activity.mPersonalFragment as PersonalFragment2
        tab.mViewBinding.userNameTv.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // single() requires exactly one EditText among the dialog's focusable views.
        dialog.window!!.decorView.getFocusables(View.FOCUS_DOWN).filterIsInstance<android.widget.EditText>().single().setText("Alice")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the name's DataStore write, so the view rebuilt by the detach and attach reads
        // Alice and not the old name.
        settleDataStore()
        activity.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        ShadowLooper.idleMainLooper()
        activity.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        assertEquals("Alice", tab.requireView().findViewById<TextView>(R.id.user_name_tv).text.toString())
    }

    /** The gesture lock row's dialog wants at least four dots: a first pattern of three is turned down. */
    @Test
    fun gestureLockTurnsDownAThreeDotPattern() {
        val (_, rows) = personalTab()
        rows.row(R.string.personal_item_lock).performClick()
        ShadowLooper.idleMainLooper()
        val view = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<com.andrognito.patternlockview.PatternLockView>(R.id.pattern_lock_view)
        // Both measure specs are 0, which is UNSPECIFIED, so the view takes its own size; layout
        // then gives it a width to split into cells.
        view.measure(0, 0)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // the top row, left to right, in one touch gesture
        val cell = view.width / 3f
        val t = android.os.SystemClock.uptimeMillis()
        // Down, move and up form one gesture over three dots, fewer than the four the dialog
        // requires.
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, (i + 0.5f) * cell, cell / 2, 0))
        }
        assertEquals("图案不能少于 4 个", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun versionRowChecksTheUpdateServerAndOffersTheNewerApp() {
        // Starts the local servers the version check reaches before the tab is built.
        standin.hosts.Hosts.start()
        // Any WorkManager the check uses is then made from this test's Application, not kept from
        // an earlier test.
        freshWorkManager()
        val (_, rows) = personalTab()
        rows.row(R.string.personal_item_version).performClick()
        var dialog: android.app.Dialog? = null
        // Polls up to 300 times with 50 ms sleeps, about 15 s plus the idle time, and stops at the
        // first dialog; if none ever shows, dialog stays null and the assertion fails.
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper()
            dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            if (dialog != null) break
            Thread.sleep(50)
        }
        // the stand-in's app_version_code is above this build's versionCode
        assertEquals(true, dialog?.isShowing)
    }

    /** The BLE devices row opens the BLE device list, which lists the account's devices the cloud keeps. */
    @Test
    fun bleDevicesRowOpensTheAccountsBleDeviceList() {
        // The session handle is closed in the finally block, together with the cloud service.
        val opened = MainMqttSession.open()
        val cloud = standin.ble.WifiCloudStandIn().start(System.getProperty("lmiot.mqtt.server"))
        try {
            // The cloud holds one device under user U0000000001; the list must show it titled by
            // its device_nice_name.
            cloud.devices["U0000000001"] = com.google.gson.JsonParser.parseString("""[{"device_nice_name":"Kitchen switch","device_code":"240AC4112261",
                "device_mac":"240AC4000061","device_type":"0201","device_user":"U0000000001","account_type_code":"admin","wifi_name":"Home"}]""").asJsonArray
            val (activity, rows) = personalTab()
            rows.row(R.string.personal_item_ble_devices).performClick()
            ShadowLooper.idleMainLooper()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(BluetoothDeviceListActivity::class.java.name, started.component!!.className)
            // The list activity is built from the recorded intent, since Robolectric does not
            // start it.
            val list = Robolectric.buildActivity(BluetoothDeviceListActivity::class.java, started).setup()
            val items = (list.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter as app.devices.adapter.MainAdapter).items
            // The items load asynchronously; the describe lambda prints them if the wait times
            // out.
            MainScreenRun.until({ items }) { items.isNotEmpty() }
            // single() also checks that exactly one device is listed.
            assertEquals("Kitchen switch", items.single().title)
            // The list screen is destroyed here, before the finally block stops the cloud and
            // closes the session it may still use.
            list.pause().stop().destroy()
        } finally {
            // Runs even when an assertion fails, so the cloud service and session do not carry
            // into later tests.
            cloud.stop()
            MainMqttSession.close(opened)
        }
    }
}

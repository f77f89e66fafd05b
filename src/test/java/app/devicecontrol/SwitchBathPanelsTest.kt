/*
 * Each test opens a device control panel through DeviceTestSupport.panel and drives one control on
 * it: a touch, a click, a seek bar callback or a pick in a dialog. It then polls with
 * DeviceTestSupport.until until two things hold: the gateway's record for that device has the
 * expected value, and the panel shows the reported state. Setup runs in a fixed order before any
 * panel exists: open the session, start the alarm service, then sync the devices of HOST. laidOut
 * forces a fixed 1080x1920 layout so that touch coordinates and RecyclerView children exist. list
 * finds the first RecyclerView in the latest dialog.
 */
package app.devicecontrol

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import app.device2.CloudSessionProvider
import app.repository.GatewaySession
import app.repository.SceneRepository
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.widget.CurtainView
import com.alnonix.lmiotappv4.widget.FunctionButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.alnonix.lmiotappv4.widget.SeekBar as TempSeekBar

/** The switch, light and bathroom panels whose path differs from the plain switch's: the control reaches the gateway stand-in and the reported state shows. */
@RunWith(RobolectricTestRunner::class)
class SwitchBathPanelsTest {
    /**
     * Keeps what GatewaySession.open() returned, so close hands the same value back.
     */
    private var connected = false

    @Before
    fun open() {
        // The session must be open before the device sync below can reach the gateway.
        connected = GatewaySession.open()
        DeviceTestSupport.startAlarmService()
        // runBlocking holds the test until the sync has run, so every panel opened later finds its
        // device in the repository.
        runBlocking { DeviceTestSupport.deviceRepository().syncDevices(DeviceTestSupport.HOST, false) }
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun dimmerSliderSetsTheBrightness() {
        // requireView throws if the panel has no view, so the panel helper must return a fragment
        // whose view is already created.
        val view = DeviceTestSupport.panel("D1151", "switchlight_0").requireView()
        // Without the forced layout the bar's height is 0, and the touch below would land at y = 0
        // whatever the fraction.
        val bar = laidOut(view.findViewById(R.id.light_seekBar))
        // a quarter from the top: 75 on the panel's 1..100 scale
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, bar.height * 0.25f, 0))
        // The gateway stores lumin as a string, so the check compares against "75" and not a
        // number.
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1151").get("lumin").asString == "75" }
        // The percentage text is only checked after the gateway holds the value, so it reflects
        // the reported state and not just the touch.
        DeviceTestSupport.until { view.findViewById<TextView>(R.id.msg_tv).text.contains("75%") }
    }

    @Test
    fun colourTemperatureReachesTheGatewayAndShows() {
        val panel = DeviceTestSupport.panel("D1150", "switchrgbcw_0")
        val status = panel.requireView().findViewById<TextView>(R.id.status_msg_tv)
        // the reported range (153..500) sets the bar's bounds
        DeviceTestSupport.until { status.text.contains("250") }
        // The change button is clicked before the temperature bar is looked up and touched; the
        // test keeps that order.
        panel.requireView().findViewById<View>(R.id.change_btn).performClick()
        val bar = laidOut(panel.requireView().findViewById<TempSeekBar>(R.id.temp_seekBar))
        // The x is the middle of the track excluding the thumb; thumbWith is the widget's own
        // field, used as it stands.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (bar.width - bar.thumbWith) / 2, 0f, 0))
        // The expected value uses the same midpoint, truncated by toInt: with min 153 and max 500
        // it gives 153 + 173.5 = 326.5, so "326".
        val sent = (bar.min + 0.5f * (bar.max - bar.min)).toInt().toString()
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1150").get("color_temp").asString == sent }
        // endsWith is used because the status line carries more than the colour temperature part.
        DeviceTestSupport.until { status.text.endsWith(panel.getString(R.string.device_control_switch_color_light_color_temp, sent)) }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h900dp") // room for the wheel
    fun colourPickedOnTheWheelReachesTheGatewayAndLeavesThePowerOn() {
        // The h900dp qualifier on this test gives the wheel room to lay out with a real width and
        // height, which the touch coordinates depend on.
        val wheel = DeviceTestSupport.panel("D1150", "switchrgbcw_0").requireView().findViewById<View>(R.id.color_wheel_view)
        // a touch at the wheel's right edge, released: red
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, wheel.width - 1f, wheel.height / 2f, 0))
        // The safe calls turn a missing key into false, so until keeps polling instead of
        // throwing. Only the "0#" prefix is checked.
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1150").get("color_lamp_color")?.asString?.startsWith("0#") == true }
        // A colour pick must not change the power state, which stays "on" at the gateway.
        assertEquals("on", DeviceTestSupport.gatewayDevice("D1150").get("onoff").asString)
    }

    @Test
    fun curtainPositionReachesTheGatewayAndTheCurtainFollows() {
        val view = DeviceTestSupport.panel("D1154", "curtaincurtain_progress").requireView()
        val seek = view.findViewById<SeekBar>(R.id.seek_bar)
        // Setting progress alone is not enough here, so the test also invokes the listener's
        // onStopTrackingTouch itself, as lifting a finger would.
        seek.progress = 40
        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        // the gateway reports the position in hex
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1154").get("percent").asString == "28" }
        val curtain = view.findViewById<CurtainView>(R.id.curtain_view)
        // Each poll advances the main looper by 500 ms, letting the curtain animation move until
        // its progress reaches exactly 40f.
        DeviceTestSupport.until { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); curtain.progress == 40f }
    }

    @Test
    fun sceneSwitchKeyBindsThePickedScene() {
        // Loads the scene list of HOST into the test database first, so the picker dialog has
        // scenes to offer.
        runBlocking { SceneRepository(DeviceTestSupport.database, CloudSessionProvider()).getSceneList(DeviceTestSupport.HOST) }
        val view = DeviceTestSupport.panel("D1155", "sceneSwitchnSwitch_3").requireView()
        val keys = view.findViewById<RecyclerView>(R.id.recycler_view)
        // the gateway's bindings: three keys, none bound yet
        DeviceTestSupport.until { laidOut(keys).childCount == 3 }
        // Index 1 is the second key, which matches the switch_bind_1 field checked below.
        keys.getChildAt(1).performClick()
        // The click opens a dialog asynchronously, so the test waits for it before looking for its
        // list.
        DeviceTestSupport.until { ShadowDialog.getLatestDialog() != null }
        // the picker lists the scenes under a header: take the first, "Home"
        laidOut(list()!!).getChildAt(1).performClick()
        // Picking "Home" binds key 1 to scene id "S1" at the gateway.
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1155").get("switch_bind_1")?.asString == "S1" }
        // The row is laid out again on each poll so its rebound name can be read.
        DeviceTestSupport.until { laidOut(keys).getChildAt(1).findViewById<TextView>(R.id.name_tv).text == "Home" }
        // its unbind button, confirmed, clears the key
        keys.getChildAt(1).findViewById<View>(R.id.unbind_btn).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The confirmed unbind leaves switch_bind_1 present but cleared.
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1155").get("switch_bind_1")?.asString == "" }
    }

    @Test
    fun steamRoomKeysSendTheirFramesAndTheReportedFrameShows() {
        val view = DeviceTestSupport.panel("D1157", "bathroomsteamRoom").requireView()
        val power = view.findViewById<View>(R.id.power_btn)
        // The power key sends a full frame, which the gateway keeps in onoff; it is compared
        // literally.
        power.performClick()
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1157").get("onoff").asString == "1400010100020000031E" }
        // The button turns selected only once the reported frame has come back to the panel.
        DeviceTestSupport.until { power.isSelected }
        val spray = view.findViewById<FunctionButton>(R.id.spray_all_btn)
        spray.performClick()
        // Only the tail of the spray key's frame is checked, not the whole string.
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1157").get("onoff").asString.endsWith("000B03") }
        DeviceTestSupport.until { spray.check }
    }

    @Test
    fun clothesRackTimedDryingSendsItsMinutes() {
        val view = DeviceTestSupport.panel("D1162", "clothesDryerclothesDryer_0").requireView()
        val drying = view.findViewById<FunctionButton>(R.id.drying_btn)
        drying.performClick()
        DeviceTestSupport.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // the minutes picker: 5, 10, ... 180
        laidOut(list()!!).getChildAt(1).performClick()
        // Index 1 in the 5, 10, … list is 10. Both fields must hold in the same poll: heating_time
        // "10" and heating "on".
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1162").get("heating_time")?.asString == "10" && DeviceTestSupport.gatewayDevice("D1162").get("heating").asString == "on" }
        DeviceTestSupport.until { drying.check }
    }

    @Test
    fun toiletChildWashSendsTheChildMode() {
        val child = DeviceTestSupport.panel("D1161", "closestoolclosestool_0").requireView().findViewById<FunctionButton>(R.id.clean_child_btn)
        child.performClick()
        // the status mapping's child mode: 03
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1161").get("0001").asString == "03" }
        // check turns true once the reported mode reaches the button.
        DeviceTestSupport.until { child.check }
    }

    @Test
    fun toiletHealthPageHasALiveWebViewAfterTheViewIsRecreated() {
        val panel = DeviceTestSupport.panel("D1161", "closestoolclosestool_0")
        // The first click opens the health dialog, which is dismissed straight away so that the
        // next click makes a new one.
        panel.requireView().findViewById<View>(R.id.health_data_tv).performClick()
        ShadowDialog.getLatestDialog().dismiss()
        // back stack: the view is destroyed, then made again
        panel.parentFragmentManager.beginTransaction().detach(panel).commitNow()
        // Lets work posted during the detach run before the fragment is attached again.
        ShadowLooper.idleMainLooper()
        panel.parentFragmentManager.beginTransaction().attach(panel).commitNow()
        // This click happens on the recreated view, so the dialog and WebView it opens belong to
        // the new view.
        panel.requireView().findViewById<View>(R.id.health_data_tv).performClick()
        val web = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.web_view)
        // The page must still be live, with destroy never called, and must have loaded a URL under
        // /Toilet/Index.
        assertTrue(!shadowOf(web).wasDestroyCalled() && shadowOf(web).lastLoadedUrl.contains("/Toilet/Index"))
    }

    /**
     * Forces a full exact 1080x1920 measure and a layout at the origin, then returns the same view
     * so calls can chain.
     */
    private fun <T : View> laidOut(view: T): T = view.apply {
        forceLayout()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** The dialog's list. */
    private fun list(view: View = ShadowDialog.getLatestDialog().window!!.decorView): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }
}

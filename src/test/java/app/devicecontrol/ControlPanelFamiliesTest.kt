/*
 * Opens one control panel per device family on the Hosts gateway, acts on it, and polls until the
 * gateway's JSON for that device, the panel's text, or both change. Setup connects the session,
 * starts the alarm service that carries state reports to the panels, and syncs the device list so
 * each DeviceControlActivity finds its device.
 */
package app.devicecontrol

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.repository.GatewaySession
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.widget.SeparatedEditText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** One panel of each family whose path differs from the switch's: its command reaches the gateway stand-in, or its report shows. */
@RunWith(RobolectricTestRunner::class)
class ControlPanelFamiliesTest {
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
        DeviceTestSupport.startAlarmService()
        runBlocking { DeviceTestSupport.deviceRepository().syncDevices(DeviceTestSupport.HOST, false) }
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun thermostatSwitchReachesTheGatewayAndItsReportShows() {
        val panel = DeviceTestSupport.panel("D1011", "thermostatthermostat_0")
        val state = panel.requireView().findViewById<TextView>(R.id.state_tv)
        // The starting state is read so the test can expect the opposite one and passes whichever
        // way the thermostat was left; for example, "on" means the click must store "off" and show
        // the off label.
        val wasOn = DeviceTestSupport.gatewayDevice("D1011").get("onoff").asString == "on"
        DeviceTestSupport.until { state.text == panel.getString(if (wasOn) R.string.device_control_temp_controller_on else R.string.device_control_temp_controller_off) }
        panel.requireView().findViewById<View>(R.id.switch_btn).performClick()
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1011").get("onoff").asString == if (wasOn) "off" else "on" }
        DeviceTestSupport.until { state.text == panel.getString(if (wasOn) R.string.device_control_temp_controller_off else R.string.device_control_temp_controller_on) }
    }

    @Test
    fun bathtubPowerKeySendsItsFrame() {
        val panel = DeviceTestSupport.panel("D1012", "bathroombathtub")
        panel.requireView().findViewById<View>(R.id.power_btn).performClick()
        // Only a substring of the stored frame is checked, so the rest of it may vary.
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1012").get("onoff").asString.contains("0001") }
    }

    @Test
    fun doorLockSendsTheEnteredPassword() {
        val panel = DeviceTestSupport.panel("D1013", "gateLockgateLock_zigbee")
        panel.requireView().findViewById<View>(R.id.control_btn).performClick()
        DeviceTestSupport.until { ShadowDialog.getLatestDialog() != null }
        // Nothing is pressed after the text is set, so entering the password alone must lead to it
        // being sent.
        editText(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText("246810")
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1013").get("onoff")?.asString == "246810" }
    }

    @Test
    fun wiseMusicShowsTheSongAndPlays() {
        val panel = DeviceTestSupport.panel("D1014", "bgMusicwise")
        val name = panel.requireView().findViewById<TextView>(R.id.play_bar_music_name_tv)
        // the panel asks the play state, then the song a second later (the main looper's clock moves on)
        DeviceTestSupport.until { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); name.text.toString() == DeviceTestSupport.gatewayDevice("D1014").get("song").asString }
        panel.requireView().findViewById<View>(R.id.play_bar_pause_btn).performClick()
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1014").get("play_stat")?.asString == "play" }
    }

    @Test
    fun bedFunctionSendsItsFrame() {
        val panel = DeviceTestSupport.panel("D1017", "bedbed_0")
        val list = panel.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured and laid out by hand so its first row exists, and that row's first
        // Button child is the key that gets clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0) as ViewGroup
        (0 until row.childCount).map { row.getChildAt(it) }.first { it is Button }.performClick()
        // Only the leading characters of the frame are checked.
        DeviceTestSupport.until { DeviceTestSupport.gatewayDevice("D1017").get("onoff")?.asString?.startsWith("4E4B") == true }
    }

    /**
     * Searches the dialog's views depth first and returns the first SeparatedEditText it finds, or
     * null if there is none.
     */
    private fun editText(view: View): SeparatedEditText? = view as? SeparatedEditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }
}

package app.devicecontrol

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseDeviceFragment
import app.repository.GatewaySession
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import standin.hosts.Hosts

/** Issue 8 jobs 1 and 2: the SBK music, infrared children and camera panels against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class MusicInfraredPanelsTest {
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
    fun sbkMusicListsTheGatewaysScenesAndPlaysThem() {
        val panel = panel("D1015", "bgMusicsbk")
        val info = gateway("D1015").getAsJsonObject("song_info")
        val name = panel.requireView().findViewById<TextView>(R.id.play_bar_music_name_tv)
        // scenes first, the current song a second later (the main looper's clock moves on)
        DeviceTestSupport.until { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); name.text == info.get("name").asString }
        panel.requireView().findViewById<View>(R.id.play_bar_pause_btn).performClick()
        DeviceTestSupport.until { info.get("stat").asString == "1" }
        DeviceTestSupport.until { rows(panel).any { (it as TextView).text == "Dinner" } }
        rows(panel).first { (it as TextView).text == "Dinner" }.performClick()
        DeviceTestSupport.until { info.get("name").asString == "Dinner" }
        // the last row opens the player's own songs (asked two seconds later) in a sheet; one picked plays
        DeviceTestSupport.until { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); (panel as SBKMusicFragment).viewModel4.localSongs.size == 2 }
        rows(panel).last().performClick()
        DeviceTestSupport.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<RecyclerView>().single()
        rows(sheet).first { views(it).any { v -> (v as? TextView)?.text?.toString() == "Gymnopedie" } }.performClick()
        DeviceTestSupport.until { info.get("name").asString == "Gymnopedie" }
    }

    /** The panel DeviceControlActivity shows for the device, once the device is loaded. */
    private fun panel(id: String, combineType: String): BaseDeviceFragment {
        val intent = DeviceControlActivity.createIntent(RuntimeEnvironment.getApplication(), id, combineType, 0)
        val activity = Robolectric.buildActivity(DeviceControlActivity::class.java, intent).setup().get()
        val panel = activity.supportFragmentManager.fragments.single() as BaseDeviceFragment
        DeviceTestSupport.until { panel.device != null }
        return panel
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun rows(panel: BaseDeviceFragment) = rows(panel.requireView().findViewById<RecyclerView>(R.id.recycler_view))

    /** The rows of a list, laid out. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun gateway(id: String) = Hosts.gateway().hosts().getValue(DeviceTestSupport.HOST).getAsJsonArray("devices")
        .map { it.asJsonObject }.single { it.get("device_id").asString == id }
}

/*
 * Exercises the SBK music, infrared learning and remote, air-conditioner companion and camera
 * panels opened through DeviceControlActivity against the Hosts gateway, checking the outcome in
 * the gateway's JSON or in toasts, dialogs and popups. Many polls advance the main looper's clock,
 * since several panels post their requests with a delay. learnChildNamingAKey swaps the MQTT
 * message thread handler for one on the main looper for the length of a test and restores it
 * afterwards. The rows, views and input helpers are shared: lists are measured and laid out by
 * hand, and dialogs are searched through their decor view.
 */
package app.devicecontrol

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseDeviceFragment
import app.repository.GatewaySession
import app.ui.callback.CallbackDispatcher
import com.alnonix.lmiotappv4.R
import kotlinx.coroutines.runBlocking
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.taltatro.camerasdk.ui.CameraPlayActivity
import com.taltatro.mqtt.sdk.TaltatroMqtt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The SBK music, infrared children and camera panels against the gateway stand-in. */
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
        val panel = DeviceTestSupport.panel("D1015", "bgMusicsbk")
        // Later polls read this same object, so they rely on the gateway changing it in place
        // rather than replacing it.
        val info = DeviceTestSupport.gatewayDevice("D1015").getAsJsonObject("song_info")
        val name = panel.requireView().findViewById<TextView>(R.id.play_bar_music_name_tv)
        // scenes first, the current song a second later (the main looper's clock moves on)
        DeviceTestSupport.until { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); name.text == info.get("name").asString }
        panel.requireView().findViewById<View>(R.id.play_bar_pause_btn).performClick()
        DeviceTestSupport.until { info.get("stat").asString == "1" }
        // Scene rows are cast to TextView, so a row of any other kind fails with an exception.
        DeviceTestSupport.until { rows(panel).any { (it as TextView).text == "Dinner" } }
        rows(panel).first { (it as TextView).text == "Dinner" }.performClick()
        DeviceTestSupport.until { info.get("name").asString == "Dinner" }
        // the last row opens the player's own songs (asked two seconds later) in a sheet; one picked plays
        DeviceTestSupport.until { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); (panel as SBKMusicFragment).viewModel4.localSongs.size == 2 }
        rows(panel).last().performClick()
        DeviceTestSupport.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The sheet's decor view must hold exactly one RecyclerView, and a row is picked by
        // finding "Gymnopedie" anywhere inside it.
        val sheet = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<RecyclerView>().single()
        rows(sheet).first { views(it).any { v -> (v as? TextView)?.text?.toString() == "Gymnopedie" } }.performClick()
        DeviceTestSupport.until { info.get("name").asString == "Gymnopedie" }
    }

    @Test
    fun learnChildFromItsTransponderLearnsAKeyThenSendsIt() = learnChildNamingAKey("Fan") { panel ->
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // the gateway opens learning, then reports the key learned: the list reloads with it
        DeviceTestSupport.until { rows(panel).any { title(it) == "Fan" } }
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS) // the row's holder took the add click: past its double-click guard
        rows(panel).first { title(it) == "Fan" }.performClick()
        val child = child("D1130", "default_device_1700000000")
        // Sending must leave the key_id of the last entry in learned_keys as the child's sent_key.
        DeviceTestSupport.until { child.get("sent_key")?.asString == child.getAsJsonArray("learned_keys").last().asJsonObject.get("key_id").asString }
    }

    @Test
    fun learningCancelledOnItsTipLearnsNoFurtherKey() = learnChildNamingAKey("Light") { panel ->
        DeviceTestSupport.first(panel.infraredViewModel.learnStartResults) {
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        }
        // learning is open (the gateway took the key): its tip's cancel stops it
        ShadowLooper.idleMainLooper()
        // The count is taken once learning has started, so any key stored after the cancel would
        // show up as a larger count.
        val learned = child("D1130", "default_device_1700000000").getAsJsonArray("learned_keys").size()
        DeviceTestSupport.first(panel.infraredViewModel.learnResultResults) {
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        }
        // Equal counts mean the tip's negative button ended learning before another key was
        // stored.
        assertEquals(learned, child("D1130", "default_device_1700000000").getAsJsonArray("learned_keys").size())
    }

    /** Opens the transponder's learn screen, names a new key on its add item, then runs [steps] with the learn reports on the main thread, as the Application arranges it. */
    private fun learnChildNamingAKey(name: String, steps: (app.device.infrared.InfraredLearnChildFragment) -> Unit) {
        val mqtt = TaltatroMqtt.getInstance()
        // The current handler is kept so that finally can put it back; without that, later tests
        // would receive MQTT messages on the main looper.
        val handler = mqtt.mqttMessageThreadHandler
        // With MQTT messages posted through a main-looper handler, the looper idling done in the
        // steps delivers the learn reports.
        mqtt.setMqttMessageThreadHandler(CallbackDispatcher(Handler(Looper.getMainLooper()), 0))
        try {
            val transponder = DeviceTestSupport.panel("D1130", "infraredTransponderinfraredTransponder_0")
            // The transponder lists its children, and clicking "Learned remote" records the learn
            // screen's intent, from which that screen is then built.
            DeviceTestSupport.until { rows(transponder).any { title(it) == "Learned remote" } }
            rows(transponder).first { title(it) == "Learned remote" }.performClick()
            val panel = DeviceTestSupport.panel(shadowOf(transponder.requireActivity()).nextStartedActivity) as app.device.infrared.InfraredLearnChildFragment
            // the add item asks the new key's name once the learn helper is there (after the first key list)
            DeviceTestSupport.until { ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS); rows(panel).lastOrNull()?.performClick(); input() != null }
            input()!!.setText(name)
            steps(panel)
        } finally {
            mqtt.setMqttMessageThreadHandler(handler)
        }
    }

    @Test
    fun normalChildRebuiltToastsARenameOnce() {
        // The device id joins the transponder id and the child's type_id, which child("D1130",
        // "9#B9#R9") later reads back.
        val panel = DeviceTestSupport.panel("D1130-9#B9#R9", "it_subdev_9")
        // its view destroyed and made anew, the fragment kept (as on a back stack)
        panel.parentFragmentManager.beginTransaction().detach(panel).commitNow()
        ShadowLooper.idleMainLooper()
        panel.parentFragmentManager.beginTransaction().attach(panel).commitNow()
        panel.requireView().findViewById<View>(R.id.settings_iv).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The listener is called directly with the first menu item, and the dialog it opens is
        // confirmed below.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        val shown = ShadowToast.shownToastCount()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        DeviceTestSupport.until { ShadowToast.shownToastCount() > shown }
        ShadowLooper.idleMainLooper()
        // The looper is idled once more after the first new toast, and exactly one more toast is
        // required, so a second toast that arrives late fails the test.
        assertEquals(shown + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun normalChildSettingsMenuOpensOnTheRebuiltView() {
        val panel = DeviceTestSupport.panel("D1130-9#B9#R9", "it_subdev_9")
        panel.requireView().findViewById<View>(R.id.settings_iv).performClick()
        panel.parentFragmentManager.beginTransaction().detach(panel).commitNow()
        ShadowLooper.idleMainLooper()
        panel.parentFragmentManager.beginTransaction().attach(panel).commitNow()
        val settings = panel.requireView().findViewById<View>(R.id.settings_iv)
        settings.performClick()
        // PopupMenu's private mAnchor is read by reflection and must be the rebuilt view's
        // settings icon, not the one from before the detach.
        val anchor = android.widget.PopupMenu::class.java.getDeclaredField("mAnchor").apply { isAccessible = true }
        assertEquals(settings, anchor.get(ShadowPopupMenu.getLatestPopupMenu()))
    }

    @Test
    fun normalChildSendsAKeyOfItsRemote() {
        val panel = DeviceTestSupport.panel("D1130-9#B9#R9", "it_subdev_9")
        DeviceTestSupport.until { rows(panel).any { title(it) == "Mute" } }
        rows(panel).first { title(it) == "Mute" }.performClick()
        // Tapping "Mute" must leave "2" as the child's sent_key at the gateway.
        DeviceTestSupport.until { child("D1130", "9#B9#R9").get("sent_key")?.asString == "2" }
    }

    @Test
    fun acCompanionShowsItsSocketAndSendsALearnedKey() {
        val panel = DeviceTestSupport.panel("D1131", "infraredTransponderinfraredTransponder_1")
        val status = panel.requireView().findViewById<TextView>(R.id.air_conditioning_status_tv)
        // The companion's status label must reach the running string before its learned keys are
        // tried.
        DeviceTestSupport.until { status.text == panel.getString(R.string.device_control_air_conditioning_companion_air_status_running) }
        DeviceTestSupport.until { rows(panel).any { title(it) == "Cool 26" } }
        rows(panel).first { title(it) == "Cool 26" }.performClick()
        DeviceTestSupport.until { child("D1131", "default_device_1700000001").get("sent_key")?.asString == "K1" }
    }

    @Test
    fun cameraWithoutAStoredPasswordAsksItThenPlays() {
        val panel = DeviceTestSupport.panel("D1016", "cameravst_camera")
        DeviceTestSupport.until { input() != null }
        input()!!.setText("246810")
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The dialog's confirm starts CameraPlayActivity for a result, with the entered password
        // as the "cameraPwd" extra.
        val started = shadowOf(panel.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(CameraPlayActivity::class.java.name, started.component!!.className)
        assertEquals("246810", started.getStringExtra("cameraPwd"))
        // the gateway's camera is one the P2P SDK reaches: live view connects with its password
        vstc2.nativecaller.CameraInventory.reset()
        val play = org.robolectric.Robolectric.buildActivity(CameraPlayActivity::class.java, started).setup()
        // Each poll first waits for pending bridge callbacks, then checks the player's cameraReady
        // flag.
        DeviceTestSupport.until { com.taltatro.camerasdk.BridgeService.awaitCallbacks(); play.get().cameraReady }
        play.close()
        // After close, the test waits until the network pool has no running or queued work, so
        // nothing started by this player runs into the next test.
        val network = executor.AppExecutors.getInstance().networkIO as java.util.concurrent.ThreadPoolExecutor
        DeviceTestSupport.until { network.activeCount == 0 && network.queue.isEmpty() }
    }

    /** The text field of the dialog on top, if it has one. */
    private fun input() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { views(it.window!!.decorView).filterIsInstance<EditText>().singleOrNull() }

    private fun title(row: View) = row.findViewById<TextView>(R.id.title_tv)?.text?.toString()

    /**
     * single fails unless exactly one child has that type_id.
     */
    private fun child(id: String, typeId: String) = DeviceTestSupport.gatewayDevice(id).getAsJsonArray("infrared_children").map { it.asJsonObject }.single { it.get("type_id").asString == typeId }

    /**
     * Lists the view and all its descendants in pre-order.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun rows(panel: BaseDeviceFragment) = rows(panel.requireView().findViewById<RecyclerView>(R.id.recycler_view))

    /** The rows of a list, laid out. */
    private fun rows(list: RecyclerView): List<View> {
        // The list is measured at 1080 by 1920 px and laid out so rows are bound; only the rows
        // that fit in that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}

/*
 * Three tests build the main activity and look up its voice fragment by the "voice" tag. One
 * checks the chat list, one the toolbar's navigation, and one the replies of VoiceFlowCollector.
 * Services start before each test, and ProgramServices.leaveMain winds down the controller kept in
 * main after each test.
 */
package app.home

import app.ui.adapter.ChatAdapter
import com.alnonix.lmiotappv4.start.ProgramServices
import com.alnonix.lmiotappv4.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the user said and the replies land in the voice tab's chat list. */
@RunWith(RobolectricTestRunner::class)
class VoiceTabTest {

    /**
     * Kept so leaveMain can shut down whichever activity the test built; it stays null if none was
     * built.
     */
    private var main: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** The home header binds HostReportService: the program's services answer the bind. */
    @Before
    fun startTheServices() = ProgramServices.start(RuntimeEnvironment.getApplication())

    @After
    fun leaveTheMainScreen() = ProgramServices.leaveMain(main)

    @Test
    fun spokenTextAndReplyShowInTheChat() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { main = it }.setup().get()
        val voice = activity.supportFragmentManager.findFragmentByTag("voice") as VoiceFragment
        // The tab may already hold entries when it opens, so the count taken here lets
        // drop(before) keep only the two messages added below.
        val before = voice.adapter.items.size
        // Type 1 lands as ItemType.YOU and type 2 as ItemType.MACHINE, in that order, as the
        // assertion below checks.
        voice.addMessage(1, "打开Ceiling light")
        voice.addMessage(2, "ok")
        val added = voice.adapter.items.drop(before)
        assertEquals(listOf(ChatAdapter.ItemType.YOU, ChatAdapter.ItemType.MACHINE), added.map { it.itemType })
        assertEquals("打开Ceiling light", added[0].content)
    }

    /** The toolbar's custom voice item opens the custom voice commands screen. */
    @Test
    fun toolbarOpensTheCustomVoiceCommands() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { main = it }.setup().get()
        val voice = activity.supportFragmentManager.findFragmentByTag("voice") as VoiceFragment
        // Runs the menu item's action as a tap would, with no flags.
        voice.viewBinding.toolbar.menu.performIdentifierAction(com.alnonix.lmiotappv4.R.id.menu_custom_voice, 0)
        // Robolectric records each startActivity call, and this reads the intent that the menu
        // action sent.
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(com.alnonix.lmiotappv4.ui.main.fragment.voice.VoiceCustomActivity::class.java.name, started.component!!.className)
    }

    /** What the voice collector answers when nothing runs: a disabled custom command, an unknown device, a bare keyword. */
    @Test
    fun collectorAnswersDisabledUnknownAndBareCommands() = kotlinx.coroutines.runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { main = it }.setup().get()
        val voice = activity.supportFragmentManager.findFragmentByTag("voice") as VoiceFragment
        // The collector is fed by hand instead of from a flow, so each emit runs its reply path
        // directly.
        val collector = VoiceFlowCollector(voice)
        // The Voice's last argument is false, so this custom command is treated as disabled and
        // answers main_voice_not_enable.
        collector.emit(com.alnonix.lmiotappv4.model.Voice("h1", "lights on", 1, "scene-1", false))
        voice.command = "打开Lamp"
        // Given null, the collector falls back to voice.command; no device named Lamp exists, so
        // the failure reply names it.
        collector.emit(null)
        voice.command = "执行"
        // 执行 names no target, so the answer is main_voice_not_support.
        collector.emit(null)
        val replies = listOf(activity.getString(com.alnonix.lmiotappv4.R.string.main_voice_not_enable),
            activity.getString(com.alnonix.lmiotappv4.R.string.main_voice_on_failure, "Lamp"),
            activity.getString(com.alnonix.lmiotappv4.R.string.main_voice_not_support))
        // Each reply is both added to the chat and spoken, in emit order, so the last three of
        // each list match.
        assertEquals(replies, voice.adapter.items.takeLast(3).map { it.content })
        assertEquals(replies, app.voice.SpeechHelper.speechSynthesizer.spokenTexts.takeLast(3))
    }
}

package app.home

import android.Manifest
import android.view.View
import app.bell.DataStoreUtils
import app.voice.SpeechHelper
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.start.ProgramServices
import com.alnonix.lmiotappv4.ui.host.HostTestSupport
import com.alnonix.lmiotappv4.ui.main.MainActivity
import com.iflytek.cloud.SpeechRecognizer
import com.taltatro.mqtt.sdk.TaltatroMqtt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.hosts.Hosts
import java.util.concurrent.TimeUnit

/** On the voice tab, "打开<device>" said to the recognizer switches the device on at the gateway and the reply is spoken. */
@RunWith(RobolectricTestRunner::class)
class VoiceCommandTest {
    /**
     * Set as soon as the activity is built, so the teardown can stop it even when an assertion
     * fails later; it stays null if building never happened.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun leaveTheMainScreen() {
        // The safe calls skip the lifecycle steps when no activity was built; pause, stop and
        // destroy run in the order Android calls them.
        main?.pause()?.stop()?.destroy()
        // Dropping the main session leaves no connection open for the next test.
        TaltatroMqtt.getInstance().disconnectMainServer()
        settleDataStore()
    }

    @Test
    fun spokenOpenCommandSwitchesTheDeviceOnAndSpeaksTheReply() {
        val app = RuntimeEnvironment.getApplication()
        Hosts.start()
        // The MQTT server address comes from a system property and is stored before
        // ProgramServices.start runs.
        DataStoreUtils.writeSync(DataStoreUtils.mqttServerIp, System.getProperty("lmiot.mqtt.server"))
        ProgramServices.start(app)
        TaltatroMqtt.getInstance().disconnectMainServer()
        // the gateway GW0001 as the host list leaves it; the main screen logs in and syncs its devices
        HostTestSupport.storeHost()
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { main = it }.setup().get()
        val voice = activity.mVoiceFragment
        // Polls until the synced device list holds the light, so the command below can find it by
        // name.
        HostTestSupport.until { voice.devices.any { it.deviceName == "Ceiling light" } }

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val fab = activity.findViewById<View>(R.id.voice_fab)
        // The fab is clicked twice, with one second of main-looper time between the clicks, before
        // the phrase is fed in.
        fab.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        fab.performClick()
        // hear must report true, or the recognizer did not take the phrase.
        assertTrue(SpeechRecognizer.hear("打开Ceiling light"))

        val reply = activity.getString(R.string.main_voice_on_success, "Ceiling light")
        HostTestSupport.until { SpeechHelper.speechSynthesizer.spokenTexts.contains(reply) }
        // The last two chat entries are the user's words followed by the reply.
        assertEquals(listOf("打开Ceiling light", reply), voice.adapter.items.takeLast(2).map { it.content })
        val light = Hosts.gateway().hosts()["GW0001"]!!.getAsJsonArray("devices")
            .map { it.asJsonObject }.first { it.get("device_id").asString == "D1001" }
        assertEquals("on", light.get("onoff").asString)
    }
}

/*
 * Robolectric tests of the JavaScript bridges behind the H5 scene, automation and device-add
 * pages. Each test hands a bridge the JSON its page would send. It then checks the javascript: URL
 * the WebView last loaded as the reply, the stored result, or the activity started next. Before
 * each test the SDK's main MQTT session is disconnected and a gateway session is opened. After
 * each test that session is closed and the gateway's data is reset, so saved scenes and
 * automations do not carry over into other tests.
 */
package app.automation.js

import android.content.Intent
import com.alnonix.lmiotappv4.ui.host.HostTestSupport
import com.alnonix.lmiotappv4.ui.html.AutoAddActivity
import com.alnonix.lmiotappv4.ui.html.SceneAddActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import app.repository.GatewaySession
import com.taltatro.mqtt.sdk.TaltatroMqtt
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The H5 editors' bridges save what their pages send at the gateway and answer the page. */
@RunWith(RobolectricTestRunner::class)
class EditorBridgeTest {
    /**
     * Records whether GatewaySession.open succeeded; teardown passes it back to
     * GatewaySession.close.
     */
    private var connected = false

    /** The SDK's main session logged in to GW0001, closed again after the test. */
    @Before
    fun open() {
        // Runs before open, so open starts with no main session even if an earlier test left one
        // connected.
        TaltatroMqtt.getInstance().disconnectMainServer()
        connected = GatewaySession.open()
    }

    /** The gateway keeps the saved scene and automation: back to the data file's. */
    @After
    fun close() {
        GatewaySession.close(connected)
        standin.hosts.Hosts.gateway().reset()
    }

    @Test
    fun savedSceneReachesTheGatewayAndTheHomePage() {
        HostTestSupport.storeHost()
        val intent = Intent(RuntimeEnvironment.getApplication(), SceneAddActivity::class.java).putExtra("hostId", HostTestSupport.HOST).putExtra("flag", 1)
        val controller = Robolectric.buildActivity(SceneAddActivity::class.java, intent).setup()
        val activity = controller.get()
        // what scene/AddScene.html sends for a new scene without an area
        activity.mAndroidJs.jsSaveScene("""[{"scene_id":"S9","scene_name":"Movie","scene_img":"1","opcmd":"10014","opcode":"w","type":"config","area_two_id":"","config":"[{\"task\":[],\"linkage\":[],\"action_list\":[]}]"}]""")
        val web = shadowOf(activity.mViewBinding.webView)
        // The reply arrives asynchronously, so the test polls until the WebView has loaded the
        // response URL. Only then does it compare the exact text, which must carry errorCode 0.
        HostTestSupport.until { web.lastLoadedUrl.startsWith("javascript:jsRespondsToSaveScene") }
        assertEquals("javascript:jsRespondsToSaveScene('{\"errorCode\":\"0\"}')", web.lastLoadedUrl)
        // Scene S9 must also show up as a home item of the host in the database. The test polls
        // for it because the row may be written after the page reply.
        HostTestSupport.until { runBlocking { HostTestSupport.database().homeItemDao().getHomeItem(HostTestSupport.HOST, "S9") } != null }
        // Takes the activity through pause, stop and destroy so it does not outlive the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun savedAutomationReachesTheGatewayAndTellsTheListItChanged() {
        val controller = Robolectric.buildActivity(AutoAddActivity::class.java,
            AutoAddActivity.createIntent(RuntimeEnvironment.getApplication(), HostTestSupport.HOST, 1, null, "")).setup()
        val activity = controller.get()
        // what scene/Automation/Automation.html sends: one trigger condition and the automation running a scene
        activity.mAndroidJs.jsSaveAuto("""{"trigger":[{"cond_id":"C1","cond_name":"Dusk","config":"{\"action_list\":[]}"}],""" +
            """"automation":[{"link_id":"R9","link_name":"Dusk","link_type":"auto","config":"{\"scene_list\":[{\"scene_id\":\"S1\"}]}"}]}""")
        val web = shadowOf(activity.mViewBinding.webView)
        HostTestSupport.until { web.lastLoadedUrl.startsWith("javascript:jsRespondsToSaveAuto") }
        assertEquals("javascript:jsRespondsToSaveAuto('{\"errorCode\":\"0\"}')", web.lastLoadedUrl)
        // Besides the page reply, the activity must set RESULT_OK as its result for the screen
        // that started it.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        controller.pause().stop().destroy()
    }

    @Test
    fun addDevicePageOpensTheAddFlowItPicks() {
        val activity = Robolectric.buildActivity(com.alnonix.lmiotappv4.ui.html.DeviceAddActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), com.alnonix.lmiotappv4.ui.html.DeviceAddActivity::class.java).putExtra("hostId", "GW0001")).setup().get()
        // The device-add bridge is fetched from the WebView by the name it is registered under,
        // androidNotify.
        val bridge = shadowOf(activity.mViewBinding.webView).getJavascriptInterface("androidNotify") as DeviceAddJs
        bridge.jsAddDevice("""[{"device_type":"0101","zone_id":"1"}]""")
        // Picking device type 0101 must start DeviceNormalAddActivity, passing the gateway id and
        // the picked types as a parcelable list.
        val add = shadowOf(activity).nextStartedActivity
        assertEquals(com.alnonix.lmiotappv4.ui.device.add.DeviceNormalAddActivity::class.java.name, add.component!!.className)
        assertEquals("GW0001", add.getStringExtra("hostId"))
        assertEquals("0101", add.getParcelableArrayListExtra<com.alnonix.lmiotappv4.data.js.DeviceAddTypes>("deviceTypes")!![0].deviceType)
    }
}

package app.automation.js

import android.content.Intent
import com.alnonix.lmiotappv4.ui.host.HostTestSupport
import com.alnonix.lmiotappv4.ui.html.SceneAddActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 4: the scene editor's bridge saves the page's scene at the gateway, puts it on the home page and answers the page. */
@RunWith(RobolectricTestRunner::class)
class SceneBridgeTest {

    @Test
    fun savedSceneReachesTheGatewayAndTheHomePage() {
        HostTestSupport.connect()
        HostTestSupport.storeHost()
        val intent = Intent(RuntimeEnvironment.getApplication(), SceneAddActivity::class.java).putExtra("hostId", HostTestSupport.HOST).putExtra("flag", 1)
        val activity = Robolectric.buildActivity(SceneAddActivity::class.java, intent).setup().get()
        // what scene/AddScene.html sends for a new scene without an area
        activity.mAndroidJs.jsSaveScene("""[{"scene_id":"S9","scene_name":"Movie","scene_img":"1","opcmd":"10014","opcode":"w","type":"config","area_two_id":"","config":"[{\"task\":[],\"linkage\":[],\"action_list\":[]}]"}]""")
        val web = shadowOf(activity.mViewBinding.webView)
        HostTestSupport.until { web.lastLoadedUrl.startsWith("javascript:jsRespondsToSaveScene") }
        assertEquals("javascript:jsRespondsToSaveScene('{\"errorCode\":\"0\"}')", web.lastLoadedUrl)
        HostTestSupport.until { runBlocking { HostTestSupport.database().homeItemDao().getHomeItem(HostTestSupport.HOST, "S9") } != null }
    }
}

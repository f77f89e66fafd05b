package app.scenelist

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.host.HostTestSupport
import com.alnonix.lmiotappv4.ui.html.SceneAddActivity
import com.alnonix.lmiotappv4.ui.scene.SceneListActivity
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
import org.robolectric.android.controller.ActivityController

/** The scene list pulls the host's scenes from the gateway, searches them, and a long press edits one. */
@RunWith(RobolectricTestRunner::class)
class SceneListTest {
    private var connected = false

    /** The SDK's main session logged in to GW0001, closed again after the test. */
    @Before
    fun open() {
        TaltatroMqtt.getInstance().disconnectMainServer()
        connected = GatewaySession.open()
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun refreshLoadsTheGatewayScenesSearchFiltersAndLongPressEdits() {
        val controller = refreshedSceneList()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)

        activity.findViewById<android.widget.EditText>(R.id.search_et).setText("Aw")
        HostTestSupport.until { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(SceneAddActivity::class.java.name, edit.component!!.className)
        assertEquals(2, edit.getIntExtra("flag", 0))
        assertEquals("Away", (edit.getSerializableExtra("scene") as Scene).name)
        controller.pause().stop().destroy()
    }

    /** A search text that is no valid regular expression, such as "(", is searched as plain text: no scene has it, the list is empty. */
    @Test
    fun searchWithABracketListsNoSceneInsteadOfFailing() {
        val controller = refreshedSceneList()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)

        activity.findViewById<android.widget.EditText>(R.id.search_et).setText("(")
        HostTestSupport.until { list.adapter!!.itemCount == 0 }
        controller.pause().stop().destroy()
    }

    /** The scene list opened for the stored host and pulled to refresh until it holds the gateway's two scenes. */
    private fun refreshedSceneList(): ActivityController<SceneListActivity> {
        HostTestSupport.storeHost()
        val intent = Intent(RuntimeEnvironment.getApplication(), SceneListActivity::class.java).putExtra("hostId", HostTestSupport.HOST)
        val controller = Robolectric.buildActivity(SceneListActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        HostTestSupport.until { list.adapter!!.itemCount == 2 }
        return controller
    }
}

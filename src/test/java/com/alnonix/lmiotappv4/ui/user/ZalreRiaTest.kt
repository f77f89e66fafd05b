package com.alnonix.lmiotappv4.ui.user

import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.host.HostTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertTrue

/**
 * Job 3: the host user list; transferring the host while keeping one's own account leaves the
 * host here as a plain user, transferring it away drops the host and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ZalreRiaTest {
    @Before
    fun connect() = HostTestSupport.connect()

    /** The gateway keeps the users registered: back to the data file's. */
    @After
    fun reset() = standin.hosts.Hosts.gateway().reset()

    private fun storedUserType(): String? = runBlocking {
        HostTestSupport.database().hostDao().findHost(HostTestSupport.HOST)?.userTypeCode
    }

    @Test
    fun transferKeepsOrDropsTheHost() {
        HostTestSupport.storeHost("admin")
        val intent = Intent(RuntimeEnvironment.getApplication(), ZalreRiaActivity::class.java)
            .putExtra("hostId", HostTestSupport.HOST).putExtra("mode", 0)
        val activity = Robolectric.buildActivity(ZalreRiaActivity::class.java, intent).setup().get()
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // the gateway answered the user list
        HostTestSupport.until { !refresh.isRefreshing }

        ZalreRiaActivity.updateUserMode(activity, "U0000000002", true)
        HostTestSupport.until { storedUserType() == "user" }
        // the screen has its answer (and reloads the list) before the next transfer
        HostTestSupport.until { ShadowToast.showedToast(activity.getString(R.string.operation_success)) }
        assertFalse(activity.isFinishing)

        ZalreRiaActivity.updateUserMode(activity, "U0000000002", false)
        HostTestSupport.until { activity.isFinishing }
        assertNull(storedUserType())
        assertEquals(HostTestSupport.HOST, activity.mHostId)
    }

    /** Another user created for the host (a speaker's account): the gateway reports the application and the screen closes with success. */
    @Test
    fun createdUserIsAppliedAtTheGateway() {
        HostTestSupport.storeHost("admin")
        // the host report service takes the gateway's application report, as in the running program
        com.alnonix.lmiotappv4.start.ProgramServices.start(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ZalreRiaCreateActivity::class.java,
            ZalreRiaCreateActivity.createIntent(RuntimeEnvironment.getApplication(), HostTestSupport.HOST)).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.user_name_et).setText("Kitchen speaker")
        shadowOf(activity).clickMenuItem(R.string.complete)
        HostTestSupport.until { activity.isFinishing }
        assertEquals(activity.getString(R.string.operation_success), ShadowToast.getTextOfLatestToast())
    }

    /** Agreeing to a waiting user's application sends the gateway the approval (1014, sspen 1), not the user's removal (1018). */
    @Test
    fun agreeingApprovesTheWaitingUser() {
        val sent = java.util.concurrent.LinkedBlockingQueue<String>()
        val probe = org.eclipse.paho.client.mqttv3.MqttClient("tcp://" + System.getProperty("lmiot.mqtt.server"),
            "zalreria-probe-" + System.nanoTime(), org.eclipse.paho.client.mqttv3.persist.MemoryPersistence())
        probe.connect()
        probe.subscribe(HostTestSupport.HOST, 0) { _, message -> sent.add(String(message.payload)) }
        try {
            com.taltatro.mqtt.sdk.api.HostApi.dealAuthorization(HostTestSupport.HOST, "U0000000003", true,
                object : com.taltatro.mqtt.sdk.callback.IBaseCallback<com.taltatro.mqtt.sdk.bean.host.HostAdminDealAuthorization.Recv> {
                    override fun onSuccess(data: com.taltatro.mqtt.sdk.bean.host.HostAdminDealAuthorization.Recv?, mark: Int, code: String?) {}
                    override fun onFailure(mark: Int, code: String?) {}
                })
            val request = sent.poll(5, java.util.concurrent.TimeUnit.SECONDS)!!
            assertTrue(request, request.contains("\"cmd\":\"1014\"") && request.contains("\"sspen\":\"1\""))
        } finally {
            probe.disconnect()
        }
    }
}

package com.alnonix.lmiotappv4.ui.device.add

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.device2.DeviceIdentity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.alnonix.lmiotappv4.databinding.ActivityHostListBinding
import com.alnonix.lmiotappv4.start.ProgramServices
import com.alnonix.lmiotappv4.ui.host.HostListActivity
import com.alnonix.lmiotappv4.ui.host.HostTestSupport
import com.taltatro.mqtt.sdk.TaltatroMqtt
import com.taltatro.mqtt.sdk.api.UdpApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Job 4: the host list's add button, the LAN search answered by the UDP stand-in, the found gateway
 * (one this phone doesn't hold) picked, registered under the program's own user id and stored.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceHostAddTest {
    /** The session under the phone's user id goes too: the next test's is the test user's. */
    @After
    fun close() {
        UdpApi.destroyUdp()
        TaltatroMqtt.getInstance().disconnectMainServer()
    }

    @Test
    fun gatewayFoundOnTheLanIsAdded() {
        // the user id the program made at its start from the phone's ANDROID_ID, on a session of its own
        TaltatroMqtt.getInstance().disconnectMainServer()
        HostTestSupport.connect(DeviceIdentity.getCachedDeviceId())
        val app = RuntimeEnvironment.getApplication()
        ProgramServices.start(app)
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val hosts = Robolectric.buildActivity(HostListActivity::class.java).setup().get()
        ActivityHostListBinding.bind(hosts.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).addHostButton.performClick()
        val activity = Robolectric.buildActivity(DeviceHostAddActivity::class.java, shadowOf(hosts).nextStartedActivity).setup().get()

        HostTestSupport.until { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        val rows = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        HostTestSupport.until { activity.isFinishing }
        val stored = runBlocking { HostTestSupport.database().hostDao().getAllHosts() }.single()
        assertEquals(HostTestSupport.HOST to "127.0.0.1", stored.id to stored.hostIp)
    }
}

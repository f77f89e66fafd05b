package com.alnonix.lmiotappv4.ui.device.add

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.alnonix.lmiotappv4.databinding.ActivityHostListBinding
import com.alnonix.lmiotappv4.start.ProgramServices
import com.alnonix.lmiotappv4.ui.host.HostListActivity
import com.alnonix.lmiotappv4.ui.host.HostTestSupport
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

/** Job 4: the host list's add button, the LAN search answered by the UDP stand-in, the found gateway picked and stored. */
@RunWith(RobolectricTestRunner::class)
class DeviceHostAddTest {
    @After
    fun close() = UdpApi.destroyUdp()

    @Test
    fun gatewayFoundOnTheLanIsAdded() {
        HostTestSupport.connect()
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

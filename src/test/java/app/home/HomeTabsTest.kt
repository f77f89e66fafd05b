package app.home

import app.area.ui.InfraredControlFragment
import app.area.ui.TaltatroHomeFragment
import app.ui.ItemRegistry
import com.alnonix.lmiotappv4.ui.main.MainActivity
import com.taltatro.app.oem.taltatro.TaltatroApplication
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.ComponentName
import android.content.Intent
import com.alnonix.lmiotappv4.service.HostReportService
import org.robolectric.annotation.Config

/** Job 1: the main screen starts on the home tab (the OEM home, as TaltatroApplication registers it). */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    /** The home header binds HostReportService, as the program's service answers the bind. */
    private var main: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /**
     * Leaving the main screen ends its MQTT sessions (MainActivity.onDestroy) and, as with the Wi-Fi
     * gone, its LAN monitor, so the SDK's session is free for the next test.
     */
    @After
    fun leaveTheMainScreen() {
        main?.pause()?.stop()?.destroy()
        com.taltatro.mqtt.sdk.api.UdpApi.setMonitorCallback(null)
        com.taltatro.mqtt.sdk.api.UdpApi.monitorNetworkWithNetworkType(false)
        com.taltatro.mqtt.sdk.api.UdpApi.destroyUdp()
    }

    @Before
    fun serviceAnswersTheBind() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(HostReportService::class.java).get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, HostReportService::class.java), service.onBind(Intent()))
    }

    @Test
    fun mainScreenOpensOnTheHomeTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { main = it }.setup().get()
        val fragments = activity.supportFragmentManager
        val home = fragments.findFragmentByTag("home")
        assertTrue(home is TaltatroHomeFragment)
        assertTrue(home!!.isVisible)
        // the other tabs are added but hidden until the bottom navigation picks them
        assertTrue(fragments.findFragmentByTag("area")!!.isHidden)
        assertTrue(fragments.findFragmentByTag("auto")!!.isHidden)
    }

    @Test
    @Config(application = TaltatroApplication::class)
    fun oemApplicationRegistersItsTabs() {
        assertTrue(ItemRegistry.getItem(HomeFragment::class.java.name) is TaltatroHomeFragment)
        assertTrue(ItemRegistry.getItem(AreaFragment::class.java.name) is app.area.ui.AreaFragment)
        assertTrue(ItemRegistry.getItem(PersonalFragment::class.java.name) is InfraredControlFragment)
    }
}

package app.home

import app.area.ui.InfraredControlFragment
import app.area.ui.TaltatroHomeFragment
import app.ui.ItemRegistry
import com.alnonix.lmiotappv4.start.ProgramServices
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
import org.robolectric.annotation.Config

/** The main screen starts on the home tab (the OEM home, as TaltatroApplication registers it). */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    private var main: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** The home header binds HostReportService: the program's services answer the bind. */
    @Before
    fun startTheServices() = ProgramServices.start(RuntimeEnvironment.getApplication())

    @After
    fun leaveTheMainScreen() = ProgramServices.leaveMain(main)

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

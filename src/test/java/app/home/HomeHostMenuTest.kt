package app.home

import android.view.View
import android.widget.TextView
import com.alnonix.lmiotappv4.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 1: the home tab logs into the account's gateway and its host menu controls every device. */
@RunWith(RobolectricTestRunner::class)
class HomeHostMenuTest {
    private val run = MainScreenRun()


    @After
    fun close() = run.close()

    @Test
    fun hostMenuSwitchesEveryDeviceOn() {
        val home = run.main.get().supportFragmentManager.findFragmentByTag("home")!!.requireView()
        // the home logs into the phone's gateway
        MainScreenRun.until { home.findViewById<TextView>(R.id.host_connect_tv).text.endsWith("Living room gateway") }
        home.findViewById<View>(R.id.host_menu_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.control_on_tv).performClick()
        MainScreenRun.until { run.sent("0100A") }
    }
}

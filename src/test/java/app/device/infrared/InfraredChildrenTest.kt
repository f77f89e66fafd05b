/*
 * Drives the infrared children of transponder IR01 on the Hosts gateway, both through
 * DeviceControlInfraredViewModel calls and by clicking through the control screen and its add
 * wizard in Robolectric. Each check reads the outcome back from the gateway's own JSON through
 * children(). The list helpers measure and lay out a RecyclerView by hand so that its rows exist
 * to click. top() takes the view of the most recently added fragment as the screen being shown.
 */
package app.device.infrared

import app.devicecontrol.DeviceTestSupport
import app.repository.DeviceInfraredRepository
import app.repository.GatewaySession
import app.device2.CloudSessionProvider
import app.ui.Result
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder.InfraredChildCreateActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.hosts.Hosts
import org.robolectric.RobolectricTestRunner

/** An infrared child is added under a transponder and listed back by the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class InfraredChildrenTest {
    /**
     * Whatever GatewaySession.open returned is handed back to GatewaySession.close after each
     * test.
     */
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun addedChildIsListedUnderItsTransponder() {
        val viewModel = DeviceControlInfraredViewModel(
            org.robolectric.RuntimeEnvironment.getApplication(), DeviceInfraredRepository(DeviceTestSupport.database, CloudSessionProvider())
        )
        // first subscribes to the result flow before it runs the action, so the add result cannot
        // be emitted unseen.
        assertTrue(DeviceTestSupport.first(viewModel.addChildResults) {
            viewModel.addChild(DeviceTestSupport.HOST, "IR01", "it_subdev_0", "TV")
        } is Result.Success)
        val children = DeviceTestSupport.first(viewModel.childrenResults) {
            viewModel.getChildren(DeviceTestSupport.HOST, "IR01", true)
        }
        assertTrue(children is Result.Success && children.value!!.any { it.deviceName == "TV" })
    }

    @Test
    fun wizardFromTheTransponderPanelAddsTheMatchedRemote() {
        // The alarm service starts and the device list syncs first, so the screen opened below
        // finds IR01 among the synced devices.
        DeviceTestSupport.startAlarmService()
        runBlocking { DeviceTestSupport.deviceRepository().syncDevices(DeviceTestSupport.HOST, false) }
        val app = RuntimeEnvironment.getApplication()
        val intent = DeviceControlActivity.createIntent(app, "IR01", "infraredTransponderinfraredTransponder_0", 0)
        val control = Robolectric.buildActivity(DeviceControlActivity::class.java, intent).setup().get()
        // the panel lists the children the gateway keeps, then the "add" item
        DeviceTestSupport.until { rows(control).any { title(it) == "Bedroom TV" } }
        // The last row is the add item; its click records the wizard's intent, and the wizard
        // activity is then built from that intent.
        rows(control).last().performClick()
        val wizard = Robolectric.buildActivity(InfraredChildCreateActivity::class.java, shadowOf(control).nextStartedActivity).setup().get()
        // type -> brand (from the bundled brand files) -> match (the gateway's code library) -> add
        rows(wizard).first { title(it) == app.getString(R.string.device_control_infrared_type_9) }.performClick()
        DeviceTestSupport.until { rows(wizard).any { title(it) == "Sony" } }
        rows(wizard).first { title(it) == "Sony" }.performClick()
        // The match step has a code loaded once its key name reads "Power", and response_btn
        // accepts that match.
        DeviceTestSupport.until { top(wizard).findViewById<TextView>(R.id.key_name_tv)?.text == "Power" }
        top(wizard).findViewById<View>(R.id.response_btn).performClick()
        DeviceTestSupport.until { wizard.isFinishing }
        // The added child is checked at the gateway by its type_id and by the brand name it was
        // given.
        assertTrue(children().any { it.get("type_id").asString == "9#B1#R2" && it.get("type_name").asString == "Sony" })
    }

    @Test
    fun renamedThenRemovedChildFollowsAtTheGateway() {
        val viewModel = DeviceControlInfraredViewModel(
            RuntimeEnvironment.getApplication(), DeviceInfraredRepository(DeviceTestSupport.database, CloudSessionProvider())
        )
        assertTrue(DeviceTestSupport.first(viewModel.addChildResults) { viewModel.addChild(DeviceTestSupport.HOST, "IR01", "9#B2#R3", "Hall TV") } is Result.Success)
        assertTrue(DeviceTestSupport.first(viewModel.renameChildResults) { viewModel.renameChild(DeviceTestSupport.HOST, "IR01", "9#B2#R3", "Den TV") } is Result.Success)
        assertTrue(children().any { it.get("type_id").asString == "9#B2#R3" && it.get("type_name").asString == "Den TV" })
        assertTrue(DeviceTestSupport.first(viewModel.removeChildResults) { viewModel.removeChild(DeviceTestSupport.HOST, "IR01", "9#B2#R3") } is Result.Success)
        assertTrue(children().none { it.get("type_id").asString == "9#B2#R3" })
    }

    /**
     * single fails the test unless exactly one IR01 entry exists in the gateway's device list.
     */
    private fun children() = Hosts.gateway().hosts().getValue(DeviceTestSupport.HOST).getAsJsonArray("devices")
        .map { it.asJsonObject }.single { it.get("device_id").asString == "IR01" }.getAsJsonArray("infrared_children").map { it.asJsonObject }

    /**
     * The last fragment in the manager is taken as the screen on top, so each wizard step is read
     * after it has been added.
     */
    private fun top(activity: FragmentActivity) = activity.supportFragmentManager.fragments.last().requireView()

    /** The rows of the top screen's list, laid out. */
    private fun rows(activity: FragmentActivity): List<View> {
        val list = top(activity).findViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured at 1080 by 1920 px and laid out so that its adapter binds rows;
        // only the rows that fit in that height come back.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * A row that is itself a TextView is read directly, and any other row is read through
     * title_tv; the result is null when neither holds text.
     */
    private fun title(row: View) = ((row as? TextView) ?: row.findViewById(R.id.title_tv))?.text?.toString()
}

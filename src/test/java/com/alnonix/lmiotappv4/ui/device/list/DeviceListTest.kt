/*
 * Follows the device list from the gateway detail screen and checks its search, its find mode and
 * its row clicks against the gateway held by Hosts. Setup opens the session, syncs the host's
 * devices into the database and starts the alarm service, so the gateway's reports reach the
 * screen. The expected row count is read from the database rather than fixed. The switch's state
 * is read back from the gateway's JSON through light. A second test checks DeviceTypeComparator's
 * order on its own.
 */
package com.alnonix.lmiotappv4.ui.device.list

import android.view.View
import android.widget.EditText
import app.ui.adapter.HomeListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.devicecontrol.DeviceTestSupport
import app.devicelist.actions.DeviceTypeComparator
import app.repository.GatewaySession
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.ui.Result
import kotlinx.coroutines.runBlocking
import org.robolectric.fakes.RoboMenuItem
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.hosts.Hosts

/** The gateway detail's device row opens the list; it syncs the gateway stand-in's devices, searches, toggles and opens a control page. */
@RunWith(RobolectricTestRunner::class)
class DeviceListTest {
    /**
     * Keeps what GatewaySession.open returned so that close in the teardown receives the same
     * value.
     */
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
        // the app's start has synced the gateway's devices, and its alarm service relays the gateway's reports
        assertTrue(runBlocking { DeviceTestSupport.deviceRepository().syncDevices(DeviceTestSupport.HOST, false) } is Result.Success)
        DeviceTestSupport.startAlarmService()
    }

    @After
    fun close() {
        GatewaySession.close(connected)
    }

    @Test
    fun hostDetailOpensTheListThatSearchesFindsATogglingSwitchAndOpensControl() {
        // An admin host is passed so the detail screen's device row opens the list.
        val host = Host(id = DeviceTestSupport.HOST, name = "Living room gateway", userTypeCode = "admin")
        val detail = Robolectric.buildActivity(HostDetailActivity::class.java,
            HostDetailActivity.createIntent(RuntimeEnvironment.getApplication(), host)).setup().get()
        // The click records an intent for DeviceListActivity on the detail activity's shadow, and
        // the next line builds the list from it.
        detail.mViewBinding.devicesLayout.performClick()
        val activity = Robolectric.buildActivity(DeviceListActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val search = activity.findViewById<EditText>(R.id.search_et)
        // Every stored device of the host is expected as a row before and after the search.
        val stored = runBlocking { DeviceTestSupport.database.deviceDao().getDevicesByHome(DeviceTestSupport.HOST).size }
        DeviceTestSupport.until { list.adapter!!.itemCount == stored }
        // Searching by the curtain's id must narrow the list to exactly one row, and clearing the
        // text brings back every row.
        search.setText(DeviceTestSupport.CURTAIN)
        DeviceTestSupport.until { list.adapter!!.itemCount == 1 }
        search.setText("")
        DeviceTestSupport.until { list.adapter!!.itemCount == stored }

        // "find device": the switch that reports while the dialog is open gets its control page
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_device_find))
        // Captures onoff before the click; a change at the gateway afterwards shows the switch was
        // toggled.
        val before = light().get("onoff").asString
        rowOf(list, DeviceTestSupport.LIGHT).performClick()
        DeviceTestSupport.until { light().get("onoff").asString != before }
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it
        // with nextStartedActivity.
        DeviceTestSupport.until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(DeviceTestSupport.LIGHT, shadowOf(activity).nextStartedActivity.getStringExtra(DeviceControlActivity.EXTRA_DEVICE_ID))
        // Once the control page is opened, the activity is no longer in find mode.
        assertFalse(activity.finding)
        // a row that is no plain switch opens its control page
        rowOf(list, DeviceTestSupport.CURTAIN).performClick()
        assertEquals(DeviceControlActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun typeSortOrdersByTypeThenName() {
        val devices = listOf("switch" to "b", "curtain" to "z", "switch" to "a").map { (type, name) ->
            Device(hostId = "H", deviceId = type + name, deviceName = name, deviceType = type)
        }
        // Worked example: curtain sorts before switch, and the two switches sort by name a before
        // b, giving curtainz, switcha, switchb.
        assertEquals(listOf("curtainz", "switcha", "switchb"), devices.sortedWith(DeviceTypeComparator).map { it.deviceId })
    }

    /**
     * Finds the row's adapter index by device id. An id not in the list gives -1, and the !! on
     * the holder then fails the test. Every item is cast to Device, so any other item type throws.
     * Scrolling, measuring and laying out make the row's view holder exist before it is read.
     */
    private fun rowOf(list: RecyclerView, deviceId: String): View {
        val index = (list.adapter as HomeListAdapter).items.indexOfFirst { (it as Device).deviceId == deviceId }
        list.scrollToPosition(index)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * single throws unless exactly one device in the gateway's devices array has LIGHT's id.
     */
    private fun light() = Hosts.gateway().hosts().getValue(DeviceTestSupport.HOST).getAsJsonArray("devices")
        .map { it.asJsonObject }.single { it.get("device_id").asString == DeviceTestSupport.LIGHT }
}

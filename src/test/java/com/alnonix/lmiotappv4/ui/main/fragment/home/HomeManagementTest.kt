package com.alnonix.lmiotappv4.ui.main.fragment.home

import androidx.room.Room
import app.home.importvm.SaveHomeItemListSuspend
import app.home.settleDataStore
import app.repository.HomeRepository
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.alnonix.lmiotappv4.ui.main.fragment.home.vm.EditShortcutViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.async
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import com.alnonix.lmiotappv4.ui.host.HostTestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 7: the edit-shortcut screen's "complete" replaces the host's home items with the list as
 * ordered on screen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeManagementTest {
    /** The app's DataStore edits under way finish before the main looper goes. */
    @After
    fun settle() = settleDataStore()


    @Test
    fun completeStoresTheShortcutsInScreenOrder() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val repository = HomeRepository(db)
        repository.saveItemOrder(listOf(
            HomeItem(hostId = "GW0001", itemType = 2, id = "S1", name = "Home"),
            HomeItem(hostId = "GW0001", itemType = 2, id = "S2", name = "Away")
        ))
        val viewModel = EditShortcutViewModel(repository)
        // the user dragged "Away" to the top and removed nothing
        // what saveAllItem runs in the view model's scope
        SaveHomeItemListSuspend(viewModel, "GW0001", listOf(
            HomeItem(hostId = "GW0001", itemType = 2, id = "S2", name = "Away"),
            HomeItem(hostId = "GW0001", itemType = 2, id = "S1", name = "Home")
        ))
        val stored = db.homeItemDao().observeItemsByHost("GW0001").first().sortedBy { it.order }
        assertEquals(listOf("S2", "S1"), stored.map { it.id })
        assertEquals(listOf(0, 1), stored.map { it.order })
        db.close()
    }

    /** Job 7: the home tab's import (flag 6, as TaltatroHomeFragment starts it) puts a picked device of the gateway on the home screen. */
    @Test
    fun importedDeviceJoinsTheHomeItems() {
        val activity = importScreen(6, null)
        pick(activity, "Ceiling light")
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(com.alnonix.lmiotappv4.R.id.menu_complete)
        // the picked device is appended to the host's home items; the screen says so and closes
        HostTestSupport.until { activity.isFinishing }
        assertEquals(activity.getString(com.alnonix.lmiotappv4.R.string.operation_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(true, runBlocking { HostTestSupport.database().homeItemDao().getItemsByHost("GW0001") }.any { it.id == "D1001" && it.itemType == 1 })
    }

    /** From an area (flag 4, as AreaDetailActivity starts it) the picked device goes into that area at the gateway, and the area's screen lists it. */
    @Test
    fun importIntoAnAreaIsAckedByTheGateway() {
        val area = com.alnonix.lmiotappv4.model.Area(hostId = "GW0001", id = "A1", name = "Living room")
        val activity = importScreen(4, area)
        pick(activity, "Bedroom curtain")
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(com.alnonix.lmiotappv4.R.id.menu_complete)
        HostTestSupport.until { activity.isFinishing }
        assertEquals(activity.getString(com.alnonix.lmiotappv4.R.string.operation_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val detail = org.robolectric.Robolectric.buildActivity(com.alnonix.lmiotappv4.ui.area.AreaDetailActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), com.alnonix.lmiotappv4.ui.area.AreaDetailActivity::class.java).putExtra("area", area)).setup().get()
        val pages = detail.findViewById<androidx.viewpager2.widget.ViewPager2>(com.alnonix.lmiotappv4.R.id.view_pager).adapter as app.ui.adapter.AreaDetailAdapter
        HostTestSupport.until { pages.devices.orEmpty().any { it.deviceId == "D1002" } }
    }

    /** ImportActivity as its starters open it, over GW0001 with the devices the program's sync stored. */
    private fun importScreen(flag: Int, area: com.alnonix.lmiotappv4.model.Area?): ImportActivity {
        syncGateway()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ImportActivity::class.java)
            .putExtra("hostId", "GW0001").putExtra("flag", flag).putExtra("area", area)
        return org.robolectric.Robolectric.buildActivity(ImportActivity::class.java, intent).setup().get()
    }

    /** GW0001 logged in and stored, with the devices the program's sync stores. */
    private fun syncGateway() {
        HostTestSupport.connect()
        HostTestSupport.storeHost()
        val component = (RuntimeEnvironment.getApplication() as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di.AppComponent
        // the gateway's answers come through the main looper, so the sync runs beside it
        val sync = kotlinx.coroutines.GlobalScope.async(kotlinx.coroutines.Dispatchers.IO) { component.deviceRepository.get().syncDevices("GW0001", queryState = false) }
        HostTestSupport.until { sync.isCompleted }
    }

    /** Taps the row of the named device. */
    private fun pick(activity: ImportActivity, name: String) {
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.alnonix.lmiotappv4.R.id.recycler_view)
        val adapter = list.adapter as app.ui.adapter.ImportItemAdapter
        HostTestSupport.until { adapter.items.any { it.homeItem?.name == name } }
        click(list, adapter.items.indexOfFirst { it.homeItem?.name == name })
    }

    /** The home header's pending tasks: a synced device and scene without a room are put into the room picked in the dialog; they leave the list and show on that room's page. */
    @Test
    fun pendingDeviceIsPutIntoThePickedRoom() {
        val app = RuntimeEnvironment.getApplication()
        syncGateway()
        val component = (app as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di.AppComponent
        val scenes = kotlinx.coroutines.GlobalScope.async(kotlinx.coroutines.Dispatchers.IO) { component.sceneRepository.get().getSceneList("GW0001") }
        HostTestSupport.until { scenes.isCompleted }
        // a room of GW0001 as the program's area sync stores it
        val room = com.alnonix.lmiotappv4.model.Area(hostId = "GW0001", id = "A1", parentId = "F1", parentName = "1F", name = "Living room")
        runBlocking { HostTestSupport.database().areaDao().insertAll(listOf(room)) }
        val activity = org.robolectric.Robolectric.buildActivity(PendingTaskActivity::class.java,
            android.content.Intent(app, PendingTaskActivity::class.java).putExtra("hostId", "GW0001")).setup().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.alnonix.lmiotappv4.R.id.recycler_view)
        val adapter = list.adapter as app.ui.adapter.PendingTaskAdapter
        for (name in listOf("Ceiling light", "Away")) {
            HostTestSupport.until { adapter.items.any { it.name == name } && activity.areas.isNotEmpty() }
            click(list, adapter.items.indexOfFirst { it.name == name })
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
            click(dialog.getRecyclerView(), 0)
            dialog.getActionButton(com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick()
            // with a room it is no longer pending
            HostTestSupport.until { adapter.items.none { it.name == name } }
        }
        // the room's page lists both before any reload
        val detail = org.robolectric.Robolectric.buildActivity(com.alnonix.lmiotappv4.ui.area.AreaDetailActivity::class.java,
            android.content.Intent(app, com.alnonix.lmiotappv4.ui.area.AreaDetailActivity::class.java).putExtra("area", room)).setup().get()
        val pages = detail.findViewById<androidx.viewpager2.widget.ViewPager2>(com.alnonix.lmiotappv4.R.id.view_pager).adapter as app.ui.adapter.AreaDetailAdapter
        HostTestSupport.until { pages.devices.orEmpty().any { it.deviceId == "D1001" } && pages.scenes.orEmpty().any { it.id == "S2" } }
        standin.hosts.Hosts.gateway().reset()
    }

    /** Taps the row at [row] of the list. */
    private fun click(list: androidx.recyclerview.widget.RecyclerView, row: Int) {
        list.scrollToPosition(row)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    /** The host detail's signal check lists the gateway's devices; a row shows the signal its state reports (D1001: -48 dBm). */
    @Test
    fun signalCheckShowsTheReportedSignal() {
        syncGateway()
        val activity = org.robolectric.Robolectric.buildActivity(DeviceRSSICheckActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), DeviceRSSICheckActivity::class.java).putExtra("hostId", "GW0001")).setup().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.alnonix.lmiotappv4.R.id.recyclerView)
        val adapter = list.adapter as app.ui.adapter.DeviceListAdapter
        HostTestSupport.until { adapter.items.any { it.deviceId == "D1001" } && DeviceStatusManager.getState("D1001") != null }
        val row = adapter.items.indexOfFirst { it.deviceId == "D1001" }
        click(list, row)
        val view = list.findViewHolderForAdapterPosition(row)!!.itemView as com.alnonix.lmiotappv4.widget.compose.DeviceItemView
        assertEquals("Ceiling light", view.titleTv.text.toString())
        assertEquals(activity.getString(com.alnonix.lmiotappv4.R.string.device_common_rssi_excellent, -48),
            (view.extraLayout.getChildAt(0) as android.widget.TextView).text.toString())
    }

    /** Home settings (HomeFragment's host settings): a new home name is stored on the host and the screen closes. */
    @Test
    fun homeNameIsStored() {
        val host = HostTestSupport.storeHost()
        val activity = org.robolectric.Robolectric.buildActivity(HomeSettingsActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), HomeSettingsActivity::class.java).putExtra("host", host)).setup().get()
        activity.findViewById<android.widget.EditText>(com.alnonix.lmiotappv4.R.id.home_name_et).setText(" Flat ")
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(com.alnonix.lmiotappv4.R.id.menu_complete)
        HostTestSupport.until { activity.isFinishing }
        assertEquals("Flat", runBlocking { HostTestSupport.database().hostDao().findHost("GW0001") }!!.homeName)
    }
}

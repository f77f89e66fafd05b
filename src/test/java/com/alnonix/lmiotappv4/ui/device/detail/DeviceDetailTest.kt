package com.alnonix.lmiotappv4.ui.device.detail

import app.device.alarm.CurtainPanel
import app.device.alarm.HistoryBindFragment
import app.device.alarm.HumanPresenceSetting
import android.widget.LinearLayout
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.devicecontrol.DeviceTestSupport
import app.ui.adapter.DeviceSelectAdapter
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.device.detail.activity.DeviceBindActivity
import app.di.AppComponent
import app.repository.GatewaySession
import app.ui.Result
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.list.getRecyclerView
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The detail screen as the home screen opens it: rename at the gateway stand-in, show on home, reboot; its curtain panel's bind screen. */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailTest {
    private var connected = false
    private val app get() = RuntimeEnvironment.getApplication()
    private val database get() = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).database.get()

    @Before
    fun open() {
        connected = GatewaySession.open()
        assertTrue(runBlocking { DeviceTestSupport.deviceRepository().syncDevices(DeviceTestSupport.HOST, false) } is Result.Success)
    }

    @After
    fun close() {
        GatewaySession.close(connected)
        // the gateway keeps the device's new name: back to the data file's
        standin.hosts.Hosts.gateway().reset()
    }

    private fun start(deviceId: String): DeviceDetailActivity = started(deviceId).get()

    private fun started(deviceId: String): org.robolectric.android.controller.ActivityController<DeviceDetailActivity> {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        DeviceDetailActivity.start(home, runBlocking { database.deviceDao().getDeviceById(deviceId) })
        return Robolectric.buildActivity(DeviceDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup()
    }

    private fun confirm(): MaterialDialog {
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    @Test
    fun renameShowOnHomeAndRebootFromTheDetailScreen() {
        val activity = start(DeviceTestSupport.CURTAIN)
        assertTrue(activity.supportFragmentManager.fragments.single() is CurtainPanel)

        activity.mViewBinding.renameBtn.performClick()
        confirm().apply { getInputField().setText("Window") }.getActionButton(WhichButton.POSITIVE).performClick()
        DeviceTestSupport.until { runBlocking { database.deviceDao().getDeviceById(DeviceTestSupport.CURTAIN)!!.deviceName == "Window" } }

        activity.mViewBinding.showOnHomePageBtn.performClick()
        DeviceTestSupport.until {
            runBlocking { database.homeItemDao().observeItem(DeviceTestSupport.HOST, DeviceTestSupport.CURTAIN).first() != null }
        }

        // the reboot is hidden behind seven taps on the signal row, and closes the screen once the gateway takes it
        repeat(7) { activity.mViewBinding.rssiLayout.performClick() }
        confirm().getActionButton(WhichButton.POSITIVE).performClick()
        DeviceTestSupport.until { activity.isFinishing }
    }

    /** Set area: the picked room takes the device, as the import places it, and its page's query lists it at once. */
    @Test
    fun setAreaPutsTheDeviceInThePickedRoom() {
        runBlocking { DeviceTestSupport.areaRepository().getAreaList(DeviceTestSupport.HOST) }
        val activity = start(DeviceTestSupport.LIGHT)
        DeviceTestSupport.until { activity.mAreaList.any { it.name == "Bedroom" } }
        activity.mViewBinding.areaResetBtn.performClick()
        val dialog = confirm()
        dialog.getRecyclerView().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            .findViewHolderForAdapterPosition(activity.mAreaList.indexOfFirst { it.name == "Bedroom" })!!.itemView.performClick()
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        DeviceTestSupport.until { runBlocking { database.deviceDao().getDevicesByArea(DeviceTestSupport.HOST, "A2").first() }.any { it.deviceId == DeviceTestSupport.LIGHT } }
    }

    /** Turning the screen rebuilds the activity, and its panel with it. */
    @Test
    fun theDetailScreenTurnedKeepsItsPanel() {
        val controller = started(DeviceTestSupport.CURTAIN)
        controller.recreate()
        assertTrue(controller.get().supportFragmentManager.fragments.single() is CurtainPanel)
    }

    @Test
    fun aDoorSensorGetsItsBindPanel() {
        assertTrue(start(DeviceTestSupport.DOOR_SENSOR).supportFragmentManager.fragments.single() is HistoryBindFragment)
    }

    @Test
    fun curtainPanelOpensTheBindScreenWhichBindsACurtain() {
        val detail = start(DeviceTestSupport.CURTAIN)
        val item = ArrayList<View>()
        detail.supportFragmentManager.fragments.single().requireView()
            .findViewsWithText(item, detail.getString(R.string.device_switch_curtain_bind), View.FIND_VIEWS_WITH_TEXT)
        item.single().performClick()
        val bind = Robolectric.buildActivity(DeviceBindActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val rows = bind.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = rows.adapter as DeviceSelectAdapter
        // the candidates are the gateway's curtains with a position
        DeviceTestSupport.until { adapter.devices.any { it.deviceId == DeviceTestSupport.CURTAIN } }
        assertTrue(adapter.devices.all { it.deviceType == "curtain" })
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(adapter.devices.indexOfFirst { it.deviceId == DeviceTestSupport.CURTAIN })!!.itemView.performClick()
        confirm().getActionButton(WhichButton.POSITIVE).performClick()
        // the gateway takes the bind attribute: the bound curtain shows selected
        DeviceTestSupport.until { adapter.selectedDeviceId == DeviceTestSupport.CURTAIN }
    }

    /** A meter's indicator switched on its detail screen: the new setting shows, and the meter stays. */
    @Test
    fun meterIndicatorSwitchedShowsTheNewSetting() {
        DeviceTestSupport.gatewayDevice("D1010").addProperty("indicator_switch", "01")
        DeviceTestSupport.startAlarmService()
        runBlocking { DeviceTestSupport.deviceRepository().getAllHostDeviceStates(DeviceTestSupport.HOST, null) }
        DeviceTestSupport.until { com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager.getState("D1010")?.indicatorSwitch == "01" }
        val detail = start("D1010")
        val row = (detail.supportFragmentManager.fragments.single().requireView() as LinearLayout).getChildAt(1) as android.widget.TextView
        row.performClick()
        DeviceTestSupport.until { row.text == "指示灯开关: 关" }
        assertTrue(!detail.isFinishing)
    }

    /** A lock time longer than an Int is out of the 0-120 range: the toast says so, nothing is sent. */
    @Test
    fun presenceLockTimeTooLongIsRefused() {
        val detail = start("D1122")
        val panel = detail.supportFragmentManager.fragments.single() as HumanPresenceSetting
        // the items in the order buildItems adds them: delay time, then lock time
        (panel.requireView() as LinearLayout).getChildAt(1).performClick()
        confirm().apply { getInputField().setText("99999999999") }.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(detail.getString(R.string.device_switch_light_color_change_duration_input), ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Walks a switch's mutual-control flow end to end. The test moves from the detail screen of
 * DeviceTestSupport.LIGHT through its remote mutual-control item to MutualControlActivity. There
 * it creates a group through the menu and a name dialog, then deletes it from its row. Assertions
 * read the gateway's JSON held by Hosts, its mutual_links entries and mutual_groups names, so they
 * check what reached the gateway and not only the screen. Adapter item types are compared as
 * numbers: 2 for the other switch before grouping, 1 once grouped, 3 for the group's row carrying
 * the delete button.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.alarm.MutualControlItem
import app.devicecontrol.DeviceTestSupport
import app.repository.GatewaySession
import app.ui.Result
import app.ui.adapter.MutualControlAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.device.detail.activity.MutualControlActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.hosts.Hosts

/** From a switch's detail panel, a mutual-control group of the two switches is created at the gateway stand-in and removed. */
@RunWith(RobolectricTestRunner::class)
class MutualControlTest {
    /**
     * Keeps what GatewaySession.open returned so that close in the teardown receives the same
     * value.
     */
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
        assertTrue(runBlocking { DeviceTestSupport.deviceRepository().syncDevices(DeviceTestSupport.HOST, false) } is Result.Success)
    }

    @After
    fun close() = GatewaySession.close(connected)

    /**
     * getValue throws when the host is absent, failing the test at the first gateway read.
     */
    private fun gateway() = Hosts.gateway().hosts().getValue(DeviceTestSupport.HOST)
    /**
     * A missing mutual_links array yields an empty list, so the checks before creation and after
     * deletion do not throw.
     */
    private fun links() = gateway().getAsJsonArray("mutual_links")?.map { it.asJsonObject } ?: emptyList()

    @Test
    fun createAGroupOfTheTwoSwitchesAndRemoveIt() {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        DeviceDetailActivity.start(home, runBlocking { DeviceTestSupport.database.deviceDao().getDeviceById(DeviceTestSupport.LIGHT) })
        val detail = Robolectric.buildActivity(DeviceDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val panel = detail.supportFragmentManager.fragments.single()
        assertTrue(panel is MutualControlItem)
        val item = ArrayList<View>()
        panel.requireView().findViewsWithText(item, detail.getString(R.string.device_switch_mutual_control_remote), View.FIND_VIEWS_WITH_TEXT)
        item.single().performClick()
        val activity = Robolectric.buildActivity(MutualControlActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = rows.adapter as MutualControlAdapter
        // Idles the main looper so pending adapter updates apply, then measures with exact 1080 by
        // 1920 specs and lays out so view holders exist. It returns the holder of the first
        // matching item. When no row is bound, for example when indexOfFirst gives -1,
        // checkNotNull's message reports the index, the item count and the shown children.
        fun row(match: (MutualControlAdapter.GroupDeviceItem) -> Boolean): RecyclerView.ViewHolder {
            ShadowLooper.idleMainLooper()
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            val at = adapter.items.indexOfFirst(match)
            return checkNotNull(rows.findViewHolderForAdapterPosition(at)) { "row $at of ${adapter.itemCount}, ${rows.childCount} shown" }
        }
        // the other switch is offered as not yet in a group
        DeviceTestSupport.until { adapter.items.any { it.type == 2 && it.deviceId == "D1019" } }
        // Selecting the other switch before using the menu puts it into the group that the dialog
        // creates.
        row { it.deviceId == "D1019" }.itemView.performClick()
        // Menu item 0 opens the naming dialog; idling the looper lets it show before
        // getLatestDialog reads it.
        shadowOf(activity).clickMenuItem(0)
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as MaterialDialog).apply { getInputField().setText("Hall") }
            .getActionButton(WhichButton.POSITIVE).performClick()
        // Both switches must be linked at the gateway; comparing sets ignores the order of the
        // links.
        DeviceTestSupport.until { links().map { it.get("device_id").asString }.toSet() == setOf(DeviceTestSupport.LIGHT, "D1019") }
        // The group id is read from the first link and then looked up in mutual_groups to check
        // the stored name.
        val groupId = links()[0].get("ctrlgrp_id").asString
        assertEquals("Hall", gateway().getAsJsonObject("mutual_groups").get(groupId).asString)

        // the screen shows the current switch's group; its delete removes the group at the gateway
        DeviceTestSupport.until { adapter.items.firstOrNull()?.groupId == groupId && adapter.items.any { it.deviceId == "D1019" && it.type == 1 } }
        // Clicks the delete view inside the type-3 row that belongs to this group.
        row { it.type == 3 && it.groupId == groupId }.itemView.findViewById<View>(R.id.delete_textView).performClick()
        DeviceTestSupport.until { links().isEmpty() && !gateway().getAsJsonObject("mutual_groups").has(groupId) }
        DeviceTestSupport.until { adapter.items.firstOrNull()?.groupId == "" }
    }
}

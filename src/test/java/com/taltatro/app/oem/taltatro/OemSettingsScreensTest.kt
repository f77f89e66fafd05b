/*
 * Opens the OEM settings screens with the extras their callers pass and checks that they start,
 * fill in, save and close. The home settings screen shows the Host from its "host" extra, and once
 * that host is stored it saves the edited home name. The area screen stays open with a hostId and
 * finishes without one, and the shortcut screen opens with a hostId. An area opened for editing
 * keeps a newly picked icon once the gateway acknowledges it. Each save is checked in the database
 * after polling until the screen finishes.
 */
package com.taltatro.app.oem.taltatro

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.zigbee_four.R
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroAreaSettingsActivity
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroEditShortcutActivity
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroHomeSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OemSettingsScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun homeSettingsOpenFromTheirStarterWithTheHostItCarriesAndStoreTheHomeName() {
        // the intent TaltatroHomeSettingsActivity.start builds for TaltatroHomeFragment
        val intent = Intent(app, TaltatroHomeSettingsActivity::class.java)
            .putExtra("host", Host(id = "GW0001", name = "Gateway", homeName = "Flat"))
        // setup runs create through resume, so the fields are already filled from the extra when
        // they are read.
        val screen = Robolectric.buildActivity(TaltatroHomeSettingsActivity::class.java, intent).setup().get()
        assertFalse(screen.isFinishing)
        assertEquals("Flat", screen.findViewById<EditText>(R.id.home_name_et).text.toString())
        assertEquals("GW0001", screen.findViewById<TextView>(R.id.host_id_tv).text.toString())
        assertEquals("Gateway", screen.findViewById<TextView>(R.id.host_name_tv).text.toString())
        // saved without a picked background: the default one, and the home's name is stored
        com.alnonix.lmiotappv4.ui.host.HostTestSupport.storeHost()
        screen.findViewById<EditText>(R.id.home_name_et).setText("Seaside flat")
        // Picking the complete item saves, and the screen finishing is the sign that the save is
        // done.
        org.robolectric.Shadows.shadowOf(screen).clickMenuItem(R.id.menu_complete)
        com.alnonix.lmiotappv4.ui.host.HostTestSupport.until { screen.isFinishing }
        assertEquals("Seaside flat", kotlinx.coroutines.runBlocking {
            // The !! fails if no "GW0001" row exists.
            com.alnonix.lmiotappv4.ui.host.HostTestSupport.database().hostDao().findHost("GW0001") }!!.homeName)
    }

    @Test
    fun areaAndShortcutScreensOpenForAHostAndTheAreaScreenClosesWithoutOne() {
        val area = Robolectric.buildActivity(TaltatroAreaSettingsActivity::class.java,
            Intent(app, TaltatroAreaSettingsActivity::class.java).putExtra("flag", 0).putExtra("hostId", "GW0001")).setup().get()
        assertFalse(area.isFinishing)
        // Built with no intent extras, the screen finishes already during setup.
        val noHost = Robolectric.buildActivity(TaltatroAreaSettingsActivity::class.java).setup().get()
        assertTrue(noHost.isFinishing)
        // as HomeToolbarListener opens it
        val shortcuts = Robolectric.buildActivity(TaltatroEditShortcutActivity::class.java,
            Intent(app, TaltatroEditShortcutActivity::class.java).putExtra("hostId", "GW0001")).setup().get()
        // The shortcut screen stays open with only a hostId.
        assertFalse(shortcuts.isFinishing)
    }

    /** An area opened for editing (flag 1, as the area page opens it) is saved with the icon picked in its icon dialog and the default background once the gateway acks it. */
    @Test
    fun editedAreaKeepsItsIcon() {
        // Connecting first lets the save request reach the gateway, whose acknowledgement finishes
        // the screen.
        com.alnonix.lmiotappv4.ui.host.HostTestSupport.connect()
        // img "5" is the icon before editing, and "7" is expected after the pick below.
        val edited = com.alnonix.lmiotappv4.model.Area(hostId = "GW0001", id = "A2", parentId = "F1", parentName = "First floor", name = "Bedroom", img = "5")
        val screen = Robolectric.buildActivity(TaltatroAreaSettingsActivity::class.java, Intent(app, TaltatroAreaSettingsActivity::class.java)
            .putExtra("flag", 1).putExtra("hostId", "GW0001").putExtra("area", edited)).setup().get()
        // Tapping the icon opens a dialog that holds a RecyclerView of icons.
        screen.findViewById<android.view.View>(R.id.icon_iv).performClick()
        val icons = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // The dialog's list fills after it opens, so the test polls for children before picking
        // one.
        com.alnonix.lmiotappv4.ui.host.HostTestSupport.until { icons.childCount > 0 }
        // This is the child at index 7, and the stored img is expected to equal that index.
        icons.getChildAt(7).performClick()
        screen.findViewById<EditText>(R.id.name_et).setText("Guest room")
        // The complete item is looked up by R.string.complete, the id this screen gives it.
        org.robolectric.Shadows.shadowOf(screen).clickMenuItem(R.string.complete)
        com.alnonix.lmiotappv4.ui.host.HostTestSupport.until { screen.isFinishing }
        // single picks "A2" out of the host's child areas and fails if that area is missing or
        // duplicated.
        val stored = kotlinx.coroutines.runBlocking { com.alnonix.lmiotappv4.ui.host.HostTestSupport.database().areaDao().getChildAreas("GW0001") }.single { it.id == "A2" }
        assertEquals("Guest room" to "7", stored.name to stored.img)
        // Resetting returns the gateway to its data file's state, so later tests do not see the
        // edited area.
        standin.hosts.Hosts.gateway().reset()
    }
}

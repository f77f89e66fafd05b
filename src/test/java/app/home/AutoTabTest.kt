/*
 * Drives the automation list adapter directly, with no activity: it binds one item fully, then
 * rebinds the same row with a Boolean and then a String payload, checking that both the row's
 * views and the adapter's stored item follow each one. A click on the row must then reach the
 * adapter's first callback with that item.
 */
package app.home

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.Auto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 3: the automations list shows name and switch; a switch or rename result arriving as a
 * payload updates that row and the stored item; a tap hands the automation to the editor.
 */
@RunWith(RobolectricTestRunner::class)
class AutoTabTest {

    @Test
    fun rowFollowsSwitchAndRenameResults() {
        // The row layout is inflated under the app theme rather than the bare Application's, so
        // the themed widgets in the row resolve their attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Alnonix)
        val auto = Auto(id = "R1", name = "Lights on at dusk", type = "auto", enable = true)
        var edited: Auto? = null
        // Only the first callback is recorded: its third argument is the automation the row click
        // hands over, and the other two callbacks do nothing here.
        val adapter = AutoFragment.AutoAdapter({ _, _, a -> edited = a }, { _, _, _ -> }, { _, _, _ -> })
        adapter.setData(listOf(auto))
        // Parent and view type 0 are only what onCreateViewHolder needs to inflate one row; the
        // cast gives access to its binding.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as AutoFragment.AutoViewHolder
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Lights on at dusk", holder.binding.titleTv.text.toString())
        assertTrue(holder.binding.switchBtn.isChecked)

        // A partial bind: a Boolean payload is taken as the new switch state, so the switch turns
        // off and items[0].enable becomes false, while the title stays as it was.
        adapter.onBindViewHolder(holder, 0, mutableListOf<Any>(false))
        assertFalse(holder.binding.switchBtn.isChecked)
        assertFalse(adapter.items[0].enable)

        // A String payload is taken as the new name, updating both titleTv and items[0].name
        // without a full rebind.
        adapter.onBindViewHolder(holder, 0, mutableListOf<Any>("Dusk"))
        assertEquals("Dusk", holder.binding.titleTv.text.toString())
        assertEquals("Dusk", adapter.items[0].name)

        // The click goes through the root view's listener, so edited becomes the bound item with
        // id R1.
        holder.binding.root.performClick()
        assertEquals("R1", edited?.id)
    }
}

/*
 * Tests that a layout inflates through its generated view binding under the app theme, with the
 * expected root type and view ids. It also checks that two resource ids written as literals still
 * resolve to the expected resource entries.
 */
package com.alnonix.lmiotappv4

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnonix.lmiotappv4.databinding.ActivityHostListBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun layoutInflatesThroughItsBinding() {
        // The application context is wrapped in the app theme so theme attributes used by the
        // layout resolve during inflation.
        val context = ContextThemeWrapper(app, R.style.Theme_Alnonix)
        val binding = ActivityHostListBinding.inflate(LayoutInflater.from(context))
        assertTrue(binding.root is ConstraintLayout)
        // The binding's fields must be the views carrying these ids, which ties binding names to
        // layout ids.
        assertEquals(R.id.recyclerView, binding.recyclerView.id)
        assertEquals(R.id.add_host_button, binding.addHostButton.id)
    }

    @Test
    fun fixedIdsOfTheFirstCommitNameTheSameResources() {
        // the ids written in the first commit's R$string / R$drawable stay as they were
        assertEquals("device_add_qr_scan", app.resources.getResourceEntryName(0x7f1100c3))
        // Comparing with the generated R field as well ties the literal to the constant itself,
        // not only to an entry name.
        assertEquals(R.string.device_add_qr_scan, 0x7f1100c3)
        assertEquals("ic_area_logo_01", app.resources.getResourceEntryName(0x7f080088))
    }
}

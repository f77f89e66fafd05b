/*
 * Two tests run without a gateway. The first puts two areas on floor F1 into an in-memory Room
 * database. It reads them through AreaRepository and AreaViewModel and checks the first emission
 * of sectionsFlow. The second builds AreaAdapter directly with a header and a row. It binds each
 * holder in a themed context and checks the shown text and the tap callback.
 */
package app.home

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.room.Room
import app.device2.CloudSessionProvider
import app.repository.AreaRepository
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.area.AreaSection
import com.alnonix.lmiotappv4.databinding.ItemRvAreaBinding
import com.alnonix.lmiotappv4.databinding.ItemRvAreaHeaderBinding
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.alnonix.lmiotappv4.ui.main.fragment.vm.AreaViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The areas tab lists each floor's areas under a floor header; a tap opens the area. */
@RunWith(RobolectricTestRunner::class)
class AreaTabTest {

    @Test
    fun areasAreListedUnderTheirFloor() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Main-thread queries are allowed because runBlocking runs the DAO calls on the test
        // thread.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        db.areaDao().insertAreas(listOf(
            Area(hostId = "GW0001", id = "A1", parentId = "F1", parentName = "First floor", name = "Living room", level = "2"),
            Area(hostId = "GW0001", id = "A2", parentId = "F1", parentName = "First floor", name = "Bedroom", level = "2")
        ))
        val viewModel = AreaViewModel(AreaRepository(db, CloudSessionProvider()))
        // The sections are for the selected host, so the key is set before sectionsFlow is read.
        viewModel.selectedKey.value = "GW0001"
        val sections = viewModel.sectionsFlow.first()
        // One header, then one non-header entry per area: [true, false, false].
        assertEquals(listOf(true, false, false), sections.map { it.isHeader })
        assertEquals("First floor", sections[0].header)
        // Compared as a set, because the order of the two rows is not asserted.
        assertEquals(setOf("Living room", "Bedroom"), sections.drop(1).map { it.area!!.name }.toSet())
        // Closed by hand, since the database is built inside the test.
        db.close()
    }

    @Test
    fun areaRowShowsOnlineOverTotalAndOpensOnTap() {
        // The item layouts are inflated with the app's theme applied.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Alnonix)
        val area = Area(hostId = "GW0001", id = "A1", name = "Living room", onlineDeviceCount = 3, totalDeviceCount = 5)
        var opened: Area? = null
        // The first lambda receives the tapped area; the second is a no-op here.
        val adapter = AreaFragment.AreaAdapter({ opened = it }, {})
        // AreaSection(true, …) is the header entry; the second entry carries the area.
        adapter.setData(listOf(AreaSection(true, "First floor"), AreaSection(area = area)))
        val parent = FrameLayout(context)

        // The view type comes from the position, so the adapter creates the holder that matches
        // that entry.
        val header = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(header, 0)
        val headerBinding = (header as AreaFragment.AreaAdapter.AreaViewHolder).binding as ItemRvAreaHeaderBinding
        assertEquals("First floor", headerBinding.headerTv.text.toString())

        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(row, 1)
        val rowBinding = (row as AreaFragment.AreaAdapter.AreaViewHolder).binding as ItemRvAreaBinding
        // 3 online out of 5 in total shows as "3/5".
        assertEquals("3/5", rowBinding.deviceCountTv.text.toString())
        rowBinding.root.performClick()
        // assertSame requires the very instance that was bound to reach the callback.
        assertSame(area, opened)
    }
}

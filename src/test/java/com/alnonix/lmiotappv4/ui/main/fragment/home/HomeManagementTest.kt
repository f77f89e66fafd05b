package com.alnonix.lmiotappv4.ui.main.fragment.home

import androidx.room.Room
import app.home.importvm.SaveHomeItemListSuspend
import app.repository.HomeRepository
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.alnonix.lmiotappv4.ui.main.fragment.home.vm.EditShortcutViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
}

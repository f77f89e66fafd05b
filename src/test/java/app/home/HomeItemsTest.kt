package app.home

import app.area.ui.TaltatroHomeFragment
import app.repository.HomeRepository
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.model.Scene
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The OEM home's shortcuts: a device tap switches it, a scene tap runs it. */
@RunWith(RobolectricTestRunner::class)
class HomeItemsTest {
    private val run = MainScreenRun { db ->
        // the light and the "Away" scene, put on the home screen earlier
        db.deviceDao().insertDevices(listOf(Device(MainScreenRun.HOST, "D1001", "Ceiling light", "switch", "light_1")))
        db.sceneDao().insertScenes(listOf(Scene(MainScreenRun.HOST, "S2", "Away")))
        HomeRepository(db).saveItemOrder(listOf(
            HomeItem(hostId = MainScreenRun.HOST, itemType = 1, id = "D1001", name = "Ceiling light"),
            HomeItem(hostId = MainScreenRun.HOST, itemType = 2, id = "S2", name = "Away")))
    }

    @After
    fun close() = run.close()

    @Test
    fun deviceTapTogglesItAndSceneTapRunsIt() {
        val list = (run.main.get().supportFragmentManager.findFragmentByTag("home") as TaltatroHomeFragment).mViewBinding.recyclerView
        // the home cuts a name to 10 characters
        MainScreenRun.until { rowShowing(list, "Ceiling li") != null }
        rowShowing(list, "Ceiling li")!!.performClick()
        MainScreenRun.until { run.sent("01005", "D1001", "toggle") }
        viewShowing(rowShowing(list, "Away")!!, "Away")!!.performClick()
        MainScreenRun.until { run.sent("20000", "S2") }
    }
}

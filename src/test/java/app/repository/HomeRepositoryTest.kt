/*
 * Seeds the component's database with a device, a scene and some home shortcuts. It then reads
 * HomeRepository's flow of shortcuts shown on home and its flow of items not yet on home. The
 * database is closed after the test.
 */
package app.repository

import app.di.AppComponent
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.model.Scene
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home shortcut lists the home and edit-shortcut screens observe, from the component's HomeRepository. */
@RunWith(RobolectricTestRunner::class)
class HomeRepositoryTest {
    private val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    /**
     * The same database instance the repository reads, so rows inserted here are the ones it
     * observes.
     */
    private val db = component.database.get()

    @After
    fun close() = db.close()

    @Test
    fun homeItemsKeepOnlyExistingTargetsAndTheRestIsOffered() = runBlocking(Dispatchers.IO) {
        val home = component.homeRepository.get()
        db.deviceDao().insertAndNotify(listOf(Device("h1", "dev-1", "Lamp", "light", "1")))
        db.sceneDao().insert("h1", listOf(Scene("h1", "scene-1", "Night", "1")), true)
        // The shortcut for scene-1 is built from the stored scene row.
        db.homeItemDao().insertHomeItem(db.sceneDao().getScene("scene-1"))
        // a shortcut whose scene is gone, and one of an unknown type, are not shown
        db.homeItemDao().insertAndReplace(listOf(HomeItem("h1", 2, 1, "scene-gone"), HomeItem("h1", 9, 2, "dev-1")))
        val items = home.fetchHomeItemListFlow("h1")
        // Only scene-1 remains; dev-1 exists, but its only shortcut has the unknown type.
        assertEquals(listOf("scene-1"), items.first().map { it.id })
        // Given the home list, the repository offers the rest, and dev-1 is offered because it
        // shows nowhere on home.
        assertEquals(listOf("dev-1"), home.fetchNotInHomeItemListFlow("h1", items).first().map { it.id })
    }
}

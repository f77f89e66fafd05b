/*
 * Tests that scenes fetched through the scene repository for the gateway host are written to the
 * Room database from the application's component. It also checks that those scenes reach observers
 * of the repository's flow. After each test, the gateway session is closed first and then the
 * database.
 */
package app.repository

import app.di.AppComponent
import app.ui.Result
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Scenes fetched from the gateway stand-in, stored in the real database and observed there. */
@RunWith(RobolectricTestRunner::class)
class SceneRepositoryTest {
    private val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    /**
     * The same database instance backs the repository and the direct DAO count below.
     */
    private val db = component.database.get()
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
    }

    @After
    fun close() {
        GatewaySession.close(connected)
        db.close()
    }

    @Test
    fun fetchedScenesAreStoredAndObserved() = runBlocking(Dispatchers.IO) {
        val scenes = component.sceneRepository.get()
        assertTrue(scenes.getSceneList(GatewaySession.HOST) is Result.Success)
        // The first emission after the sync must list both scenes, in the order Home then Away.
        assertEquals(listOf("Home", "Away"), scenes.observeScenes(GatewaySession.HOST).first().map { it.name })

        // a second sync replaces the host's scenes instead of adding to them
        assertTrue(scenes.getSceneList(GatewaySession.HOST) is Result.Success)
        // After two syncs of the same two scenes, the host's count is 2, not 4.
        assertEquals(2, db.sceneDao().countScenes(GatewaySession.HOST))
    }
}

/*
 * Tests the application's Room database through its DAOs. Writes must reach flows that observe
 * them, and derived values must be kept in step. Deleting a host through the host repository must
 * remove its rows in every table while another host's rows stay. storeHost writes one row per
 * table for a host, with ids derived from the host id so two hosts never clash. The database comes
 * from the application's Hilt component and is closed after each test.
 */
package com.alnonix.lmiotappv4.persistence

import app.di.AppComponent
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.model.Voice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /** The database the application's component builds (AppDatabase.create, schema 7, with the migrations). */
    private val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    private val db = component.database.get()

    @After
    fun close() = db.close()

    private suspend fun storeHost(hostId: String) {
        db.hostDao().insert(Host(hostId, "Home $hostId"))
        // The device's secondary area is the area stored next, so that area's device count below
        // comes out as 1.
        db.deviceDao().insertAndNotify(listOf(Device(hostId, "dev-$hostId", "Lamp", "light", "1", secondaryAreaId = "room-$hostId")))
        db.areaDao().replaceAreas(hostId, listOf(Area(hostId, "room-$hostId", "floor", "Floor", "Room")), true)
        db.sceneDao().insert(hostId, listOf(Scene(hostId, "scene-$hostId", "Night", "1")), true)
        // The home item is built from the scene just read back, which links it to scene-<host> so
        // later scene renames reach it.
        db.homeItemDao().insertHomeItem(db.sceneDao().getScene("scene-$hostId"))
        db.voiceDao().insert(Voice(hostId, "lights on", 1, "scene-$hostId", true))
    }

    @Test
    fun writesAreObservedThroughFlows() = runBlocking(Dispatchers.IO) {
        // The observer is started before any write and waits, for at most ten seconds, for the
        // first non-empty list, so the test shows a later insert reaching an existing flow.
        val hosts = async { withTimeout(10_000) { db.hostDao().observeHosts().first { !it.isNullOrEmpty() } } }
        storeHost("h1")
        assertEquals("Home h1", hosts.await()!!.single().name)
        // replaceAreas counts the area's devices before storing it
        assertEquals(1, db.areaDao().getChildAreas("h1").single().totalDeviceCount)
        // a rename reaches the scene's home item row as well
        db.sceneDao().updateName("scene-h1", "Evening")
        assertEquals("Evening", db.homeItemDao().observeItem("h1", "scene-h1").first()!!.name)
    }

    @Test
    fun deletingHostRemovesItsRowsInEveryTable() = runBlocking(Dispatchers.IO) {
        storeHost("h1")
        storeHost("h2")
        // Deletion goes through the repository rather than a DAO, and the checks below show every
        // table is cleared for h1.
        component.hostRepository.get().deleteHost("h1")
        assertNull(db.hostDao().findHost("h1"))
        assertEquals(emptyList<Device>(), db.deviceDao().getDevicesByHome("h1"))
        assertEquals(0, db.areaDao().countAreas("h1"))
        assertEquals(0, db.sceneDao().countScenes("h1"))
        assertEquals(0, db.homeItemDao().countItemsByHost("h1"))
        // The voice flow's first emission for h1 must be an empty list, not missing.
        assertEquals(emptyList<Voice>(), db.voiceDao().observeVoices("h1").first())
        // the other host keeps its rows
        assertEquals("Home h2", db.hostDao().findHost("h2")!!.name)
        // h2 keeps exactly its one home item and one voice command.
        assertEquals(1, db.homeItemDao().countItemsByHost("h2"))
        assertEquals(1, db.voiceDao().observeVoices("h2").first().size)
    }
}

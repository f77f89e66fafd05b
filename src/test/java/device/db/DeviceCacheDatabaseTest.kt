/*
 * Checks the device cache DAO taken from the app's Hilt-generated component. It inserts two
 * devices and watches the observing flow report both. It then rewrites one key to show the row is
 * replaced, and deletes all rows to show that the list and the single lookup both come back empty.
 */
package device.db

import app.di.AppComponent
import com.taltatro.mivera.data.bean.Device
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceCacheDatabaseTest {

    @Test
    fun writtenDevicesAreObservedAndCleared() = runBlocking(Dispatchers.IO) {
        val db = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent).wifiDeviceDatabase.get()
        val dao = db.dao()
        // The collector runs concurrently with the insert below. first skips any earlier emission,
        // such as an empty list, until one holds both rows, and withTimeout fails the test if none
        // arrives within 10 seconds.
        val seen = async { withTimeout(10_000) { dao.getAllDevices().first { it.size == 2 } } }
        dao.insertDevices(listOf(Device("Switch", "d1", "AA:BB"), Device("Light", "d2", "CC:DD")))
        // The ids are sorted before comparing so the order the flow emits rows in does not matter.
        assertEquals(listOf("d1", "d2"), seen.await().map { it.deviceId }.sorted())
        // INSERT OR REPLACE on the deviceId key: a second write of d1 replaces its row.
        dao.insertDevices(listOf(Device("Switch 2", "d1", "AA:BB")))
        assertEquals("Switch 2", dao.getDeviceById("d1")?.deviceName)
        dao.deleteAllDevices()
        // After deleteAllDevices the flow's current value is an empty list, not null.
        assertEquals(emptyList<Device>(), dao.getAllDevices().first())
        assertNull(dao.getDeviceById("d1"))
        // Closed here, after every assertion, because nothing else in the test closes it.
        db.close()
    }
}

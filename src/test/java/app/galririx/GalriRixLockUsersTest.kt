/*
 * Calls DeviceGalriRixRepository directly against the gateway for lock D1002, one step after
 * another, and checks each result. Each step's effect is read back with getCachedUser: add, list,
 * freeze, sync, then delete. A separate test expects Result.Failure when freezing id "99". A
 * gateway session is opened before each test and closed after it.
 */
package app.galririx

import app.repository.GatewaySession
import app.ui.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The GalriRix lock's users through the gateway stand-in: add, list, freeze, sync, delete, and a refused freeze. */
@RunWith(RobolectricTestRunner::class)
class GalriRixLockUsersTest {
    private var connected = false
    /**
     * Host, device, type and zone are passed unchanged to every repository call, so all steps act
     * on the same lock.
     */
    private val host = GatewaySession.HOST
    private val lock = "D1002"
    private val type = "gateLock_zigbee_jd"
    private val zone = "lock_0"

    @Before
    fun open() {
        connected = GatewaySession.open()
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun usersAreAddedFrozenAndDeletedOnTheLock() = runBlocking {
        val repo = DeviceGalriRixRepository()
        assertTrue(repo.addUser(host, lock, type, zone, "x", "normal", "2026-01-01 00:00:00", "2026-12-31 00:00:00") is Result.Success)
        val list = repo.getCachedUser(host, lock, type, zone)
        // single() throws unless exactly one user is listed, so the added user must be the only
        // one on this lock.
        assertEquals("normal", list.value!!.config!!.single().permission)
        // The id is taken from the listing, because the freeze and delete calls need it.
        val id = list.value!!.config!!.single().id
        assertTrue(repo.setFreeze(host, lock, type, zone, true, id) is Result.Success)
        // The freeze shows in the cached list as isDisable on that same user.
        assertTrue(repo.getCachedUser(host, lock, type, zone).value!!.config!!.single().isDisable)
        // The sync runs between the freeze and the delete and must also succeed.
        assertTrue(repo.syncUserData(host, lock, type, zone) is Result.Success)
        assertTrue(repo.deleteUser(host, lock, type, zone, "normal", id) is Result.Success)
        // After the delete, config is still present but empty.
        assertTrue(repo.getCachedUser(host, lock, type, zone).value!!.config!!.isEmpty())
    }

    @Test
    fun freezingAnUnknownUserFails() = runBlocking {
        assertTrue(DeviceGalriRixRepository().setFreeze(host, lock, type, zone, true, "99") is Result.Failure)
    }
}

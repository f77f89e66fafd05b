/*
 * Tests the repository's cloud login and host list. Each test opens the gateway session and
 * records the SDK's cloud session id. Afterwards the test puts that id back before closing the
 * gateway session, so the login made here does not carry over into later test classes. The
 * repository and MQTT client come from the application's Hilt component, so the test uses the same
 * instances the program uses.
 */
package app.repository

import app.di.AppComponent
import app.ui.Result
import com.taltatro.mqtt.sdk.TaltatroMqtt
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cloud side of the main repository against the cloud stand-in of standin/hosts-data.json. */
@RunWith(RobolectricTestRunner::class)
class MainRepositoryTest {
    private val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    private val cloud = component.mqttClient.get()
    private val repository = component.mainRepository.get()
    private var connected = false
    private var sessionBefore: String? = null

    @Before
    fun open() {
        // connected keeps what open returned and is passed unchanged to GatewaySession.close after
        // the test.
        connected = GatewaySession.open()
        // The id held before the test may be null, and close restores it whatever it was.
        sessionBefore = TaltatroMqtt.getInstance().cloudSessionId
    }

    /** The cloud session this test logged in is dropped again, as the other test classes expect none. */
    @After
    fun close() {
        TaltatroMqtt.getInstance().cloudSessionId = sessionBefore
        GatewaySession.close(connected)
    }

    @Test
    fun loginGivesTheCloudSessionAndItsHosts() = runBlocking {
        val login = repository.registerAndLoginCloud()
        assertTrue(login is Result.Success)
        // The session id the login returns must be the one the MQTT client holds after login.
        assertEquals(login.value!!.sessionId, cloud.cloudSessionId)
        val hosts = repository.getHostList()
        // The host list must hold exactly one host, the gateway's, and nothing else.
        assertEquals(listOf(GatewaySession.HOST), hosts.value!!.map { it.id })
    }
}

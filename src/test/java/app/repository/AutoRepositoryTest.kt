package app.repository

import app.di.AppComponent
import app.ui.Result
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

/** The automation repository against the gateway stand-in GW0001 of standin/hosts-data.json. */
@RunWith(RobolectricTestRunner::class)
class AutoRepositoryTest {
    /** Built as TestViewModel's provider in the application's component builds it. */
    private val repository = AutoRepository(((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent).mqttClient.get())
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
    }

    /** The gateway keeps the automation's new status: back to the data file's. */
    @After
    fun close() {
        GatewaySession.close(connected)
        standin.hosts.Hosts.gateway().reset()
    }

    @Test
    fun automationsComeFromTheGatewayAndAcceptCommands() = runBlocking {
        val list = repository.getAutoList(GatewaySession.HOST)
        assertTrue(list is Result.Success)
        val auto = list.value!!.config.single()
        assertEquals("R1", auto.id)
        assertEquals("Lights on at dusk", auto.name)
        assertTrue(repository.enableAuto(GatewaySession.HOST, auto.id, false) is Result.Success)
    }
}

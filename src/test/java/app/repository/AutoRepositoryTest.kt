package app.repository

import app.device2.CloudSessionProvider
import app.mqtt.MqttServiceImpl
import app.ui.Result
import com.taltatro.mqtt.sdk.ConnectOption
import com.taltatro.mqtt.sdk.TaltatroMqtt
import com.taltatro.mqtt.sdk.api.HostApi
import com.taltatro.mqtt.sdk.bean.host.HostLogin
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.hosts.Hosts

/** The automation repository against the gateway stand-in GW0001 of standin/hosts-data.json. */
@RunWith(RobolectricTestRunner::class)
class AutoRepositoryTest {
    private val repository = AutoRepository(CloudSessionProvider())
    private var connectedHere = false

    @Before
    fun loginHost() {
        Hosts.start()
        val mqtt = TaltatroMqtt.getInstance()
        val serverIp = TaltatroMqtt::class.java.getDeclaredField("mMainMqttServerIp").apply { isAccessible = true }
        if ((serverIp.get(mqtt) as String).isEmpty()) {
            // connect the main session as the app does (once per sandbox)
            val states = LinkedBlockingQueue<Int>()
            mqtt.setMqttMessageThreadHandler(Executors.newSingleThreadExecutor()::execute)
            mqtt.setUserId("U0000000001")
            mqtt.setOs("android")
            mqtt.setCompany("taltatro")
            val option = ConnectOption().apply { serverUri = System.getProperty("lmiot.mqtt.server") }
            mqtt.connectMainServer(MqttServiceImpl(option)) { _, code, _ -> states.add(code) }
            while (states.poll(20, TimeUnit.SECONDS) != 20011) Unit
            connectedHere = true
        }
        mqtt.setMainHost("GW0001")
        val login = CompletableFuture<HostLogin.Recv>()
        HostApi.login("GW0001", "123456", object : IBaseCallback<HostLogin.Recv> {
            override fun onSuccess(t: HostLogin.Recv, code: Int, msg: String?) { login.complete(t) }
            override fun onFailure(code: Int, msg: String?) { login.completeExceptionally(Exception("$code $msg")) }
        })
        login.get(15, TimeUnit.SECONDS)
    }

    /** A session this test opened is closed again, so the next test class can open its own. */
    @After
    fun disconnect() {
        if (connectedHere) TaltatroMqtt.getInstance().disconnectMainServer()
    }

    @Test
    fun automationsComeFromTheGatewayAndAcceptCommands() = runBlocking {
        val list = repository.getAutoList("GW0001")
        assertTrue(list is Result.Success)
        val auto = list.value!!.config.single()
        assertEquals("R1", auto.id)
        assertEquals("Lights on at dusk", auto.name)
        assertTrue(repository.enableAuto("GW0001", auto.id, false) is Result.Success)
    }
}

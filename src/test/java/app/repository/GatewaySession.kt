package app.repository

import app.mqtt.MqttServiceImpl
import com.taltatro.mqtt.sdk.ConnectOption
import com.taltatro.mqtt.sdk.TaltatroMqtt
import com.taltatro.mqtt.sdk.api.HostApi
import com.taltatro.mqtt.sdk.bean.host.HostLogin
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import standin.hosts.Hosts

/** The SDK's session with the gateway stand-in GW0001 of standin/hosts-data.json, for the repository tests. */
object GatewaySession {
    const val HOST = "GW0001"

    /** The cloud's Wi-Fi device service, which the app's device sync asks too (tests put the account's devices in it; a test that starts its own takes over its client id). */
    var wifiCloud: standin.ble.WifiCloudStandIn? = null
        private set

    /** Connects the main session as the app does (unless one is open) under [userId] and logs in to GW0001; true if it connected. */
    fun open(userId: String = "U0000000001"): Boolean {
        Hosts.start()
        wifiCloud?.stop()
        wifiCloud = standin.ble.WifiCloudStandIn().start(System.getProperty("lmiot.mqtt.server"))
        val mqtt = TaltatroMqtt.getInstance()
        val serverIp = TaltatroMqtt::class.java.getDeclaredField("mMainMqttServerIp").apply { isAccessible = true }
        var connected = false
        // answers on a thread of their own, to the session's user and company, also on a session another
        // test left open (with the main-looper handler and the app's user id and company)
        mqtt.setMqttMessageThreadHandler(Executors.newSingleThreadExecutor()::execute)
        mqtt.setUserId(userId)
        mqtt.setOs("android")
        mqtt.setCompany("taltatro")
        if ((serverIp.get(mqtt) as String).isEmpty()) {
            val states = LinkedBlockingQueue<Int>()
            val option = ConnectOption().apply { serverUri = System.getProperty("lmiot.mqtt.server") }
            mqtt.connectMainServer(MqttServiceImpl(option)) { _, code, _ -> states.add(code) }
            val end = System.currentTimeMillis() + 30_000
            while (states.poll(1, TimeUnit.SECONDS) != 20011) check(System.currentTimeMillis() < end) { "the main session did not connect: ${states.toList()}" }
            // the new connection is subscribed to no cloud session an earlier test's one logged in to:
            // the SDK sends without a session (the cloud answers on the user's topic) as before any login
            mqtt.cloudSessionId = ""
            connected = true
        }
        mqtt.setMainHost(HOST)
        val login = CompletableFuture<HostLogin.Recv>()
        HostApi.login(HOST, "123456", object : IBaseCallback<HostLogin.Recv> {
            override fun onSuccess(t: HostLogin.Recv, code: Int, msg: String?) { login.complete(t) }
            override fun onFailure(code: Int, msg: String?) { login.completeExceptionally(Exception("$code $msg")) }
        })
        login.get(15, TimeUnit.SECONDS)
        return connected
    }

    /** Closes the main session if open() opened it, so the next test class can open its own. */
    fun close(connected: Boolean) {
        wifiCloud?.stop()
        wifiCloud = null
        if (connected) TaltatroMqtt.getInstance().disconnectMainServer()
    }
}

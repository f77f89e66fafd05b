package com.alnonix.lmiotappv4.ui.host

import app.bell.DataStoreUtils
import app.di.AppComponent
import app.mqtt.MqttServiceImpl
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.taltatro.mqtt.sdk.ConnectOption
import com.taltatro.mqtt.sdk.TaltatroMqtt
import com.taltatro.mqtt.sdk.api.HostApi
import com.taltatro.mqtt.sdk.bean.host.HostLogin
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.hosts.Hosts
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The host part's screens against the stand-ins: the SDK's main session on the stand-in broker,
 * logged into the stand-in gateway GW0001 (standin/hosts-data.json), as the app leaves it after
 * its start.
 */
object HostTestSupport {
    const val HOST = "GW0001"
    private var connected = false

    fun connect() {
        Hosts.start()
        DataStoreUtils.application = RuntimeEnvironment.getApplication()
        if (connected) return
        val states = LinkedBlockingQueue<Int>()
        val thread = Executors.newSingleThreadExecutor()
        val mqtt = TaltatroMqtt.getInstance()
        mqtt.setMqttMessageThreadHandler { thread.execute(it) }
        mqtt.setUserId("U0000000001")
        mqtt.setOs("android")
        mqtt.setCompany("taltatro")
        val option = ConnectOption()
        option.serverUri = System.getProperty("lmiot.mqtt.server")
        mqtt.connectMainServer(MqttServiceImpl(option)) { _, code, _ -> states.add(code) }
        // 20011: the user id topic is subscribed, requests can go out
        while (states.poll(15, TimeUnit.SECONDS) != 20011) Unit
        mqtt.setMainHost(HOST)
        val login = CompletableFuture<HostLogin.Recv>()
        HostApi.login(HOST, "123456", object : IBaseCallback<HostLogin.Recv> {
            override fun onSuccess(data: HostLogin.Recv, mark: Int, code: String?) { login.complete(data) }
            override fun onFailure(code: Int, message: String?) { login.completeExceptionally(AssertionError(message)) }
        })
        login.get(15, TimeUnit.SECONDS)
        connected = true
    }

    /** Stores GW0001 as the app's host list does, with the given user type. */
    fun storeHost(userTypeCode: String = "admin"): Host = runBlocking {
        val host = Host(id = HOST, name = "Living room gateway", userTypeCode = userTypeCode)
        database().hostDao().insertAll(listOf(host))
        host
    }

    /** The app's database, as its component gives it to the repositories. */
    fun database(): AppDatabase =
        ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent).database.get()

    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        assertEquals("condition reached in 15 s", true, condition())
    }
}

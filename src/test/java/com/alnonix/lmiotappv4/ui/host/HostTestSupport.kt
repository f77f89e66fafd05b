package com.alnonix.lmiotappv4.ui.host

import app.bell.DataStoreUtils
import app.di.AppComponent
import app.repository.GatewaySession
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.persistence.AppDatabase
import dagger.hilt.internal.GeneratedComponentManager
import com.taltatro.mqtt.sdk.TaltatroMqtt
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.hosts.Hosts

/**
 * The host part's screens against the stand-ins: the SDK's main session on the stand-in broker,
 * logged into the stand-in gateway GW0001 (standin/hosts-data.json), as the app leaves it after
 * its start.
 */
object HostTestSupport {
    const val HOST = "GW0001"
    private val answers = Executors.newSingleThreadExecutor()

    fun connect(userId: String = "U0000000001") {
        Hosts.start()
        DataStoreUtils.application = RuntimeEnvironment.getApplication()
        // the main session as the app leaves it after its start, logged into GW0001; the login's
        // answer is taken on a thread of its own, then the app's own dispatcher (main thread) is back
        val mqtt = TaltatroMqtt.getInstance()
        val appHandler = mqtt.mqttMessageThreadHandler
        mqtt.setUserId(userId)
        mqtt.setMqttMessageThreadHandler(answers::execute)
        GatewaySession.open(userId)
        mqtt.setMqttMessageThreadHandler(appHandler)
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
            // the main looper's clock moves on too, so the screens' delay()s pass
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(20)
        }
        assertEquals("condition reached in 15 s", true, condition())
    }
}

package app.home

import androidx.datastore.preferences.core.edit
import app.bell.DataStoreUtils
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.start.ProgramServices
import com.alnonix.lmiotappv4.ui.main.MainActivity
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.hosts.Hosts
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The main screen as the program starts it against the stand-ins (its MQTT server setting on the
 * stand-in broker, its services running), and what reaches the stand-in gateway GW0001.
 */
class MainScreenRun(prepare: suspend (com.alnonix.lmiotappv4.persistence.AppDatabase) -> Unit = {}) {
    val requests = CopyOnWriteArrayList<String>()
    /** The cloud's Wi-Fi device service, which the start asks for the account's Wi-Fi devices. */
    private val wifiCloud = standin.ble.WifiCloudStandIn().start(Hosts.start().let { "127.0.0.1:${it.broker}" })
    private val listener = MqttClient("tcp://" + Hosts.start().let { "127.0.0.1:${it.broker}" }, "home-tab-test-" + System.nanoTime(), MemoryPersistence())
    val main: ActivityController<MainActivity>
    /** The app's database, as its component gives it to the repositories. */
    val database: com.alnonix.lmiotappv4.persistence.AppDatabase

    init {
        listener.connect()
        listener.subscribe(HOST) { _, message -> requests.add(String(message.payload)) }
        val app = RuntimeEnvironment.getApplication()
        DataStoreUtils.writeSync(DataStoreUtils.mqttServerIp, System.getProperty("lmiot.mqtt.server")!!)
        // a fresh start: no main connection or cloud session yet (an earlier test's ones belong to its program)
        com.taltatro.mqtt.sdk.TaltatroMqtt.getInstance().disconnectMainServer()
        com.taltatro.mqtt.sdk.TaltatroMqtt.getInstance().cloudSessionId = ""
        ProgramServices.start(app)
        // GW0001 as the host list left it on this phone, so the start logs into it
        database = ((app as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di.AppComponent).database.get()
        kotlinx.coroutines.runBlocking {
            database.hostDao().insertAll(listOf(Host(id = HOST, name = "Living room gateway", userTypeCode = "admin")))
            prepare(database)
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** A request for GW0001 with this opcmd (and these other values) was sent. */
    fun sent(opcmd: String, vararg values: String) =
        requests.any { r -> r.contains("\"opcmd\":\"$opcmd\"") && values.all { r.contains(it) } }

    /** The gateway reports [payload] (a JSON object) under [cmd] on its report topic. */
    fun report(cmd: String, payload: String) = listener.publish("${HOST}mqtt",
        """{"head":{"cmd":"$cmd","time_stamp":"${System.currentTimeMillis()}"},"body":{"attributes":[{"status":{"errcode":"0"}}],"datas":[$payload]}}""".toByteArray(), 0, false)

    fun state(): String {
        val vm = androidx.lifecycle.ViewModelProvider(main.get())[com.alnonix.lmiotappv4.ui.main.MainViewModel::class.java]
        return "conn=${vm.connectionStateFlow.value} cloud=${vm.cloudLoginStateFlow.value} host=${vm.hostLoginStateFlow.value.state}/${vm.hostLoginStateFlow.value.hostId} sent=${requests.size}"
    }

    /** Leaves the main screen (its onDestroy ends the MQTT sessions) and the LAN monitor. */
    fun close() {
        ProgramServices.leaveMain(main)
        listener.disconnect()
        listener.close()
        wifiCloud.stop()
    }

    companion object {
        const val HOST = "GW0001"

        fun until(describe: () -> Any? = { null }, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!condition()) {
                assertTrue("timed out: ${describe()}", System.currentTimeMillis() < end)
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
        }
    }
}

/**
 * Lets the app's DataStore edits still under way finish. An edit started on the main thread runs its
 * change there, and a test's end empties the main looper: the store would then wait for it in every
 * later test of the JVM. An empty edit queued behind them returns once they are done.
 */
fun settleDataStore() {
    val done = java.util.concurrent.CountDownLatch(1)
    Thread {
        kotlinx.coroutines.runBlocking { with(DataStoreUtils) { application.dataStore.edit { } } }
        done.countDown()
    }.start()
    MainScreenRun.until({ "the app's DataStore edits" }) { done.count == 0L }
}

/**
 * WorkManager as a fresh start finds it: not made yet, so the program's first use makes it from this
 * test's Application. One made in an earlier test keeps that test's database and the work left in it.
 */
fun freshWorkManager() {
    androidx.work.impl.WorkManagerImpl.setDelegate(null)
    androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
}

/** The row of [list] that shows [text], once the list has laid it out. */
fun rowShowing(list: androidx.recyclerview.widget.RecyclerView, text: String): android.view.View? =
    (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { viewShowing(it, text) != null }

/** The first view under [root] whose text contains [text]. */
fun viewShowing(root: android.view.View, text: String): android.view.View? =
    ArrayList<android.view.View>().also { root.findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

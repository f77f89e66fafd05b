package repository

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.bell.DataStoreUtils
import app.device2.ConnectionState
import app.device2.HostState
import app.di.AppComponent
import app.home.settleDataStore
import com.alnonix.lmiotappv4.ui.main.MainViewModel
import com.taltatro.mqtt.sdk.TaltatroMqtt
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.hosts.Hosts

/**
 * MainActivity's start: MainViewModel.connectMqtt opens the session (MqttServiceImpl, MqttConnectCallback)
 * to the broker the MQTT_SERVER_IP setting names; once connected it logs in to the cloud, takes the
 * host list from the cloud backup and logs in to its host, GW0001 of standin/hosts-data.json.
 */
@RunWith(RobolectricTestRunner::class)
class MainConnectTest {
    /** The app's DataStore edits under way finish before the main looper goes. */
    @After
    fun settle() = settleDataStore()

    /** A fresh start: no main connection an earlier test's program left open, the cloud's backups as the gateways' one. */
    @Before
    fun freshStart() {
        TaltatroMqtt.getInstance().disconnectMainServer()
        Hosts.gateway().resetBackups()
    }

    @Test
    fun connectLogsInToTheCloudAndTheBackedUpHost() {
        Hosts.start()
        DataStoreUtils.writeSync(DataStoreUtils.mqttServerIp, System.getProperty("lmiot.mqtt.server")!!)
        val store = ViewModelStore()
        val viewModel = viewModel(store)
        try {
            viewModel.connectMqtt()
            untilLoggedIn(viewModel)
            assertEquals(ConnectionState.CONNECTED, viewModel.connectionStateFlow.value)
            assertEquals(HostState.LOGGED_CLOUD, viewModel.cloudLoginStateFlow.value)
            assertEquals(HostState.LOGGED_HOST, viewModel.hostLoginStateFlow.value.state)
            assertEquals("GW0001", viewModel.hostLoginStateFlow.value.hostId)
        } finally {
            store.clear()
            TaltatroMqtt.getInstance().disconnectMainServer()
            TaltatroMqtt.getInstance().cloudSessionId = null
        }
    }

    /**
     * A fresh start whose home screen already shows the (empty) host list: the host list the cloud
     * login restores from the backup is what the pending backup then uploads, never an empty list.
     */
    @Test
    fun hostListRestoredAtTheCloudLoginIsWhatThePendingBackupUploads() {
        val uploads = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
        val listener = MqttClient("tcp://127.0.0.1:" + Hosts.start().broker, "backup-listener-" + System.nanoTime(), MemoryPersistence())
        listener.connect()
        listener.subscribe("Server001") { _, message ->
            val root = JsonParser.parseString(String(message.payload)).asJsonObject
            if (root["head"].asJsonObject["cmd"].asString == "7001") uploads.add(root["body"].asJsonObject["datas"].asJsonArray[0].asJsonObject)
        }
        TaltatroMqtt.getInstance().cloudSessionId = null
        DataStoreUtils.writeSync(DataStoreUtils.mqttServerIp, System.getProperty("lmiot.mqtt.server")!!)
        val store = ViewModelStore()
        val viewModel = viewModel(store)
        try {
            // the home screen collects the host list (HomeHostFragment): still empty, no cloud session yet
            var shown: List<*>? = null
            viewModel.viewModelScope.launch { viewModel.hostListFlow.collect { shown = it } }
            until { shown != null }
            viewModel.connectMqtt()
            untilLoggedIn(viewModel)
            // the pending backup and the one the restored list starts
            until { uploads.size >= 2 }
            for (upload in uploads) {
                assertEquals("GW0001", JsonParser.parseString(upload["content"].asString).asJsonObject["datas"].asJsonArray.single().asJsonObject["host_id"].asString)
            }
        } finally {
            store.clear()
            listener.disconnect()
            TaltatroMqtt.getInstance().disconnectMainServer()
            TaltatroMqtt.getInstance().cloudSessionId = null
        }
    }

    private fun viewModel(store: ViewModelStore): MainViewModel {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        return ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(app, component.mainRepository.get(),
                component.hostRepository.get(), component.deviceRepository.get(), component.areaRepository.get(),
                component.sceneRepository.get()) as T
        })[MainViewModel::class.java]
    }

    private fun untilLoggedIn(viewModel: MainViewModel) = until { viewModel.hostLoginStateFlow.value.state == HostState.LOGGED_HOST }

    /** The SDK's callbacks and the view model's coroutines run on the main looper. */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

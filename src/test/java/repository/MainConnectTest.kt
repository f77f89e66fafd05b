package repository

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.bell.DataStoreUtils
import app.device2.ConnectionState
import app.device2.HostState
import app.di.AppComponent
import com.alnonix.lmiotappv4.ui.main.MainViewModel
import com.taltatro.mqtt.sdk.TaltatroMqtt
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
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

    @Test
    fun connectLogsInToTheCloudAndTheBackedUpHost() {
        Hosts.start()
        val app = RuntimeEnvironment.getApplication()
        DataStoreUtils.writeSync(DataStoreUtils.mqttServerIp, System.getProperty("lmiot.mqtt.server")!!)
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(app, component.mainRepository.get(),
                component.hostRepository.get(), component.deviceRepository.get(), component.areaRepository.get(),
                component.sceneRepository.get()) as T
        })[MainViewModel::class.java]
        try {
            viewModel.connectMqtt()
            // the SDK's callbacks and the view model's coroutines run on the main looper
            val deadline = System.currentTimeMillis() + 60_000
            while (viewModel.hostLoginStateFlow.value.state != HostState.LOGGED_HOST && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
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
}

/*
 * Feeds LAN host MQTT events from the UDP monitor into the main view model. On host connect, the
 * service's current state and each later change go to postHostServiceConnectStateValue. On host
 * disconnect, the main server connection is restarted unless the view model reports CONNECTED.
 */
package ui.main

import app.device2.ConnectionState
import com.alnonix.lmiotappv4.ui.main.MainViewModel
import com.taltatro.mqtt.sdk.TaltatroMqtt
import com.taltatro.mqtt.sdk.api.UdpApi
import com.taltatro.mqtt.sdk.callback.OnMqttStateChangedListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MqttMonitorCallback(private val viewModel: MainViewModel) : UdpApi.MonitorCallback {
    /**
     * Monitor on/off notifications are ignored.
     */
    override fun isMonitor(monitor: Boolean) {

    }

    override fun onLanHostMqttConnect(hostId: String) {
        val service = TaltatroMqtt.getInstance().getHostMqttService(hostId)
        service?.addOnStateChangedListener(OnMqttStateChangedListener { _, state, _ -> post(state) })
        // With no service for the host, 20005 is posted, which the state handler treats as a lost
        // connection.
        post(TaltatroMqtt.getInstance().getHostMqttService(hostId)?.states ?: 20005)
    }

    private fun post(state: Int) {
        // Launching on viewModelScope lets listener callbacks reach the suspending handler.
        viewModel.viewModelScope.launch { viewModel.postHostServiceConnectStateValue(state) }
    }

    override fun onLanHostMqttDisconnect(hostId: String) {
        if (viewModel.connectionStatus != ConnectionState.CONNECTED) {
            TaltatroMqtt.getInstance().disconnectMainServer()
            viewModel.connectMqtt()
        }
    }

}

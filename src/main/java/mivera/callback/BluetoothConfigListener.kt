/*
 * Translates the Wi-Fi setup device's integer callbacks into updates of BluetoothService and into
 * calls on its listeners through forEachListener. Of the connect states, only ready and
 * disconnected change service.state and reach listeners; the others are only logged. Received
 * responses are passed on to listeners, while post results are only logged.
 */
package mivera.callback

import android.util.Log
import com.taltatro.mivera.service.BluetoothService
import wificonfig.BluetoothDeviceListener

internal class BluetoothConfigListener(private val service: BluetoothService) : BluetoothDeviceListener {

    override fun onConfigWifiResult(state: Int) {
        // State 0 (failure) reaches listeners as 2 and state 1 (success) as 1; any other value is
        // ignored.
        when(state) {
            0 -> {
                Log.i(service.TAG, "onDeviceConfigWifiResult::CONFIG_WIFI_STATE_FAILURE")
                service.forEachListener { it.onConfigWifiResult(2) }
            }

            1 -> {
                Log.i(service.TAG, "onDeviceConfigWifiResult::CONFIG_WIFI_STATE_SUCCESS")
                service.forEachListener { it.onConfigWifiResult(1) }
            }
        }
    }

    override fun onConnectState(state: Int) {
        when(state) {
            0 -> {
                Log.i(service.TAG, "onDeviceConnectedStateChange::DEVICE_CONNECT_STATE_CONNECTING")
            }
            1 -> {
                Log.i(service.TAG, "onDeviceConnectedStateChange::DEVICE_CONNECT_STATE_CONNECTED")
            }
            2 -> {
                Log.i(service.TAG, "onDeviceConnectedStateChange::DEVICE_CONNECT_STATE_READY")
                // The service state is set before listeners run, so a listener that reads
                // service.state already sees 1.
                service.state = 1
                service.forEachListener { it.onConnectState(1) }
            }
            3 -> {
                Log.i(service.TAG, "onDeviceConnectedStateChange::DEVICE_CONNECT_STATE_DISCONNECTING")
            }
            4 -> {
                Log.i(service.TAG, "onDeviceConnectedStateChange::DEVICE_CONNECT_STATE_DISCONNECTED")
                service.state = 2
                // Unlike the ready case, a disconnect also clears status.
                service.status = ""
                service.forEachListener { it.onConnectState(2) }
            }
        }
    }

    override fun onPostMessageResult(state: Int, data: ByteArray) {
        Log.i(service.TAG, "onPostMessageResult:state::$state data::${BluetoothService.formatBytes(service, data)}")
    }

    override fun onReceiveResponse(state: Int, data: ByteArray) {
        Log.i(service.TAG, "onReceiveResponse:state::$state data::${BluetoothService.formatBytes(service, data)}")
        service.forEachListener { it.onPostMessageResult(state, data) }
    }
}

/*
 * Relays events from the Bluetooth connection to TaltatroBluetoothService listeners: received data
 * goes to onResponse, ready and disconnected states update service.state and are announced, and
 * other states and write results are only logged.
 */
package mivera.callback

import android.util.Log
import connection.ConnectionListener
import com.taltatro.mivera.service.TaltatroBluetoothService

internal class TaltatroDataListener(private val service: TaltatroBluetoothService) : ConnectionListener {

    override fun onDataReceived(data: ByteArray) {
        Log.i(
            service.TAG,
            "onReceiveResponse:data::${TaltatroBluetoothService.formatBytes(service, data)}"
        )
        service.forEachListener {
            it.onResponse(data)
        }
    }

    override fun onStateChanged(state: Int) {
        // States 0, 1 and 3 are only logged, and values outside 0 to 4 are ignored.
        when(state) {
            0 -> {
                Log.i(service.TAG, "onDeviceConnectedStateChange::DEVICE_CONNECT_STATE_CONNECTING")
            }
            1 -> {
                Log.i(service.TAG, "onDeviceConnectedStateChange::DEVICE_CONNECT_STATE_CONNECTED")
            }
            2 -> {
                Log.i(service.TAG, "onDeviceConnectedStateChange::DEVICE_CONNECT_STATE_READY")
                // The state is stored before listeners run, so they already see 1; the disconnect
                // case does the same with 2.
                service.state = 1
                service.forEachListener { it.onConnectState(1) }
            }
            3 -> {
                Log.i(service.TAG, "onDeviceConnectedStateChange::DEVICE_CONNECT_STATE_DISCONNECTING")
            }
            4 -> {
                Log.i(service.TAG, "onDeviceConnectedStateChange::DEVICE_CONNECT_STATE_DISCONNECTED")
                service.state = 2
                service.forEachListener { it.onConnectState(2) }
            }
        }
    }

    override fun onWriteResult(state: Int, data: ByteArray) {
        // The write state is only logged, and no listener is told.
        Log.i(
            service.TAG,
            "onPostMessageResult:state::$state data::${TaltatroBluetoothService.formatBytes(service, data)}"
        )
    }
}

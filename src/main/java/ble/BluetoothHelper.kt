package ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Context
import blufi.espressif.BlufiCallback
import blufi.espressif.BlufiClient
import wificonfig.BluetoothDeviceListener

/**
 * Holds the BluFi client of BluetoothService and turns its GATT and BluFi callbacks into
 * BluetoothDeviceListener codes: link states go to callbacks.stateListeners with device data and
 * post results, Wi-Fi configuration results to adapter.scanListeners. GATT events are also handed
 * to callbacks.gattLogCallbacks.
 */
class BluetoothHelper(val context: Context) {

    class Callbacks {
        val gattLogCallbacks = ArrayList<BluetoothGattCallback>()
        val stateListeners = ArrayList<BluetoothDeviceListener>()
    }

    class Adapter {
        val scanListeners = ArrayList<BluetoothDeviceListener>()
    }

    val callbacks = Callbacks()
    val adapter = Adapter()

    var client: BlufiClient? = null

    val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            callbacks.gattLogCallbacks.forEach { it.onConnectionStateChange(gatt, status, newState) }
            val state = when (newState) {
                BluetoothProfile.STATE_CONNECTING -> 0
                BluetoothProfile.STATE_CONNECTED -> 1
                BluetoothProfile.STATE_DISCONNECTING -> 3
                else -> 4
            }
            callbacks.stateListeners.forEach { it.onConnectState(state) }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            callbacks.gattLogCallbacks.forEach { it.onCharacteristicWrite(gatt, characteristic, status) }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            callbacks.gattLogCallbacks.forEach { it.onCharacteristicChanged(gatt, characteristic) }
        }
    }

    val blufiCallback = object : BlufiCallback() {
        override fun onGattPrepared(
            client: BlufiClient, status: Int, service: BluetoothGattService?,
            writeChar: BluetoothGattCharacteristic?, notifyChar: BluetoothGattCharacteristic?
        ) {
            // Ready only once the BluFi service is there; otherwise the link is of no use.
            if (status == STATUS_SUCCESS) {
                callbacks.stateListeners.forEach { it.onConnectState(2) }
            } else {
                client.disconnect()
            }
        }

        override fun onPostCustomDataResult(client: BlufiClient, status: Int, data: ByteArray) {
            callbacks.stateListeners.forEach { it.onPostMessageResult(status, data) }
        }

        override fun onReceiveCustomData(client: BlufiClient, status: Int, data: ByteArray) {
            callbacks.stateListeners.forEach { it.onReceiveResponse(status, data) }
        }

        override fun onPostConfigureParams(client: BlufiClient, status: Int) {
            // A failed post ends the configuration; success waits for the device's Wi-Fi report.
            if (status != STATUS_SUCCESS) {
                adapter.scanListeners.forEach { it.onConfigWifiResult(0) }
            }
        }

        override fun onDeviceStatusResponse(client: BlufiClient, status: Int, staConnected: Boolean) {
            val result = if (status == STATUS_SUCCESS && staConnected) 1 else 0
            adapter.scanListeners.forEach { it.onConfigWifiResult(result) }
        }
    }
}

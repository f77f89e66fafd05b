/*
 * Logs GATT notifications and writes. On service discovery it finds the device's service by UUID,
 * gives its data characteristic to TaltatroBluetoothService and turns on notifications for its
 * control point characteristic.
 */
package mivera.callback

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.util.Log
import app.ble.BleUuids
import com.taltatro.mivera.service.TaltatroBluetoothService

internal class TaltatroGattLogCallback(private val service: TaltatroBluetoothService) : BluetoothGattCallback() {

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        super.onCharacteristicChanged(gatt, characteristic)
        Log.i(service.TAG,
            "onCharacteristicChanged::${TaltatroBluetoothService.formatBytes(service, characteristic.value)}"
        )
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        super.onCharacteristicWrite(gatt, characteristic, status)
        Log.i(service.TAG,
            "onCharacteristicWrite::${TaltatroBluetoothService.formatBytes(service, characteristic.value)}"
        )
    }

    /**
     * The suppression only silences lint; the calls below still need the Bluetooth permission at
     * runtime.
     */
    @SuppressLint("MissingPermission")
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        super.onServicesDiscovered(gatt, status)
        // If the service UUID is absent nothing happens, and a missing characteristic only skips
        // its own step, leaving service.characteristic unchanged.
        gatt.services.firstOrNull { it.uuid == BleUuids.serviceUuid }?.let { gattService ->
            gattService.characteristics.firstOrNull { it.uuid == BleUuids.characteristicUuid }?.let {
                service.characteristic = it
            }
            gattService.characteristics.firstOrNull { it.uuid == BleUuids.controlPointUuid }?.let {
                // Notifications need both steps: setCharacteristicNotification enables delivery
                // locally, while writing ENABLE_NOTIFICATION_VALUE to the descriptor asks the
                // remote device to start sending them.
                gatt.setCharacteristicNotification(it, true)
                val desc = it.getDescriptor(BleUuids.descriptorUuid)
                desc.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                gatt.writeDescriptor(desc)
            }
        }
    }
}

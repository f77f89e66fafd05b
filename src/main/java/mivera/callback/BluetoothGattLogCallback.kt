/*
 * Logs GATT characteristic notifications and write completions as formatted bytes under the
 * service's tag, after the base BluetoothGattCallback handling, and changes no state.
 */
package mivera.callback

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import com.taltatro.mivera.service.BluetoothService

internal class BluetoothGattLogCallback(private val service: BluetoothService) : BluetoothGattCallback() {

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        super.onCharacteristicChanged(gatt, characteristic)
        Log.i(service.TAG,
            "onCharacteristicChanged::${BluetoothService.formatBytes(service, characteristic.value)}"
        )
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        super.onCharacteristicWrite(gatt, characteristic, status)
        // Only the characteristic's value is logged; the status argument does not appear in the
        // message.
        Log.i(service.TAG,
            "onCharacteristicWrite::${BluetoothService.formatBytes(service, characteristic.value)}"
        )
    }
}

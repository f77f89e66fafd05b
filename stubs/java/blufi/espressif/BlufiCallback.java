// Stand-in for the Espressif BluFi client library (blufi.espressif, not served here): the
// callbacks BlufiClient reports to; every method has an empty default.
package blufi.espressif;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

public abstract class BlufiCallback {

    public static final int STATUS_SUCCESS = 0;
    public static final int CODE_WRITE_DATA_FAILED = -4001;

    /** Services discovered; status is not STATUS_SUCCESS when the BluFi service is missing. */
    public void onGattPrepared(BlufiClient client, int status, BluetoothGattService service,
                               BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {}

    public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {}

    public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {}

    public void onPostConfigureParams(BlufiClient client, int status) {}

    /** The device's Wi-Fi report: staConnected is true once it joined the configured network. */
    public void onDeviceStatusResponse(BlufiClient client, int status, boolean staConnected) {}
}

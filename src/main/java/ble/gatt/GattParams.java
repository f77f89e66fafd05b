/*
 * Holds the inputs for building a GATT connection: a required context plus an optional external
 * callback, listener and BleConnection, set after construction.
 */
package ble.gatt;

import android.bluetooth.BluetoothGattCallback;
import android.content.Context;

import connection.BleConnection;
import connection.ConnectionListener;

public class GattParams {

    public Context context;

    public BluetoothGattCallback externalCallback;

    public ConnectionListener listener;
    public BleConnection callback;

    public GattParams(Context context) {
        this.context = context;
    }
}

/*
 * Runs one of two deferred actions chosen by the tag. Tag 3 opens the normal device-add screen
 * from the web device-add bridge. Any other tag writes bytes to a Bluetooth GATT characteristic on
 * a connection.
 */
package app.camera;

import android.bluetooth.BluetoothGattCharacteristic;

import ble.gatt.GattConnection;
import app.automation.js.BaseWebJs;
import app.automation.js.DeviceAddJs;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.extensions.ActivityExtensionsKt;
import com.alnonix.lmiotappv4.ui.device.add.DeviceNormalAddActivity;
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity;

import java.util.ArrayList;

/**
 * Type selects the action and how first, second and third are cast; any type other than 3 is
 * treated as a GATT write.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 3: {
                BaseWebJs webJs = (DeviceAddJs) this.first;
                DeviceAddActivity activity = (DeviceAddActivity) this.second;
                ArrayList types = (ArrayList) this.third;
                // An empty host id stops here and shows the host-first toast. Otherwise the same
                // id and the collected type list are passed to the next screen, with null as the
                // last argument.
                if (webJs.getHostId().length() == 0) {
                    ActivityExtensionsKt.toast(activity, R.string.device_add_host_first);
                } else {
                    DeviceNormalAddActivity.Companion.start(activity, webJs.getHostId(), types, null);
                }
                return;
            }
            default: {
                GattConnection connection = (GattConnection) this.first;
                byte[] data = (byte[]) this.second;
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) this.third;
                // The write waits for completion on the thread running this task. An interrupt is
                // only printed, so run still returns normally after it.
                try {
                    connection.writeCharacteristicAndWait(data, characteristic);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}

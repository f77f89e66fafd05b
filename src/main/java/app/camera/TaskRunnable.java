package app.camera;

import android.bluetooth.BluetoothGattCharacteristic;

import ble.gatt.GattConnection;
import concurrent.CompleterFuture;
import core.ZoomValue;
import db.QueryArgsHolder;
import db.QueryLoggingDatabase;
import app.automation.js.BaseWebJs;
import app.automation.js.DeviceAddJs;
import sqlite.SqlQuery;

import com.alnonix.lmiotappv4.R$string;
import com.alnonix.lmiotappv4.extensions.ActivityExtensionsKt;
import com.alnonix.lmiotappv4.ui.device.add.DeviceNormalAddActivity;
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Type selects the action and how first, second and third are cast; any type other than 0 to 3 is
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
            case 0:
                ((ZoomController) this.first).setZoomRatio((CompleterFuture.Completer) this.second, (ZoomValue) this.third);
                return;
            case 1: {
                QueryLoggingDatabase database = (QueryLoggingDatabase) this.first;
                SqlQuery query = (SqlQuery) this.second;
                QueryArgsHolder argsHolder = (QueryArgsHolder) this.third;
                // Cases 1 and 2 report to the same queryCallback; case 1 takes the SQL from the
                // query, case 2 receives it as a string.
                database.queryCallback.onQuery(query.getSql(), argsHolder.bindArgs);
                return;
            }
            case 2: {
                QueryLoggingDatabase database = (QueryLoggingDatabase) this.first;
                String sql = (String) this.second;
                List bindArgs = (List) this.third;
                database.queryCallback.onQuery(sql, bindArgs);
                return;
            }
            case 3: {
                BaseWebJs webJs = (DeviceAddJs) this.first;
                DeviceAddActivity activity = (DeviceAddActivity) this.second;
                ArrayList types = (ArrayList) this.third;
                // An empty host id shows a toast instead of opening the add screen.
                if (webJs.getHostId().length() == 0) {
                    ActivityExtensionsKt.toast(activity, R$string.device_add_host_first);
                } else {
                    DeviceNormalAddActivity.Companion.start(activity, webJs.getHostId(), types, null);
                }
                return;
            }
            default: {
                GattConnection connection = (GattConnection) this.first;
                byte[] data = (byte[]) this.second;
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) this.third;
                try {
                    // An interrupt is only printed; the write is not retried, and the task ends
                    // normally.
                    connection.write(data, characteristic);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}

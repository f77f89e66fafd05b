package device.db;

import android.database.Cursor;

import com.taltatro.mivera.data.bean.Device;

import pb.n_2;

import s1.j_2;
import s1.r_2;
import s1.w_2;
import s1.z_2;

import tb.d_2;

import u1.b_2;
import u1.c_2;

import v.AppLog;

import v1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for the `device` table. Reads map all eight columns into Device by name. Writes go through
 * the shared insertion and delete statements built in the constructor.
 */
public final class DeviceDaoImpl extends DeviceDao {
    public final r_2 __db;
    public final j_2 __insertionAdapterOfDevice;
    public final z_2 __preparedStmtOfDeleteAllDevices;

    public DeviceDaoImpl(r_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfDevice = new j_2(__db) {
            @Override
            public String c() {
                // On a constraint conflict the existing row is replaced instead of the insert
                // failing.
                return "INSERT OR REPLACE INTO `device` (`deviceName`,`deviceId`,`deviceMac`,`deviceType`,`deviceVersion`,`deviceUser`,`accountType`,`wifiName`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, Object item) {
                Device value = (Device) item;
                if (value.getDeviceName() == null) {
                    statement.E(1);
                } else {
                    statement.r(1, value.getDeviceName());
                }
                if (value.getDeviceId() == null) {
                    statement.E(2);
                } else {
                    statement.r(2, value.getDeviceId());
                }
                if (value.getDeviceMac() == null) {
                    statement.E(3);
                } else {
                    statement.r(3, value.getDeviceMac());
                }
                if (value.getDeviceType() == null) {
                    statement.E(4);
                } else {
                    statement.r(4, value.getDeviceType());
                }
                if (value.getDeviceVersion() == null) {
                    statement.E(5);
                } else {
                    statement.r(5, value.getDeviceVersion());
                }
                if (value.getDeviceUser() == null) {
                    statement.E(6);
                } else {
                    statement.r(6, value.getDeviceUser());
                }
                if (value.getAccountType() == null) {
                    statement.E(7);
                } else {
                    statement.r(7, value.getAccountType());
                }
                if (value.getWifiName() == null) {
                    statement.E(8);
                } else {
                    statement.r(8, value.getWifiName());
                }
            }
        };
        // locks of shared statements that are not kept
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Shared delete statement. deleteAllDevices takes it and hands it back on every call.
        this.__preparedStmtOfDeleteAllDevices = new z_2(__db) {
            @Override
            public String c() {
                return "delete from device";
            }
        };
    }

    @Override
    public Object insertDevices(final List<? extends Device> devices, d_2<? super n_2> continuation) {
        return AppLog.execute(this.__db, true, new Callable<n_2>() {
            public n_2 call() {
                // the insert runs inside a transaction
                DeviceDaoImpl.this.__db.a();
                DeviceDaoImpl.this.__db.i();
                try {
                    DeviceDaoImpl.this.__insertionAdapterOfDevice.h(devices);
                    // Reached only when every row was written. An exception skips this call and
                    // goes straight to j() in the finally block.
                    DeviceDaoImpl.this.__db.n();
                    return n_2.a;
                } finally {
                    DeviceDaoImpl.this.__db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllDevices(d_2<? super n_2> continuation) {
        return AppLog.execute(this.__db, true, new Callable<n_2>() {
            public n_2 call() {
                // The statement is taken before the transaction opens. The finally block hands it
                // back after j() on both success and failure.
                f_2 statement = DeviceDaoImpl.this.__preparedStmtOfDeleteAllDevices.a();
                // the delete runs inside a transaction
                DeviceDaoImpl.this.__db.a();
                DeviceDaoImpl.this.__db.i();
                try {
                    statement.z();
                    DeviceDaoImpl.this.__db.n();
                    return n_2.a;
                } finally {
                    DeviceDaoImpl.this.__db.j();
                    // Returns the shared statement so the next call can use it.
                    DeviceDaoImpl.this.__preparedStmtOfDeleteAllDevices.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Device getDeviceById(String deviceId) {
        w_2 _stmt = w_2.h("select * from device where deviceId = (?)", 1);
        if (deviceId == null) {
            _stmt.E(1);
        } else {
            _stmt.r(1, deviceId);
        }
        this.__db.b();
        Device _result = null;
        Cursor _cursor = c_2.b(this.__db, _stmt, false, null);
        try {
            // Indexes are looked up by column name, so the mapping does not depend on the column
            // order of `select *`.
            int _cursorIndexOfDeviceName = b_2.b(_cursor, "deviceName");
            int _cursorIndexOfDeviceId = b_2.b(_cursor, "deviceId");
            int _cursorIndexOfDeviceMac = b_2.b(_cursor, "deviceMac");
            int _cursorIndexOfDeviceType = b_2.b(_cursor, "deviceType");
            int _cursorIndexOfDeviceVersion = b_2.b(_cursor, "deviceVersion");
            int _cursorIndexOfDeviceUser = b_2.b(_cursor, "deviceUser");
            int _cursorIndexOfAccountType = b_2.b(_cursor, "accountType");
            int _cursorIndexOfWifiName = b_2.b(_cursor, "wifiName");
            // Only the first row is read. Any further rows with the same deviceId are ignored.
            if (_cursor.moveToFirst()) {
                String _tmpDeviceName = _cursor.isNull(_cursorIndexOfDeviceName) ? null : _cursor.getString(_cursorIndexOfDeviceName);
                String _tmpDeviceId = _cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId);
                String _tmpDeviceMac = _cursor.isNull(_cursorIndexOfDeviceMac) ? null : _cursor.getString(_cursorIndexOfDeviceMac);
                String _tmpDeviceType = _cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType);
                String _tmpDeviceVersion = _cursor.isNull(_cursorIndexOfDeviceVersion) ? null : _cursor.getString(_cursorIndexOfDeviceVersion);
                String _tmpDeviceUser = _cursor.isNull(_cursorIndexOfDeviceUser) ? null : _cursor.getString(_cursorIndexOfDeviceUser);
                String _tmpAccountType = _cursor.isNull(_cursorIndexOfAccountType) ? null : _cursor.getString(_cursorIndexOfAccountType);
                String _tmpWifiName = _cursor.isNull(_cursorIndexOfWifiName) ? null : _cursor.getString(_cursorIndexOfWifiName);
                _result = new Device(_tmpDeviceName, _tmpDeviceId, _tmpDeviceMac, _tmpDeviceType, _tmpDeviceVersion, _tmpDeviceUser, _tmpAccountType, _tmpWifiName);
            }
        } finally {
            _cursor.close();
            // Releases the query statement after the cursor is closed, on both normal and
            // exceptional exit.
            _stmt.j();
        }
        return _result;
    }

    @Override
    public oc.c_2<List<Device>> getAllDevices() {
        final w_2 _stmt = w_2.h("select * from device", 0);
        return AppLog.createFlow(this.__db, false, new String[]{"device"}, new Callable<List<Device>>() {
            @Override
            public void finalize() {
                _stmt.j();
            }

            @Override
            public List<Device> call() {
                Cursor _cursor = c_2.b(DeviceDaoImpl.this.__db, _stmt, false, null);
                List<Device> _result;
                try {
                    int _cursorIndexOfDeviceName = b_2.b(_cursor, "deviceName");
                    int _cursorIndexOfDeviceId = b_2.b(_cursor, "deviceId");
                    int _cursorIndexOfDeviceMac = b_2.b(_cursor, "deviceMac");
                    int _cursorIndexOfDeviceType = b_2.b(_cursor, "deviceType");
                    int _cursorIndexOfDeviceVersion = b_2.b(_cursor, "deviceVersion");
                    int _cursorIndexOfDeviceUser = b_2.b(_cursor, "deviceUser");
                    int _cursorIndexOfAccountType = b_2.b(_cursor, "accountType");
                    int _cursorIndexOfWifiName = b_2.b(_cursor, "wifiName");
                    // Capacity is taken from the row count. An empty table yields an empty list,
                    // never null.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpDeviceName = _cursor.isNull(_cursorIndexOfDeviceName) ? null : _cursor.getString(_cursorIndexOfDeviceName);
                        String _tmpDeviceId = _cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId);
                        String _tmpDeviceMac = _cursor.isNull(_cursorIndexOfDeviceMac) ? null : _cursor.getString(_cursorIndexOfDeviceMac);
                        String _tmpDeviceType = _cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType);
                        String _tmpDeviceVersion = _cursor.isNull(_cursorIndexOfDeviceVersion) ? null : _cursor.getString(_cursorIndexOfDeviceVersion);
                        String _tmpDeviceUser = _cursor.isNull(_cursorIndexOfDeviceUser) ? null : _cursor.getString(_cursorIndexOfDeviceUser);
                        String _tmpAccountType = _cursor.isNull(_cursorIndexOfAccountType) ? null : _cursor.getString(_cursorIndexOfAccountType);
                        String _tmpWifiName = _cursor.isNull(_cursorIndexOfWifiName) ? null : _cursor.getString(_cursorIndexOfWifiName);
                        _result.add(new Device(_tmpDeviceName, _tmpDeviceId, _tmpDeviceMac, _tmpDeviceType, _tmpDeviceVersion, _tmpDeviceUser, _tmpAccountType, _tmpWifiName));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
        });
    }
}

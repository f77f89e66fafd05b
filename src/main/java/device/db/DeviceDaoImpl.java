/*
 * Room data access implementation for the device table, mapping each Device to eight text columns.
 * Writes go through CoroutinesRoom.execute inside a transaction. insertDevices upserts a list
 * through a prepared INSERT OR REPLACE adapter, and deleteAllDevices runs a shared DELETE
 * statement. getDeviceById reads one row synchronously on the calling thread. getAllDevices
 * returns a Flow that re-reads the whole table whenever Room reports the device table changed.
 */
package device.db;

import android.database.Cursor;

import com.taltatro.mivera.data.bean.Device;

import kotlin.Unit;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceDaoImpl extends DeviceDao {
    /**
     * Database that every statement, transaction and query in this class runs against.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused for every insertDevices call.
     */
    public final EntityInsertionAdapter __insertionAdapterOfDevice;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllDevices;

    public DeviceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The query text and the bind order must stay in step: placeholder n takes the nth column
        // listed.
        this.__insertionAdapterOfDevice = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing row on a unique or primary
                // key replace that row instead of aborting the insert.
                return "INSERT OR REPLACE INTO `device` (`deviceName`,`deviceId`,`deviceMac`,`deviceType`,`deviceVersion`,`deviceUser`,`accountType`,`wifiName`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                // Each getter is checked for null, which binds SQL NULL; otherwise the string is
                // bound at its 1-based placeholder, so getWifiName goes to index 8.
                Device value = (Device) item;
                if (value.getDeviceName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDeviceName());
                }
                if (value.getDeviceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDeviceId());
                }
                if (value.getDeviceMac() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDeviceMac());
                }
                if (value.getDeviceType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDeviceType());
                }
                if (value.getDeviceVersion() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDeviceVersion());
                }
                if (value.getDeviceUser() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDeviceUser());
                }
                if (value.getAccountType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getAccountType());
                }
                if (value.getWifiName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getWifiName());
                }
            }
        };
        // locks of shared statements that are not kept
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Room hands this statement out through acquire and takes it back through release, so one
        // compiled DELETE serves repeated calls.
        this.__preparedStmtOfDeleteAllDevices = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of device is removed.
                return "delete from device";
            }
        };
    }

    /**
     * Suspends and returns Unit once done; the argument true tells Room the block is a
     * transactional write.
     */
    @Override
    public Object insertDevices(final List<? extends Device> devices, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() {
                // the insert runs inside a transaction
                DeviceDaoImpl.this.__db.assertNotMainThread();
                DeviceDaoImpl.this.__db.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // in finally rolls back, so a batch of devices is stored all together or not
                    // at all.
                    DeviceDaoImpl.this.__insertionAdapterOfDevice.insert(devices);
                    DeviceDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspends like insertDevices and clears the table in one transaction.
     */
    @Override
    public Object deleteAllDevices(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() {
                // The statement is acquired before the transaction and released only after
                // endTransaction, in finally, so it is returned even when the delete fails.
                SupportSQLiteStatement statement = DeviceDaoImpl.this.__preparedStmtOfDeleteAllDevices.acquire();
                // the delete runs inside a transaction
                DeviceDaoImpl.this.__db.assertNotMainThread();
                DeviceDaoImpl.this.__db.beginTransaction();
                try {
                    // The count of deleted rows is discarded; an empty table is not an error.
                    statement.executeUpdateDelete();
                    DeviceDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDaoImpl.this.__db.endTransaction();
                    DeviceDaoImpl.this.__preparedStmtOfDeleteAllDevices.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Blocking lookup run on the caller's thread; it returns the first matching device, or null
     * when none matches.
     */
    @Override
    public Device getDeviceById(String deviceId) {
        // Pooled query with one argument; it must be released, which the finally below does.
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("select * from device where deviceId = (?)", 1);
        // A null deviceId binds NULL, and since deviceId = NULL is never true in SQL, that lookup
        // returns null.
        if (deviceId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, deviceId);
        }
        // Room refuses a blocking query from within a suspending transaction and throws here.
        this.__db.assertNotSuspendingTransaction();
        Device _result = null;
        // false leaves the cursor uncopied, and null means the query has no cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
        try {
            // Each column index is looked up by name, and a missing column throws
            // IllegalArgumentException instead of reading a wrong column.
            int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
            int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            int _cursorIndexOfDeviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceVersion");
            int _cursorIndexOfDeviceUser = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUser");
            int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
            int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
            // Only the first row is read. With duplicate deviceIds the rest are ignored, and with
            // no row _result stays null.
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
            // The cursor is closed and the statement released even if reading a column throws.
            _cursor.close();
            _stmt.release();
        }
        return _result;
    }

    /**
     * Cold Flow that runs the query on subscription and again each time the device table is
     * invalidated, emitting a fresh list each time.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<List<Device>> getAllDevices() {
        // The one query object is reused by every emission of the Flow, so it is released only in
        // finalize, when the callable is garbage collected.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("select * from device", 0);
        // false means each read runs outside a transaction; the table array names the tables Room
        // watches for changes.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"device"}, new Callable<List<Device>>() {
            @Override
            public void finalize() {
                _stmt.release();
            }

            @Override
            public List<Device> call() {
                Cursor _cursor = DBUtil.query(DeviceDaoImpl.this.__db, _stmt, false, null);
                List<Device> _result;
                try {
                    int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
                    int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    int _cursorIndexOfDeviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceVersion");
                    int _cursorIndexOfDeviceUser = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUser");
                    int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
                    int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
                    // Sized to the row count, so a table of 3 rows gives a list of 3 devices in
                    // cursor order; an empty table emits an empty list.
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
                    // Only the cursor is closed here; the statement must survive for the next
                    // emission.
                    _cursor.close();
                }
                return _result;
            }
        });
    }
}

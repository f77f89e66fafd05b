/*
 * RoomOpenHelper drives the database through the delegate: a new file gets createAllTables then
 * onCreate, an open compares the stored identity hash and can check the live table against
 * onValidateSchema, and a version change goes through the migration hooks or dropAllTables. Every
 * open ends in onOpen, which stores the database and starts the invalidation tracker for the
 * device table before user callbacks run. clearAllTables empties that table off the main thread.
 * dao() lazily builds one DeviceDaoImpl bound to this database.
 */
package com.taltatro.mivera.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import device.db.DeviceDao;
import device.db.DeviceDaoImpl;

/**
 * Room implementation of DataBase (the BLE/Wi-Fi device cache), in the form Room generates: one
 * table, device, with the eight columns DeviceDaoImpl reads and writes, keyed by deviceId.
 */
public final class DataBase_Impl extends DataBase {
    /**
     * Every column is TEXT NOT NULL; deviceId as primary key allows one row per device.
     */
    private static final String CREATE_DEVICE = "CREATE TABLE IF NOT EXISTS `device` (`deviceName` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceMac` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `deviceVersion` TEXT NOT NULL, `deviceUser` TEXT NOT NULL, `accountType` TEXT NOT NULL, `wifiName` TEXT NOT NULL, PRIMARY KEY(`deviceId`))";
    /**
     * Written into room_master_table on creation and compared on open; it must change together
     * with the schema, or Room reports a mismatch.
     */
    private static final String IDENTITY_HASH = "e4effbd4b6f3be61741874ad059159d8";
    /**
     * Used only to build the expected columns in onValidateSchema.
     */
    private static final String[] COLUMNS = {"deviceName", "deviceId", "deviceMac", "deviceType", "deviceVersion", "deviceUser", "accountType", "wifiName"};

    /**
     * Volatile so the unlocked read in dao() sees a fully built instance.
     */
    private volatile DeviceDao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version that migrations are measured against.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_DEVICE);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 is where RoomOpenHelper looks for the stored hash on later
                // opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `device`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database and tracker are set before user callbacks so that a callback may
                // already query.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(COLUMNS.length);
                for (String name : COLUMNS) {
                    // Every column is TEXT and not null; deviceId has primary-key position 1, the
                    // others 0, and none has a default.
                    columns.put(name, new TableInfo.Column(name, "TEXT", true, name.equals("deviceId") ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                TableInfo expected = new TableInfo("device", columns, new HashSet<>(), new HashSet<>());
                TableInfo existing = TableInfo.read(db, "device");
                if (!expected.equals(existing)) {
                    // RoomOpenHelper fails the open with this text when the live table differs
                    // from the expected one.
                    return new RoomOpenHelper.ValidationResult(false, "device(com.taltatro.mivera.data.bean.Device).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelper)
                .build();
        // The factory from config decides how the file is opened; name and callback come from
        // config and the helper above.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the device table is observed, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "device");
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming can block, so this refuses to run on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `device`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even when the delete fails; VACUUM is skipped inside an enclosing transaction
            // because SQLite cannot vacuum there.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // DeviceDao needs no type converters.
        map.put(DeviceDao.class, Collections.<Class<?>>emptyList());
        return map;
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public DeviceDao dao() {
        // Fast path without locking; the synchronized block on this database makes sure only one
        // DeviceDaoImpl is ever created.
        if (dao != null) {
            return dao;
        }
        synchronized (this) {
            if (dao == null) {
                dao = new DeviceDaoImpl(this);
            }
            return dao;
        }
    }
}

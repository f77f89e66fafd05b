/*
 * Defines the SQLite schema of six tables (area, device, home_item, host, scene, voice) and
 * connects it to Room's open, create, migrate and validate life cycle. createOpenHelper wraps a
 * RoomOpenHelper delegate whose callbacks create, drop and check the tables, then builds the
 * platform helper from the configured factory. When the database opens, the delegate stores it and
 * starts the invalidation tracker, which watches the same six tables. clearAllTables empties every
 * table in one transaction. The DAO accessors each build their DAO once, on first use, and hand
 * that one instance to every later caller. The CREATE statements and the expected shapes in
 * onValidateSchema must change together, because validation compares the live tables against those
 * shapes.
 */
package com.alnonix.lmiotappv4.persistence;

import android.content.Context;

import app.db.DialogHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.data.dao.AreaDao;
import app.data.dao.DeviceDao;
import app.data.dao.HomeItemDao;
import app.data.dao.HostDao;
import app.data.dao.SceneDao;
import app.data.dao.SceneDaoImpl;
import app.data.dao.VoiceDao;
import app.data.dao.VoiceHomeItemDao;
import app.data.dao.HomeDaoImpl;
import app.data.dao.DeviceHomeDaoImpl;
import app.data.dao.HomeItemDaoImpl;
import app.data.dao.HostDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

/**
 * Concrete Room database. Its state is the six lazily filled DAO fields plus what RoomDatabase
 * holds, such as mDatabase and mCallbacks, which the open helper's delegate reads and writes.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Each DAO field starts null and is set at most once, inside the synchronized block of its
     * accessor. The fields are volatile so that the unsynchronized first check in an accessor sees
     * a fully built DAO, never a half-published one.
     */
    public volatile AreaDao areaDao;
    public volatile DeviceDao deviceDao;
    public volatile HomeItemDao homeItemDao;
    public volatile HostDao hostDao;
    public volatile SceneDao sceneDao;
    public volatile VoiceDao voiceDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no table is renamed or aliased and no views are declared. The
        // tracker therefore follows the six tables by their plain names.
        HashMap<String, String> tableMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewMap = new HashMap<>(0);
        // The table names listed here must match the tables created below. A table missing from
        // this list would not notify observers when its rows change.
        return new InvalidationTracker(this, tableMap, viewMap, "area", "device", "home_item", "host", "scene", "voice");
    }

    /**
     * Runs once, when Room sets up the database. The returned helper opens the file lazily, and at
     * that point the delegate's callbacks fire.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 7 is passed to the delegate. The two hash strings after the delegate are
        // what RoomOpenHelper compares against the identity hash stored in room_master_table. A
        // mismatch on open means the file was written under a different schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every statement uses IF NOT EXISTS, so this is safe to run again after
                // dropAllTables. Each table's entityId is an AUTOINCREMENT primary key. The unique
                // indexes on area.id and device.deviceId mean a second row with the same id breaks
                // the index, and the DAO's conflict strategy decides whether that fails or
                // replaces the row.
                DialogHelper.executeAll(_db, "CREATE TABLE IF NOT EXISTS `area` (`hostId` TEXT NOT NULL, `id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `parentName` TEXT NOT NULL, `name` TEXT NOT NULL, `typeCode` TEXT, `level` TEXT, `img` TEXT NOT NULL, `createDate` TEXT, `status` TEXT, `lockFlag` TEXT, `remark` TEXT, `totalDeviceCount` INTEGER NOT NULL, `onlineDeviceCount` INTEGER NOT NULL, `entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_area_id` ON `area` (`id`)", "CREATE TABLE IF NOT EXISTS `device` (`hostId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `zoneId` TEXT NOT NULL, `deviceImg` TEXT, `status` TEXT, `online` TEXT, `onNet` TEXT, `communicationMode` TEXT, `hardwareVersion` TEXT, `softwareVersion` TEXT, `stackVersion` TEXT, `manufacturerName` TEXT, `modelId` TEXT, `rssi` TEXT, `mac` TEXT, `ep` TEXT, `primaryAreaId` TEXT, `primaryAreaName` TEXT, `secondaryAreaId` TEXT, `secondaryAreaName` TEXT, `createDate` TEXT, `dateCode` TEXT, `content` TEXT, `manufacturerId` TEXT, `imageType` TEXT, `firmwareVersion` TEXT, `entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_device_deviceId` ON `device` (`deviceId`)");
                // The column `order` is quoted with backticks because ORDER is an SQL keyword.
                // home_item has no unique index, so duplicate ids are allowed there, while host.id
                // and, in the next batch, scene.id are unique.
                DialogHelper.executeAll(_db, "CREATE TABLE IF NOT EXISTS `home_item` (`hostId` TEXT NOT NULL, `itemType` INTEGER NOT NULL, `order` INTEGER NOT NULL, `id` TEXT NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `areaName` TEXT NOT NULL, `entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT, `online` TEXT, `onNet` TEXT)", "CREATE TABLE IF NOT EXISTS `host` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `userTypeCode` TEXT NOT NULL, `usable` TEXT NOT NULL, `online` TEXT NOT NULL, `hostIp` TEXT NOT NULL, `accountCount` TEXT, `homeName` TEXT NOT NULL, `zigbeeMac` TEXT NOT NULL, `zigbeeChannel` TEXT NOT NULL, `entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_host_id` ON `host` (`id`)", "CREATE TABLE IF NOT EXISTS `scene` (`hostId` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `typeId` TEXT NOT NULL, `img` TEXT, `userId` TEXT, `type` TEXT, `status` TEXT, `execType` TEXT, `createDate` TEXT, `updateDate` TEXT, `remark` TEXT, `primaryAreaId` TEXT, `primaryAreaName` TEXT, `secondaryAreaId` TEXT, `secondaryAreaName` TEXT, `reserved1` TEXT, `reserved2` TEXT, `reserved3` TEXT, `reserved4` TEXT, `reserved5` TEXT, `reserved6` TEXT, `entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table holds a single row under a fixed id. INSERT OR REPLACE
                // overwrites that row, so re-creating the tables keeps one identity hash rather
                // than adding a second row. voice gets no unique index.
                DialogHelper.executeAll(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_scene_id` ON `scene` (`id`)", "CREATE TABLE IF NOT EXISTS `voice` (`hostId` TEXT NOT NULL, `command` TEXT NOT NULL, `type` INTEGER NOT NULL, `sceneId` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, `entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a29bb776d7df7f24caca5af08625da5f')");
            }

            // Called by Room only for a destructive migration. Only the six entity tables are
            // dropped, not room_master_table, whose row createAllTables then replaces.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // SQLite drops each table's indexes along with the table, so the unique indexes
                // need no DROP INDEX of their own.
                DialogHelper.executeAll(_db, "DROP TABLE IF EXISTS `area`", "DROP TABLE IF EXISTS `device`", "DROP TABLE IF EXISTS `home_item`", "DROP TABLE IF EXISTS `host`");
                _db.execSQL("DROP TABLE IF EXISTS `scene`");
                _db.execSQL("DROP TABLE IF EXISTS `voice`");
                // Callbacks are notified only after all six drops, so a callback sees the tables
                // already gone.
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // Each callback is told of the destructive migration, in list order.
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Called after createAllTables has built a fresh database, and not when an existing
            // file is opened.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // Each callback is told of the new database, in list order.
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs each time the database is opened, after any creation, migration and validation
            // have succeeded.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is stored before the tracker is set up and before callbacks run, so
                // both already see the open database.
                AppDatabase_Impl.this.mDatabase = _db;
                // Sets up the tracker on this connection so that later writes to the six tables
                // can be observed. It must come before the onOpen callbacks, so that queries they
                // start are tracked.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Left empty, so nothing is prepared before a migration runs.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            // After a migration, Room's FTS sync triggers are removed from the database. None of
            // the tables created here is an FTS table.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks, table by table, that the on-disk schema matches the expected one. It stops
            // at the first mismatch and returns false with an Expected/Found message.
            // RoomOpenHelper then refuses the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 15 equals the number of area columns. It is only a sizing hint
                // for the map, not a limit. Each Column gives the name, the SQL type, whether it
                // is NOT NULL, its primary-key position (0 means not in the key), a default value
                // (none here) and how the column was defined.
                HashMap<String, TableInfo.Column> _columnsArea = new HashMap<String, TableInfo.Column>(15);
                _columnsArea.put("hostId", new TableInfo.Column("hostId", "TEXT", true, 0, null, 1));
                _columnsArea.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                _columnsArea.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
                _columnsArea.put("parentName", new TableInfo.Column("parentName", "TEXT", true, 0, null, 1));
                _columnsArea.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsArea.put("typeCode", new TableInfo.Column("typeCode", "TEXT", false, 0, null, 1));
                _columnsArea.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, 1));
                _columnsArea.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, 1));
                _columnsArea.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, 1));
                _columnsArea.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsArea.put("lockFlag", new TableInfo.Column("lockFlag", "TEXT", false, 0, null, 1));
                _columnsArea.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
                _columnsArea.put("totalDeviceCount", new TableInfo.Column("totalDeviceCount", "INTEGER", true, 0, null, 1));
                _columnsArea.put("onlineDeviceCount", new TableInfo.Column("onlineDeviceCount", "INTEGER", true, 0, null, 1));
                // entityId is the only column with primary-key position 1, which matches the
                // single-column INTEGER PRIMARY KEY in the CREATE statement.
                _columnsArea.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysArea = new HashSet<TableInfo.ForeignKey>(0);
                // The expected index must match the one created in createAllTables exactly: its
                // name, unique flag, column and ASC order.
                HashSet<TableInfo.Index> _indicesArea = new HashSet<TableInfo.Index>(1);
                _indicesArea.add(new TableInfo.Index("index_area_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                TableInfo _infoArea = new TableInfo("area", _columnsArea, _foreignKeysArea, _indicesArea);
                // Reads the columns, foreign keys and indexes of the live table. For a missing
                // table this comes back with no columns and cannot equal the expected info.
                TableInfo _existingArea = TableInfo.read(_db, "area");
                // For example, if a migration left area.img nullable, the live column's notNull
                // flag would be false instead of true. equals would then fail, and the result
                // would carry both descriptions so the differing column can be found.
                if (!_infoArea.equals(_existingArea)) {
                    return new RoomOpenHelper.ValidationResult(false, "area(com.alnonix.lmiotappv4.model.Area).\n"
                            + " Expected:\n" + _infoArea + "\n"
                            + " Found:\n" + _existingArea);
                }
                HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(29);
                _columnsDevice.put("hostId", new TableInfo.Column("hostId", "TEXT", true, 0, null, 1));
                _columnsDevice.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
                _columnsDevice.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, 1));
                _columnsDevice.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, 1));
                _columnsDevice.put("zoneId", new TableInfo.Column("zoneId", "TEXT", true, 0, null, 1));
                _columnsDevice.put("deviceImg", new TableInfo.Column("deviceImg", "TEXT", false, 0, null, 1));
                _columnsDevice.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsDevice.put("online", new TableInfo.Column("online", "TEXT", false, 0, null, 1));
                _columnsDevice.put("onNet", new TableInfo.Column("onNet", "TEXT", false, 0, null, 1));
                _columnsDevice.put("communicationMode", new TableInfo.Column("communicationMode", "TEXT", false, 0, null, 1));
                _columnsDevice.put("hardwareVersion", new TableInfo.Column("hardwareVersion", "TEXT", false, 0, null, 1));
                _columnsDevice.put("softwareVersion", new TableInfo.Column("softwareVersion", "TEXT", false, 0, null, 1));
                _columnsDevice.put("stackVersion", new TableInfo.Column("stackVersion", "TEXT", false, 0, null, 1));
                _columnsDevice.put("manufacturerName", new TableInfo.Column("manufacturerName", "TEXT", false, 0, null, 1));
                _columnsDevice.put("modelId", new TableInfo.Column("modelId", "TEXT", false, 0, null, 1));
                _columnsDevice.put("rssi", new TableInfo.Column("rssi", "TEXT", false, 0, null, 1));
                _columnsDevice.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, 1));
                _columnsDevice.put("ep", new TableInfo.Column("ep", "TEXT", false, 0, null, 1));
                _columnsDevice.put("primaryAreaId", new TableInfo.Column("primaryAreaId", "TEXT", false, 0, null, 1));
                _columnsDevice.put("primaryAreaName", new TableInfo.Column("primaryAreaName", "TEXT", false, 0, null, 1));
                _columnsDevice.put("secondaryAreaId", new TableInfo.Column("secondaryAreaId", "TEXT", false, 0, null, 1));
                _columnsDevice.put("secondaryAreaName", new TableInfo.Column("secondaryAreaName", "TEXT", false, 0, null, 1));
                _columnsDevice.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, 1));
                _columnsDevice.put("dateCode", new TableInfo.Column("dateCode", "TEXT", false, 0, null, 1));
                _columnsDevice.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsDevice.put("manufacturerId", new TableInfo.Column("manufacturerId", "TEXT", false, 0, null, 1));
                _columnsDevice.put("imageType", new TableInfo.Column("imageType", "TEXT", false, 0, null, 1));
                _columnsDevice.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, 1));
                _columnsDevice.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(1);
                _indicesDevice.add(new TableInfo.Index("index_device_deviceId", true, Arrays.asList("deviceId"), Arrays.asList("ASC")));
                TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
                TableInfo _existingDevice = TableInfo.read(_db, "device");
                if (!_infoDevice.equals(_existingDevice)) {
                    return new RoomOpenHelper.ValidationResult(false, "device(com.alnonix.lmiotappv4.model.Device).\n"
                            + " Expected:\n" + _infoDevice + "\n"
                            + " Found:\n" + _existingDevice);
                }
                // Capacity 11 matches home_item's eleven columns. In the CREATE statement entityId
                // comes eighth, not last, and that does not matter here because the columns are
                // compared as a map keyed by name.
                HashMap<String, TableInfo.Column> _columnsHomeItem = new HashMap<String, TableInfo.Column>(11);
                _columnsHomeItem.put("hostId", new TableInfo.Column("hostId", "TEXT", true, 0, null, 1));
                _columnsHomeItem.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, 1));
                // The key and the column name here are the unquoted order. The backticks exist
                // only in the SQL text.
                _columnsHomeItem.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                _columnsHomeItem.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                _columnsHomeItem.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsHomeItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsHomeItem.put("areaName", new TableInfo.Column("areaName", "TEXT", true, 0, null, 1));
                _columnsHomeItem.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, 1));
                _columnsHomeItem.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsHomeItem.put("online", new TableInfo.Column("online", "TEXT", false, 0, null, 1));
                _columnsHomeItem.put("onNet", new TableInfo.Column("onNet", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysHomeItem = new HashSet<TableInfo.ForeignKey>(0);
                // An empty index set is expected, so an index added to home_item on disk would
                // make validation fail.
                HashSet<TableInfo.Index> _indicesHomeItem = new HashSet<TableInfo.Index>(0);
                TableInfo _infoHomeItem = new TableInfo("home_item", _columnsHomeItem, _foreignKeysHomeItem, _indicesHomeItem);
                TableInfo _existingHomeItem = TableInfo.read(_db, "home_item");
                if (!_infoHomeItem.equals(_existingHomeItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "home_item(com.alnonix.lmiotappv4.model.HomeItem).\n"
                            + " Expected:\n" + _infoHomeItem + "\n"
                            + " Found:\n" + _existingHomeItem);
                }
                // host has no hostId column, unlike the other five tables. Its own id carries the
                // unique index.
                HashMap<String, TableInfo.Column> _columnsHost = new HashMap<String, TableInfo.Column>(11);
                _columnsHost.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                _columnsHost.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsHost.put("userTypeCode", new TableInfo.Column("userTypeCode", "TEXT", true, 0, null, 1));
                _columnsHost.put("usable", new TableInfo.Column("usable", "TEXT", true, 0, null, 1));
                _columnsHost.put("online", new TableInfo.Column("online", "TEXT", true, 0, null, 1));
                _columnsHost.put("hostIp", new TableInfo.Column("hostIp", "TEXT", true, 0, null, 1));
                _columnsHost.put("accountCount", new TableInfo.Column("accountCount", "TEXT", false, 0, null, 1));
                _columnsHost.put("homeName", new TableInfo.Column("homeName", "TEXT", true, 0, null, 1));
                _columnsHost.put("zigbeeMac", new TableInfo.Column("zigbeeMac", "TEXT", true, 0, null, 1));
                _columnsHost.put("zigbeeChannel", new TableInfo.Column("zigbeeChannel", "TEXT", true, 0, null, 1));
                _columnsHost.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysHost = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesHost = new HashSet<TableInfo.Index>(1);
                _indicesHost.add(new TableInfo.Index("index_host_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                TableInfo _infoHost = new TableInfo("host", _columnsHost, _foreignKeysHost, _indicesHost);
                TableInfo _existingHost = TableInfo.read(_db, "host");
                if (!_infoHost.equals(_existingHost)) {
                    return new RoomOpenHelper.ValidationResult(false, "host(com.alnonix.lmiotappv4.model.Host).\n"
                            + " Expected:\n" + _infoHost + "\n"
                            + " Found:\n" + _existingHost);
                }
                // Capacity 23 matches scene's columns, including the six nullable reserved
                // columns. Each of those must still exist on disk for validation to pass.
                HashMap<String, TableInfo.Column> _columnsScene = new HashMap<String, TableInfo.Column>(23);
                _columnsScene.put("hostId", new TableInfo.Column("hostId", "TEXT", true, 0, null, 1));
                _columnsScene.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                _columnsScene.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsScene.put("typeId", new TableInfo.Column("typeId", "TEXT", true, 0, null, 1));
                _columnsScene.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, 1));
                _columnsScene.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsScene.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsScene.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsScene.put("execType", new TableInfo.Column("execType", "TEXT", false, 0, null, 1));
                _columnsScene.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, 1));
                _columnsScene.put("updateDate", new TableInfo.Column("updateDate", "TEXT", false, 0, null, 1));
                _columnsScene.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
                _columnsScene.put("primaryAreaId", new TableInfo.Column("primaryAreaId", "TEXT", false, 0, null, 1));
                _columnsScene.put("primaryAreaName", new TableInfo.Column("primaryAreaName", "TEXT", false, 0, null, 1));
                _columnsScene.put("secondaryAreaId", new TableInfo.Column("secondaryAreaId", "TEXT", false, 0, null, 1));
                _columnsScene.put("secondaryAreaName", new TableInfo.Column("secondaryAreaName", "TEXT", false, 0, null, 1));
                _columnsScene.put("reserved1", new TableInfo.Column("reserved1", "TEXT", false, 0, null, 1));
                _columnsScene.put("reserved2", new TableInfo.Column("reserved2", "TEXT", false, 0, null, 1));
                _columnsScene.put("reserved3", new TableInfo.Column("reserved3", "TEXT", false, 0, null, 1));
                _columnsScene.put("reserved4", new TableInfo.Column("reserved4", "TEXT", false, 0, null, 1));
                _columnsScene.put("reserved5", new TableInfo.Column("reserved5", "TEXT", false, 0, null, 1));
                _columnsScene.put("reserved6", new TableInfo.Column("reserved6", "TEXT", false, 0, null, 1));
                _columnsScene.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysScene = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesScene = new HashSet<TableInfo.Index>(1);
                _indicesScene.add(new TableInfo.Index("index_scene_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                TableInfo _infoScene = new TableInfo("scene", _columnsScene, _foreignKeysScene, _indicesScene);
                TableInfo _existingScene = TableInfo.read(_db, "scene");
                if (!_infoScene.equals(_existingScene)) {
                    return new RoomOpenHelper.ValidationResult(false, "scene(com.alnonix.lmiotappv4.model.Scene).\n"
                            + " Expected:\n" + _infoScene + "\n"
                            + " Found:\n" + _existingScene);
                }
                // voice has six columns. type and isEnable are NOT NULL INTEGER columns, so any
                // value mapped to them must come out as a number.
                HashMap<String, TableInfo.Column> _columnsVoice = new HashMap<String, TableInfo.Column>(6);
                _columnsVoice.put("hostId", new TableInfo.Column("hostId", "TEXT", true, 0, null, 1));
                _columnsVoice.put("command", new TableInfo.Column("command", "TEXT", true, 0, null, 1));
                _columnsVoice.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsVoice.put("sceneId", new TableInfo.Column("sceneId", "TEXT", true, 0, null, 1));
                _columnsVoice.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, 1));
                _columnsVoice.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysVoice = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesVoice = new HashSet<TableInfo.Index>(0);
                TableInfo _infoVoice = new TableInfo("voice", _columnsVoice, _foreignKeysVoice, _indicesVoice);
                TableInfo _existingVoice = TableInfo.read(_db, "voice");
                if (!_infoVoice.equals(_existingVoice)) {
                    return new RoomOpenHelper.ValidationResult(false, "voice(com.alnonix.lmiotappv4.model.Voice).\n"
                            + " Expected:\n" + _infoVoice + "\n"
                            + " Found:\n" + _existingVoice);
                }
                // Reached only when all six tables matched, in the order area, device, home_item,
                // host, scene, voice.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a29bb776d7df7f24caca5af08625da5f", "9bca731a3267a9938532076cdb548608");
        // A null name is passed on unchanged. For the platform helper, a null name gives an
        // in-memory database rather than a file.
        Context context = config.context;
        String name = config.name;
        // The check happens before any helper is built, so a missing context fails here, at setup,
        // instead of on first use.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper is registered as the helper's callback. That is how the create,
        // upgrade and open events of the platform reach the delegate above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(roomOpenHelper).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Deletes every row but keeps the tables, indexes and room_master_table. Because of
     * AUTOINCREMENT, the highest entityId used stays recorded: if the last area row had entityId
     * 10, the next insert after clearing gets 11, not 1.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed when the
        // database was built.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // All six deletes run inside one transaction, so they either all take effect or, if
            // one fails, none is committed.
            DialogHelper.executeAll(_db, "DELETE FROM `area`", "DELETE FROM `device`", "DELETE FROM `home_item`", "DELETE FROM `host`", "DELETE FROM `scene`", "DELETE FROM `voice`");
            setTransactionSuccessful();
        } finally {
            // The transaction is ended even if a delete threw. Without setTransactionSuccessful
            // having run, ending it rolls the deletes back.
            endTransaction();
            // A full WAL checkpoint writes the journaled changes into the main file. The cursor is
            // closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction. When the caller still holds an outer
            // transaction, the file is left unshrunk rather than failing.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns an empty, fixed-size list, so Room adds no automatic migrations. The spec map passed
     * in is not read.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * A new empty set on each call, consistent with there being no automatic migrations that need
     * specs.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    /**
     * Maps each DAO type to an empty list, stating that none of them needs a type converter. Room
     * checks these entries against the converters supplied when the database is built.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AreaDao.class, Collections.emptyList());
        _typeConvertersMap.put(DeviceDao.class, Collections.emptyList());
        _typeConvertersMap.put(HomeItemDao.class, Collections.emptyList());
        _typeConvertersMap.put(HostDao.class, Collections.emptyList());
        _typeConvertersMap.put(SceneDao.class, Collections.emptyList());
        _typeConvertersMap.put(VoiceDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked lazy creation: the first read skips locking once the DAO exists, and the
     * synchronized block makes sure only one HomeDaoImpl is ever built, even when threads race on
     * first use.
     */
    @Override
    public AreaDao areaDao() {
        if (areaDao != null) {
            return areaDao;
        } else {
            // The lock is this database object, shared by all six accessors. A thread building one
            // DAO briefly holds up first-time creation of the others.
            synchronized (this) {
                // Checked again under the lock, because another thread may have created the DAO
                // between the first check and entering the block.
                if (areaDao == null) {
                    areaDao = new HomeDaoImpl(this);
                }
                return areaDao;
            }
        }
    }

    /**
     * Same lazy, once-only pattern as areaDao. The DeviceDao handed out is a DeviceHomeDaoImpl
     * built on this database.
     */
    @Override
    public DeviceDao deviceDao() {
        if (deviceDao != null) {
            return deviceDao;
        } else {
            synchronized (this) {
                if (deviceDao == null) {
                    deviceDao = new DeviceHomeDaoImpl(this);
                }
                return deviceDao;
            }
        }
    }

    /**
     * Same lazy, once-only pattern. Every caller shares one HomeItemDaoImpl for the life of this
     * database.
     */
    @Override
    public HomeItemDao homeItemDao() {
        if (homeItemDao != null) {
            return homeItemDao;
        } else {
            synchronized (this) {
                if (homeItemDao == null) {
                    homeItemDao = new HomeItemDaoImpl(this);
                }
                return homeItemDao;
            }
        }
    }

    /**
     * Same lazy, once-only pattern as the other accessors, locking on this database.
     */
    @Override
    public HostDao hostDao() {
        if (hostDao != null) {
            return hostDao;
        } else {
            synchronized (this) {
                if (hostDao == null) {
                    // HostDao is served by HostDaoImpl.
                    hostDao = new HostDaoImpl(this);
                }
                return hostDao;
            }
        }
    }

    /**
     * Same lazy, once-only pattern. The SceneDaoImpl is created on the first call and reused
     * afterwards.
     */
    @Override
    public SceneDao sceneDao() {
        if (sceneDao != null) {
            return sceneDao;
        } else {
            synchronized (this) {
                if (sceneDao == null) {
                    sceneDao = new SceneDaoImpl(this);
                }
                return sceneDao;
            }
        }
    }

    /**
     * Same lazy, once-only pattern. The VoiceDao handed out is a VoiceHomeItemDao built on this
     * database.
     */
    @Override
    public VoiceDao voiceDao() {
        if (voiceDao != null) {
            return voiceDao;
        } else {
            synchronized (this) {
                if (voiceDao == null) {
                    voiceDao = new VoiceHomeItemDao(this);
                }
                return voiceDao;
            }
        }
    }
}

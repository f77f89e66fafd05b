/*
 * Reads and writes device records in the `device` table and home-screen entries in the `home_item`
 * table through Room on SQLite. The constructor builds the insert, delete and update adapters and
 * three shared UPDATE/DELETE statements, and the write methods reuse them; every member works
 * against the single `__db` reference. Read methods take a pooled RoomSQLiteQuery, bind the
 * caller's arguments and map each cursor row into a `Device` or `HomeItem` by column name.
 * Suspending reads return one snapshot through CoroutinesRoom.execute, while Flow-returning reads
 * run the query again each time the `device` table changes. Writes run inside a database
 * transaction, either a blocking begin/commit/end block on Room's transaction path or a lambda
 * object handed to withTransaction.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.alnonix.lmiotappv4.model.Device;
import com.alnonix.lmiotappv4.model.HomeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Columns are always found by name with getColumnIndexOrThrow rather than by position, so a
 * `SELECT *` result whose column order differs from the bind order still maps correctly. A missing
 * column makes the lookup throw IllegalArgumentException before any row is read, so the method
 * fails instead of filling a field with the wrong value.
 */
public final class DeviceHomeDaoImpl extends DeviceDao {
   /**
    * The database every adapter, shared statement and query in this class runs against. Its
    * invalidation tracker is what makes the Flow-returning queries emit again after a write to the
    * `device` table, including writes made through this class.
    */
   public final RoomDatabase __db;

   /**
    * Writes whole `Device` rows with INSERT OR REPLACE. Only insertDevices uses it, passing a list
    * so that each element is bound and executed inside one transaction.
    */
   public final EntityInsertionAdapter __insertAdapterOfDevice;

   /**
    * Writes one `HomeItem` row with INSERT OR REPLACE. Only insertHomeItem uses it.
    */
   public final EntityInsertionAdapter __insertAdapterOfHomeItem;

   /**
    * Deletes `device` rows matched by `entityId` alone. The other fields of the passed `Device`
    * play no part in the match. deleteDevices uses it for a list of devices.
    */
   public final EntityDeletionOrUpdateAdapter __deleteAdapterOfDevice;

   /**
    * Deletes one `home_item` row matched by `entityId`. deleteHomeItem is its only caller.
    */
   public final EntityDeletionOrUpdateAdapter __deleteAdapterOfHomeItem;

   /**
    * Rewrites every column of the `device` row whose `entityId` matches the passed `Device`.
    * updateDevices feeds it a list, and a device with no matching row changes nothing and raises
    * no error.
    */
   public final EntityDeletionOrUpdateAdapter __updateAdapterOfDevice;

   /**
    * Compiled DELETE on `device` that deleteDevicesByHome acquires, binds and releases on each
    * call. As a SharedSQLiteStatement it is reused across calls instead of being recompiled each
    * time.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteDeviceStatement;

   /**
    * Compiled UPDATE of `deviceName`, taken and returned by updateDeviceNameFields. Its two
    * placeholders are the new name first and then the device id.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateDeviceNameStatement;

   /**
    * Compiled UPDATE of the four area columns of one device, used by updateDeviceAreaFields. It
    * has five placeholders, with the device id last.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateDeviceAreasStatement;

   /**
    * No SQL runs here. Each adapter and shared statement only remembers its query text, which Room
    * compiles the first time the statement is acquired. The constructor just wires the anonymous
    * subclasses to the same database so that later calls can reuse them.
    */
   public DeviceHomeDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      // Each insertion adapter pairs createQuery, which gives the SQL, with bind, which fills that
      // SQL's placeholders from one entity. The index passed to every bind call must match the
      // column's position in the INSERT column list.
      __insertAdapterOfDevice = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // The column list runs in the same order as the bind calls, 1 through 29. `nullif(?,
            // 0)` turns an `entityId` of 0 into NULL, so a fresh object with id 0 is stored
            // without a fixed key and the database can assign one when that column is an integer
            // primary key. OR REPLACE deletes any row that clashes on a unique key before
            // inserting the new one.
            return "INSERT OR REPLACE INTO `device` (`hostId`,`deviceId`,`deviceName`,`deviceType`,`zoneId`,`deviceImg`,`status`,`online`,`onNet`,`communicationMode`,`hardwareVersion`,`softwareVersion`,`stackVersion`,`manufacturerName`,`modelId`,`rssi`,`mac`,`ep`,`primaryAreaId`,`primaryAreaName`,`secondaryAreaId`,`secondaryAreaName`,`createDate`,`dateCode`,`content`,`manufacturerId`,`imageType`,`firmwareVersion`,`entityId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
         }

         // Room calls bind once for each entity before executing the statement. Indices start at
         // 1, as in SQLite's placeholder numbering.
         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            // The cast is unchecked at compile time. Passing any object other than a `Device` to
            // this adapter throws ClassCastException here, before anything is bound.
            final Device value = (Device) entity;
            // Every nullable String field follows this pattern. bindNull stores SQL NULL, and
            // otherwise bindString stores the text. The null check is needed because bindString
            // does not accept a null value, so skipping it for a null field would throw.
            if (value.getHostId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getHostId());
            }
            // `deviceId` at position 2 is the column that the shared delete and update statements,
            // getDeviceById and observeDevice all search by. A null here gives a row that those
            // equality lookups cannot find.
            if (value.getDeviceId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getDeviceId());
            }
            if (value.getDeviceName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getDeviceName());
            }
            if (value.getDeviceType() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getDeviceType());
            }
            if (value.getZoneId() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getZoneId());
            }
            if (value.getDeviceImg() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getDeviceImg());
            }
            if (value.getStatus() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getStatus());
            }
            // `online` and `onNet` are bound as text, not numbers. Queries that read them back use
            // getString, so any comparison elsewhere has to use the same textual form that was
            // stored.
            if (value.getOnline() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value.getOnline());
            }
            if (value.getOnNet() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value.getOnNet());
            }
            if (value.getCommunicationMode() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, value.getCommunicationMode());
            }
            if (value.getHardwareVersion() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, value.getHardwareVersion());
            }
            if (value.getSoftwareVersion() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, value.getSoftwareVersion());
            }
            if (value.getStackVersion() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, value.getStackVersion());
            }
            if (value.getManufacturerName() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, value.getManufacturerName());
            }
            if (value.getModelId() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, value.getModelId());
            }
            // `rssi` is bound and read back as a String in the same way, so numeric ordering on it
            // in SQL would compare text unless it is converted first.
            if (value.getRssi() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, value.getRssi());
            }
            if (value.getMac() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, value.getMac());
            }
            if (value.getEp() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, value.getEp());
            }
            // Positions 19 to 22 carry the primary and secondary area id and name. These are the
            // same four columns that updateDeviceAreaFields rewrites on its own and that the
            // area-based queries filter on.
            if (value.getPrimaryAreaId() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, value.getPrimaryAreaId());
            }
            if (value.getPrimaryAreaName() == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, value.getPrimaryAreaName());
            }
            if (value.getSecondaryAreaId() == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, value.getSecondaryAreaId());
            }
            if (value.getSecondaryAreaName() == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, value.getSecondaryAreaName());
            }
            if (value.getCreateDate() == null) {
               statement.bindNull(23);
            } else {
               statement.bindString(23, value.getCreateDate());
            }
            if (value.getDateCode() == null) {
               statement.bindNull(24);
            } else {
               statement.bindString(24, value.getDateCode());
            }
            if (value.getContent() == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, value.getContent());
            }
            if (value.getManufacturerId() == null) {
               statement.bindNull(26);
            } else {
               statement.bindString(26, value.getManufacturerId());
            }
            if (value.getImageType() == null) {
               statement.bindNull(27);
            } else {
               statement.bindString(27, value.getImageType());
            }
            if (value.getFirmwareVersion() == null) {
               statement.bindNull(28);
            } else {
               statement.bindString(28, value.getFirmwareVersion());
            }
            // `entityId` is bound with bindLong and has no null branch, so getEntityId yields a
            // primitive here. A value of 0 reaches the `nullif(?, 0)` in the query and is stored
            // as NULL rather than 0.
            statement.bindLong(29, value.getEntityId());
         }
      };
      // Insertion adapter for `home_item`. It follows the same create/bind pairing as the device
      // adapter but has 11 columns.
      __insertAdapterOfHomeItem = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // `order` is wrapped in backticks because ORDER is an SQL keyword and cannot appear
            // bare as a column name. Here `entityId` is the eighth placeholder, not the last, so
            // `nullif` sits in the middle of the VALUES list.
            return "INSERT OR REPLACE INTO `home_item` (`hostId`,`itemType`,`order`,`id`,`icon`,`name`,`areaName`,`entityId`,`status`,`online`,`onNet`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            // Same unchecked cast as in the device adapter. Only `HomeItem` instances may reach
            // this bind.
            final HomeItem value = (HomeItem) entity;
            if (value.getHostId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getHostId());
            }
            // `itemType` and `order` are bound with bindLong with no null branch, so their getters
            // yield primitives. The reading code takes them back with getInt, also without an
            // isNull check.
            statement.bindLong(2, value.getItemType());
            statement.bindLong(3, value.getOrder());
            if (value.getId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getId());
            }
            if (value.getIcon() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getIcon());
            }
            if (value.getName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getName());
            }
            if (value.getAreaName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getAreaName());
            }
            // The `entityId` value at position 8 passes through `nullif(?, 0)`, so a HomeItem
            // whose id is still 0 is stored with NULL in that column.
            statement.bindLong(8, value.getEntityId());
            if (value.getStatus() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value.getStatus());
            }
            if (value.getOnline() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, value.getOnline());
            }
            if (value.getOnNet() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, value.getOnNet());
            }
         }
      };
      // Delete adapter for `device`. Its WHERE clause uses only `entityId`, so bind needs just
      // that one value.
      __deleteAdapterOfDevice = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `device` WHERE `entityId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            // A `Device` carrying entityId 0 matches only a row whose key is literally 0. Because
            // the insert adapter writes 0 as NULL, such an object normally deletes nothing.
            statement.bindLong(1, ((Device) entity).getEntityId());
         }
      };
      // Delete adapter for `home_item`, matched by `entityId` in the same way.
      __deleteAdapterOfHomeItem = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `home_item` WHERE `entityId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            // Only the key is read from the HomeItem, so an object built from a query result,
            // which got its id through setEntityId, is enough to delete the row.
            statement.bindLong(1, ((HomeItem) entity).getEntityId());
         }
      };
      // The update adapter uses the same delete-or-update base class. Its statement changes every
      // column of one `device` row chosen by `entityId`.
      __updateAdapterOfDevice = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            // OR ABORT makes a unique-constraint clash stop this single statement with an error
            // instead of replacing another row. The SET list follows the insert column order, so
            // positions 1 to 29 line up with the insert bind, and position 30 feeds the WHERE
            // clause.
            return "UPDATE OR ABORT `device` SET `hostId` = ?,`deviceId` = ?,`deviceName` = ?,`deviceType` = ?,`zoneId` = ?,`deviceImg` = ?,`status` = ?,`online` = ?,`onNet` = ?,`communicationMode` = ?,`hardwareVersion` = ?,`softwareVersion` = ?,`stackVersion` = ?,`manufacturerName` = ?,`modelId` = ?,`rssi` = ?,`mac` = ?,`ep` = ?,`primaryAreaId` = ?,`primaryAreaName` = ?,`secondaryAreaId` = ?,`secondaryAreaName` = ?,`createDate` = ?,`dateCode` = ?,`content` = ?,`manufacturerId` = ?,`imageType` = ?,`firmwareVersion` = ?,`entityId` = ? WHERE `entityId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            // The first 28 bindings below use the same indices and null handling as the insert
            // adapter, so changing a column means editing both binds in step.
            final Device value = (Device) entity;
            if (value.getHostId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getHostId());
            }
            if (value.getDeviceId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getDeviceId());
            }
            if (value.getDeviceName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getDeviceName());
            }
            if (value.getDeviceType() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getDeviceType());
            }
            if (value.getZoneId() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getZoneId());
            }
            if (value.getDeviceImg() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getDeviceImg());
            }
            if (value.getStatus() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getStatus());
            }
            if (value.getOnline() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value.getOnline());
            }
            if (value.getOnNet() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value.getOnNet());
            }
            if (value.getCommunicationMode() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, value.getCommunicationMode());
            }
            if (value.getHardwareVersion() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, value.getHardwareVersion());
            }
            if (value.getSoftwareVersion() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, value.getSoftwareVersion());
            }
            if (value.getStackVersion() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, value.getStackVersion());
            }
            if (value.getManufacturerName() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, value.getManufacturerName());
            }
            if (value.getModelId() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, value.getModelId());
            }
            if (value.getRssi() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, value.getRssi());
            }
            if (value.getMac() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, value.getMac());
            }
            if (value.getEp() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, value.getEp());
            }
            if (value.getPrimaryAreaId() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, value.getPrimaryAreaId());
            }
            if (value.getPrimaryAreaName() == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, value.getPrimaryAreaName());
            }
            if (value.getSecondaryAreaId() == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, value.getSecondaryAreaId());
            }
            if (value.getSecondaryAreaName() == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, value.getSecondaryAreaName());
            }
            if (value.getCreateDate() == null) {
               statement.bindNull(23);
            } else {
               statement.bindString(23, value.getCreateDate());
            }
            if (value.getDateCode() == null) {
               statement.bindNull(24);
            } else {
               statement.bindString(24, value.getDateCode());
            }
            if (value.getContent() == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, value.getContent());
            }
            if (value.getManufacturerId() == null) {
               statement.bindNull(26);
            } else {
               statement.bindString(26, value.getManufacturerId());
            }
            if (value.getImageType() == null) {
               statement.bindNull(27);
            } else {
               statement.bindString(27, value.getImageType());
            }
            if (value.getFirmwareVersion() == null) {
               statement.bindNull(28);
            } else {
               statement.bindString(28, value.getFirmwareVersion());
            }
            // Position 29 sets `entityId` to its current value, so the key never moves. Unlike the
            // insert, there is no `nullif` here, so an id of 0 is written as 0 if a row with key 0
            // exists.
            statement.bindLong(29, value.getEntityId());
            // Position 30 is the WHERE key. For a Device with entityId 7, both 29 and 30 get 7, so
            // the row with key 7 is rewritten and keeps key 7. If no such row exists, zero rows
            // change.
            statement.bindLong(30, value.getEntityId());
         }
      };
      // Shared statement objects hand out a compiled statement on acquire and take it back on
      // release. While one call holds it, Room gives another caller a separate instance, so
      // concurrent callers never share bindings.
      this.__preparedStmtOfDeleteDeviceStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Deletes all rows whose `deviceId` equals the single bound value. When several rows
            // share that value, every one of them is removed.
            final String _query = "DELETE FROM device WHERE deviceId =(?)";
            return _query;
         }
      };
      this.__preparedStmtOfUpdateDeviceNameStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Placeholder 1 is the new name and placeholder 2 is the device id.
            // updateDeviceNameFields binds in that order, and every row with the given deviceId
            // gets the same name.
            final String _query = "UPDATE device SET deviceName = (?) WHERE deviceId = (?)";
            return _query;
         }
      };
      // Created and immediately discarded
      new AtomicBoolean(false);
      // Built after the name statement. Since each shared statement compiles only on its first
      // acquire, the order of these assignments has no effect on behaviour.
      this.__preparedStmtOfUpdateDeviceAreasStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Rewrites all four area columns together. A caller that wants to change only the
            // secondary area must still pass the current primary values, or they are overwritten,
            // with NULL if null is passed.
            final String _query = "UPDATE device SET primaryAreaId = (?), primaryAreaName = (?), secondaryAreaId = (?), secondaryAreaName = (?) WHERE deviceId = (?)";
            return _query;
         }
      };
    }

  /**
   * Suspending delete by device id. It hands the work to withTransaction, so everything the
   * QueryLambda does on `__db` commits or rolls back as one unit, and the call suspends until that
   * finishes.
   */
  @Override
  public Object delete(final String deviceId, final Continuation<? super Unit> $completion) {
      // The QueryLambda receives this DAO, the device id and the integer 2. insertAndNotify builds
      // the same type with a different integer and its own argument.
      return RoomDatabaseKt.withTransaction(__db, new QueryLambda(this, deviceId, 2), $completion);
  }

    /**
     * Returns a cold Flow. Each collector gets an initial list and then a fresh one after every
     * committed change to the `device` table, even a change that leaves the matching rows the
     * same.
     */
    @Override
    public Flow<List<Device>> observeDevicesByHomeAndArea(final String hostId,
            final String areaId) {
      // The second argument is matched against `deviceId` with LIKE, so `%` and `_` inside it act
      // as wildcards. For example, `abc%` selects every device of the host whose id starts with
      // `abc`. SQLite's LIKE ignores ASCII case by default, and only rows whose communication mode
      // is exactly `infrared_child` qualify.
      final String _sql = "SELECT * FROM device WHERE hostId = (?) AND communicationMode = 'infrared_child' AND deviceId LIKE (?)";
      // Takes a pooled query object with room for two arguments. Because the Flow runs this same
      // object on every emission, it cannot be released after one run and is only freed in
      // finalize.
      final var _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      // Both arguments go straight to bindString, with no bindNull branch like the one in the
      // suspending queries.
      _statement.bindString(_argIndex, hostId);
      _argIndex = 2;
      _statement.bindString(_argIndex, areaId);
      // The table array tells Room's invalidation tracker which table to watch. Changes to
      // `home_item` do not trigger this Flow, even though other methods here write to it.
      return CoroutinesRoom.createFlow(__db, false, new String[] {"device"}, new Callable<List<Device>>() {
        @Override
        public List<Device> call() {
          // maybeCopy is false and no cancellation signal is given, so the cursor reads straight
          // from the database, and each re-run of the Flow opens a new cursor over the same bound
          // statement.
          final var _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The column indices are looked up at the start of each run rather than cached between
            // emissions, so every emission reads a cursor whose layout has just been checked.
            final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
            final int _cursorIndexOfDeviceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImg");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            final int _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
            final int _cursorIndexOfCommunicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationMode");
            final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
            final int _cursorIndexOfStackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stackVersion");
            final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
            final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
            final int _cursorIndexOfEp = CursorUtil.getColumnIndexOrThrow(_cursor, "ep");
            final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
            final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
            final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
            final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
            final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
            // getCount sizes the list to the number of matching rows, so the list never grows
            // while it is filled. A query with no matches yields an empty list rather than null.
            final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
            // moveToNext starts before the first row. It returns false at once on an empty cursor,
            // and otherwise visits each row exactly once.
            while (_cursor.moveToNext()) {
              final Device _item;
              final String _tmpHostId;
              if (_cursor.isNull(_cursorIndexOfHostId)) {
                _tmpHostId = null;
              } else {
                _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
              }
              final String _tmpDeviceId;
              if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                _tmpDeviceId = null;
              } else {
                _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
              }
              final String _tmpDeviceName;
              if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                _tmpDeviceName = null;
              } else {
                _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
              }
              final String _tmpDeviceType;
              if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                _tmpDeviceType = null;
              } else {
                _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
              }
              final String _tmpZoneId;
              if (_cursor.isNull(_cursorIndexOfZoneId)) {
                _tmpZoneId = null;
              } else {
                _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
              }
              final String _tmpDeviceImg;
              if (_cursor.isNull(_cursorIndexOfDeviceImg)) {
                _tmpDeviceImg = null;
              } else {
                _tmpDeviceImg = _cursor.getString(_cursorIndexOfDeviceImg);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final String _tmpOnline;
              if (_cursor.isNull(_cursorIndexOfOnline)) {
                _tmpOnline = null;
              } else {
                _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
              }
              final String _tmpOnNet;
              if (_cursor.isNull(_cursorIndexOfOnNet)) {
                _tmpOnNet = null;
              } else {
                _tmpOnNet = _cursor.getString(_cursorIndexOfOnNet);
              }
              final String _tmpCommunicationMode;
              if (_cursor.isNull(_cursorIndexOfCommunicationMode)) {
                _tmpCommunicationMode = null;
              } else {
                _tmpCommunicationMode = _cursor.getString(_cursorIndexOfCommunicationMode);
              }
              final String _tmpHardwareVersion;
              if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                _tmpHardwareVersion = null;
              } else {
                _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
              }
              final String _tmpSoftwareVersion;
              if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                _tmpSoftwareVersion = null;
              } else {
                _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
              }
              final String _tmpStackVersion;
              if (_cursor.isNull(_cursorIndexOfStackVersion)) {
                _tmpStackVersion = null;
              } else {
                _tmpStackVersion = _cursor.getString(_cursorIndexOfStackVersion);
              }
              final String _tmpManufacturerName;
              if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
                _tmpManufacturerName = null;
              } else {
                _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
              }
              final String _tmpModelId;
              if (_cursor.isNull(_cursorIndexOfModelId)) {
                _tmpModelId = null;
              } else {
                _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
              }
              final String _tmpRssi;
              if (_cursor.isNull(_cursorIndexOfRssi)) {
                _tmpRssi = null;
              } else {
                _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
              }
              final String _tmpMac;
              if (_cursor.isNull(_cursorIndexOfMac)) {
                _tmpMac = null;
              } else {
                _tmpMac = _cursor.getString(_cursorIndexOfMac);
              }
              final String _tmpEp;
              if (_cursor.isNull(_cursorIndexOfEp)) {
                _tmpEp = null;
              } else {
                _tmpEp = _cursor.getString(_cursorIndexOfEp);
              }
              final String _tmpPrimaryAreaId;
              if (_cursor.isNull(_cursorIndexOfPrimaryAreaId)) {
                _tmpPrimaryAreaId = null;
              } else {
                _tmpPrimaryAreaId = _cursor.getString(_cursorIndexOfPrimaryAreaId);
              }
              final String _tmpPrimaryAreaName;
              if (_cursor.isNull(_cursorIndexOfPrimaryAreaName)) {
                _tmpPrimaryAreaName = null;
              } else {
                _tmpPrimaryAreaName = _cursor.getString(_cursorIndexOfPrimaryAreaName);
              }
              final String _tmpSecondaryAreaId;
              if (_cursor.isNull(_cursorIndexOfSecondaryAreaId)) {
                _tmpSecondaryAreaId = null;
              } else {
                _tmpSecondaryAreaId = _cursor.getString(_cursorIndexOfSecondaryAreaId);
              }
              final String _tmpSecondaryAreaName;
              if (_cursor.isNull(_cursorIndexOfSecondaryAreaName)) {
                _tmpSecondaryAreaName = null;
              } else {
                _tmpSecondaryAreaName = _cursor.getString(_cursorIndexOfSecondaryAreaName);
              }
              final String _tmpCreateDate;
              if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                _tmpCreateDate = null;
              } else {
                _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
              }
              final String _tmpDateCode;
              if (_cursor.isNull(_cursorIndexOfDateCode)) {
                _tmpDateCode = null;
              } else {
                _tmpDateCode = _cursor.getString(_cursorIndexOfDateCode);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpManufacturerId;
              if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                _tmpManufacturerId = null;
              } else {
                _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
              }
              final String _tmpImageType;
              if (_cursor.isNull(_cursorIndexOfImageType)) {
                _tmpImageType = null;
              } else {
                _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
              }
              final String _tmpFirmwareVersion;
              if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                _tmpFirmwareVersion = null;
              } else {
                _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
              }
              // The Device constructor takes 28 values in this exact order, the same order as the
              // bind indices 1 to 28. Swapping two arguments of the same String type would compile
              // and quietly put data in the wrong field.
              _item = new Device(_tmpHostId,_tmpDeviceId,_tmpDeviceName,_tmpDeviceType,_tmpZoneId,_tmpDeviceImg,_tmpStatus,_tmpOnline,_tmpOnNet,_tmpCommunicationMode,_tmpHardwareVersion,_tmpSoftwareVersion,_tmpStackVersion,_tmpManufacturerName,_tmpModelId,_tmpRssi,_tmpMac,_tmpEp,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpCreateDate,_tmpDateCode,_tmpContent,_tmpManufacturerId,_tmpImageType,_tmpFirmwareVersion);
              // `entityId` is not a constructor parameter, so it is set afterwards. getInt is
              // called without an isNull check, so a NULL key would come back as 0.
              _item.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
              _result.add(_item);
            }
            return _result;
          } finally {
            // The cursor is closed on every run, whether it succeeds or throws. The statement,
            // however, stays bound for the next emission.
            _cursor.close();
          }
        }

        // The shared query object is returned to Room's pool only when the callable is
        // garbage-collected, which is after the Flow and every collector holding it are gone.
        @Override
        public void finalize() {
          _statement.release();
        }
      });
    }


    /**
     * One-shot suspending query that returns the devices of one host, leaving out three
     * communication modes. It runs once per call and releases its statement when done.
     */
    @Override
    public Object queryDevicesByHome(final String hostId,
            final Continuation<? super List<Device>> $completion) {
        // Each `!=` test is false or NULL for a NULL `communicationMode`, so rows with no mode are
        // left out as well as the three named modes. The literals touch `AND` with no space, and
        // SQLite's tokenizer accepts this because the quote ends the literal.
        final String _sql = "SELECT * FROM device WHERE hostId = (?) AND communicationMode != 'wifi_cloud'AND communicationMode != 'ble_wifi'AND communicationMode != 'ble_mesh'";
        var _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null hostId is bound as NULL. In SQL, `hostId = NULL` is never true, so a null
        // argument returns an empty list rather than the rows whose hostId is NULL.
        if (hostId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hostId);
        }
        // A new signal is created for each call and handed to execute, which ties it to the
        // calling coroutine's cancellation.
        var __cancellationSignal = new CancellationSignal();
        // inTransaction is false, so the read runs on Room's query executor without opening a
        // transaction. The calling coroutine suspends until the list is ready.
        return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<Device>>() {
            @Override
            public List<Device> call() throws Exception {
                // These zero values are placeholders only. Each one is reassigned inside the try,
                // before any row is read.
                int _cursorIndexOfHostId = 0;
                int _cursorIndexOfDeviceId = 0;
                int _cursorIndexOfDeviceName = 0;
                int _cursorIndexOfDeviceType = 0;
                int _cursorIndexOfZoneId = 0;
                int _cursorIndexOfDeviceImg = 0;
                int _cursorIndexOfStatus = 0;
                int _cursorIndexOfOnline = 0;
                int _cursorIndexOfOnNet = 0;
                int _cursorIndexOfCommunicationMode = 0;
                int _cursorIndexOfHardwareVersion = 0;
                int _cursorIndexOfSoftwareVersion = 0;
                int _cursorIndexOfStackVersion = 0;
                int _cursorIndexOfManufacturerName = 0;
                int _cursorIndexOfModelId = 0;
                int _cursorIndexOfRssi = 0;
                int _cursorIndexOfMac = 0;
                int _cursorIndexOfEp = 0;
                int _cursorIndexOfPrimaryAreaId = 0;
                int _cursorIndexOfPrimaryAreaName = 0;
                int _cursorIndexOfSecondaryAreaId = 0;
                int _cursorIndexOfSecondaryAreaName = 0;
                int _cursorIndexOfCreateDate = 0;
                int _cursorIndexOfDateCode = 0;
                int _cursorIndexOfContent = 0;
                int _cursorIndexOfManufacturerId = 0;
                int _cursorIndexOfImageType = 0;
                int _cursorIndexOfFirmwareVersion = 0;
                int _cursorIndexOfEntityId = 0;
                // The query runs before the try block. If it throws, the cursor does not exist
                // yet, and only the statement release in the finally is skipped along with the
                // rest of the body.
                var _cursor = DBUtil.query( __db, _statement, false, null);
                try {
                    _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
                    _cursorIndexOfDeviceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImg");
                    _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
                    _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
                    _cursorIndexOfCommunicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationMode");
                    _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
                    _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    _cursorIndexOfStackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stackVersion");
                    _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
                    _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
                    _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
                    _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    _cursorIndexOfEp = CursorUtil.getColumnIndexOrThrow(_cursor, "ep");
                    _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
                    _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
                    _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // The list is sized from the row count. A host with no matching devices
                    // returns an empty list.
                    final List<Device> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Device _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final String _tmpDeviceName;
                        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                            _tmpDeviceName = null;
                        } else {
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        }
                        final String _tmpDeviceType;
                        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                        }
                        final String _tmpZoneId;
                        if (_cursor.isNull(_cursorIndexOfZoneId)) {
                            _tmpZoneId = null;
                        } else {
                            _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                        }
                        final String _tmpDeviceImg;
                        if (_cursor.isNull(_cursorIndexOfDeviceImg)) {
                            _tmpDeviceImg = null;
                        } else {
                            _tmpDeviceImg = _cursor.getString(_cursorIndexOfDeviceImg);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpOnline;
                        if (_cursor.isNull(_cursorIndexOfOnline)) {
                            _tmpOnline = null;
                        } else {
                            _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
                        }
                        final String _tmpOnNet;
                        if (_cursor.isNull(_cursorIndexOfOnNet)) {
                            _tmpOnNet = null;
                        } else {
                            _tmpOnNet = _cursor.getString(_cursorIndexOfOnNet);
                        }
                        final String _tmpCommunicationMode;
                        if (_cursor.isNull(_cursorIndexOfCommunicationMode)) {
                            _tmpCommunicationMode = null;
                        } else {
                            _tmpCommunicationMode = _cursor.getString(_cursorIndexOfCommunicationMode);
                        }
                        final String _tmpHardwareVersion;
                        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                            _tmpHardwareVersion = null;
                        } else {
                            _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                        }
                        final String _tmpSoftwareVersion;
                        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                            _tmpSoftwareVersion = null;
                        } else {
                            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                        }
                        final String _tmpStackVersion;
                        if (_cursor.isNull(_cursorIndexOfStackVersion)) {
                            _tmpStackVersion = null;
                        } else {
                            _tmpStackVersion = _cursor.getString(_cursorIndexOfStackVersion);
                        }
                        final String _tmpManufacturerName;
                        if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
                            _tmpManufacturerName = null;
                        } else {
                            _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        }
                        final String _tmpModelId;
                        if (_cursor.isNull(_cursorIndexOfModelId)) {
                            _tmpModelId = null;
                        } else {
                            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        }
                        final String _tmpRssi;
                        if (_cursor.isNull(_cursorIndexOfRssi)) {
                            _tmpRssi = null;
                        } else {
                            _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
                        }
                        final String _tmpMac;
                        if (_cursor.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else {
                            _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        }
                        final String _tmpEp;
                        if (_cursor.isNull(_cursorIndexOfEp)) {
                            _tmpEp = null;
                        } else {
                            _tmpEp = _cursor.getString(_cursorIndexOfEp);
                        }
                        final String _tmpPrimaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaId)) {
                            _tmpPrimaryAreaId = null;
                        } else {
                            _tmpPrimaryAreaId = _cursor.getString(_cursorIndexOfPrimaryAreaId);
                        }
                        final String _tmpPrimaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaName)) {
                            _tmpPrimaryAreaName = null;
                        } else {
                            _tmpPrimaryAreaName = _cursor.getString(_cursorIndexOfPrimaryAreaName);
                        }
                        final String _tmpSecondaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaId)) {
                            _tmpSecondaryAreaId = null;
                        } else {
                            _tmpSecondaryAreaId = _cursor.getString(_cursorIndexOfSecondaryAreaId);
                        }
                        final String _tmpSecondaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaName)) {
                            _tmpSecondaryAreaName = null;
                        } else {
                            _tmpSecondaryAreaName = _cursor.getString(_cursorIndexOfSecondaryAreaName);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpDateCode;
                        if (_cursor.isNull(_cursorIndexOfDateCode)) {
                            _tmpDateCode = null;
                        } else {
                            _tmpDateCode = _cursor.getString(_cursorIndexOfDateCode);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpManufacturerId;
                        if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                            _tmpManufacturerId = null;
                        } else {
                            _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        }
                        final String _tmpImageType;
                        if (_cursor.isNull(_cursorIndexOfImageType)) {
                            _tmpImageType = null;
                        } else {
                            _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                        }
                        final String _tmpFirmwareVersion;
                        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmpFirmwareVersion = null;
                        } else {
                            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                        }
                        // The constructor order is the same as in every other device reader here.
                        // A new column has to be added in the same position in all of them and in
                        // both bind methods.
                        _item = new Device(_tmpHostId,_tmpDeviceId,_tmpDeviceName,_tmpDeviceType,_tmpZoneId,_tmpDeviceImg,_tmpStatus,_tmpOnline,_tmpOnNet,_tmpCommunicationMode,_tmpHardwareVersion,_tmpSoftwareVersion,_tmpStackVersion,_tmpManufacturerName,_tmpModelId,_tmpRssi,_tmpMac,_tmpEp,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpCreateDate,_tmpDateCode,_tmpContent,_tmpManufacturerId,_tmpImageType,_tmpFirmwareVersion);
                        // The key comes from the `entityId` column read with getInt, so ids beyond
                        // the int range would not survive the read.
                        _item.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    // The list is returned only after the loop has read every row. Nothing from
                    // the cursor is kept once the finally closes it.
                    return _result;
                } finally {
                    // The cursor is closed first and then the one-shot statement goes back to the
                    // pool. The statement is not reused after this call, so releasing it here,
                    // unlike in the Flow readers, is correct.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Suspending exact-match lookup by host and secondary area. Unlike the Flow reader with the
     * LIKE clause, wildcard characters in the area id have no special meaning here.
     */
    @Override
    public Object getDevicesByHomeAndArea(final String hostId, final String areaId,
            final Continuation<? super List<Device>> $completion) {
        // Only `secondaryAreaId` is compared, so a device whose primary area matches but whose
        // secondary area differs is not returned.
        final String _sql = "SELECT * FROM device WHERE hostId = (?) AND secondaryAreaId = (?)";
        var _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (hostId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hostId);
        }
        _argIndex = 2;
        // A null areaId is bound as NULL, and `secondaryAreaId = NULL` matches nothing. To find
        // devices with no area, use observeDevicesByHome, whose query tests IS NULL and the empty
        // string.
        if (areaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, areaId);
        }
        // A fresh cancellation signal is created for this single call.
        var __cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<Device>>() {
            @Override
            public List<Device> call() throws Exception {
                int _cursorIndexOfHostId = 0;
                int _cursorIndexOfDeviceId = 0;
                int _cursorIndexOfDeviceName = 0;
                int _cursorIndexOfDeviceType = 0;
                int _cursorIndexOfZoneId = 0;
                int _cursorIndexOfDeviceImg = 0;
                int _cursorIndexOfStatus = 0;
                int _cursorIndexOfOnline = 0;
                int _cursorIndexOfOnNet = 0;
                int _cursorIndexOfCommunicationMode = 0;
                int _cursorIndexOfHardwareVersion = 0;
                int _cursorIndexOfSoftwareVersion = 0;
                int _cursorIndexOfStackVersion = 0;
                int _cursorIndexOfManufacturerName = 0;
                int _cursorIndexOfModelId = 0;
                int _cursorIndexOfRssi = 0;
                int _cursorIndexOfMac = 0;
                int _cursorIndexOfEp = 0;
                int _cursorIndexOfPrimaryAreaId = 0;
                int _cursorIndexOfPrimaryAreaName = 0;
                int _cursorIndexOfSecondaryAreaId = 0;
                int _cursorIndexOfSecondaryAreaName = 0;
                int _cursorIndexOfCreateDate = 0;
                int _cursorIndexOfDateCode = 0;
                int _cursorIndexOfContent = 0;
                int _cursorIndexOfManufacturerId = 0;
                int _cursorIndexOfImageType = 0;
                int _cursorIndexOfFirmwareVersion = 0;
                int _cursorIndexOfEntityId = 0;
                // Opened without a copy and without the signal, the same as the other suspending
                // readers.
                var _cursor = DBUtil.query( __db, _statement, false, null);
                try {
                    _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
                    _cursorIndexOfDeviceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImg");
                    _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
                    _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
                    _cursorIndexOfCommunicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationMode");
                    _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
                    _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    _cursorIndexOfStackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stackVersion");
                    _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
                    _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
                    _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
                    _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    _cursorIndexOfEp = CursorUtil.getColumnIndexOrThrow(_cursor, "ep");
                    _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
                    _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
                    _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // Capacity equals the number of rows in this host's area, and an empty area
                    // yields an empty list.
                    final List<Device> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Device _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final String _tmpDeviceName;
                        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                            _tmpDeviceName = null;
                        } else {
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        }
                        final String _tmpDeviceType;
                        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                        }
                        final String _tmpZoneId;
                        if (_cursor.isNull(_cursorIndexOfZoneId)) {
                            _tmpZoneId = null;
                        } else {
                            _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                        }
                        final String _tmpDeviceImg;
                        if (_cursor.isNull(_cursorIndexOfDeviceImg)) {
                            _tmpDeviceImg = null;
                        } else {
                            _tmpDeviceImg = _cursor.getString(_cursorIndexOfDeviceImg);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpOnline;
                        if (_cursor.isNull(_cursorIndexOfOnline)) {
                            _tmpOnline = null;
                        } else {
                            _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
                        }
                        final String _tmpOnNet;
                        if (_cursor.isNull(_cursorIndexOfOnNet)) {
                            _tmpOnNet = null;
                        } else {
                            _tmpOnNet = _cursor.getString(_cursorIndexOfOnNet);
                        }
                        final String _tmpCommunicationMode;
                        if (_cursor.isNull(_cursorIndexOfCommunicationMode)) {
                            _tmpCommunicationMode = null;
                        } else {
                            _tmpCommunicationMode = _cursor.getString(_cursorIndexOfCommunicationMode);
                        }
                        final String _tmpHardwareVersion;
                        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                            _tmpHardwareVersion = null;
                        } else {
                            _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                        }
                        final String _tmpSoftwareVersion;
                        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                            _tmpSoftwareVersion = null;
                        } else {
                            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                        }
                        final String _tmpStackVersion;
                        if (_cursor.isNull(_cursorIndexOfStackVersion)) {
                            _tmpStackVersion = null;
                        } else {
                            _tmpStackVersion = _cursor.getString(_cursorIndexOfStackVersion);
                        }
                        final String _tmpManufacturerName;
                        if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
                            _tmpManufacturerName = null;
                        } else {
                            _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        }
                        final String _tmpModelId;
                        if (_cursor.isNull(_cursorIndexOfModelId)) {
                            _tmpModelId = null;
                        } else {
                            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        }
                        final String _tmpRssi;
                        if (_cursor.isNull(_cursorIndexOfRssi)) {
                            _tmpRssi = null;
                        } else {
                            _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
                        }
                        final String _tmpMac;
                        if (_cursor.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else {
                            _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        }
                        final String _tmpEp;
                        if (_cursor.isNull(_cursorIndexOfEp)) {
                            _tmpEp = null;
                        } else {
                            _tmpEp = _cursor.getString(_cursorIndexOfEp);
                        }
                        final String _tmpPrimaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaId)) {
                            _tmpPrimaryAreaId = null;
                        } else {
                            _tmpPrimaryAreaId = _cursor.getString(_cursorIndexOfPrimaryAreaId);
                        }
                        final String _tmpPrimaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaName)) {
                            _tmpPrimaryAreaName = null;
                        } else {
                            _tmpPrimaryAreaName = _cursor.getString(_cursorIndexOfPrimaryAreaName);
                        }
                        final String _tmpSecondaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaId)) {
                            _tmpSecondaryAreaId = null;
                        } else {
                            _tmpSecondaryAreaId = _cursor.getString(_cursorIndexOfSecondaryAreaId);
                        }
                        final String _tmpSecondaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaName)) {
                            _tmpSecondaryAreaName = null;
                        } else {
                            _tmpSecondaryAreaName = _cursor.getString(_cursorIndexOfSecondaryAreaName);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpDateCode;
                        if (_cursor.isNull(_cursorIndexOfDateCode)) {
                            _tmpDateCode = null;
                        } else {
                            _tmpDateCode = _cursor.getString(_cursorIndexOfDateCode);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpManufacturerId;
                        if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                            _tmpManufacturerId = null;
                        } else {
                            _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        }
                        final String _tmpImageType;
                        if (_cursor.isNull(_cursorIndexOfImageType)) {
                            _tmpImageType = null;
                        } else {
                            _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                        }
                        final String _tmpFirmwareVersion;
                        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmpFirmwareVersion = null;
                        } else {
                            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                        }
                        // The fields go in the same positional order as in the other readers. Any
                        // reorder of Device's constructor must be applied here as well.
                        _item = new Device(_tmpHostId,_tmpDeviceId,_tmpDeviceName,_tmpDeviceType,_tmpZoneId,_tmpDeviceImg,_tmpStatus,_tmpOnline,_tmpOnNet,_tmpCommunicationMode,_tmpHardwareVersion,_tmpSoftwareVersion,_tmpStackVersion,_tmpManufacturerName,_tmpModelId,_tmpRssi,_tmpMac,_tmpEp,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpCreateDate,_tmpDateCode,_tmpContent,_tmpManufacturerId,_tmpImageType,_tmpFirmwareVersion);
                        _item.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the statement both happen on every path
                    // through the try.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Suspending query for a host's devices that are not in a given secondary area, leaving out
     * `infrared_child` devices.
     */
    @Override
    public Object getDevicesOutsideArea(final String hostId, final String areaId,
            final Continuation<? super List<Device>> $completion) {
        // `secondaryAreaId != ?` alone would drop rows whose area is NULL, because a comparison
        // with NULL is never true. The `OR ... is NULL` keeps them. For example, with areaId `A`,
        // devices in `B` and devices with NULL area are returned, but devices in `A` are not. A
        // NULL communication mode also fails the last test.
        final String _sql = "SELECT * FROM device WHERE hostId = (?) AND (secondaryAreaId != (?) OR secondaryAreaId is NULL) AND communicationMode != 'infrared_child'";
        var _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (hostId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hostId);
        }
        _argIndex = 2;
        // If areaId is null, `!= NULL` is never true, so only devices with a NULL secondary area
        // come back, still limited to the host and to modes other than `infrared_child`.
        if (areaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, areaId);
        }
        var __cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<Device>>() {
            @Override
            public List<Device> call() throws Exception {
                // This reader declares its column indices as final locals inside the try instead
                // of setting zeros first. The result is the same.
                var _cursor = DBUtil.query( __db, _statement, false, null);
                try {
                    final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
                    final int _cursorIndexOfDeviceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImg");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
                    final int _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
                    final int _cursorIndexOfCommunicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationMode");
                    final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
                    final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    final int _cursorIndexOfStackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stackVersion");
                    final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
                    final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
                    final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final int _cursorIndexOfEp = CursorUtil.getColumnIndexOrThrow(_cursor, "ep");
                    final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    final List<Device> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Device _item;
                        // Each ternary does the same NULL-to-null mapping as the if/else blocks in
                        // the other readers, one column per line.
                        final String _tmpHostId = _cursor.isNull(_cursorIndexOfHostId) ? null : _cursor.getString(_cursorIndexOfHostId);
                        final String _tmpDeviceId = _cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId);
                        final String _tmpDeviceName = _cursor.isNull(_cursorIndexOfDeviceName) ? null : _cursor.getString(_cursorIndexOfDeviceName);
                        final String _tmpDeviceType = _cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType);
                        final String _tmpZoneId = _cursor.isNull(_cursorIndexOfZoneId) ? null : _cursor.getString(_cursorIndexOfZoneId);
                        final String _tmpDeviceImg = _cursor.isNull(_cursorIndexOfDeviceImg) ? null : _cursor.getString(_cursorIndexOfDeviceImg);
                        final String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                        final String _tmpOnline = _cursor.isNull(_cursorIndexOfOnline) ? null : _cursor.getString(_cursorIndexOfOnline);
                        final String _tmpOnNet = _cursor.isNull(_cursorIndexOfOnNet) ? null : _cursor.getString(_cursorIndexOfOnNet);
                        final String _tmpCommunicationMode = _cursor.isNull(_cursorIndexOfCommunicationMode) ? null : _cursor.getString(_cursorIndexOfCommunicationMode);
                        final String _tmpHardwareVersion = _cursor.isNull(_cursorIndexOfHardwareVersion) ? null : _cursor.getString(_cursorIndexOfHardwareVersion);
                        final String _tmpSoftwareVersion = _cursor.isNull(_cursorIndexOfSoftwareVersion) ? null : _cursor.getString(_cursorIndexOfSoftwareVersion);
                        final String _tmpStackVersion = _cursor.isNull(_cursorIndexOfStackVersion) ? null : _cursor.getString(_cursorIndexOfStackVersion);
                        final String _tmpManufacturerName = _cursor.isNull(_cursorIndexOfManufacturerName) ? null : _cursor.getString(_cursorIndexOfManufacturerName);
                        final String _tmpModelId = _cursor.isNull(_cursorIndexOfModelId) ? null : _cursor.getString(_cursorIndexOfModelId);
                        final String _tmpRssi = _cursor.isNull(_cursorIndexOfRssi) ? null : _cursor.getString(_cursorIndexOfRssi);
                        final String _tmpMac = _cursor.isNull(_cursorIndexOfMac) ? null : _cursor.getString(_cursorIndexOfMac);
                        final String _tmpEp = _cursor.isNull(_cursorIndexOfEp) ? null : _cursor.getString(_cursorIndexOfEp);
                        final String _tmpPrimaryAreaId = _cursor.isNull(_cursorIndexOfPrimaryAreaId) ? null : _cursor.getString(_cursorIndexOfPrimaryAreaId);
                        final String _tmpPrimaryAreaName = _cursor.isNull(_cursorIndexOfPrimaryAreaName) ? null : _cursor.getString(_cursorIndexOfPrimaryAreaName);
                        final String _tmpSecondaryAreaId = _cursor.isNull(_cursorIndexOfSecondaryAreaId) ? null : _cursor.getString(_cursorIndexOfSecondaryAreaId);
                        final String _tmpSecondaryAreaName = _cursor.isNull(_cursorIndexOfSecondaryAreaName) ? null : _cursor.getString(_cursorIndexOfSecondaryAreaName);
                        final String _tmpCreateDate = _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getString(_cursorIndexOfCreateDate);
                        final String _tmpDateCode = _cursor.isNull(_cursorIndexOfDateCode) ? null : _cursor.getString(_cursorIndexOfDateCode);
                        final String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                        final String _tmpManufacturerId = _cursor.isNull(_cursorIndexOfManufacturerId) ? null : _cursor.getString(_cursorIndexOfManufacturerId);
                        final String _tmpImageType = _cursor.isNull(_cursorIndexOfImageType) ? null : _cursor.getString(_cursorIndexOfImageType);
                        final String _tmpFirmwareVersion = _cursor.isNull(_cursorIndexOfFirmwareVersion) ? null : _cursor.getString(_cursorIndexOfFirmwareVersion);
                        // Uses the same 28-argument constructor and order as the other readers.
                        _item = new Device(_tmpHostId,_tmpDeviceId,_tmpDeviceName,_tmpDeviceType,_tmpZoneId,_tmpDeviceImg,_tmpStatus,_tmpOnline,_tmpOnNet,_tmpCommunicationMode,_tmpHardwareVersion,_tmpSoftwareVersion,_tmpStackVersion,_tmpManufacturerName,_tmpModelId,_tmpRssi,_tmpMac,_tmpEp,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpCreateDate,_tmpDateCode,_tmpContent,_tmpManufacturerId,_tmpImageType,_tmpFirmwareVersion);
                        // The key is attached after construction, as in every device reader.
                        _item.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cleanup runs on both success and failure.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }


    /**
     * Suspending query for a host's devices plus the devices stored with an empty hostId in
     * `wifi_cloud` mode.
     */
    @Override
    public Object getDevicesByHome(final String hostId,
            final Continuation<? super List<Device>> $completion) {
        // AND binds tighter than OR, and the parentheses make that explicit. With hostId `H1`, the
        // result is every `H1` row plus every row whose hostId is the empty string and whose mode
        // is `wifi_cloud`. A row with NULL hostId matches neither branch.
        final String _sql = "SELECT * FROM device WHERE hostId = (?) OR (hostId = '' AND communicationMode = 'wifi_cloud')";
        var _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // With a null argument, the first branch can never be true, so only the empty-host
        // `wifi_cloud` rows are returned.
        if (hostId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hostId);
        }
        var __cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<Device>>() {
            @Override
            public List<Device> call() throws Exception {
                int _cursorIndexOfHostId = 0;
                int _cursorIndexOfDeviceId = 0;
                int _cursorIndexOfDeviceName = 0;
                int _cursorIndexOfDeviceType = 0;
                int _cursorIndexOfZoneId = 0;
                int _cursorIndexOfDeviceImg = 0;
                int _cursorIndexOfStatus = 0;
                int _cursorIndexOfOnline = 0;
                int _cursorIndexOfOnNet = 0;
                int _cursorIndexOfCommunicationMode = 0;
                int _cursorIndexOfHardwareVersion = 0;
                int _cursorIndexOfSoftwareVersion = 0;
                int _cursorIndexOfStackVersion = 0;
                int _cursorIndexOfManufacturerName = 0;
                int _cursorIndexOfModelId = 0;
                int _cursorIndexOfRssi = 0;
                int _cursorIndexOfMac = 0;
                int _cursorIndexOfEp = 0;
                int _cursorIndexOfPrimaryAreaId = 0;
                int _cursorIndexOfPrimaryAreaName = 0;
                int _cursorIndexOfSecondaryAreaId = 0;
                int _cursorIndexOfSecondaryAreaName = 0;
                int _cursorIndexOfCreateDate = 0;
                int _cursorIndexOfDateCode = 0;
                int _cursorIndexOfContent = 0;
                int _cursorIndexOfManufacturerId = 0;
                int _cursorIndexOfImageType = 0;
                int _cursorIndexOfFirmwareVersion = 0;
                int _cursorIndexOfEntityId = 0;
                // The cursor is opened outside the try, so the finally only closes a cursor that
                // was actually opened.
                var _cursor = DBUtil.query( __db, _statement, false, null);
                try {
                    _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
                    _cursorIndexOfDeviceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImg");
                    _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
                    _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
                    _cursorIndexOfCommunicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationMode");
                    _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
                    _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    _cursorIndexOfStackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stackVersion");
                    _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
                    _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
                    _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
                    _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    _cursorIndexOfEp = CursorUtil.getColumnIndexOrThrow(_cursor, "ep");
                    _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
                    _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
                    _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // A host with no own devices can still get a non-empty list from the
                    // empty-host branch of the WHERE clause.
                    final List<Device> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Device _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final String _tmpDeviceName;
                        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                            _tmpDeviceName = null;
                        } else {
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        }
                        final String _tmpDeviceType;
                        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                        }
                        final String _tmpZoneId;
                        if (_cursor.isNull(_cursorIndexOfZoneId)) {
                            _tmpZoneId = null;
                        } else {
                            _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                        }
                        final String _tmpDeviceImg;
                        if (_cursor.isNull(_cursorIndexOfDeviceImg)) {
                            _tmpDeviceImg = null;
                        } else {
                            _tmpDeviceImg = _cursor.getString(_cursorIndexOfDeviceImg);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpOnline;
                        if (_cursor.isNull(_cursorIndexOfOnline)) {
                            _tmpOnline = null;
                        } else {
                            _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
                        }
                        final String _tmpOnNet;
                        if (_cursor.isNull(_cursorIndexOfOnNet)) {
                            _tmpOnNet = null;
                        } else {
                            _tmpOnNet = _cursor.getString(_cursorIndexOfOnNet);
                        }
                        final String _tmpCommunicationMode;
                        if (_cursor.isNull(_cursorIndexOfCommunicationMode)) {
                            _tmpCommunicationMode = null;
                        } else {
                            _tmpCommunicationMode = _cursor.getString(_cursorIndexOfCommunicationMode);
                        }
                        final String _tmpHardwareVersion;
                        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                            _tmpHardwareVersion = null;
                        } else {
                            _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                        }
                        final String _tmpSoftwareVersion;
                        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                            _tmpSoftwareVersion = null;
                        } else {
                            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                        }
                        final String _tmpStackVersion;
                        if (_cursor.isNull(_cursorIndexOfStackVersion)) {
                            _tmpStackVersion = null;
                        } else {
                            _tmpStackVersion = _cursor.getString(_cursorIndexOfStackVersion);
                        }
                        final String _tmpManufacturerName;
                        if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
                            _tmpManufacturerName = null;
                        } else {
                            _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        }
                        final String _tmpModelId;
                        if (_cursor.isNull(_cursorIndexOfModelId)) {
                            _tmpModelId = null;
                        } else {
                            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        }
                        final String _tmpRssi;
                        if (_cursor.isNull(_cursorIndexOfRssi)) {
                            _tmpRssi = null;
                        } else {
                            _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
                        }
                        final String _tmpMac;
                        if (_cursor.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else {
                            _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        }
                        final String _tmpEp;
                        if (_cursor.isNull(_cursorIndexOfEp)) {
                            _tmpEp = null;
                        } else {
                            _tmpEp = _cursor.getString(_cursorIndexOfEp);
                        }
                        final String _tmpPrimaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaId)) {
                            _tmpPrimaryAreaId = null;
                        } else {
                            _tmpPrimaryAreaId = _cursor.getString(_cursorIndexOfPrimaryAreaId);
                        }
                        final String _tmpPrimaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaName)) {
                            _tmpPrimaryAreaName = null;
                        } else {
                            _tmpPrimaryAreaName = _cursor.getString(_cursorIndexOfPrimaryAreaName);
                        }
                        final String _tmpSecondaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaId)) {
                            _tmpSecondaryAreaId = null;
                        } else {
                            _tmpSecondaryAreaId = _cursor.getString(_cursorIndexOfSecondaryAreaId);
                        }
                        final String _tmpSecondaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaName)) {
                            _tmpSecondaryAreaName = null;
                        } else {
                            _tmpSecondaryAreaName = _cursor.getString(_cursorIndexOfSecondaryAreaName);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpDateCode;
                        if (_cursor.isNull(_cursorIndexOfDateCode)) {
                            _tmpDateCode = null;
                        } else {
                            _tmpDateCode = _cursor.getString(_cursorIndexOfDateCode);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpManufacturerId;
                        if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                            _tmpManufacturerId = null;
                        } else {
                            _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        }
                        final String _tmpImageType;
                        if (_cursor.isNull(_cursorIndexOfImageType)) {
                            _tmpImageType = null;
                        } else {
                            _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                        }
                        final String _tmpFirmwareVersion;
                        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmpFirmwareVersion = null;
                        } else {
                            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                        }
                        // Same constructor and order as in the other readers.
                        _item = new Device(_tmpHostId,_tmpDeviceId,_tmpDeviceName,_tmpDeviceType,_tmpZoneId,_tmpDeviceImg,_tmpStatus,_tmpOnline,_tmpOnNet,_tmpCommunicationMode,_tmpHardwareVersion,_tmpSoftwareVersion,_tmpStackVersion,_tmpManufacturerName,_tmpModelId,_tmpRssi,_tmpMac,_tmpEp,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpCreateDate,_tmpDateCode,_tmpContent,_tmpManufacturerId,_tmpImageType,_tmpFirmwareVersion);
                        _item.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The statement is released right after its single use.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Flow form of the getDevicesByHome query with the same WHERE clause. It emits again after
     * every commit that touches `device`.
     */
    @Override
    public Flow<List<Device>> observeAllDevices(final String hostId) {
        // The text matches getDevicesByHome exactly, so both return the same rows at any moment.
        // Changing one query without the other would make the snapshot and the stream disagree.
        final String _sql = "SELECT * FROM device WHERE hostId = (?) OR (hostId = '' AND communicationMode = 'wifi_cloud')";
        final var _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound directly with bindString, with no bindNull branch.
        _statement.bindString(_argIndex, hostId);
        // Watches only the `device` table.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"device"}, new Callable<List<Device>>() {
            @Override
            public List<Device> call()  {
                // Each emission opens and closes its own cursor over the same long-lived
                // statement.
                final var _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
                    final int _cursorIndexOfDeviceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImg");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
                    final int _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
                    final int _cursorIndexOfCommunicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationMode");
                    final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
                    final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    final int _cursorIndexOfStackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stackVersion");
                    final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
                    final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
                    final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final int _cursorIndexOfEp = CursorUtil.getColumnIndexOrThrow(_cursor, "ep");
                    final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // A fresh list is built for each emission, so a list a collector already
                    // received is not changed by later emissions.
                    final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Device _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final String _tmpDeviceName;
                        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                            _tmpDeviceName = null;
                        } else {
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        }
                        final String _tmpDeviceType;
                        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                        }
                        final String _tmpZoneId;
                        if (_cursor.isNull(_cursorIndexOfZoneId)) {
                            _tmpZoneId = null;
                        } else {
                            _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                        }
                        final String _tmpDeviceImg;
                        if (_cursor.isNull(_cursorIndexOfDeviceImg)) {
                            _tmpDeviceImg = null;
                        } else {
                            _tmpDeviceImg = _cursor.getString(_cursorIndexOfDeviceImg);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpOnline;
                        if (_cursor.isNull(_cursorIndexOfOnline)) {
                            _tmpOnline = null;
                        } else {
                            _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
                        }
                        final String _tmpOnNet;
                        if (_cursor.isNull(_cursorIndexOfOnNet)) {
                            _tmpOnNet = null;
                        } else {
                            _tmpOnNet = _cursor.getString(_cursorIndexOfOnNet);
                        }
                        final String _tmpCommunicationMode;
                        if (_cursor.isNull(_cursorIndexOfCommunicationMode)) {
                            _tmpCommunicationMode = null;
                        } else {
                            _tmpCommunicationMode = _cursor.getString(_cursorIndexOfCommunicationMode);
                        }
                        final String _tmpHardwareVersion;
                        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                            _tmpHardwareVersion = null;
                        } else {
                            _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                        }
                        final String _tmpSoftwareVersion;
                        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                            _tmpSoftwareVersion = null;
                        } else {
                            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                        }
                        final String _tmpStackVersion;
                        if (_cursor.isNull(_cursorIndexOfStackVersion)) {
                            _tmpStackVersion = null;
                        } else {
                            _tmpStackVersion = _cursor.getString(_cursorIndexOfStackVersion);
                        }
                        final String _tmpManufacturerName;
                        if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
                            _tmpManufacturerName = null;
                        } else {
                            _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        }
                        final String _tmpModelId;
                        if (_cursor.isNull(_cursorIndexOfModelId)) {
                            _tmpModelId = null;
                        } else {
                            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        }
                        final String _tmpRssi;
                        if (_cursor.isNull(_cursorIndexOfRssi)) {
                            _tmpRssi = null;
                        } else {
                            _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
                        }
                        final String _tmpMac;
                        if (_cursor.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else {
                            _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        }
                        final String _tmpEp;
                        if (_cursor.isNull(_cursorIndexOfEp)) {
                            _tmpEp = null;
                        } else {
                            _tmpEp = _cursor.getString(_cursorIndexOfEp);
                        }
                        final String _tmpPrimaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaId)) {
                            _tmpPrimaryAreaId = null;
                        } else {
                            _tmpPrimaryAreaId = _cursor.getString(_cursorIndexOfPrimaryAreaId);
                        }
                        final String _tmpPrimaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaName)) {
                            _tmpPrimaryAreaName = null;
                        } else {
                            _tmpPrimaryAreaName = _cursor.getString(_cursorIndexOfPrimaryAreaName);
                        }
                        final String _tmpSecondaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaId)) {
                            _tmpSecondaryAreaId = null;
                        } else {
                            _tmpSecondaryAreaId = _cursor.getString(_cursorIndexOfSecondaryAreaId);
                        }
                        final String _tmpSecondaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaName)) {
                            _tmpSecondaryAreaName = null;
                        } else {
                            _tmpSecondaryAreaName = _cursor.getString(_cursorIndexOfSecondaryAreaName);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpDateCode;
                        if (_cursor.isNull(_cursorIndexOfDateCode)) {
                            _tmpDateCode = null;
                        } else {
                            _tmpDateCode = _cursor.getString(_cursorIndexOfDateCode);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpManufacturerId;
                        if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                            _tmpManufacturerId = null;
                        } else {
                            _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        }
                        final String _tmpImageType;
                        if (_cursor.isNull(_cursorIndexOfImageType)) {
                            _tmpImageType = null;
                        } else {
                            _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                        }
                        final String _tmpFirmwareVersion;
                        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmpFirmwareVersion = null;
                        } else {
                            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                        }
                        // The same positional constructor call as elsewhere.
                        _item = new Device(_tmpHostId,_tmpDeviceId,_tmpDeviceName,_tmpDeviceType,_tmpZoneId,_tmpDeviceImg,_tmpStatus,_tmpOnline,_tmpOnNet,_tmpCommunicationMode,_tmpHardwareVersion,_tmpSoftwareVersion,_tmpStackVersion,_tmpManufacturerName,_tmpModelId,_tmpRssi,_tmpMac,_tmpEp,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpCreateDate,_tmpDateCode,_tmpContent,_tmpManufacturerId,_tmpImageType,_tmpFirmwareVersion);
                        _item.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the statement must survive for the
                    // next re-run.
                    _cursor.close();
                }
            }

            // Releases the statement once the callable is collected and no further emissions can
            // happen.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspending query for a host's devices plus the empty-host devices of three communication
     * modes.
     */
    @Override
    public Object getDevicesByParent(final String hostId,
            final Continuation<? super List<Device>> $completion) {
        // The three parenthesised branches each need `hostId = ''` together with one of the modes
        // `wifi_cloud`, `ble_wifi` or `ble_mesh`. An empty-host device in any other mode is left
        // out. It has the same shape as getDevicesByHome with two extra modes added.
        final String _sql = "SELECT * FROM device WHERE hostId = (?) OR (hostId = '' AND communicationMode = 'wifi_cloud') OR (hostId = '' AND communicationMode = 'ble_wifi') OR (hostId = '' AND communicationMode = 'ble_mesh')";
        var _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null hostId removes the first branch, leaving only the empty-host rows of those three
        // modes.
        if (hostId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hostId);
        }
        var __cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<Device>>() {
            @Override
            public List<Device> call() throws Exception {
                int _cursorIndexOfHostId = 0;
                int _cursorIndexOfDeviceId = 0;
                int _cursorIndexOfDeviceName = 0;
                int _cursorIndexOfDeviceType = 0;
                int _cursorIndexOfZoneId = 0;
                int _cursorIndexOfDeviceImg = 0;
                int _cursorIndexOfStatus = 0;
                int _cursorIndexOfOnline = 0;
                int _cursorIndexOfOnNet = 0;
                int _cursorIndexOfCommunicationMode = 0;
                int _cursorIndexOfHardwareVersion = 0;
                int _cursorIndexOfSoftwareVersion = 0;
                int _cursorIndexOfStackVersion = 0;
                int _cursorIndexOfManufacturerName = 0;
                int _cursorIndexOfModelId = 0;
                int _cursorIndexOfRssi = 0;
                int _cursorIndexOfMac = 0;
                int _cursorIndexOfEp = 0;
                int _cursorIndexOfPrimaryAreaId = 0;
                int _cursorIndexOfPrimaryAreaName = 0;
                int _cursorIndexOfSecondaryAreaId = 0;
                int _cursorIndexOfSecondaryAreaName = 0;
                int _cursorIndexOfCreateDate = 0;
                int _cursorIndexOfDateCode = 0;
                int _cursorIndexOfContent = 0;
                int _cursorIndexOfManufacturerId = 0;
                int _cursorIndexOfImageType = 0;
                int _cursorIndexOfFirmwareVersion = 0;
                int _cursorIndexOfEntityId = 0;
                // Opened before the try block, the same as in the sibling readers.
                var _cursor = DBUtil.query( __db, _statement, false, null);
                try {
                    _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
                    _cursorIndexOfDeviceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImg");
                    _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
                    _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
                    _cursorIndexOfCommunicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationMode");
                    _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
                    _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    _cursorIndexOfStackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stackVersion");
                    _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
                    _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
                    _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
                    _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    _cursorIndexOfEp = CursorUtil.getColumnIndexOrThrow(_cursor, "ep");
                    _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
                    _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
                    _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // Sized to the combined count from all four OR branches. A row is counted once
                    // even if it matched several branches.
                    final List<Device> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Device _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final String _tmpDeviceName;
                        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                            _tmpDeviceName = null;
                        } else {
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        }
                        final String _tmpDeviceType;
                        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                        }
                        final String _tmpZoneId;
                        if (_cursor.isNull(_cursorIndexOfZoneId)) {
                            _tmpZoneId = null;
                        } else {
                            _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                        }
                        final String _tmpDeviceImg;
                        if (_cursor.isNull(_cursorIndexOfDeviceImg)) {
                            _tmpDeviceImg = null;
                        } else {
                            _tmpDeviceImg = _cursor.getString(_cursorIndexOfDeviceImg);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpOnline;
                        if (_cursor.isNull(_cursorIndexOfOnline)) {
                            _tmpOnline = null;
                        } else {
                            _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
                        }
                        final String _tmpOnNet;
                        if (_cursor.isNull(_cursorIndexOfOnNet)) {
                            _tmpOnNet = null;
                        } else {
                            _tmpOnNet = _cursor.getString(_cursorIndexOfOnNet);
                        }
                        final String _tmpCommunicationMode;
                        if (_cursor.isNull(_cursorIndexOfCommunicationMode)) {
                            _tmpCommunicationMode = null;
                        } else {
                            _tmpCommunicationMode = _cursor.getString(_cursorIndexOfCommunicationMode);
                        }
                        final String _tmpHardwareVersion;
                        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                            _tmpHardwareVersion = null;
                        } else {
                            _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                        }
                        final String _tmpSoftwareVersion;
                        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                            _tmpSoftwareVersion = null;
                        } else {
                            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                        }
                        final String _tmpStackVersion;
                        if (_cursor.isNull(_cursorIndexOfStackVersion)) {
                            _tmpStackVersion = null;
                        } else {
                            _tmpStackVersion = _cursor.getString(_cursorIndexOfStackVersion);
                        }
                        final String _tmpManufacturerName;
                        if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
                            _tmpManufacturerName = null;
                        } else {
                            _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        }
                        final String _tmpModelId;
                        if (_cursor.isNull(_cursorIndexOfModelId)) {
                            _tmpModelId = null;
                        } else {
                            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        }
                        final String _tmpRssi;
                        if (_cursor.isNull(_cursorIndexOfRssi)) {
                            _tmpRssi = null;
                        } else {
                            _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
                        }
                        final String _tmpMac;
                        if (_cursor.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else {
                            _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        }
                        final String _tmpEp;
                        if (_cursor.isNull(_cursorIndexOfEp)) {
                            _tmpEp = null;
                        } else {
                            _tmpEp = _cursor.getString(_cursorIndexOfEp);
                        }
                        final String _tmpPrimaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaId)) {
                            _tmpPrimaryAreaId = null;
                        } else {
                            _tmpPrimaryAreaId = _cursor.getString(_cursorIndexOfPrimaryAreaId);
                        }
                        final String _tmpPrimaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaName)) {
                            _tmpPrimaryAreaName = null;
                        } else {
                            _tmpPrimaryAreaName = _cursor.getString(_cursorIndexOfPrimaryAreaName);
                        }
                        final String _tmpSecondaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaId)) {
                            _tmpSecondaryAreaId = null;
                        } else {
                            _tmpSecondaryAreaId = _cursor.getString(_cursorIndexOfSecondaryAreaId);
                        }
                        final String _tmpSecondaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaName)) {
                            _tmpSecondaryAreaName = null;
                        } else {
                            _tmpSecondaryAreaName = _cursor.getString(_cursorIndexOfSecondaryAreaName);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpDateCode;
                        if (_cursor.isNull(_cursorIndexOfDateCode)) {
                            _tmpDateCode = null;
                        } else {
                            _tmpDateCode = _cursor.getString(_cursorIndexOfDateCode);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpManufacturerId;
                        if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                            _tmpManufacturerId = null;
                        } else {
                            _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        }
                        final String _tmpImageType;
                        if (_cursor.isNull(_cursorIndexOfImageType)) {
                            _tmpImageType = null;
                        } else {
                            _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                        }
                        final String _tmpFirmwareVersion;
                        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmpFirmwareVersion = null;
                        } else {
                            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                        }
                        // Same 28-argument construction as the other readers.
                        _item = new Device(_tmpHostId,_tmpDeviceId,_tmpDeviceName,_tmpDeviceType,_tmpZoneId,_tmpDeviceImg,_tmpStatus,_tmpOnline,_tmpOnNet,_tmpCommunicationMode,_tmpHardwareVersion,_tmpSoftwareVersion,_tmpStackVersion,_tmpManufacturerName,_tmpModelId,_tmpRssi,_tmpMac,_tmpEp,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpCreateDate,_tmpDateCode,_tmpContent,_tmpManufacturerId,_tmpImageType,_tmpFirmwareVersion);
                        _item.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cursor and statement are freed on every exit.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Flow form of getDevicesByHomeAndArea. It matches the secondary area exactly and re-emits
     * after each change to `device`.
     */
    @Override
    public Flow<List<Device>> observeDevicesByArea(final String hostId, final String areaId) {
        // The text is identical to getDevicesByHomeAndArea, so this stream and that one-shot read
        // always agree on which rows belong to an area.
        final String _sql = "SELECT * FROM device WHERE hostId = (?) AND secondaryAreaId = (?)";
        final var _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Both arguments are bound with bindString, with no null branch.
        _statement.bindString(_argIndex, hostId);
        _argIndex = 2;
        _statement.bindString(_argIndex, areaId);
        // Room re-runs this callable after each invalidation of `device`, which includes area
        // changes made by updateDeviceAreaFields.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"device"}, new Callable<List<Device>>() {
            @Override
            public List<Device> call()  {
                // A new cursor is used on every run.
                final var _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
                    final int _cursorIndexOfDeviceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImg");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
                    final int _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
                    final int _cursorIndexOfCommunicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationMode");
                    final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
                    final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    final int _cursorIndexOfStackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stackVersion");
                    final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
                    final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
                    final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final int _cursorIndexOfEp = CursorUtil.getColumnIndexOrThrow(_cursor, "ep");
                    final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // One list per emission. An area with no devices emits an empty list, not
                    // null.
                    final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Device _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final String _tmpDeviceName;
                        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                            _tmpDeviceName = null;
                        } else {
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        }
                        final String _tmpDeviceType;
                        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                        }
                        final String _tmpZoneId;
                        if (_cursor.isNull(_cursorIndexOfZoneId)) {
                            _tmpZoneId = null;
                        } else {
                            _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                        }
                        final String _tmpDeviceImg;
                        if (_cursor.isNull(_cursorIndexOfDeviceImg)) {
                            _tmpDeviceImg = null;
                        } else {
                            _tmpDeviceImg = _cursor.getString(_cursorIndexOfDeviceImg);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpOnline;
                        if (_cursor.isNull(_cursorIndexOfOnline)) {
                            _tmpOnline = null;
                        } else {
                            _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
                        }
                        final String _tmpOnNet;
                        if (_cursor.isNull(_cursorIndexOfOnNet)) {
                            _tmpOnNet = null;
                        } else {
                            _tmpOnNet = _cursor.getString(_cursorIndexOfOnNet);
                        }
                        final String _tmpCommunicationMode;
                        if (_cursor.isNull(_cursorIndexOfCommunicationMode)) {
                            _tmpCommunicationMode = null;
                        } else {
                            _tmpCommunicationMode = _cursor.getString(_cursorIndexOfCommunicationMode);
                        }
                        final String _tmpHardwareVersion;
                        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                            _tmpHardwareVersion = null;
                        } else {
                            _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                        }
                        final String _tmpSoftwareVersion;
                        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                            _tmpSoftwareVersion = null;
                        } else {
                            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                        }
                        final String _tmpStackVersion;
                        if (_cursor.isNull(_cursorIndexOfStackVersion)) {
                            _tmpStackVersion = null;
                        } else {
                            _tmpStackVersion = _cursor.getString(_cursorIndexOfStackVersion);
                        }
                        final String _tmpManufacturerName;
                        if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
                            _tmpManufacturerName = null;
                        } else {
                            _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        }
                        final String _tmpModelId;
                        if (_cursor.isNull(_cursorIndexOfModelId)) {
                            _tmpModelId = null;
                        } else {
                            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        }
                        final String _tmpRssi;
                        if (_cursor.isNull(_cursorIndexOfRssi)) {
                            _tmpRssi = null;
                        } else {
                            _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
                        }
                        final String _tmpMac;
                        if (_cursor.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else {
                            _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        }
                        final String _tmpEp;
                        if (_cursor.isNull(_cursorIndexOfEp)) {
                            _tmpEp = null;
                        } else {
                            _tmpEp = _cursor.getString(_cursorIndexOfEp);
                        }
                        final String _tmpPrimaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaId)) {
                            _tmpPrimaryAreaId = null;
                        } else {
                            _tmpPrimaryAreaId = _cursor.getString(_cursorIndexOfPrimaryAreaId);
                        }
                        final String _tmpPrimaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaName)) {
                            _tmpPrimaryAreaName = null;
                        } else {
                            _tmpPrimaryAreaName = _cursor.getString(_cursorIndexOfPrimaryAreaName);
                        }
                        final String _tmpSecondaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaId)) {
                            _tmpSecondaryAreaId = null;
                        } else {
                            _tmpSecondaryAreaId = _cursor.getString(_cursorIndexOfSecondaryAreaId);
                        }
                        final String _tmpSecondaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaName)) {
                            _tmpSecondaryAreaName = null;
                        } else {
                            _tmpSecondaryAreaName = _cursor.getString(_cursorIndexOfSecondaryAreaName);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpDateCode;
                        if (_cursor.isNull(_cursorIndexOfDateCode)) {
                            _tmpDateCode = null;
                        } else {
                            _tmpDateCode = _cursor.getString(_cursorIndexOfDateCode);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpManufacturerId;
                        if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                            _tmpManufacturerId = null;
                        } else {
                            _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        }
                        final String _tmpImageType;
                        if (_cursor.isNull(_cursorIndexOfImageType)) {
                            _tmpImageType = null;
                        } else {
                            _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                        }
                        final String _tmpFirmwareVersion;
                        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmpFirmwareVersion = null;
                        } else {
                            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                        }
                        // The same constructor order as in the other readers.
                        _item = new Device(_tmpHostId,_tmpDeviceId,_tmpDeviceName,_tmpDeviceType,_tmpZoneId,_tmpDeviceImg,_tmpStatus,_tmpOnline,_tmpOnNet,_tmpCommunicationMode,_tmpHardwareVersion,_tmpSoftwareVersion,_tmpStackVersion,_tmpManufacturerName,_tmpModelId,_tmpRssi,_tmpMac,_tmpEp,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpCreateDate,_tmpDateCode,_tmpContent,_tmpManufacturerId,_tmpImageType,_tmpFirmwareVersion);
                        _item.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The statement stays alive for later runs.
                    _cursor.close();
                }
            }

            // The pooled statement is returned only when the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspending query across all hosts for devices in `ble_wifi` or `ble_mesh` mode. It takes no
     * filter argument.
     */
    @Override
    public Object getUnassignedDevices(final Continuation<? super List<Device>> $completion) {
        // Nothing filters on hostId, so these modes are returned for every host at once. Compare
        // getDevicesByParent, which only takes them when hostId is the empty string.
        final String _sql = "SELECT * FROM device WHERE communicationMode = 'ble_wifi' OR communicationMode = 'ble_mesh'";
        // Zero argument slots, since the SQL has no placeholders. The pooled object is still
        // acquired and released like the others.
        var _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A signal is created for this call even though there is nothing to bind.
        var __cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<Device>>() {
            @Override
            public List<Device> call() throws Exception {
                int _cursorIndexOfHostId = 0;
                int _cursorIndexOfDeviceId = 0;
                int _cursorIndexOfDeviceName = 0;
                int _cursorIndexOfDeviceType = 0;
                int _cursorIndexOfZoneId = 0;
                int _cursorIndexOfDeviceImg = 0;
                int _cursorIndexOfStatus = 0;
                int _cursorIndexOfOnline = 0;
                int _cursorIndexOfOnNet = 0;
                int _cursorIndexOfCommunicationMode = 0;
                int _cursorIndexOfHardwareVersion = 0;
                int _cursorIndexOfSoftwareVersion = 0;
                int _cursorIndexOfStackVersion = 0;
                int _cursorIndexOfManufacturerName = 0;
                int _cursorIndexOfModelId = 0;
                int _cursorIndexOfRssi = 0;
                int _cursorIndexOfMac = 0;
                int _cursorIndexOfEp = 0;
                int _cursorIndexOfPrimaryAreaId = 0;
                int _cursorIndexOfPrimaryAreaName = 0;
                int _cursorIndexOfSecondaryAreaId = 0;
                int _cursorIndexOfSecondaryAreaName = 0;
                int _cursorIndexOfCreateDate = 0;
                int _cursorIndexOfDateCode = 0;
                int _cursorIndexOfContent = 0;
                int _cursorIndexOfManufacturerId = 0;
                int _cursorIndexOfImageType = 0;
                int _cursorIndexOfFirmwareVersion = 0;
                int _cursorIndexOfEntityId = 0;
                // The cursor is opened outside the try, the same as in the sibling readers.
                var _cursor = DBUtil.query( __db, _statement, false, null);
                try {
                    _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
                    _cursorIndexOfDeviceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImg");
                    _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
                    _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
                    _cursorIndexOfCommunicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationMode");
                    _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
                    _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    _cursorIndexOfStackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stackVersion");
                    _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
                    _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
                    _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
                    _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    _cursorIndexOfEp = CursorUtil.getColumnIndexOrThrow(_cursor, "ep");
                    _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
                    _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
                    _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // An empty table, or one with no such modes, gives an empty list.
                    final List<Device> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Device _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final String _tmpDeviceName;
                        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                            _tmpDeviceName = null;
                        } else {
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        }
                        final String _tmpDeviceType;
                        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                        }
                        final String _tmpZoneId;
                        if (_cursor.isNull(_cursorIndexOfZoneId)) {
                            _tmpZoneId = null;
                        } else {
                            _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                        }
                        final String _tmpDeviceImg;
                        if (_cursor.isNull(_cursorIndexOfDeviceImg)) {
                            _tmpDeviceImg = null;
                        } else {
                            _tmpDeviceImg = _cursor.getString(_cursorIndexOfDeviceImg);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpOnline;
                        if (_cursor.isNull(_cursorIndexOfOnline)) {
                            _tmpOnline = null;
                        } else {
                            _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
                        }
                        final String _tmpOnNet;
                        if (_cursor.isNull(_cursorIndexOfOnNet)) {
                            _tmpOnNet = null;
                        } else {
                            _tmpOnNet = _cursor.getString(_cursorIndexOfOnNet);
                        }
                        final String _tmpCommunicationMode;
                        if (_cursor.isNull(_cursorIndexOfCommunicationMode)) {
                            _tmpCommunicationMode = null;
                        } else {
                            _tmpCommunicationMode = _cursor.getString(_cursorIndexOfCommunicationMode);
                        }
                        final String _tmpHardwareVersion;
                        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                            _tmpHardwareVersion = null;
                        } else {
                            _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                        }
                        final String _tmpSoftwareVersion;
                        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                            _tmpSoftwareVersion = null;
                        } else {
                            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                        }
                        final String _tmpStackVersion;
                        if (_cursor.isNull(_cursorIndexOfStackVersion)) {
                            _tmpStackVersion = null;
                        } else {
                            _tmpStackVersion = _cursor.getString(_cursorIndexOfStackVersion);
                        }
                        final String _tmpManufacturerName;
                        if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
                            _tmpManufacturerName = null;
                        } else {
                            _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        }
                        final String _tmpModelId;
                        if (_cursor.isNull(_cursorIndexOfModelId)) {
                            _tmpModelId = null;
                        } else {
                            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        }
                        final String _tmpRssi;
                        if (_cursor.isNull(_cursorIndexOfRssi)) {
                            _tmpRssi = null;
                        } else {
                            _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
                        }
                        final String _tmpMac;
                        if (_cursor.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else {
                            _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        }
                        final String _tmpEp;
                        if (_cursor.isNull(_cursorIndexOfEp)) {
                            _tmpEp = null;
                        } else {
                            _tmpEp = _cursor.getString(_cursorIndexOfEp);
                        }
                        final String _tmpPrimaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaId)) {
                            _tmpPrimaryAreaId = null;
                        } else {
                            _tmpPrimaryAreaId = _cursor.getString(_cursorIndexOfPrimaryAreaId);
                        }
                        final String _tmpPrimaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaName)) {
                            _tmpPrimaryAreaName = null;
                        } else {
                            _tmpPrimaryAreaName = _cursor.getString(_cursorIndexOfPrimaryAreaName);
                        }
                        final String _tmpSecondaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaId)) {
                            _tmpSecondaryAreaId = null;
                        } else {
                            _tmpSecondaryAreaId = _cursor.getString(_cursorIndexOfSecondaryAreaId);
                        }
                        final String _tmpSecondaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaName)) {
                            _tmpSecondaryAreaName = null;
                        } else {
                            _tmpSecondaryAreaName = _cursor.getString(_cursorIndexOfSecondaryAreaName);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpDateCode;
                        if (_cursor.isNull(_cursorIndexOfDateCode)) {
                            _tmpDateCode = null;
                        } else {
                            _tmpDateCode = _cursor.getString(_cursorIndexOfDateCode);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpManufacturerId;
                        if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                            _tmpManufacturerId = null;
                        } else {
                            _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        }
                        final String _tmpImageType;
                        if (_cursor.isNull(_cursorIndexOfImageType)) {
                            _tmpImageType = null;
                        } else {
                            _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                        }
                        final String _tmpFirmwareVersion;
                        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmpFirmwareVersion = null;
                        } else {
                            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                        }
                        // The same positional construction as in the other readers.
                        _item = new Device(_tmpHostId,_tmpDeviceId,_tmpDeviceName,_tmpDeviceType,_tmpZoneId,_tmpDeviceImg,_tmpStatus,_tmpOnline,_tmpOnNet,_tmpCommunicationMode,_tmpHardwareVersion,_tmpSoftwareVersion,_tmpStackVersion,_tmpManufacturerName,_tmpModelId,_tmpRssi,_tmpMac,_tmpEp,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpCreateDate,_tmpDateCode,_tmpContent,_tmpManufacturerId,_tmpImageType,_tmpFirmwareVersion);
                        _item.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Resources are released in the same order as elsewhere: the cursor first,
                    // then the statement.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Suspending query for device rows with a given deviceId whose `deviceType` is exactly
     * `camera`. The argument is named productId but is compared with the `deviceId` column.
     */
    @Override
    public Object queryCloudDevices(final String productId,
            final Continuation<? super List<Device>> $completion) {
        // The result is a list, so several rows with the same deviceId all come back. A matching
        // id whose type is not `camera` is left out.
        final String _sql = "SELECT * FROM device WHERE deviceId = (?) AND deviceType = 'camera'";
        var _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL and therefore matches nothing.
        if (productId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productId);
        }
        var __cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<Device>>() {
            @Override
            public List<Device> call() throws Exception {
                int _cursorIndexOfHostId = 0;
                int _cursorIndexOfDeviceId = 0;
                int _cursorIndexOfDeviceName = 0;
                int _cursorIndexOfDeviceType = 0;
                int _cursorIndexOfZoneId = 0;
                int _cursorIndexOfDeviceImg = 0;
                int _cursorIndexOfStatus = 0;
                int _cursorIndexOfOnline = 0;
                int _cursorIndexOfOnNet = 0;
                int _cursorIndexOfCommunicationMode = 0;
                int _cursorIndexOfHardwareVersion = 0;
                int _cursorIndexOfSoftwareVersion = 0;
                int _cursorIndexOfStackVersion = 0;
                int _cursorIndexOfManufacturerName = 0;
                int _cursorIndexOfModelId = 0;
                int _cursorIndexOfRssi = 0;
                int _cursorIndexOfMac = 0;
                int _cursorIndexOfEp = 0;
                int _cursorIndexOfPrimaryAreaId = 0;
                int _cursorIndexOfPrimaryAreaName = 0;
                int _cursorIndexOfSecondaryAreaId = 0;
                int _cursorIndexOfSecondaryAreaName = 0;
                int _cursorIndexOfCreateDate = 0;
                int _cursorIndexOfDateCode = 0;
                int _cursorIndexOfContent = 0;
                int _cursorIndexOfManufacturerId = 0;
                int _cursorIndexOfImageType = 0;
                int _cursorIndexOfFirmwareVersion = 0;
                int _cursorIndexOfEntityId = 0;
                // A direct cursor, not copied, with no cancellation signal, as in every reader
                // here.
                var _cursor = DBUtil.query( __db, _statement, false, null);
                try {
                    _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
                    _cursorIndexOfDeviceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImg");
                    _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
                    _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
                    _cursorIndexOfCommunicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationMode");
                    _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
                    _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    _cursorIndexOfStackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stackVersion");
                    _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
                    _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
                    _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
                    _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    _cursorIndexOfEp = CursorUtil.getColumnIndexOrThrow(_cursor, "ep");
                    _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
                    _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
                    _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // Usually small, since it holds at most the rows sharing one deviceId.
                    final List<Device> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Device _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final String _tmpDeviceName;
                        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                            _tmpDeviceName = null;
                        } else {
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        }
                        final String _tmpDeviceType;
                        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                        }
                        final String _tmpZoneId;
                        if (_cursor.isNull(_cursorIndexOfZoneId)) {
                            _tmpZoneId = null;
                        } else {
                            _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                        }
                        final String _tmpDeviceImg;
                        if (_cursor.isNull(_cursorIndexOfDeviceImg)) {
                            _tmpDeviceImg = null;
                        } else {
                            _tmpDeviceImg = _cursor.getString(_cursorIndexOfDeviceImg);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpOnline;
                        if (_cursor.isNull(_cursorIndexOfOnline)) {
                            _tmpOnline = null;
                        } else {
                            _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
                        }
                        final String _tmpOnNet;
                        if (_cursor.isNull(_cursorIndexOfOnNet)) {
                            _tmpOnNet = null;
                        } else {
                            _tmpOnNet = _cursor.getString(_cursorIndexOfOnNet);
                        }
                        final String _tmpCommunicationMode;
                        if (_cursor.isNull(_cursorIndexOfCommunicationMode)) {
                            _tmpCommunicationMode = null;
                        } else {
                            _tmpCommunicationMode = _cursor.getString(_cursorIndexOfCommunicationMode);
                        }
                        final String _tmpHardwareVersion;
                        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                            _tmpHardwareVersion = null;
                        } else {
                            _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                        }
                        final String _tmpSoftwareVersion;
                        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                            _tmpSoftwareVersion = null;
                        } else {
                            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                        }
                        final String _tmpStackVersion;
                        if (_cursor.isNull(_cursorIndexOfStackVersion)) {
                            _tmpStackVersion = null;
                        } else {
                            _tmpStackVersion = _cursor.getString(_cursorIndexOfStackVersion);
                        }
                        final String _tmpManufacturerName;
                        if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
                            _tmpManufacturerName = null;
                        } else {
                            _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        }
                        final String _tmpModelId;
                        if (_cursor.isNull(_cursorIndexOfModelId)) {
                            _tmpModelId = null;
                        } else {
                            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        }
                        final String _tmpRssi;
                        if (_cursor.isNull(_cursorIndexOfRssi)) {
                            _tmpRssi = null;
                        } else {
                            _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
                        }
                        final String _tmpMac;
                        if (_cursor.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else {
                            _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        }
                        final String _tmpEp;
                        if (_cursor.isNull(_cursorIndexOfEp)) {
                            _tmpEp = null;
                        } else {
                            _tmpEp = _cursor.getString(_cursorIndexOfEp);
                        }
                        final String _tmpPrimaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaId)) {
                            _tmpPrimaryAreaId = null;
                        } else {
                            _tmpPrimaryAreaId = _cursor.getString(_cursorIndexOfPrimaryAreaId);
                        }
                        final String _tmpPrimaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaName)) {
                            _tmpPrimaryAreaName = null;
                        } else {
                            _tmpPrimaryAreaName = _cursor.getString(_cursorIndexOfPrimaryAreaName);
                        }
                        final String _tmpSecondaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaId)) {
                            _tmpSecondaryAreaId = null;
                        } else {
                            _tmpSecondaryAreaId = _cursor.getString(_cursorIndexOfSecondaryAreaId);
                        }
                        final String _tmpSecondaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaName)) {
                            _tmpSecondaryAreaName = null;
                        } else {
                            _tmpSecondaryAreaName = _cursor.getString(_cursorIndexOfSecondaryAreaName);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpDateCode;
                        if (_cursor.isNull(_cursorIndexOfDateCode)) {
                            _tmpDateCode = null;
                        } else {
                            _tmpDateCode = _cursor.getString(_cursorIndexOfDateCode);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpManufacturerId;
                        if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                            _tmpManufacturerId = null;
                        } else {
                            _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        }
                        final String _tmpImageType;
                        if (_cursor.isNull(_cursorIndexOfImageType)) {
                            _tmpImageType = null;
                        } else {
                            _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                        }
                        final String _tmpFirmwareVersion;
                        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmpFirmwareVersion = null;
                        } else {
                            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                        }
                        // The same Device construction as in the other readers.
                        _item = new Device(_tmpHostId,_tmpDeviceId,_tmpDeviceName,_tmpDeviceType,_tmpZoneId,_tmpDeviceImg,_tmpStatus,_tmpOnline,_tmpOnNet,_tmpCommunicationMode,_tmpHardwareVersion,_tmpSoftwareVersion,_tmpStackVersion,_tmpManufacturerName,_tmpModelId,_tmpRssi,_tmpMac,_tmpEp,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpCreateDate,_tmpDateCode,_tmpContent,_tmpManufacturerId,_tmpImageType,_tmpFirmwareVersion);
                        _item.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The statement is released once the single run ends.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Suspending query for every `wifi_cloud` device regardless of host.
     */
    @Override
    public Object getHostDevices(final Continuation<? super List<Device>> $completion) {
        // No host filter, so the result covers all hosts, including the empty-host rows that
        // getDevicesByHome adds to a single host's list.
        final String _sql = "SELECT * FROM device WHERE communicationMode = 'wifi_cloud'";
        // Zero placeholders, so no binding step follows.
        final var _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final var __cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<Device>>() {
            @Override
            public List<Device> call() throws Exception {
                // Declared final inside the callable, the same as the later readers.
                final var _cursor = DBUtil.query( __db, _statement, false, null);
                try {
                    final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
                    final int _cursorIndexOfDeviceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImg");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
                    final int _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
                    final int _cursorIndexOfCommunicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationMode");
                    final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
                    final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    final int _cursorIndexOfStackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stackVersion");
                    final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
                    final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
                    final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final int _cursorIndexOfEp = CursorUtil.getColumnIndexOrThrow(_cursor, "ep");
                    final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // Capacity is taken from the row count, the same as in the other readers.
                    final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Device _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final String _tmpDeviceName;
                        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                            _tmpDeviceName = null;
                        } else {
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        }
                        final String _tmpDeviceType;
                        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                        }
                        final String _tmpZoneId;
                        if (_cursor.isNull(_cursorIndexOfZoneId)) {
                            _tmpZoneId = null;
                        } else {
                            _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                        }
                        final String _tmpDeviceImg;
                        if (_cursor.isNull(_cursorIndexOfDeviceImg)) {
                            _tmpDeviceImg = null;
                        } else {
                            _tmpDeviceImg = _cursor.getString(_cursorIndexOfDeviceImg);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpOnline;
                        if (_cursor.isNull(_cursorIndexOfOnline)) {
                            _tmpOnline = null;
                        } else {
                            _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
                        }
                        final String _tmpOnNet;
                        if (_cursor.isNull(_cursorIndexOfOnNet)) {
                            _tmpOnNet = null;
                        } else {
                            _tmpOnNet = _cursor.getString(_cursorIndexOfOnNet);
                        }
                        final String _tmpCommunicationMode;
                        if (_cursor.isNull(_cursorIndexOfCommunicationMode)) {
                            _tmpCommunicationMode = null;
                        } else {
                            _tmpCommunicationMode = _cursor.getString(_cursorIndexOfCommunicationMode);
                        }
                        final String _tmpHardwareVersion;
                        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                            _tmpHardwareVersion = null;
                        } else {
                            _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                        }
                        final String _tmpSoftwareVersion;
                        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                            _tmpSoftwareVersion = null;
                        } else {
                            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                        }
                        final String _tmpStackVersion;
                        if (_cursor.isNull(_cursorIndexOfStackVersion)) {
                            _tmpStackVersion = null;
                        } else {
                            _tmpStackVersion = _cursor.getString(_cursorIndexOfStackVersion);
                        }
                        final String _tmpManufacturerName;
                        if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
                            _tmpManufacturerName = null;
                        } else {
                            _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        }
                        final String _tmpModelId;
                        if (_cursor.isNull(_cursorIndexOfModelId)) {
                            _tmpModelId = null;
                        } else {
                            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        }
                        final String _tmpRssi;
                        if (_cursor.isNull(_cursorIndexOfRssi)) {
                            _tmpRssi = null;
                        } else {
                            _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
                        }
                        final String _tmpMac;
                        if (_cursor.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else {
                            _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        }
                        final String _tmpEp;
                        if (_cursor.isNull(_cursorIndexOfEp)) {
                            _tmpEp = null;
                        } else {
                            _tmpEp = _cursor.getString(_cursorIndexOfEp);
                        }
                        final String _tmpPrimaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaId)) {
                            _tmpPrimaryAreaId = null;
                        } else {
                            _tmpPrimaryAreaId = _cursor.getString(_cursorIndexOfPrimaryAreaId);
                        }
                        final String _tmpPrimaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaName)) {
                            _tmpPrimaryAreaName = null;
                        } else {
                            _tmpPrimaryAreaName = _cursor.getString(_cursorIndexOfPrimaryAreaName);
                        }
                        final String _tmpSecondaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaId)) {
                            _tmpSecondaryAreaId = null;
                        } else {
                            _tmpSecondaryAreaId = _cursor.getString(_cursorIndexOfSecondaryAreaId);
                        }
                        final String _tmpSecondaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaName)) {
                            _tmpSecondaryAreaName = null;
                        } else {
                            _tmpSecondaryAreaName = _cursor.getString(_cursorIndexOfSecondaryAreaName);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpDateCode;
                        if (_cursor.isNull(_cursorIndexOfDateCode)) {
                            _tmpDateCode = null;
                        } else {
                            _tmpDateCode = _cursor.getString(_cursorIndexOfDateCode);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpManufacturerId;
                        if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                            _tmpManufacturerId = null;
                        } else {
                            _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        }
                        final String _tmpImageType;
                        if (_cursor.isNull(_cursorIndexOfImageType)) {
                            _tmpImageType = null;
                        } else {
                            _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                        }
                        final String _tmpFirmwareVersion;
                        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmpFirmwareVersion = null;
                        } else {
                            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                        }
                        // The same 28-argument constructor call as in the other readers.
                        _item = new Device(_tmpHostId,_tmpDeviceId,_tmpDeviceName,_tmpDeviceType,_tmpZoneId,_tmpDeviceImg,_tmpStatus,_tmpOnline,_tmpOnNet,_tmpCommunicationMode,_tmpHardwareVersion,_tmpSoftwareVersion,_tmpStackVersion,_tmpManufacturerName,_tmpModelId,_tmpRssi,_tmpMac,_tmpEp,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpCreateDate,_tmpDateCode,_tmpContent,_tmpManufacturerId,_tmpImageType,_tmpFirmwareVersion);
                        _item.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Both resources are freed once the single call ends.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Suspending count of the rows stored under one hostId. Unlike getDevicesByHome, it does not
     * add the empty-host `wifi_cloud` rows.
     */
    @Override
    public Object getDeviceCount(final String hostId, final Continuation<? super Integer> $completion) {
        // `count(*)` without GROUP BY always returns exactly one row holding a non-null integer. A
        // host with no devices therefore gives 0, not an empty result.
        final String _sql = "SELECT count(*) FROM device WHERE hostId = (?)";
        var _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null hostId counts rows where `hostId = NULL`, which is never true, so the result is
        // 0.
        if (hostId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hostId);
        }
        var __cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                var _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    Integer _result = null;
                    // moveToFirst is defensive here. Given the single-row result above, it
                    // succeeds and the branch reads the count.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            // getInt reads the count as an int. For 3 stored devices of this host,
                            // the Integer 3 is returned.
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement released after the single read.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Flow version of getDeviceCount that emits a new total after every change to `device`.
     */
    @Override
    public Flow<Integer> observeDeviceCount(final String hostId) {
        // Same SQL as getDeviceCount, so both give the same number at any moment.
        final String _sql = "SELECT count(*) FROM device WHERE hostId = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound directly, with no null branch.
        _statement.bindString(_argIndex, hostId);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"device"}, new Callable<Integer>() {
            @Override
            public Integer call()  {
                var _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    Integer _result = null;
                    // The first emission, and every later one, holds the current count, starting
                    // at 0 for a host with no rows.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    // Only the cursor closes here. The statement must outlive each emission.
                    _cursor.close();
                }
            }

            // The statement is released when the callable is garbage-collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow of how many devices of a host have no secondary area, leaving out `infrared_child`
     * devices.
     */
    @Override
    public Flow<Integer> observeDeviceCountWithoutArea(final String hostId) {
        // Both NULL and the empty string count as having no area. With rows of areas NULL, `''`
        // and `A`, the count is 2, provided none of the three has mode `infrared_child` or a NULL
        // mode, since either fails the `!=` test.
        final String _sql = "SELECT count(*) FROM device WHERE hostId = (?) AND (secondaryAreaId IS NULL OR secondaryAreaId = '')  AND communicationMode != 'infrared_child'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound directly with bindString.
        _statement.bindString(_argIndex, hostId);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"device"}, new Callable<Integer>() {
            @Override
            public Integer call()  {
                var _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The count stays consistent with observeDevicesByHome, because both use the
                    // same WHERE clause.
                    Integer _result = null;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    // The cursor is closed on each run.
                    _cursor.close();
                }
            }

            // Deferred release, the same as in the other Flow readers.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the list of a host's devices that have no secondary area. Despite the method name,
     * this is not the full device list of the home.
     */
    @Override
    public Flow<List<Device>> observeDevicesByHome(final String hostId) {
        // The WHERE clause matches observeDeviceCountWithoutArea word for word, so the size of
        // each emitted list equals the count that Flow emits at the same moment. Edit both
        // together.
        final String _sql = "SELECT * FROM device WHERE hostId = (?) AND (secondaryAreaId IS NULL OR secondaryAreaId = '')  AND communicationMode != 'infrared_child'";
        final var _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound directly, with no bindNull path.
        _statement.bindString(_argIndex, hostId);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"device"}, new Callable<List<Device>>() {
            @Override
            public List<Device> call()  {
                // Typed as Cursor instead of var. It is the same object DBUtil.query returns
                // everywhere else.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
                    final int _cursorIndexOfDeviceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImg");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
                    final int _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
                    final int _cursorIndexOfCommunicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationMode");
                    final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
                    final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    final int _cursorIndexOfStackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stackVersion");
                    final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
                    final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
                    final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final int _cursorIndexOfEp = CursorUtil.getColumnIndexOrThrow(_cursor, "ep");
                    final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // An empty list is emitted when every device of the host has an area.
                    final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Device _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final String _tmpDeviceName;
                        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                            _tmpDeviceName = null;
                        } else {
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        }
                        final String _tmpDeviceType;
                        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                        }
                        final String _tmpZoneId;
                        if (_cursor.isNull(_cursorIndexOfZoneId)) {
                            _tmpZoneId = null;
                        } else {
                            _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                        }
                        final String _tmpDeviceImg;
                        if (_cursor.isNull(_cursorIndexOfDeviceImg)) {
                            _tmpDeviceImg = null;
                        } else {
                            _tmpDeviceImg = _cursor.getString(_cursorIndexOfDeviceImg);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpOnline;
                        if (_cursor.isNull(_cursorIndexOfOnline)) {
                            _tmpOnline = null;
                        } else {
                            _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
                        }
                        final String _tmpOnNet;
                        if (_cursor.isNull(_cursorIndexOfOnNet)) {
                            _tmpOnNet = null;
                        } else {
                            _tmpOnNet = _cursor.getString(_cursorIndexOfOnNet);
                        }
                        final String _tmpCommunicationMode;
                        if (_cursor.isNull(_cursorIndexOfCommunicationMode)) {
                            _tmpCommunicationMode = null;
                        } else {
                            _tmpCommunicationMode = _cursor.getString(_cursorIndexOfCommunicationMode);
                        }
                        final String _tmpHardwareVersion;
                        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                            _tmpHardwareVersion = null;
                        } else {
                            _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                        }
                        final String _tmpSoftwareVersion;
                        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                            _tmpSoftwareVersion = null;
                        } else {
                            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                        }
                        final String _tmpStackVersion;
                        if (_cursor.isNull(_cursorIndexOfStackVersion)) {
                            _tmpStackVersion = null;
                        } else {
                            _tmpStackVersion = _cursor.getString(_cursorIndexOfStackVersion);
                        }
                        final String _tmpManufacturerName;
                        if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
                            _tmpManufacturerName = null;
                        } else {
                            _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        }
                        final String _tmpModelId;
                        if (_cursor.isNull(_cursorIndexOfModelId)) {
                            _tmpModelId = null;
                        } else {
                            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        }
                        final String _tmpRssi;
                        if (_cursor.isNull(_cursorIndexOfRssi)) {
                            _tmpRssi = null;
                        } else {
                            _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
                        }
                        final String _tmpMac;
                        if (_cursor.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else {
                            _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        }
                        final String _tmpEp;
                        if (_cursor.isNull(_cursorIndexOfEp)) {
                            _tmpEp = null;
                        } else {
                            _tmpEp = _cursor.getString(_cursorIndexOfEp);
                        }
                        final String _tmpPrimaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaId)) {
                            _tmpPrimaryAreaId = null;
                        } else {
                            _tmpPrimaryAreaId = _cursor.getString(_cursorIndexOfPrimaryAreaId);
                        }
                        final String _tmpPrimaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfPrimaryAreaName)) {
                            _tmpPrimaryAreaName = null;
                        } else {
                            _tmpPrimaryAreaName = _cursor.getString(_cursorIndexOfPrimaryAreaName);
                        }
                        final String _tmpSecondaryAreaId;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaId)) {
                            _tmpSecondaryAreaId = null;
                        } else {
                            _tmpSecondaryAreaId = _cursor.getString(_cursorIndexOfSecondaryAreaId);
                        }
                        final String _tmpSecondaryAreaName;
                        if (_cursor.isNull(_cursorIndexOfSecondaryAreaName)) {
                            _tmpSecondaryAreaName = null;
                        } else {
                            _tmpSecondaryAreaName = _cursor.getString(_cursorIndexOfSecondaryAreaName);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpDateCode;
                        if (_cursor.isNull(_cursorIndexOfDateCode)) {
                            _tmpDateCode = null;
                        } else {
                            _tmpDateCode = _cursor.getString(_cursorIndexOfDateCode);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpManufacturerId;
                        if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                            _tmpManufacturerId = null;
                        } else {
                            _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        }
                        final String _tmpImageType;
                        if (_cursor.isNull(_cursorIndexOfImageType)) {
                            _tmpImageType = null;
                        } else {
                            _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                        }
                        final String _tmpFirmwareVersion;
                        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmpFirmwareVersion = null;
                        } else {
                            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                        }
                        // The same positional construction as in the other readers.
                        _item = new Device(_tmpHostId,_tmpDeviceId,_tmpDeviceName,_tmpDeviceType,_tmpZoneId,_tmpDeviceImg,_tmpStatus,_tmpOnline,_tmpOnNet,_tmpCommunicationMode,_tmpHardwareVersion,_tmpSoftwareVersion,_tmpStackVersion,_tmpManufacturerName,_tmpModelId,_tmpRssi,_tmpMac,_tmpEp,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpCreateDate,_tmpDateCode,_tmpContent,_tmpManufacturerId,_tmpImageType,_tmpFirmwareVersion);
                        _item.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement kept for later runs.
                    _cursor.close();
                }
            }

            // Releases the shared statement when the Flow's callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspending insert of a device list inside withTransaction. The work itself is done by a
     * QueryLambda built from this DAO, the list and the integer 1.
     */
    @Override
    public Object insertAndNotify(final List<Device> devices, final Continuation<? super Unit> $completion) {
        // withTransaction suspends until the block commits. If the lambda throws, nothing it wrote
        // is kept.
        return RoomDatabaseKt.withTransaction(__db, new QueryLambda(this, devices, 1), $completion);
    }

    /**
     * Passes a hostId and three device lists to one ListsLambda inside a single transaction, so
     * whatever it writes for the host, cloud and area lists commits together or not at all.
     */
    @Override
    public Object insertHostDevicesAndCloudDevices(final String hostId,
            final List<Device> hostDevices, final List<Device> cloudDevices,
            final List<Device> areaDevices, final Continuation<? super Unit> $completion) {
        // All four arguments go in as given, and no list is copied or checked for null here.
        return RoomDatabaseKt.withTransaction(__db,
                new ListsLambda(this, hostId, hostDevices, cloudDevices, areaDevices), $completion);
    }

    /**
     * Runs a SixStringLambda, built from the device id, the four area values and the integer 0,
     * inside withTransaction. updateDeviceAreaFields takes the same five values but runs one
     * UPDATE directly.
     */
    @Override
    public Object updateArea(final String deviceId, final String primaryAreaId,
            final String primaryAreaName, final String secondaryAreaId,
            final String secondaryAreaName, final Continuation<? super Unit> $completion) {
        // Any failure inside the lambda rolls back every statement it ran before the failure.
        return RoomDatabaseKt.withTransaction(__db,
                new SixStringLambda(this, deviceId, primaryAreaId, primaryAreaName, secondaryAreaId, secondaryAreaName, 0),
                $completion);
    }

    /**
     * Wraps a TwoStringLambda built from the host id and item id in one transaction, so all of its
     * changes become visible to observers together.
     */
    @Override
    public Object updateHomeItemNames(final String hostId, final String id,
            final Continuation<? super Unit> $completion) {
        // Flow readers of `device` emit again only after this transaction commits, and only if it
        // touched that table.
        return RoomDatabaseKt.withTransaction(__db, new TwoStringLambda(this, hostId, id), $completion);
    }

  /**
   * Deletes each listed device by entityId in one transaction. An empty list commits without
   * changing anything.
   */
  @Override
  public Object deleteDevices(final List<? extends Device> devices,
      final Continuation<? super Unit> $completion) {
    // inTransaction is true, so Room runs the callable on its transaction executor. The callable
    // still opens the transaction itself below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Throws if this blocking transaction is attempted from within a suspending
        // withTransaction context, which Room does not allow to mix. It runs before
        // beginTransaction so that nothing is left open when it throws.
        __db.assertNotSuspendingTransaction();
        // Starting the transaction before the loop means a failure on the third of five devices
        // also undoes the first two deletes.
        __db.beginTransaction();
        try {
          // Each Device is bound with its entityId and the delete is executed once per element.
          // Devices whose key matches no row are skipped without error.
          __deleteAdapterOfDevice.handleMultiple(devices);
          // Marks the commit. If anything above throws, this line is skipped and endTransaction
          // rolls everything back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction always runs. It commits if the success flag was set and rolls back
          // otherwise, so the connection is never left inside an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes one HomeItem row by entityId inside its own transaction.
   */
  @Override
  public Object deleteHomeItem(final HomeItem homeItem, final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor because inTransaction is true.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The same guard as in deleteDevices, checked before the transaction starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // The row to delete is chosen only by entityId. The item's other fields are not
          // compared.
          __deleteAdapterOfHomeItem.handle(homeItem);
          // The success flag is set only after the delete ran without throwing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction ends on every path, committing or rolling back depending on the flag.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Emits the device with a given deviceId, or null when there is none, and emits again after each
   * change to `device`.
   */
  @Override
  public Flow<Device> observeDevice(final String deviceId) {
    // No LIMIT is given, but only the first row is read below. If several rows share the deviceId,
    // the one emitted depends on SQLite's row order.
    final String _sql = "SELECT * FROM device WHERE deviceId = (?)";
    final var _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound directly with bindString.
    _statement.bindString(_argIndex, deviceId);
    // The Flow element type is a single Device, and the emitted value can be null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device"}, new Callable<Device>() {
      @Override
      public Device call() {
        final var _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
          final int _cursorIndexOfDeviceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImg");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
          final int _cursorIndexOfCommunicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationMode");
          final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfStackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stackVersion");
          final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfEp = CursorUtil.getColumnIndexOrThrow(_cursor, "ep");
          final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
          final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
          final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
          final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          // A single result, chosen below from the first row if there is one.
          final Device _result;
          // moveToFirst returns false on an empty cursor, which leads to the null branch.
          // Collectors receive null until a matching row is inserted.
          if (_cursor.moveToFirst()) {
            final String _tmpHostId = _cursor.isNull(_cursorIndexOfHostId) ? null : _cursor.getString(_cursorIndexOfHostId);
            final String _tmpDeviceId = _cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpDeviceName = _cursor.isNull(_cursorIndexOfDeviceName) ? null : _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpDeviceType = _cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType);
            final String _tmpZoneId = _cursor.isNull(_cursorIndexOfZoneId) ? null : _cursor.getString(_cursorIndexOfZoneId);
            final String _tmpDeviceImg = _cursor.isNull(_cursorIndexOfDeviceImg) ? null : _cursor.getString(_cursorIndexOfDeviceImg);
            final String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
            final String _tmpOnline = _cursor.isNull(_cursorIndexOfOnline) ? null : _cursor.getString(_cursorIndexOfOnline);
            final String _tmpOnNet = _cursor.isNull(_cursorIndexOfOnNet) ? null : _cursor.getString(_cursorIndexOfOnNet);
            final String _tmpCommunicationMode = _cursor.isNull(_cursorIndexOfCommunicationMode) ? null : _cursor.getString(_cursorIndexOfCommunicationMode);
            final String _tmpHardwareVersion = _cursor.isNull(_cursorIndexOfHardwareVersion) ? null : _cursor.getString(_cursorIndexOfHardwareVersion);
            final String _tmpSoftwareVersion = _cursor.isNull(_cursorIndexOfSoftwareVersion) ? null : _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpStackVersion = _cursor.isNull(_cursorIndexOfStackVersion) ? null : _cursor.getString(_cursorIndexOfStackVersion);
            final String _tmpManufacturerName = _cursor.isNull(_cursorIndexOfManufacturerName) ? null : _cursor.getString(_cursorIndexOfManufacturerName);
            final String _tmpModelId = _cursor.isNull(_cursorIndexOfModelId) ? null : _cursor.getString(_cursorIndexOfModelId);
            final String _tmpRssi = _cursor.isNull(_cursorIndexOfRssi) ? null : _cursor.getString(_cursorIndexOfRssi);
            final String _tmpMac = _cursor.isNull(_cursorIndexOfMac) ? null : _cursor.getString(_cursorIndexOfMac);
            final String _tmpEp = _cursor.isNull(_cursorIndexOfEp) ? null : _cursor.getString(_cursorIndexOfEp);
            final String _tmpPrimaryAreaId = _cursor.isNull(_cursorIndexOfPrimaryAreaId) ? null : _cursor.getString(_cursorIndexOfPrimaryAreaId);
            final String _tmpPrimaryAreaName = _cursor.isNull(_cursorIndexOfPrimaryAreaName) ? null : _cursor.getString(_cursorIndexOfPrimaryAreaName);
            final String _tmpSecondaryAreaId = _cursor.isNull(_cursorIndexOfSecondaryAreaId) ? null : _cursor.getString(_cursorIndexOfSecondaryAreaId);
            final String _tmpSecondaryAreaName = _cursor.isNull(_cursorIndexOfSecondaryAreaName) ? null : _cursor.getString(_cursorIndexOfSecondaryAreaName);
            final String _tmpCreateDate = _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getString(_cursorIndexOfCreateDate);
            final String _tmpDateCode = _cursor.isNull(_cursorIndexOfDateCode) ? null : _cursor.getString(_cursorIndexOfDateCode);
            final String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
            final String _tmpManufacturerId = _cursor.isNull(_cursorIndexOfManufacturerId) ? null : _cursor.getString(_cursorIndexOfManufacturerId);
            final String _tmpImageType = _cursor.isNull(_cursorIndexOfImageType) ? null : _cursor.getString(_cursorIndexOfImageType);
            final String _tmpFirmwareVersion = _cursor.isNull(_cursorIndexOfFirmwareVersion) ? null : _cursor.getString(_cursorIndexOfFirmwareVersion);
            // The same 28-argument construction as in the list readers, done once for the first
            // row.
            _result = new Device(_tmpHostId,_tmpDeviceId,_tmpDeviceName,_tmpDeviceType,_tmpZoneId,_tmpDeviceImg,_tmpStatus,_tmpOnline,_tmpOnNet,_tmpCommunicationMode,_tmpHardwareVersion,_tmpSoftwareVersion,_tmpStackVersion,_tmpManufacturerName,_tmpModelId,_tmpRssi,_tmpMac,_tmpEp,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpCreateDate,_tmpDateCode,_tmpContent,_tmpManufacturerId,_tmpImageType,_tmpFirmwareVersion);
            // The key is set after the fields, as in every other reader.
            _result.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
          } else {
            // No row maps to null instead of an exception, so collectors must handle a missing
            // device.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor closes, because later emissions reuse the statement.
          _cursor.close();
        }
      }

      // The pooled statement is freed when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot version of observeDevice. It returns the first row with the given deviceId, or null.
   */
  @Override
  public Object getDeviceById(final String productId, final Continuation<? super Device> $completion) {
    // Same query as observeDevice, so both agree on which row comes first.
    final String _sql = "SELECT * FROM device WHERE deviceId = (?)";
    final var _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null productId binds NULL, which matches no row, so the call returns null.
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    // A signal is created for this call and passed to execute.
    final var __cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<Device>() {
      @Override
      public Device call() {
        // The cursor is opened directly, with no copy and no signal.
        final var _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
          final int _cursorIndexOfDeviceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImg");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
          final int _cursorIndexOfCommunicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationMode");
          final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfStackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stackVersion");
          final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfEp = CursorUtil.getColumnIndexOrThrow(_cursor, "ep");
          final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
          final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
          final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
          final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          // Holds the result, which is either the first row's Device or null.
          final Device _result;
          // Only the first row is used, and any later duplicates are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpHostId;
            if (_cursor.isNull(_cursorIndexOfHostId)) {
              _tmpHostId = null;
            } else {
              _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpZoneId;
            if (_cursor.isNull(_cursorIndexOfZoneId)) {
              _tmpZoneId = null;
            } else {
              _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
            }
            final String _tmpDeviceImg;
            if (_cursor.isNull(_cursorIndexOfDeviceImg)) {
              _tmpDeviceImg = null;
            } else {
              _tmpDeviceImg = _cursor.getString(_cursorIndexOfDeviceImg);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpOnline;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
            }
            final String _tmpOnNet;
            if (_cursor.isNull(_cursorIndexOfOnNet)) {
              _tmpOnNet = null;
            } else {
              _tmpOnNet = _cursor.getString(_cursorIndexOfOnNet);
            }
            final String _tmpCommunicationMode;
            if (_cursor.isNull(_cursorIndexOfCommunicationMode)) {
              _tmpCommunicationMode = null;
            } else {
              _tmpCommunicationMode = _cursor.getString(_cursorIndexOfCommunicationMode);
            }
            final String _tmpHardwareVersion;
            if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
              _tmpHardwareVersion = null;
            } else {
              _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
            }
            final String _tmpSoftwareVersion;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftwareVersion = null;
            } else {
              _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            final String _tmpStackVersion;
            if (_cursor.isNull(_cursorIndexOfStackVersion)) {
              _tmpStackVersion = null;
            } else {
              _tmpStackVersion = _cursor.getString(_cursorIndexOfStackVersion);
            }
            final String _tmpManufacturerName;
            if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
              _tmpManufacturerName = null;
            } else {
              _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
            }
            final String _tmpModelId;
            if (_cursor.isNull(_cursorIndexOfModelId)) {
              _tmpModelId = null;
            } else {
              _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            }
            final String _tmpRssi;
            if (_cursor.isNull(_cursorIndexOfRssi)) {
              _tmpRssi = null;
            } else {
              _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
            }
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final String _tmpEp;
            if (_cursor.isNull(_cursorIndexOfEp)) {
              _tmpEp = null;
            } else {
              _tmpEp = _cursor.getString(_cursorIndexOfEp);
            }
            final String _tmpPrimaryAreaId;
            if (_cursor.isNull(_cursorIndexOfPrimaryAreaId)) {
              _tmpPrimaryAreaId = null;
            } else {
              _tmpPrimaryAreaId = _cursor.getString(_cursorIndexOfPrimaryAreaId);
            }
            final String _tmpPrimaryAreaName;
            if (_cursor.isNull(_cursorIndexOfPrimaryAreaName)) {
              _tmpPrimaryAreaName = null;
            } else {
              _tmpPrimaryAreaName = _cursor.getString(_cursorIndexOfPrimaryAreaName);
            }
            final String _tmpSecondaryAreaId;
            if (_cursor.isNull(_cursorIndexOfSecondaryAreaId)) {
              _tmpSecondaryAreaId = null;
            } else {
              _tmpSecondaryAreaId = _cursor.getString(_cursorIndexOfSecondaryAreaId);
            }
            final String _tmpSecondaryAreaName;
            if (_cursor.isNull(_cursorIndexOfSecondaryAreaName)) {
              _tmpSecondaryAreaName = null;
            } else {
              _tmpSecondaryAreaName = _cursor.getString(_cursorIndexOfSecondaryAreaName);
            }
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final String _tmpDateCode;
            if (_cursor.isNull(_cursorIndexOfDateCode)) {
              _tmpDateCode = null;
            } else {
              _tmpDateCode = _cursor.getString(_cursorIndexOfDateCode);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpManufacturerId;
            if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
              _tmpManufacturerId = null;
            } else {
              _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
            }
            final String _tmpImageType;
            if (_cursor.isNull(_cursorIndexOfImageType)) {
              _tmpImageType = null;
            } else {
              _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
            }
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            // The same field order as in the rest of the file.
            _result = new Device(_tmpHostId,_tmpDeviceId,_tmpDeviceName,_tmpDeviceType,_tmpZoneId,_tmpDeviceImg,_tmpStatus,_tmpOnline,_tmpOnNet,_tmpCommunicationMode,_tmpHardwareVersion,_tmpSoftwareVersion,_tmpStackVersion,_tmpManufacturerName,_tmpModelId,_tmpRssi,_tmpMac,_tmpEp,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpCreateDate,_tmpDateCode,_tmpContent,_tmpManufacturerId,_tmpImageType,_tmpFirmwareVersion);
            _result.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
          } else {
            // A missing id gives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the single-use statement are freed before the suspended caller resumes
          // with the result.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up one home_item row by host and item id and returns the first match, or null.
   */
  @Override
  public Object getHomeItemByHostAndId(final String hostId, final String id,
      final Continuation<? super HomeItem> $completion) {
    // Both conditions are exact equality, so a null in either argument makes the row impossible to
    // match.
    final String _sql = "SELECT * FROM home_item WHERE hostId = (?) AND id = (?)";
    final var _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hostId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hostId);
    }
    // The second placeholder takes the item id.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final var __cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<HomeItem>() {
      @Override
      public HomeItem call() {
        // The cursor is opened directly.
        final var _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
          // The indices for `entityId`, `status`, `online` and `onNet` are looked up here, but
          // those values are applied through setters after construction, because the HomeItem
          // constructor does not take them.
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
          final HomeItem _result;
          // Only the first matching row is used.
          if (_cursor.moveToFirst()) {
            final String _tmpHostId;
            if (_cursor.isNull(_cursorIndexOfHostId)) {
              _tmpHostId = null;
            } else {
              _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
            }
            final int _tmpItemType;
            // `itemType` and `order` are read with getInt without an isNull check, so a NULL in
            // either column would come back as 0.
            _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAreaName;
            if (_cursor.isNull(_cursorIndexOfAreaName)) {
              _tmpAreaName = null;
            } else {
              _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            }
            // The constructor takes the first seven columns in table order. The remaining four
            // columns are filled on the object afterwards.
            _result = new HomeItem(_tmpHostId,_tmpItemType,_tmpOrder,_tmpId,_tmpIcon,_tmpName,_tmpAreaName);
            // The key is set right after construction, before the state fields.
            _result.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // `status`, `online` and `onNet` are each applied through their own setter, keeping
            // NULL as null.
            _result.setStatus(_tmpStatus);
            final String _tmpOnline;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
            }
            _result.setOnline(_tmpOnline);
            final String _tmpOnNet;
            if (_cursor.isNull(_cursorIndexOfOnNet)) {
              _tmpOnNet = null;
            } else {
              _tmpOnNet = _cursor.getString(_cursorIndexOfOnNet);
            }
            _result.setOnNet(_tmpOnNet);
          } else {
            // No match returns null to the caller.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Resources are freed before the result reaches the caller.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the first home_item row with `itemType` 1 and the given id, or null. The argument is
   * named productId but is compared with the `id` column.
   */
  @Override
  public Object getHomeItem(final String productId, final Continuation<? super HomeItem> $completion) {
    // The `'1'` literal is quoted, and no hostId filter is applied. The same id under two hosts
    // can therefore return either row.
    final String _sql = "SELECT * FROM home_item WHERE itemType = '1' AND id = (?)";
    final var _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL and so matches nothing.
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    final var __cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<HomeItem>() {
      @Override
      public HomeItem call() {
        // Opened without a copy or signal, the same as the HomeItem lookup above.
        final var _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnNet = CursorUtil.getColumnIndexOrThrow(_cursor, "onNet");
          final HomeItem _result;
          // Reads only the first row, the same as getHomeItemByHostAndId.
          if (_cursor.moveToFirst()) {
            final String _tmpHostId;
            if (_cursor.isNull(_cursorIndexOfHostId)) {
              _tmpHostId = null;
            } else {
              _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
            }
            final int _tmpItemType;
            _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAreaName;
            if (_cursor.isNull(_cursorIndexOfAreaName)) {
              _tmpAreaName = null;
            } else {
              _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            }
            // Same construction order as the other HomeItem reader.
            _result = new HomeItem(_tmpHostId,_tmpItemType,_tmpOrder,_tmpId,_tmpIcon,_tmpName,_tmpAreaName);
            _result.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final String _tmpOnline;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
            }
            _result.setOnline(_tmpOnline);
            final String _tmpOnNet;
            if (_cursor.isNull(_cursorIndexOfOnNet)) {
              _tmpOnNet = null;
            } else {
              _tmpOnNet = _cursor.getString(_cursorIndexOfOnNet);
            }
            // The last column copied onto the result.
            _result.setOnNet(_tmpOnNet);
          } else {
            // Null when no row matches.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Freed once the single read is done.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces every device in the list inside one transaction. An empty list commits
   * without changing anything.
   */
  @Override
  public Object insertDevices(final List<? extends Device> devices,
      final Continuation<? super Unit> $completion) {
    // The write runs on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The same suspending-transaction guard as in the other blocking writes.
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole list, so observers see all inserts at once, after the
        // commit.
        __db.beginTransaction();
        try {
          // Binds each Device with the insert adapter and executes it once per element. INSERT OR
          // REPLACE means a device that clashes on a unique key replaces the stored row instead of
          // failing.
          __insertAdapterOfDevice.insert(devices);
          // Reached only if every insert succeeded.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits or rolls back the whole list together.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces one HomeItem in its own transaction.
   */
  @Override
  public Object insertHomeItem(final HomeItem homeItem, final Continuation<? super Unit> $completion) {
    // Runs as a write on the transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Checked before the transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // A HomeItem with entityId 0 is stored with NULL in that column because of the `nullif`
          // in the insert SQL.
          __insertAdapterOfHomeItem.insert(homeItem);
          // Marks the commit after the single insert.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always ends the transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites every column of each listed device, matching rows by entityId, all within one
   * transaction.
   */
  @Override
  public Object updateDevices(final List<? extends Device> devices,
      final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The same guard as in the other blocking writes.
        __db.assertNotSuspendingTransaction();
        // Wrapping the loop means a constraint abort on any element undoes the updates before it.
        __db.beginTransaction();
        try {
          // Runs the UPDATE OR ABORT once per device. A device whose entityId matches no row
          // updates nothing, and a unique clash throws, which skips the commit below.
          __updateAdapterOfDevice.handleMultiple(devices);
          // Reached only when all updates finished.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Closes the transaction, committing or rolling back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the shared DELETE statement once inside a transaction, with the given string bound to its
   * single placeholder.
   */
  @Override
  public Object deleteDevicesByHome(final String hostId,
      final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor because inTransaction is true.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Takes the compiled shared statement. It must be handed back through release in the
        // finally below, or later calls have to compile a fresh copy.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceStatement.acquire();
        int _argIndex = 1;
        // The argument is bound before the transaction starts. A null binds NULL, and `= NULL`
        // matches nothing, so no row is deleted.
        if (hostId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, hostId);
        }
        // The guard runs after binding but before the transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // executeUpdateDelete runs the DELETE and returns the number of removed rows. The count
          // is not used.
          _stmt.executeUpdateDelete();
          // The commit is marked only after the delete succeeded.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement goes back after the transaction has ended, on both success and failure,
          // so the next caller gets it free.
          __preparedStmtOfDeleteDeviceStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Sets `deviceName` for every row with the given deviceId in one transaction.
   */
  @Override
  public Object updateDeviceNameFields(final String deviceId, final String value,
      final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Takes the shared UPDATE statement, which must be returned in the finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceNameStatement.acquire();
        int _argIndex = 1;
        // The new name fills placeholder 1, and a null value clears `deviceName` to NULL. With
        // value `Lamp` and deviceId `d1`, every row whose deviceId is `d1` gets the name `Lamp`.
        if (value == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, value);
        }
        // The device id fills placeholder 2, the WHERE clause.
        _argIndex = 2;
        if (deviceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceId);
        }
        // The same guard, checked before starting the transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // Applies the update. If no row has that deviceId, nothing changes and no error is
          // raised.
          _stmt.executeUpdateDelete();
          // Marks the commit.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is returned after the transaction has ended.
          __preparedStmtOfUpdateDeviceNameStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Sets the four area columns of every row with the given deviceId in one transaction, without
   * going through withTransaction.
   */
  @Override
  public Object updateDeviceAreaFields(final String deviceId, final String primaryAreaId,
      final String primaryAreaName, final String secondaryAreaId, final String secondaryAreaName,
      final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Takes the shared five-placeholder area statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceAreasStatement.acquire();
        int _argIndex = 1;
        // Placeholders 1 to 4 take the primary id, primary name, secondary id and secondary name,
        // in that order. Swapping two String arguments at the call site would compile and store
        // the wrong values.
        if (primaryAreaId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, primaryAreaId);
        }
        _argIndex = 2;
        if (primaryAreaName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, primaryAreaName);
        }
        _argIndex = 3;
        // A null secondaryAreaId is stored as NULL, which observeDevicesByHome and
        // observeDeviceCountWithoutArea then treat as a device with no area.
        if (secondaryAreaId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, secondaryAreaId);
        }
        _argIndex = 4;
        if (secondaryAreaName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, secondaryAreaName);
        }
        // The device id goes last, into the WHERE clause.
        _argIndex = 5;
        if (deviceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceId);
        }
        // The same suspending-transaction guard as in the other writes.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // Updates all four columns at once. The Flow readers filtering on `secondaryAreaId` emit
          // new results after the commit.
          _stmt.executeUpdateDelete();
          // The commit is marked only after a successful update.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The shared statement is released after the transaction closes, whatever the outcome.
          __preparedStmtOfUpdateDeviceAreasStatement.release(_stmt);
        }
      }
    }, $completion);
  }
}

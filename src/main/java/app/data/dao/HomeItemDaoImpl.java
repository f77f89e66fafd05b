/*
 * Reads and writes the home_item table through Room, and looks up single rows from the area,
 * device and scene tables by key. The constructor builds an INSERT OR REPLACE adapter, a
 * delete-by-entityId adapter and two reusable DELETE statements. The direct write methods bind
 * these inside a transaction of their own that commits only after the statement finishes. One-shot
 * reads take a pooled query, bind it on the caller's thread, run it off the main thread, and
 * release it once the cursor has been read. The two observe methods instead return Flows that
 * re-run one bound query each time home_item changes.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.alnonix.lmiotappv4.model.Area;
import com.alnonix.lmiotappv4.model.Device;
import com.alnonix.lmiotappv4.model.HomeItem;
import com.alnonix.lmiotappv4.model.Scene;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

/* Room DAO implementation for home items, with lookups of areas, devices and scenes. */
public final class HomeItemDaoImpl extends HomeItemDao {
    /**
     * Shared by every method. Its transactions wrap all writes, and its invalidation tracker
     * drives the Flows returned by the two observe methods.
     */
    public final androidx.room.RoomDatabase __db;
    /**
     * Deletes one home_item row per entity, matching on entityId alone. Only delete(list) uses it,
     * handing it the whole list.
     */
    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfHomeItem;
    /**
     * Writes HomeItem rows with INSERT OR REPLACE. insert and insertAll share it, and its compiled
     * statement is reused across calls instead of being prepared again.
     */
    public final EntityInsertionAdapter __insertionAdapterOfHomeItem;
    /**
     * Reusable DELETE that matches both hostId and id. deleteItem acquires it, binds both
     * parameters, and must release it on every path so that a later call can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByHostAndId;
    /**
     * Reusable DELETE of every row for one hostId. It is acquired and released only by
     * deleteItemsByHost.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteItemsByHost;

    /**
     * Only creates the adapters and statements. Each one compiles its SQL on first acquire, so
     * constructing the DAO does no database work.
     */
    public HomeItemDaoImpl(androidx.room.RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Column names, parameter positions and getter calls in this adapter must stay in step.
        // The bind below fills positions 1 to 11 in the order of the column list in createQuery.
        this.__insertionAdapterOfHomeItem = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                // Adding or reordering a column means changing both bind and createQuery;
                // otherwise values land in the wrong columns with no error.
                HomeItem homeItem = (HomeItem) entity;
                // Nullable strings bind SQL NULL instead of passing null to bindString. itemType,
                // order and entityId are primitives and are bound directly.
                if (homeItem.getHostId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, homeItem.getHostId());
                }
                // itemType and order are stored as integers. getItemsByHost and observeItemsByHost
                // sort on order.
                statement.bindLong(2, homeItem.getItemType());
                statement.bindLong(3, homeItem.getOrder());
                if (homeItem.getId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, homeItem.getId());
                }
                if (homeItem.getIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, homeItem.getIcon());
                }
                if (homeItem.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, homeItem.getName());
                }
                if (homeItem.getAreaName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, homeItem.getAreaName());
                }
                // entityId is bound as a plain number, but the SQL wraps it in nullif(?, 0), so a
                // 0 reaches SQLite as NULL.
                statement.bindLong(8, homeItem.getEntityId());
                if (homeItem.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, homeItem.getStatus());
                }
                if (homeItem.getOnline() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, homeItem.getOnline());
                }
                if (homeItem.getOnNet() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, homeItem.getOnNet());
                }
            }

            @Override
            public String createQuery() {
                // Because of nullif, an item with entityId 0 is written with NULL as its key, and
                // SQLite assigns the new key value. An item with entityId 7 keeps 7, and OR
                // REPLACE first drops any row it clashes with. So writing the same item twice
                // leaves one row, not two.
                return "INSERT OR REPLACE INTO `home_item` (`hostId`,`itemType`,`order`,`id`,`icon`,`name`,`areaName`,`entityId`,`status`,`online`,`onNet`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
            }
        };
        // Used by delete(list) only. Its bind reads nothing but the key.
        this.__deletionAdapterOfHomeItem = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                // Only entityId is bound, so the other fields of the passed item play no part. Two
                // items with the same entityId delete the same row.
                statement.bindLong(1, ((HomeItem) entity).getEntityId());
            }

            @Override
            public String createQuery() {
                // An entityId with no matching row deletes nothing and raises no error.
                return "DELETE FROM `home_item` WHERE `entityId` = ?";
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteItemsByHost = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Binding NULL to hostId=(?) matches no row, because NULL = NULL is not true in
                // SQL. So a null host deletes nothing.
                return "DELETE FROM home_item WHERE hostId=(?)";
            }
        };
        this.__preparedStmtOfDeleteByHostAndId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Both columns must match. A row with the right id under another host is left
                // alone.
                return "DELETE FROM home_item WHERE hostId = (?) AND id = (?)";
            }
        };
    }

    /**
     * Suspends until the delete has run, then completes with Unit. The caller is not told how many
     * rows were removed.
     */
    @Override
    public Object deleteItem(final String hostId, final String id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // true asks CoroutinesRoom to run the Callable on Room's transaction dispatcher, off the
        // caller's thread.
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // The statement is acquired and bound before the transaction opens. Both
                // parameters are bound again on every call, so no value left from an earlier use
                // carries over.
                androidx.sqlite.db.SupportSQLiteStatement statement = HomeItemDaoImpl.this.__preparedStmtOfDeleteByHostAndId.acquire();
                if (hostId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, hostId);
                }
                if (id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id);
                }
                // assertNotMainThread throws if this body ever runs on the main thread while
                // main-thread queries are disallowed.
                androidx.room.RoomDatabase db = HomeItemDaoImpl.this.__db;
                db.assertNotMainThread();
                // The delete runs inside this transaction, so the observe Flows see its result
                // only after endTransaction commits it.
                db.beginTransaction();
                kotlin.Unit result;
                try {
                    statement.executeUpdateDelete();
                    // Marking success before endTransaction is what makes endTransaction commit.
                    // Without this mark the delete would be rolled back.
                    HomeItemDaoImpl.this.__db.setTransactionSuccessful();
                    result = kotlin.Unit.INSTANCE;
                } catch (Throwable t) {
                    // On failure the transaction ends without the success mark, so it rolls back.
                    // The statement is released before the error is rethrown into the caller's
                    // coroutine.
                    HomeItemDaoImpl.this.__db.endTransaction();
                    HomeItemDaoImpl.this.__preparedStmtOfDeleteByHostAndId.release(statement);
                    throw t;
                }
                // Here endTransaction commits, because success was marked inside the try.
                HomeItemDaoImpl.this.__db.endTransaction();
                SharedSQLiteStatement sharedStatement = HomeItemDaoImpl.this.__preparedStmtOfDeleteByHostAndId;
                // hand the shared statement back
                sharedStatement.release(statement);
                // Unit.INSTANCE becomes the value the suspending call returns.
                return result;
            }
        }, continuation);
    }

    /**
     * Removes each item's row by entityId in one transaction. Either every listed row goes, or, if
     * any delete throws, none do. An empty list commits an empty transaction.
     */
    @Override
    public Object delete(final List<? extends HomeItem> items, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                androidx.room.RoomDatabase db = HomeItemDaoImpl.this.__db;
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // handleMultiple runs the DELETE once per element. The finally below ends the
                    // transaction whether or not this step throws.
                    HomeItemDaoImpl.this.__deletionAdapterOfHomeItem.handleMultiple(items);
                    HomeItemDaoImpl.this.__db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // Reached on both paths. After setTransactionSuccessful it commits; after an
                    // exception it rolls back.
                    HomeItemDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same shape as deleteItem with one parameter. A single statement removes every home_item row
     * of the host.
     */
    @Override
    public Object deleteItemsByHost(final String hostId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // Bound before the transaction starts, exactly as in deleteItem. The acquire and
                // release pairing is what lets the shared statement be handed out again.
                androidx.sqlite.db.SupportSQLiteStatement statement = HomeItemDaoImpl.this.__preparedStmtOfDeleteItemsByHost.acquire();
                if (hostId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, hostId);
                }
                androidx.room.RoomDatabase db = HomeItemDaoImpl.this.__db;
                db.assertNotMainThread();
                db.beginTransaction();
                kotlin.Unit result;
                try {
                    // A host with 4 items loses all 4 in this one statement, committed together.
                    statement.executeUpdateDelete();
                    HomeItemDaoImpl.this.__db.setTransactionSuccessful();
                    result = kotlin.Unit.INSTANCE;
                } catch (Throwable t) {
                    // The failure path rolls back and frees the statement before rethrowing,
                    // mirroring deleteItem.
                    HomeItemDaoImpl.this.__db.endTransaction();
                    HomeItemDaoImpl.this.__preparedStmtOfDeleteItemsByHost.release(statement);
                    throw t;
                }
                HomeItemDaoImpl.this.__db.endTransaction();
                SharedSQLiteStatement sharedStatement = HomeItemDaoImpl.this.__preparedStmtOfDeleteItemsByHost;
                // hand the shared statement back
                sharedStatement.release(statement);
                return result;
            }
        }, continuation);
    }

    /**
     * Returns the first area row matching hostId and id, or null when none matches. A null key
     * also gives null, because the equality never holds.
     */
    @Override
    public Object findArea(String hostId, String id, kotlin.coroutines.Continuation<? super Area> continuation) {
        // The pooled query is taken and bound on the calling thread. The Callable only reads from
        // it and releases it after its single run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM area WHERE hostId = (?) AND id = (?)", 2);
        if (hostId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, hostId);
        }
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        // false means the read opens no transaction. CoroutinesRoom ties the CancellationSignal to
        // the coroutine, so cancelling the caller cancels the signal.
        return androidx.room.CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Area>() {
            @Override
            public Area call() {
                // The null argument passes no cancellation signal into the query itself.
                Cursor cursor = androidx.room.util.DBUtil.query(HomeItemDaoImpl.this.__db, statement, false, null);
                Area area;
                try {
                    // Column positions are looked up by name, so the column order of SELECT * does
                    // not matter. A missing column, however, throws IllegalArgumentException
                    // before any row is read.
                    int indexOfHostId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
                    int indexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int indexOfParentName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
                    int indexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOfTypeCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "typeCode");
                    int indexOfLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int indexOfImg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "img");
                    int indexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
                    int indexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int indexOfLockFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lockFlag");
                    int indexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "remark");
                    int indexOfTotalDeviceCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalDeviceCount");
                    int indexOfOnlineDeviceCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "onlineDeviceCount");
                    int indexOfEntityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    // Only the first row is mapped. If several rows share the key, the later ones
                    // are ignored.
                    if (cursor.moveToFirst()) {
                        // Area is built empty and filled through setters. Device and Scene take
                        // their string columns through a constructor instead.
                        area = new Area();
                        area.setHostId(cursor.isNull(indexOfHostId) ? null : cursor.getString(indexOfHostId));
                        area.setId(cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId));
                        area.setParentId(cursor.isNull(indexOfParentId) ? null : cursor.getString(indexOfParentId));
                        area.setParentName(cursor.isNull(indexOfParentName) ? null : cursor.getString(indexOfParentName));
                        area.setName(cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName));
                        area.setTypeCode(cursor.isNull(indexOfTypeCode) ? null : cursor.getString(indexOfTypeCode));
                        area.setLevel(cursor.isNull(indexOfLevel) ? null : cursor.getString(indexOfLevel));
                        area.setImg(cursor.isNull(indexOfImg) ? null : cursor.getString(indexOfImg));
                        area.setCreateDate(cursor.isNull(indexOfCreateDate) ? null : cursor.getString(indexOfCreateDate));
                        area.setStatus(cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus));
                        area.setLockFlag(cursor.isNull(indexOfLockFlag) ? null : cursor.getString(indexOfLockFlag));
                        area.setRemark(cursor.isNull(indexOfRemark) ? null : cursor.getString(indexOfRemark));
                        // The counts and entityId are read with getInt, which returns 0 for a NULL
                        // cell on Android's SQLite cursor. So a stored NULL count comes back as 0.
                        area.setTotalDeviceCount(cursor.getInt(indexOfTotalDeviceCount));
                        area.setOnlineDeviceCount(cursor.getInt(indexOfOnlineDeviceCount));
                        area.setEntityId(cursor.getInt(indexOfEntityId));
                    } else {
                        // No matching row gives null rather than an empty Area.
                        area = null;
                    }
                } finally {
                    // statement.release() sits in the same finally as close(), so it runs after every
                    // query, including one that throws.
                    cursor.close();
                    statement.release();
                }
                // The cursor is already closed here, so only the mapped object leaves the
                // Callable.
                return area;
            }
        }, continuation);
    }

    /**
     * Looks up one device by deviceId alone, whereas findArea and findScene also need hostId. If
     * several hosts store the same deviceId, the first matching row wins.
     */
    @Override
    public Object findDevice(String deviceId, kotlin.coroutines.Continuation<? super Device> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM device WHERE deviceId = (?)", 1);
        if (deviceId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, deviceId);
        }
        // A read without a transaction, running off the caller's thread, like findArea.
        return androidx.room.CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Device>() {
            @Override
            public Device call() {
                Cursor cursor = androidx.room.util.DBUtil.query(HomeItemDaoImpl.this.__db, statement, false, null);
                Device device;
                try {
                    // Every constructor argument below is a nullable string. Only entityId is
                    // numeric, and it is set afterwards.
                    int indexOfHostId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
                    int indexOfDeviceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
                    int indexOfDeviceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deviceName");
                    int indexOfDeviceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deviceType");
                    int indexOfZoneId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "zoneId");
                    int indexOfDeviceImg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deviceImg");
                    int indexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int indexOfOnline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "online");
                    int indexOfOnNet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "onNet");
                    int indexOfCommunicationMode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "communicationMode");
                    int indexOfHardwareVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hardwareVersion");
                    int indexOfSoftwareVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "softwareVersion");
                    int indexOfStackVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stackVersion");
                    int indexOfManufacturerName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "manufacturerName");
                    int indexOfModelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "modelId");
                    int indexOfRssi = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rssi");
                    int indexOfMac = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mac");
                    int indexOfEp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ep");
                    int indexOfPrimaryAreaId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "primaryAreaId");
                    int indexOfPrimaryAreaName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "primaryAreaName");
                    int indexOfSecondaryAreaId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "secondaryAreaId");
                    int indexOfSecondaryAreaName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "secondaryAreaName");
                    int indexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
                    int indexOfDateCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dateCode");
                    int indexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int indexOfManufacturerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "manufacturerId");
                    int indexOfImageType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageType");
                    int indexOfFirmwareVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
                    int indexOfEntityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    if (cursor.moveToFirst()) {
                        // The 28 values are passed by position, so their order must match the
                        // Device constructor exactly. Two swapped string columns would still
                        // compile and would silently mix the fields.
                        device = new Device(
                                cursor.isNull(indexOfHostId) ? null : cursor.getString(indexOfHostId),
                                cursor.isNull(indexOfDeviceId) ? null : cursor.getString(indexOfDeviceId),
                                cursor.isNull(indexOfDeviceName) ? null : cursor.getString(indexOfDeviceName),
                                cursor.isNull(indexOfDeviceType) ? null : cursor.getString(indexOfDeviceType),
                                cursor.isNull(indexOfZoneId) ? null : cursor.getString(indexOfZoneId),
                                cursor.isNull(indexOfDeviceImg) ? null : cursor.getString(indexOfDeviceImg),
                                cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus),
                                cursor.isNull(indexOfOnline) ? null : cursor.getString(indexOfOnline),
                                cursor.isNull(indexOfOnNet) ? null : cursor.getString(indexOfOnNet),
                                cursor.isNull(indexOfCommunicationMode) ? null : cursor.getString(indexOfCommunicationMode),
                                cursor.isNull(indexOfHardwareVersion) ? null : cursor.getString(indexOfHardwareVersion),
                                cursor.isNull(indexOfSoftwareVersion) ? null : cursor.getString(indexOfSoftwareVersion),
                                cursor.isNull(indexOfStackVersion) ? null : cursor.getString(indexOfStackVersion),
                                cursor.isNull(indexOfManufacturerName) ? null : cursor.getString(indexOfManufacturerName),
                                cursor.isNull(indexOfModelId) ? null : cursor.getString(indexOfModelId),
                                cursor.isNull(indexOfRssi) ? null : cursor.getString(indexOfRssi),
                                cursor.isNull(indexOfMac) ? null : cursor.getString(indexOfMac),
                                cursor.isNull(indexOfEp) ? null : cursor.getString(indexOfEp),
                                cursor.isNull(indexOfPrimaryAreaId) ? null : cursor.getString(indexOfPrimaryAreaId),
                                cursor.isNull(indexOfPrimaryAreaName) ? null : cursor.getString(indexOfPrimaryAreaName),
                                cursor.isNull(indexOfSecondaryAreaId) ? null : cursor.getString(indexOfSecondaryAreaId),
                                cursor.isNull(indexOfSecondaryAreaName) ? null : cursor.getString(indexOfSecondaryAreaName),
                                cursor.isNull(indexOfCreateDate) ? null : cursor.getString(indexOfCreateDate),
                                cursor.isNull(indexOfDateCode) ? null : cursor.getString(indexOfDateCode),
                                cursor.isNull(indexOfContent) ? null : cursor.getString(indexOfContent),
                                cursor.isNull(indexOfManufacturerId) ? null : cursor.getString(indexOfManufacturerId),
                                cursor.isNull(indexOfImageType) ? null : cursor.getString(indexOfImageType),
                                cursor.isNull(indexOfFirmwareVersion) ? null : cursor.getString(indexOfFirmwareVersion));
                        // entityId is not a constructor argument, so it is set after construction.
                        // A NULL cell becomes 0.
                        device.setEntityId(cursor.getInt(indexOfEntityId));
                    } else {
                        // With no row, the caller gets null rather than a Device with empty
                        // fields.
                        device = null;
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return device;
            }
        }, continuation);
    }

    /**
     * The same lookup as findArea, against the scene table. Returns null when no row matches
     * hostId and id.
     */
    @Override
    public Object findScene(String hostId, String id, kotlin.coroutines.Continuation<? super Scene> continuation) {
        // Both keys are bound before dispatch. A null in either one matches nothing.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM scene WHERE hostId = (?) AND id = (?)", 2);
        if (hostId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, hostId);
        }
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        return androidx.room.CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Scene>() {
            @Override
            public Scene call() {
                Cursor cursor = androidx.room.util.DBUtil.query(HomeItemDaoImpl.this.__db, statement, false, null);
                Scene scene;
                try {
                    // As in the other finders, a column missing from the scene table throws here,
                    // before anything is mapped.
                    int indexOfHostId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
                    int indexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOfTypeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "typeId");
                    int indexOfImg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "img");
                    int indexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int indexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int indexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int indexOfExecType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "execType");
                    int indexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
                    int indexOfUpdateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updateDate");
                    int indexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "remark");
                    int indexOfPrimaryAreaId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "primaryAreaId");
                    int indexOfPrimaryAreaName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "primaryAreaName");
                    int indexOfSecondaryAreaId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "secondaryAreaId");
                    int indexOfSecondaryAreaName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "secondaryAreaName");
                    int indexOfReserved1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reserved1");
                    int indexOfReserved2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reserved2");
                    int indexOfReserved3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reserved3");
                    int indexOfReserved4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reserved4");
                    int indexOfReserved5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reserved5");
                    int indexOfReserved6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reserved6");
                    int indexOfEntityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    if (cursor.moveToFirst()) {
                        // 22 string columns are passed by position in constructor order, with
                        // reserved1 to reserved6 last. A mistake in the order would not be caught
                        // at compile time.
                        scene = new Scene(
                                cursor.isNull(indexOfHostId) ? null : cursor.getString(indexOfHostId),
                                cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId),
                                cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName),
                                cursor.isNull(indexOfTypeId) ? null : cursor.getString(indexOfTypeId),
                                cursor.isNull(indexOfImg) ? null : cursor.getString(indexOfImg),
                                cursor.isNull(indexOfUserId) ? null : cursor.getString(indexOfUserId),
                                cursor.isNull(indexOfType) ? null : cursor.getString(indexOfType),
                                cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus),
                                cursor.isNull(indexOfExecType) ? null : cursor.getString(indexOfExecType),
                                cursor.isNull(indexOfCreateDate) ? null : cursor.getString(indexOfCreateDate),
                                cursor.isNull(indexOfUpdateDate) ? null : cursor.getString(indexOfUpdateDate),
                                cursor.isNull(indexOfRemark) ? null : cursor.getString(indexOfRemark),
                                cursor.isNull(indexOfPrimaryAreaId) ? null : cursor.getString(indexOfPrimaryAreaId),
                                cursor.isNull(indexOfPrimaryAreaName) ? null : cursor.getString(indexOfPrimaryAreaName),
                                cursor.isNull(indexOfSecondaryAreaId) ? null : cursor.getString(indexOfSecondaryAreaId),
                                cursor.isNull(indexOfSecondaryAreaName) ? null : cursor.getString(indexOfSecondaryAreaName),
                                cursor.isNull(indexOfReserved1) ? null : cursor.getString(indexOfReserved1),
                                cursor.isNull(indexOfReserved2) ? null : cursor.getString(indexOfReserved2),
                                cursor.isNull(indexOfReserved3) ? null : cursor.getString(indexOfReserved3),
                                cursor.isNull(indexOfReserved4) ? null : cursor.getString(indexOfReserved4),
                                cursor.isNull(indexOfReserved5) ? null : cursor.getString(indexOfReserved5),
                                cursor.isNull(indexOfReserved6) ? null : cursor.getString(indexOfReserved6));
                        // Read with getLong here, while Area, Device and HomeItem read entityId
                        // with getInt.
                        scene.setEntityId(cursor.getLong(indexOfEntityId));
                    } else {
                        // No row gives null.
                        scene = null;
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return scene;
            }
        }, continuation);
    }

    /**
     * One-shot read of a single home item keyed by hostId and id. The result is null when no row
     * matches.
     */
    @Override
    public Object findItem(String hostId, String id, kotlin.coroutines.Continuation<? super HomeItem> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM home_item WHERE hostId = (?) AND id = (?)", 2);
        if (hostId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, hostId);
        }
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        return androidx.room.CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<HomeItem>() {
            @Override
            public HomeItem call() {
                // Starting from null lets the no-row case fall through without an else branch.
                HomeItem homeItem = null;
                Cursor cursor = androidx.room.util.DBUtil.query(HomeItemDaoImpl.this.__db, statement, false, null);
                try {
                    int indexOfHostId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
                    int indexOfItemType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
                    int indexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int indexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int indexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOfAreaName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "areaName");
                    int indexOfEntityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    int indexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int indexOfOnline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "online");
                    int indexOfOnNet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "onNet");
                    if (cursor.moveToFirst()) {
                        // The constructor takes the first seven columns, and entityId, status,
                        // online and onNet are filled in through setters afterwards. All four
                        // HomeItem readers here repeat this mapping, so a new column must be added
                        // to each of them.
                        homeItem = new HomeItem(cursor.isNull(indexOfHostId) ? null : cursor.getString(indexOfHostId), cursor.getInt(indexOfItemType), cursor.getInt(indexOfOrder), cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId), cursor.isNull(indexOfIcon) ? null : cursor.getString(indexOfIcon), cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName), cursor.isNull(indexOfAreaName) ? null : cursor.getString(indexOfAreaName));
                        // A NULL entityId reads as 0, which the insertion SQL would turn back into
                        // NULL if the item were written again.
                        homeItem.setEntityId(cursor.getInt(indexOfEntityId));
                        homeItem.setStatus(cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus));
                        homeItem.setOnline(cursor.isNull(indexOfOnline) ? null : cursor.getString(indexOfOnline));
                        homeItem.setOnNet(cursor.isNull(indexOfOnNet) ? null : cursor.getString(indexOfOnNet));
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                // Either the single mapped item or null. Rows after the first are never examined.
                return homeItem;
            }
        }, continuation);
    }

    /**
     * withTransaction runs the suspending block inside one Room transaction, so every write the
     * block makes commits together or rolls back together. The block is built from this DAO and
     * the list.
     */
    @Override
    public Object insertAndReplace(List<HomeItem> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.__db, new QueryLambda(this, list, 3), continuation);
    }

    /**
     * Same pattern as insertAndReplace, wrapping a block built from this DAO and the scene in one
     * transaction.
     */
    @Override
    public Object insertHomeItem(Scene scene, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.__db, new AreaSceneTaskLambda(this, scene, 1), continuation);
    }

    /**
     * Inserts one item in its own transaction. A clashing row is replaced rather than reported,
     * because the adapter's SQL is INSERT OR REPLACE.
     */
    @Override
    public Object insert(final HomeItem homeItem, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                androidx.room.RoomDatabase db = HomeItemDaoImpl.this.__db;
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // The adapter acquires its statement, binds the item through bind above,
                    // executes it, and releases the statement.
                    HomeItemDaoImpl.this.__insertionAdapterOfHomeItem.insert(homeItem);
                    HomeItemDaoImpl.this.__db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    HomeItemDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes the whole list in one transaction, so a failure partway through leaves none of it
     * stored. An empty list commits nothing.
     */
    @Override
    public Object insertAll(final List<? extends HomeItem> items, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                androidx.room.RoomDatabase db = HomeItemDaoImpl.this.__db;
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // Each element is bound and executed in turn with the same statement. Two
                    // items with the same nonzero entityId leave only the later one.
                    HomeItemDaoImpl.this.__insertionAdapterOfHomeItem.insert(items);
                    HomeItemDaoImpl.this.__db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    HomeItemDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns how many home_item rows belong to the host, read without a transaction.
     */
    @Override
    public Object countItemsByHost(String hostId, kotlin.coroutines.Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM home_item WHERE hostId = (?)", 1);
        if (hostId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, hostId);
        }
        return androidx.room.CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = androidx.room.util.DBUtil.query(HomeItemDaoImpl.this.__db, statement, false, null);
                try {
                    // count(*) yields one row even when nothing matches. So an unknown or null
                    // host gives 0, and 3 rows give 3. The null branch covers a result that has no
                    // row at all.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Loads every item of the host, sorted by its order column. When nothing matches, the result
     * is an empty list, never null.
     */
    @Override
    public Object getItemsByHost(String hostId, kotlin.coroutines.Continuation<? super List<HomeItem>> continuation) {
        // order is quoted with backticks because it is an SQL keyword. Rows with equal order
        // values come back in no guaranteed sequence.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM home_item WHERE hostId = (?) ORDER BY `order`", 1);
        if (hostId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, hostId);
        }
        return androidx.room.CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<HomeItem>>() {
            @Override
            public List<HomeItem> call() {
                Cursor cursor = androidx.room.util.DBUtil.query(HomeItemDaoImpl.this.__db, statement, false, null);
                ArrayList<HomeItem> arrayList;
                try {
                    int indexOfHostId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
                    int indexOfItemType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
                    int indexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int indexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int indexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOfAreaName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "areaName");
                    int indexOfEntityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    int indexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int indexOfOnline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "online");
                    int indexOfOnNet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "onNet");
                    // getCount presizes the list to the row count, so adding the rows never grows
                    // it.
                    arrayList = new ArrayList<>(cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row exactly
                    // once and exits at once on an empty cursor.
                    while (cursor.moveToNext()) {
                        HomeItem homeItem = new HomeItem(cursor.isNull(indexOfHostId) ? null : cursor.getString(indexOfHostId), cursor.getInt(indexOfItemType), cursor.getInt(indexOfOrder), cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId), cursor.isNull(indexOfIcon) ? null : cursor.getString(indexOfIcon), cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName), cursor.isNull(indexOfAreaName) ? null : cursor.getString(indexOfAreaName));
                        homeItem.setEntityId(cursor.getInt(indexOfEntityId));
                        homeItem.setStatus(cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus));
                        homeItem.setOnline(cursor.isNull(indexOfOnline) ? null : cursor.getString(indexOfOnline));
                        homeItem.setOnNet(cursor.isNull(indexOfOnNet) ? null : cursor.getString(indexOfOnNet));
                        // Rows are appended in cursor order, which keeps the ORDER BY sequence.
                        arrayList.add(homeItem);
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return arrayList;
            }
        }, continuation);
    }

    /**
     * Returns a cold Flow that emits the item for hostId and id, or null when it is absent. It
     * emits once on collection and again after each committed change to home_item.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<HomeItem> observeItem(String hostId, String id) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM home_item WHERE hostId = (?) AND id = (?)", 2);
        // Binding happens once, when the Flow is created, not for each emission. Both arguments go
        // straight to bindString, with no null branch.
        statement.bindString(1, hostId);
        statement.bindString(2, id);
        // The table list tells Room's invalidation tracker what to watch. A commit that touches
        // home_item makes Room call call() again and emit the new result.
        return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"home_item"}, new Callable<HomeItem>() {
            @Override
            public HomeItem call() {
                HomeItem homeItem = null;
                Cursor cursor = androidx.room.util.DBUtil.query(HomeItemDaoImpl.this.__db, statement, false, null);
                try {
                    int indexOfHostId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
                    int indexOfItemType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
                    int indexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int indexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int indexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOfAreaName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "areaName");
                    int indexOfEntityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    int indexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int indexOfOnline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "online");
                    int indexOfOnNet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "onNet");
                    if (cursor.moveToFirst()) {
                        homeItem = new HomeItem(cursor.isNull(indexOfHostId) ? null : cursor.getString(indexOfHostId), cursor.getInt(indexOfItemType), cursor.getInt(indexOfOrder), cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId), cursor.isNull(indexOfIcon) ? null : cursor.getString(indexOfIcon), cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName), cursor.isNull(indexOfAreaName) ? null : cursor.getString(indexOfAreaName));
                        homeItem.setEntityId(cursor.getInt(indexOfEntityId));
                        homeItem.setStatus(cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus));
                        homeItem.setOnline(cursor.isNull(indexOfOnline) ? null : cursor.getString(indexOfOnline));
                        homeItem.setOnNet(cursor.isNull(indexOfOnNet) ? null : cursor.getString(indexOfOnNet));
                    }
                } finally {
                    // Only the cursor is closed here, and statement.release() is left to finalize(). The
                    // statement bound once in m() is reused by every later call().
                    cursor.close();
                }
                // Room emits after every invalidation of home_item, even when this particular row
                // did not change. Collectors may therefore receive equal values several times in a
                // row.
                return homeItem;
            }

            // finalize runs only when the Callable is garbage-collected. That is the single point
            // where the pooled query goes back; until then this Flow holds it.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Flow counterpart of getItemsByHost. It emits the host's items sorted by order, an empty list
     * when none exist, and emits again after each change to home_item.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<List<HomeItem>> observeItemsByHost(String hostId) {
        // Bound once, like observeItem, and reused on every re-query for as long as the Callable
        // lives.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM home_item WHERE hostId = (?) ORDER BY `order`", 1);
        statement.bindString(1, hostId);
        return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"home_item"}, new Callable<List<HomeItem>>() {
            @Override
            public List<HomeItem> call() {
                Cursor cursor = androidx.room.util.DBUtil.query(HomeItemDaoImpl.this.__db, statement, false, null);
                ArrayList<HomeItem> arrayList;
                try {
                    int indexOfHostId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
                    int indexOfItemType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
                    int indexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int indexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int indexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOfAreaName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "areaName");
                    int indexOfEntityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    int indexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int indexOfOnline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "online");
                    int indexOfOnNet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "onNet");
                    // The reading here mirrors getItemsByHost exactly. A change to the mapping
                    // there should be made here as well.
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        HomeItem homeItem = new HomeItem(cursor.isNull(indexOfHostId) ? null : cursor.getString(indexOfHostId), cursor.getInt(indexOfItemType), cursor.getInt(indexOfOrder), cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId), cursor.isNull(indexOfIcon) ? null : cursor.getString(indexOfIcon), cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName), cursor.isNull(indexOfAreaName) ? null : cursor.getString(indexOfAreaName));
                        homeItem.setEntityId(cursor.getInt(indexOfEntityId));
                        homeItem.setStatus(cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus));
                        homeItem.setOnline(cursor.isNull(indexOfOnline) ? null : cursor.getString(indexOfOnline));
                        homeItem.setOnNet(cursor.isNull(indexOfOnNet) ? null : cursor.getString(indexOfOnNet));
                        arrayList.add(homeItem);
                    }
                } finally {
                    // As in m(), statement.release() is left to finalize() so the bound statement
                    // survives between call() runs.
                    cursor.close();
                }
                // A fresh list is built on each emission, so a collector holding an earlier list
                // does not see it change.
                return arrayList;
            }

            // Same release point as in observeItem: the query returns to the pool only when this
            // Callable is collected.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }
}

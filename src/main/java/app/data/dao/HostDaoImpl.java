/*
 * Stores and reads smart-home hosts and their home items through Room: Host rows live in the host
 * table and HomeItem rows in home_item, and rows keyed by a host id can be removed from several
 * related tables. The constructor builds two insertion adapters and a set of shared SQL statements
 * once. Each suspending method then wraps one of these, or a pooled query, in a Callable that
 * CoroutinesRoom runs off the main thread before resuming the Continuation. Writes follow the same
 * steps: acquire the shared statement, bind the parameters, execute inside a transaction, then
 * release the statement. Reads map cursor columns by name into model objects, and the two observe
 * methods return Flows that run their query again whenever the host table changes.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.alnonix.lmiotappv4.model.HomeItem;
import com.alnonix.lmiotappv4.model.Host;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Concrete subclass of HostDao. Every field is final and assigned in the constructor, so one
 * instance reuses the same adapters and statements for every call on its database.
 */
public final class HostDaoImpl
extends HostDao {

    /**
     * The single database that every query, statement and transaction in this class runs against.
     * The adapters and statements below are created against this same instance.
     */
    public final RoomDatabase roomDatabase;

    /**
     * Writes Host objects with INSERT OR REPLACE. Its bind step fills eleven placeholders in the
     * column order of its query.
     */
    public final EntityInsertionAdapter hostInsertionAdapter;

    /**
     * Writes HomeItem objects with INSERT OR REPLACE into home_item. Its placeholders follow that
     * table's column list, not the order of the getters.
     */
    public final EntityInsertionAdapter homeItemInsertionAdapter;

    /**
     * Each SharedSQLiteStatement holds one compiled SQL statement that is reused across calls.
     * Every acquire must be paired with a release, which each write method below does in a finally
     * block.
     */
    public final SharedSQLiteStatement updateHomeNameStatement;

    public final SharedSQLiteStatement updateUserTypeCodeStatement;

    public final SharedSQLiteStatement updateNameStatement;

    public final SharedSQLiteStatement updateHostIpStatement;

    public final SharedSQLiteStatement updateZigbeeStatement;

    /**
     * Removes only the host row. Rows in other tables that carry the same hostId stay until the
     * matching per-table delete runs.
     */
    public final SharedSQLiteStatement deleteHostStatement;

    /**
     * This and the next four statements each clear one table (device, scene, area, home_item,
     * voice) by its hostId column.
     */
    public final SharedSQLiteStatement deleteHostDevicesStatement;

    public final SharedSQLiteStatement deleteHostScenesStatement;

    public final SharedSQLiteStatement deleteHostAreasStatement;

    public final SharedSQLiteStatement deleteHostItemsStatement;

    public final SharedSQLiteStatement deleteHostVoicesStatement;

    /**
     * Builds every adapter and statement up front. Room calls createQuery only when it needs to
     * compile a statement, which happens on acquire or insert and not here.
     */
    public HostDaoImpl(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        this.hostInsertionAdapter = new EntityInsertionAdapter<Host>(roomDatabase) {

            @Override // s1.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Host entity) {
                Host host = entity;
                if (host.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, host.getId());
                }
                if (host.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, host.getName());
                }
                if (host.getUserTypeCode() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, host.getUserTypeCode());
                }
                if (host.getUsable() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, host.getUsable());
                }
                if (host.getOnline() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, host.getOnline());
                }
                if (host.getHostIp() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, host.getHostIp());
                }
                if (host.getAccountCount() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, host.getAccountCount());
                }
                if (host.getHomeName() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, host.getHomeName());
                }
                if (host.getZigbeeMac() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, host.getZigbeeMac());
                }
                if (host.getZigbeeChannel() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, host.getZigbeeChannel());
                }
                // entityId is a primitive, so it is always bound. The query wraps this placeholder
                // in nullif(?, 0), so an entityId of 0 is stored as NULL and an entityId of 12 is
                // stored as 12.
                supportSQLiteStatement.bindLong(11, (long) host.getEntityId());
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a unique or primary key is deleted and
                // replaced by the new one. Inserting a host again with the same key therefore
                // overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `host` (`id`,`name`,`userTypeCode`,`usable`,`online`,`hostIp`,`accountCount`,`homeName`,`zigbeeMac`,`zigbeeChannel`,`entityId`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.homeItemInsertionAdapter = new EntityInsertionAdapter<HomeItem>(roomDatabase) {

            @Override // s1.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, HomeItem entity) {
                HomeItem homeItem = entity;
                if (homeItem.getHostId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, homeItem.getHostId());
                }
                // itemType and order are primitives. They are bound unconditionally and are never
                // NULL.
                supportSQLiteStatement.bindLong(2, (long) homeItem.getItemType());
                supportSQLiteStatement.bindLong(3, (long) homeItem.getOrder());
                if (homeItem.getId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, homeItem.getId());
                }
                if (homeItem.getIcon() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, homeItem.getIcon());
                }
                if (homeItem.getName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, homeItem.getName());
                }
                if (homeItem.getAreaName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, homeItem.getAreaName());
                }
                // Slot 8 is the nullif(?, 0) placeholder, so an entityId of 0 is stored as NULL,
                // the same as for hosts.
                supportSQLiteStatement.bindLong(8, (long) homeItem.getEntityId());
                if (homeItem.getStatus() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, homeItem.getStatus());
                }
                if (homeItem.getOnline() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, homeItem.getOnline());
                }
                if (homeItem.getOnNet() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, homeItem.getOnNet());
                }
            }

            @Override
            public String createQuery() {
                // A row that conflicts on a key is replaced. Writing the same item again therefore
                // overwrites its status, online and onNet values instead of raising a constraint
                // error.
                return "INSERT OR REPLACE INTO `home_item` (`hostId`,`itemType`,`order`,`id`,`icon`,`name`,`areaName`,`entityId`,`status`,`online`,`onNet`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
            }
        };
        // created and discarded, never stored
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Each UPDATE binds the new value first and the host id last. A NULL id makes the
        // condition id = NULL, which SQL never treats as true, so no row changes.
        this.updateHomeNameStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // s1.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE host SET homeName = (?) WHERE id = (?)";
            }
        };
        this.updateUserTypeCodeStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // s1.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE host SET userTypeCode = (?) WHERE id = (?)";
            }
        };
        this.updateNameStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // s1.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE host SET name = (?) WHERE id = (?)";
            }
        };
        this.updateHostIpStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // s1.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE host SET hostIp = (?) WHERE id = (?)";
            }
        };
        // Sets both Zigbee columns in one statement, so a caller supplies both values together. A
        // null for either one clears that column.
        this.updateZigbeeStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // s1.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE host SET zigbeeMac = (?), zigbeeChannel = (?) WHERE id = (?)";
            }
        };
        this.deleteHostStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // s1.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM host WHERE id = (?)";
            }
        };
        this.deleteHostDevicesStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // s1.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM device WHERE hostId = (?)";
            }
        };
        this.deleteHostScenesStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // s1.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM scene WHERE hostId = (?)";
            }
        };
        this.deleteHostAreasStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // s1.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM area WHERE hostId = (?)";
            }
        };
        this.deleteHostItemsStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // s1.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM home_item WHERE hostId = (?)";
            }
        };
        this.deleteHostVoicesStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // s1.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM voice WHERE hostId = (?)";
            }
        };
    }

    @Override // app.data.dao.HostDao
    public Object delete(String hostId, Continuation<? super Unit> continuation) {
        // Unlike the single-table deletes below, this runs the lambda through withTransaction.
        // Every statement the lambda issues joins one transaction that commits or rolls back as a
        // whole. The lambda decides which tables it touches.
        return RoomDatabaseKt.withTransaction(this.roomDatabase, new QueryLambda(this, hostId, 4), continuation);
    }

    @Override // app.data.dao.HostDao
    public Object deleteHostAreas(String hostId, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the Callable on its transaction executor. The method
        // suspends until the delete finishes, then resumes with Unit.
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // acquire returns the cached compiled statement, or a new one if another call is
                // still holding it. Binding here therefore never disturbs a concurrent user.
                SupportSQLiteStatement statement = HostDaoImpl.this.deleteHostAreasStatement.acquire();
                // A null hostId is bound as NULL. The condition hostId = NULL matches no row, so
                // nothing is deleted.
                if (hostId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, hostId);
                }
                // Fails fast when reached on the main thread, unless the database was built to
                // allow main-thread queries.
                HostDaoImpl.this.roomDatabase.assertNotMainThread();
                HostDaoImpl.this.roomDatabase.beginTransaction();
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and
                    // endTransaction in the finally block rolls the delete back.
                    statement.executeUpdateDelete();
                    HostDaoImpl.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The transaction ends first, then the statement is released. Without the
                    // release the statement stays marked as in use, and every later acquire would
                    // compile a fresh one.
                    HostDaoImpl.this.roomDatabase.endTransaction();
                    HostDaoImpl.this.deleteHostAreasStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.HostDao
    public Object deleteHostDevices(String hostId, Continuation<? super Unit> continuation) {
        // Uses the same acquire, bind, transactional execute and release steps as deleteHostAreas,
        // against the device table.
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement statement = HostDaoImpl.this.deleteHostDevicesStatement.acquire();
                if (hostId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, hostId);
                }
                HostDaoImpl.this.roomDatabase.assertNotMainThread();
                HostDaoImpl.this.roomDatabase.beginTransaction();
                try {
                    // The affected-row count is discarded, so a caller cannot tell whether any
                    // device rows existed for the host.
                    statement.executeUpdateDelete();
                    HostDaoImpl.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HostDaoImpl.this.roomDatabase.endTransaction();
                    HostDaoImpl.this.deleteHostDevicesStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.HostDao
    public Object deleteHostItems(String hostId, Continuation<? super Unit> continuation) {
        // Removes every home_item row of the host, including items written by insertHomeItem. Its
        // own transaction makes this one delete atomic, but not atomic together with the other
        // per-table deletes.
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement statement = HostDaoImpl.this.deleteHostItemsStatement.acquire();
                if (hostId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, hostId);
                }
                HostDaoImpl.this.roomDatabase.assertNotMainThread();
                HostDaoImpl.this.roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    HostDaoImpl.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HostDaoImpl.this.roomDatabase.endTransaction();
                    HostDaoImpl.this.deleteHostItemsStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.HostDao
    public Object deleteHostRecord(String hostId, Continuation<? super Unit> continuation) {
        // Deletes only from host. Because observeHosts and observeHost watch that table, the
        // committed delete makes both run again. observeHost's query then finds no row and yields
        // null.
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement statement = HostDaoImpl.this.deleteHostStatement.acquire();
                if (hostId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, hostId);
                }
                HostDaoImpl.this.roomDatabase.assertNotMainThread();
                HostDaoImpl.this.roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    HostDaoImpl.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HostDaoImpl.this.roomDatabase.endTransaction();
                    HostDaoImpl.this.deleteHostStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.HostDao
    public Object deleteHostScenes(String hostId, Continuation<? super Unit> continuation) {
        // Works on the scene table with the same steps. Each per-table delete commits on its own,
        // so several called in a row are not atomic unless an outer transaction such as the one in
        // delete wraps them.
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement statement = HostDaoImpl.this.deleteHostScenesStatement.acquire();
                if (hostId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, hostId);
                }
                HostDaoImpl.this.roomDatabase.assertNotMainThread();
                HostDaoImpl.this.roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    HostDaoImpl.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HostDaoImpl.this.roomDatabase.endTransaction();
                    HostDaoImpl.this.deleteHostScenesStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.HostDao
    public Object deleteHostVoices(String hostId, Continuation<? super Unit> continuation) {
        // Clears the voice rows of the host by the same route. A host id with no voice rows simply
        // affects nothing and still commits.
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement statement = HostDaoImpl.this.deleteHostVoicesStatement.acquire();
                if (hostId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, hostId);
                }
                HostDaoImpl.this.roomDatabase.assertNotMainThread();
                HostDaoImpl.this.roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    HostDaoImpl.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HostDaoImpl.this.roomDatabase.endTransaction();
                    HostDaoImpl.this.deleteHostVoicesStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.HostDao
    public Object findHost(String hostId, Continuation<? super Host> continuation) {
        // The query object is taken from Room's pool and bound here, before the Callable runs. The
        // finally block returns it to the pool, so it serves exactly one execution.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM host WHERE id = (?)", 1);
        if (hostId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, hostId);
        }
        // The false flag opens no transaction for this read. The CancellationSignal lets Room stop
        // the running query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.roomDatabase, false, new CancellationSignal(), new Callable<Host>() {
            @Override
            public Host call() {
                // The false argument means the cursor is not copied into memory. It reads the
                // database directly, so it must be closed in the finally block.
                Cursor cursor = DBUtil.query(HostDaoImpl.this.roomDatabase, query, false, null);
                try {
                    // Column positions are looked up once, by name, before any row is read. A
                    // missing column throws instead of silently reading the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int userTypeCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userTypeCode");
                    int usableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usable");
                    int onlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "online");
                    int hostIpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostIp");
                    int accountCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountCount");
                    int homeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "homeName");
                    int zigbeeMacIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zigbeeMac");
                    int zigbeeChannelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zigbeeChannel");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    // Only the first row is read. With no match, moveToFirst returns false and the
                    // method yields null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String userTypeCode = cursor.isNull(userTypeCodeIndex) ? null : cursor.getString(userTypeCodeIndex);
                        String usable = cursor.isNull(usableIndex) ? null : cursor.getString(usableIndex);
                        String online = cursor.isNull(onlineIndex) ? null : cursor.getString(onlineIndex);
                        String hostIp = cursor.isNull(hostIpIndex) ? null : cursor.getString(hostIpIndex);
                        String accountCount = cursor.isNull(accountCountIndex) ? null : cursor.getString(accountCountIndex);
                        String homeName = cursor.isNull(homeNameIndex) ? null : cursor.getString(homeNameIndex);
                        String zigbeeMac = cursor.isNull(zigbeeMacIndex) ? null : cursor.getString(zigbeeMacIndex);
                        String zigbeeChannel = null;
                        if (!cursor.isNull(zigbeeChannelIndex)) {
                            zigbeeChannel = cursor.getString(zigbeeChannelIndex);
                        }
                        // The constructor takes the ten text columns. entityId is set afterward
                        // from an int read, so a NULL entityId column comes back through getInt.
                        Host host = new Host(id, name, userTypeCode, usable, online, hostIp, accountCount, homeName, zigbeeMac, zigbeeChannel);
                        host.setEntityId(cursor.getInt(entityIdIndex));
                        return host;
                    }
                    return null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Reads every host row once and does not watch for changes. observeHosts runs the same query
     * but repeats it on each change.
     */
    @Override // app.data.dao.HostDao
    public Object getAllHosts(Continuation<? super List<Host>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM host", 0);
        return CoroutinesRoom.execute(this.roomDatabase, false, new CancellationSignal(), new Callable<List<Host>>() {
            @Override
            public List<Host> call() {
                Cursor cursor = DBUtil.query(HostDaoImpl.this.roomDatabase, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int userTypeCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userTypeCode");
                    int usableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usable");
                    int onlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "online");
                    int hostIpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostIp");
                    int accountCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountCount");
                    int homeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "homeName");
                    int zigbeeMacIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zigbeeMac");
                    int zigbeeChannelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zigbeeChannel");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    // The list is sized to the row count up front. An empty table gives an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row exactly
                    // once, in cursor order.
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String userTypeCode = cursor.isNull(userTypeCodeIndex) ? null : cursor.getString(userTypeCodeIndex);
                        String usable = cursor.isNull(usableIndex) ? null : cursor.getString(usableIndex);
                        String online = cursor.isNull(onlineIndex) ? null : cursor.getString(onlineIndex);
                        String hostIp = cursor.isNull(hostIpIndex) ? null : cursor.getString(hostIpIndex);
                        String accountCount = cursor.isNull(accountCountIndex) ? null : cursor.getString(accountCountIndex);
                        String homeName = cursor.isNull(homeNameIndex) ? null : cursor.getString(homeNameIndex);
                        String zigbeeMac = cursor.isNull(zigbeeMacIndex) ? null : cursor.getString(zigbeeMacIndex);
                        String zigbeeChannel = cursor.isNull(zigbeeChannelIndex) ? null : cursor.getString(zigbeeChannelIndex);
                        Host host = new Host(id, name, userTypeCode, usable, online, hostIp, accountCount, homeName, zigbeeMac, zigbeeChannel);
                        host.setEntityId(cursor.getInt(entityIdIndex));
                        arrayList.add(host);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Releasing the query in the same finally block as the cursor returns it to
                    // the pool even when mapping a row throws.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.HostDao
    public Object getHomeItem(String hostId, String id, Continuation<? super HomeItem> continuation) {
        // Matches on both host id and item id, so the same item id under two hosts gives two
        // separate rows. If either argument is null, NULL is bound, nothing matches and the result
        // is null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM home_item WHERE hostId = (?) AND id = (?)", 2);
        if (hostId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, hostId);
        }
        if (id == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, id);
        }
        return CoroutinesRoom.execute(this.roomDatabase, false, new CancellationSignal(), new Callable<HomeItem>() {
            @Override
            public HomeItem call() {
                Cursor cursor = DBUtil.query(HostDaoImpl.this.roomDatabase, query, false, null);
                try {
                    int hostIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
                    int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int areaNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "areaName");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int onlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "online");
                    int onNetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onNet");
                    HomeItem homeItem = null;
                    if (cursor.moveToFirst()) {
                        // The constructor covers hostId through areaName. itemType and order are
                        // read with getInt and are not null-checked, because HomeItem takes them
                        // as ints.
                        HomeItem item = new HomeItem(cursor.isNull(hostIdIndex) ? null : cursor.getString(hostIdIndex), cursor.getInt(itemTypeIndex), cursor.getInt(orderIndex), cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(areaNameIndex) ? null : cursor.getString(areaNameIndex));
                        // entityId, status, online and onNet are not constructor arguments, so
                        // they are filled through setters after construction. Any further field of
                        // this kind needs its own setter call here.
                        item.setEntityId(cursor.getInt(entityIdIndex));
                        item.setStatus(cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex));
                        item.setOnline(cursor.isNull(onlineIndex) ? null : cursor.getString(onlineIndex));
                        String onNet = null;
                        if (!cursor.isNull(onNetIndex)) {
                            onNet = cursor.getString(onNetIndex);
                        }
                        item.setOnNet(onNet);
                        homeItem = item;
                    }
                    return homeItem;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.HostDao
    public Flow<List<Host>> observeHosts() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM host", 0);
        // Room's invalidation tracker runs the Callable when the Flow is collected and again after
        // each committed write to the host table, emitting a fresh list each time. Only host is
        // watched, so writes to home_item or the per-host tables do not trigger it.
        return CoroutinesRoom.createFlow(this.roomDatabase, false, new String[]{"host"}, new Callable<List<Host>>() {
            @Override
            public List<Host> call() {
                Cursor cursor = DBUtil.query(HostDaoImpl.this.roomDatabase, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int userTypeCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userTypeCode");
                    int usableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usable");
                    int onlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "online");
                    int hostIpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostIp");
                    int accountCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountCount");
                    int homeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "homeName");
                    int zigbeeMacIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zigbeeMac");
                    int zigbeeChannelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zigbeeChannel");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String userTypeCode = cursor.isNull(userTypeCodeIndex) ? null : cursor.getString(userTypeCodeIndex);
                        String usable = cursor.isNull(usableIndex) ? null : cursor.getString(usableIndex);
                        String online = cursor.isNull(onlineIndex) ? null : cursor.getString(onlineIndex);
                        String hostIp = cursor.isNull(hostIpIndex) ? null : cursor.getString(hostIpIndex);
                        String accountCount = cursor.isNull(accountCountIndex) ? null : cursor.getString(accountCountIndex);
                        String homeName = cursor.isNull(homeNameIndex) ? null : cursor.getString(homeNameIndex);
                        String zigbeeMac = cursor.isNull(zigbeeMacIndex) ? null : cursor.getString(zigbeeMacIndex);
                        String zigbeeChannel = cursor.isNull(zigbeeChannelIndex) ? null : cursor.getString(zigbeeChannelIndex);
                        Host host = new Host(id, name, userTypeCode, usable, online, hostIp, accountCount, homeName, zigbeeMac, zigbeeChannel);
                        host.setEntityId(cursor.getInt(entityIdIndex));
                        arrayList.add(host);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed after every run. The query is not released here,
                    // because the same Callable runs again on each invalidation.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override // app.data.dao.HostDao
    public Flow<Host> observeHost(final String hostId) {
        // One bound query serves every emission of this Flow. The hostId fixed here applies to
        // every re-run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM host WHERE id = (?)", 1);
        query.bindString(1, hostId);
        // Emits the matching host, or null when no row matches. Because the whole host table is
        // watched, it emits again after any write to that table, even one that touches a different
        // host.
        return CoroutinesRoom.createFlow(this.roomDatabase, false, new String[]{"host"}, new Callable<Host>() {
            @Override
            public Host call() {
                Cursor cursor = DBUtil.query(HostDaoImpl.this.roomDatabase, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int userTypeCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userTypeCode");
                    int usableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usable");
                    int onlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "online");
                    int hostIpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostIp");
                    int accountCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountCount");
                    int homeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "homeName");
                    int zigbeeMacIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zigbeeMac");
                    int zigbeeChannelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zigbeeChannel");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String userTypeCode = cursor.isNull(userTypeCodeIndex) ? null : cursor.getString(userTypeCodeIndex);
                        String usable = cursor.isNull(usableIndex) ? null : cursor.getString(usableIndex);
                        String online = cursor.isNull(onlineIndex) ? null : cursor.getString(onlineIndex);
                        String hostIp = cursor.isNull(hostIpIndex) ? null : cursor.getString(hostIpIndex);
                        String accountCount = cursor.isNull(accountCountIndex) ? null : cursor.getString(accountCountIndex);
                        String homeName = cursor.isNull(homeNameIndex) ? null : cursor.getString(homeNameIndex);
                        String zigbeeMac = cursor.isNull(zigbeeMacIndex) ? null : cursor.getString(zigbeeMacIndex);
                        String zigbeeChannel = null;
                        if (!cursor.isNull(zigbeeChannelIndex)) {
                            zigbeeChannel = cursor.getString(zigbeeChannelIndex);
                        }
                        Host host = new Host(id, name, userTypeCode, usable, online, hostIp, accountCount, homeName, zigbeeMac, zigbeeChannel);
                        host.setEntityId(cursor.getInt(entityIdIndex));
                        return host;
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override // app.data.dao.HostDao
    public Object updateHostAddress(String hostId, String hostIp, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Slot 1 takes hostIp and slot 2 takes hostId, matching SET hostIp = ? WHERE id =
                // ?. Swapping the two binds would write the id into the hostIp column of whichever
                // row has the address as its id.
                SupportSQLiteStatement statement = HostDaoImpl.this.updateHostIpStatement.acquire();
                if (hostIp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, hostIp);
                }
                if (hostId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, hostId);
                }
                HostDaoImpl.this.roomDatabase.assertNotMainThread();
                HostDaoImpl.this.roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    HostDaoImpl.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HostDaoImpl.this.roomDatabase.endTransaction();
                    HostDaoImpl.this.updateHostIpStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.HostDao
    public Object updateZigbee(String hostId, String zigbeeMac, String zigbeeChannel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Three slots, in order: mac, channel, then id. For example, updateZigbee("h1",
                // null, "15") clears zigbeeMac and sets zigbeeChannel to "15" on the host whose id
                // is "h1".
                SupportSQLiteStatement statement = HostDaoImpl.this.updateZigbeeStatement.acquire();
                if (zigbeeMac == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, zigbeeMac);
                }
                if (zigbeeChannel == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, zigbeeChannel);
                }
                if (hostId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, hostId);
                }
                HostDaoImpl.this.roomDatabase.assertNotMainThread();
                HostDaoImpl.this.roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    HostDaoImpl.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HostDaoImpl.this.roomDatabase.endTransaction();
                    HostDaoImpl.this.updateZigbeeStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.HostDao
    public Object updateHostName(String hostId, String name, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Changes only the name column of the matching host. Once committed, the change
                // makes observeHosts and observeHost emit again.
                SupportSQLiteStatement statement = HostDaoImpl.this.updateNameStatement.acquire();
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                if (hostId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, hostId);
                }
                HostDaoImpl.this.roomDatabase.assertNotMainThread();
                HostDaoImpl.this.roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    HostDaoImpl.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HostDaoImpl.this.roomDatabase.endTransaction();
                    HostDaoImpl.this.updateNameStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.HostDao
    public Object updateHomeName(String hostId, String homeName, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // homeName is stored on the host row itself, so this does not touch home_item
                // rows.
                SupportSQLiteStatement statement = HostDaoImpl.this.updateHomeNameStatement.acquire();
                if (homeName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, homeName);
                }
                if (hostId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, hostId);
                }
                HostDaoImpl.this.roomDatabase.assertNotMainThread();
                HostDaoImpl.this.roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    HostDaoImpl.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HostDaoImpl.this.roomDatabase.endTransaction();
                    HostDaoImpl.this.updateHomeNameStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.HostDao
    public Object updateUserTypeCode(String hostId, String userTypeCode, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // userTypeCode goes to slot 1 and hostId to slot 2. A null userTypeCode clears the
                // column; a null hostId updates nothing.
                SupportSQLiteStatement statement = HostDaoImpl.this.updateUserTypeCodeStatement.acquire();
                if (userTypeCode == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userTypeCode);
                }
                if (hostId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, hostId);
                }
                HostDaoImpl.this.roomDatabase.assertNotMainThread();
                HostDaoImpl.this.roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    HostDaoImpl.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HostDaoImpl.this.roomDatabase.endTransaction();
                    HostDaoImpl.this.updateUserTypeCodeStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.HostDao
    public Object insertHomeItem(final HomeItem homeItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // There is no shared statement to acquire here. The adapter compiles and binds its
                // own statement, and the surrounding transaction rolls the insert back if it
                // throws.
                HostDaoImpl.this.roomDatabase.assertNotMainThread();
                HostDaoImpl.this.roomDatabase.beginTransaction();
                try {
                    HostDaoImpl.this.homeItemInsertionAdapter.insert(homeItem);
                    HostDaoImpl.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HostDaoImpl.this.roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.HostDao
    public Object insertHosts(final List<? extends Host> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // All hosts in the list go in within one transaction. A failure on any element
                // rolls back the whole batch, and an empty list commits without writing anything.
                HostDaoImpl.this.roomDatabase.assertNotMainThread();
                HostDaoImpl.this.roomDatabase.beginTransaction();
                try {
                    // The adapter acquires its statement once, then binds and executes INSERT OR
                    // REPLACE for each element in list order. A later element with the same key
                    // therefore replaces an earlier one.
                    HostDaoImpl.this.hostInsertionAdapter.insert(list);
                    HostDaoImpl.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HostDaoImpl.this.roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }
}

/*
 * Maps two SQLite tables, scene and home_item, to Scene and HomeItem objects through Room,
 * offering suspending calls and Flows. Writes go through prebuilt insert and delete adapters or
 * through shared compiled statements. Each write runs inside a transaction that commits only when
 * its statement finishes without throwing. One-shot reads bind their arguments into a pooled
 * RoomSQLiteQuery, run it on Room's query executor, map the cursor field by field and return the
 * query to the pool. Flow reads keep their query for the Flow's lifetime and rerun it after every
 * change to the scene table. Several operations are instead handed to blocks run through
 * withTransaction, so all of their database work on this DAO shares one transaction.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnonix.lmiotappv4.model.HomeItem;
import com.alnonix.lmiotappv4.model.Scene;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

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

/**
 * The suppression covers the whole class and only affects compiler warnings; it has no effect on
 * how the queries or adapters behave at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SceneDaoImpl extends SceneDao {
    // The single database that every adapter, shared statement and pooled query in this class is
    // created against. Write methods open and close their transactions on it, and the Flow readers
    // register their table invalidation tracking with it, so all operations here share one
    // connection pool and one transaction state.
    public final RoomDatabase __db;

    // Holds the compiled scene INSERT and its binder. insertScenes feeds a whole list through it,
    // so a batch reuses one compiled statement under one transaction instead of preparing SQL for
    // each row.
    public final EntityInsertionAdapter<Scene> __insertAdapterOfScene;

    // Holds the home_item INSERT; insertHomeItem is its only caller in this class and writes
    // exactly one HomeItem per call.
    public final EntityInsertionAdapter<HomeItem> __insertAdapterOfHomeItem;

    // Deletes home_item rows keyed solely on entityId. deleteHomeItem is its only caller in this
    // class, and no other HomeItem field influences which row is removed.
    public final EntityDeletionOrUpdateAdapter<HomeItem> __deleteAdapterOfHomeItem;

    // Shared DELETE of scene rows by hostId, used by deleteAllFor. Calling acquire and release
    // around each use lets the compiled statement be reused across calls.
    public final SharedSQLiteStatement __preparedStmtOfDeleteByHost;

    // Shared UPDATE of one scene's name by id; writeName binds it and hands it back after each
    // call.
    public final SharedSQLiteStatement __preparedStmtOfUpdateName;

    // Shared UPDATE of the img column by id, driven by writeIcon.
    public final SharedSQLiteStatement __preparedStmtOfUpdateImg;

    // Shared UPDATE of the four area columns by id, driven by writeArea; all four values are
    // replaced together on every use.
    public final SharedSQLiteStatement __preparedStmtOfUpdateArea;

    // Shared DELETE of a single scene by id, driven by detachScene.
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    // Builds every adapter and shared statement once against the given database. Each one compiles
    // its SQL only when it is first acquired, so construction itself runs no query and opens no
    // transaction. Every field is final and is assigned exactly once here.
    public SceneDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The scene writer: createQuery supplies the SQL and bind copies one Scene into its
        // placeholders. For each entity it is given, the base class runs bind and then
        // executeInsert.
        this.__insertAdapterOfScene = new EntityInsertionAdapter<Scene>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // INSERT OR REPLACE deletes any row that clashes on a UNIQUE or PRIMARY KEY
                // constraint and inserts the new one in its place, so re-inserting a scene
                // overwrites it instead of failing. The 23 placeholders match the column list one
                // to one, and bind must fill them in that order. nullif(?, 0) stores NULL when
                // entityId is 0 and the value otherwise: 0 becomes NULL and 42 stays 42.
                return "INSERT OR REPLACE INTO `scene` (`hostId`,`id`,`name`,`typeId`,`img`,`userId`,`type`,`status`,`execType`,`createDate`,`updateDate`,`remark`,`primaryAreaId`,`primaryAreaName`,`secondaryAreaId`,`secondaryAreaName`,`reserved1`,`reserved2`,`reserved3`,`reserved4`,`reserved5`,`reserved6`,`entityId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            // Every index from 1 to 23 is bound on each call. When insertScenes runs a batch
            // through one reused statement, no value left over from the previous Scene can slip
            // into the next row.
            @Override
            public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt, final Scene value) {
                // Each nullable String field is split into bindNull or bindString, so a null in
                // the Scene is stored as SQL NULL rather than as text.
                if (value.getHostId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHostId());
                }
                // Position 2 is id, the column that the name, img and area updates and the
                // single-scene delete all match on. A Scene inserted with a null id can never be
                // reached by those methods, because id = NULL is never true.
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getTypeId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTypeId());
                }
                if (value.getImg() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImg());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getType());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStatus());
                }
                if (value.getExecType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getExecType());
                }
                // createDate and updateDate are written as whatever text the Scene holds; nothing
                // here parses, checks or reformats them.
                if (value.getCreateDate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCreateDate());
                }
                if (value.getUpdateDate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUpdateDate());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getRemark());
                }
                // Positions 13 to 16 hold the primary and secondary area pairs. writeArea later
                // overwrites these same four columns in place, and secondaryAreaId is the column
                // that the filtered reads and counts select on.
                if (value.getPrimaryAreaId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPrimaryAreaId());
                }
                if (value.getPrimaryAreaName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPrimaryAreaName());
                }
                if (value.getSecondaryAreaId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSecondaryAreaId());
                }
                if (value.getSecondaryAreaName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSecondaryAreaName());
                }
                // Positions 17 to 22 carry reserved1 through reserved6 as plain text, in the order
                // the column list names them.
                if (value.getReserved1() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getReserved1());
                }
                if (value.getReserved2() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getReserved2());
                }
                if (value.getReserved3() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getReserved3());
                }
                if (value.getReserved4() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getReserved4());
                }
                if (value.getReserved5() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getReserved5());
                }
                if (value.getReserved6() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getReserved6());
                }
                // entityId comes from a getter whose value goes straight into bindLong with no
                // null branch. The nullif wrapper in the SQL is what turns a 0 into NULL.
                stmt.bindLong(23, value.getEntityId());
            }
        };
        // The home_item writer, built the same way as the scene adapter but with eleven columns.
        this.__insertAdapterOfHomeItem = new EntityInsertionAdapter<HomeItem>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // INSERT OR REPLACE overwrites any home_item row that clashes on a key instead of
                // failing. `order` is quoted with back-ticks because ORDER is an SQL keyword.
                // entityId sits at position 8 inside nullif, so binding 0 stores NULL and binding
                // 5 stores 5.
                return "INSERT OR REPLACE INTO `home_item` (`hostId`,`itemType`,`order`,`id`,`icon`,`name`,`areaName`,`entityId`,`status`,`online`,`onNet`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt, final HomeItem value) {
                if (value.getHostId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHostId());
                }
                // itemType and order go straight through bindLong, so this adapter never stores
                // them as NULL.
                stmt.bindLong(2, value.getItemType());
                stmt.bindLong(3, value.getOrder());
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getId());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIcon());
                }
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getAreaName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAreaName());
                }
                // Position 8 feeds the nullif placeholder, so an item whose entityId is still 0 is
                // written with NULL in that column.
                stmt.bindLong(8, value.getEntityId());
                // The readers restore status, online and onNet through setters rather than the
                // constructor; here they are written like any other text column.
                if (value.getStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStatus());
                }
                if (value.getOnline() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOnline());
                }
                if (value.getOnNet() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getOnNet());
                }
            }
        };
        new AtomicBoolean(false);
        // The deletion adapter: handle binds one HomeItem, runs the DELETE and returns how many
        // rows went away.
        this.__deleteAdapterOfHomeItem = new EntityDeletionOrUpdateAdapter<HomeItem>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Only entityId picks the row. Two HomeItem objects that differ in every other
                // field but share an entityId remove the same row. An entityId with no row removes
                // nothing and raises no error.
                return "DELETE FROM `home_item` WHERE `entityId` = ?";
            }

            @Override
            public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt, final HomeItem value) {
                // The single placeholder is filled from entityId; no other property of value is
                // read.
                stmt.bindLong(1, value.getEntityId());
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteByHost = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Binding NULL for hostId makes the condition hostId = NULL, which is never true
                // in SQL. A null host therefore deletes no rows rather than every row.
                return "DELETE FROM scene WHERE hostId = (?)";
            }
        };
        this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholder 1 is the new name and placeholder 2 is the id, so binding must
                // follow SET-then-WHERE order, as writeName does; a null name clears the column.
                return "UPDATE scene SET name = (?) WHERE id = (?)";
            }
        };
        this.__preparedStmtOfUpdateImg = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Same shape as the name update: the img value binds first and the id second.
                return "UPDATE scene SET img = (?) WHERE id = (?)";
            }
        };
        this.__preparedStmtOfUpdateArea = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Five placeholders in SQL order, the four SET values and then the id; writeArea
                // binds them in exactly that sequence.
                return "UPDATE scene SET primaryAreaId = (?), primaryAreaName = (?), secondaryAreaId = (?), secondaryAreaName = (?) WHERE id = (?)";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes only rows whose id matches; an id with no row changes nothing.
                return "DELETE FROM scene WHERE id = (?)";
            }
        };
    }

    // Deletes one home_item row by entityId inside its own transaction. Passing true to
    // CoroutinesRoom.execute selects Room's transaction executor, but the callable still opens and
    // closes the transaction itself.
    @Override
    public Object deleteHomeItem(final HomeItem value, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Throws if this runs on the main thread while main-thread queries are not allowed
                // on the database; execute normally dispatches the callable to Room's executor
                // first.
                __db.assertNotMainThread();
                // The delete runs inside an explicit transaction, so if handle throws,
                // endTransaction leaves the table as it was before the call.
                __db.beginTransaction();
                try {
                    // handle returns the number of rows removed. The count is discarded, so
                    // deleting an item that is not stored completes normally.
                    __deleteAdapterOfHomeItem.handle(value);
                    // Marking success has to come after the delete and before endTransaction. If
                    // handle throws, this line is skipped and the transaction is rolled back
                    // instead of committed.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on every path, committing when the transaction was marked successful
                    // and rolling back otherwise. No path leaves the connection inside an open
                    // transaction.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Suspends until at most one home_item row matching both hostId and id has been read and
    // mapped, then resumes with it, or with null when nothing matches.
    @Override
    public Object getHomeItem(final String hostId, final String id,
                              final Continuation<? super HomeItem> continuation) {
        // Both conditions compare with =. Passing null for either argument binds NULL, matches no
        // row and makes the call return null.
        final String _sql = "SELECT * FROM home_item WHERE hostId = (?) AND id = (?)";
        // acquire takes a query sized for two arguments from Room's pool. The finally block of
        // call hands it back, and it must not be touched after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Null arguments are bound as SQL NULL rather than as the text null.
        if (hostId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hostId);
        }
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The signal is handed to CoroutinesRoom.execute together with the callable. The false
        // flag runs this read on the query executor without opening a transaction.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HomeItem>() {
            @Override
            @Nullable
            public HomeItem call() throws Exception {
                // Runs the bound query and returns a cursor that the finally block closes on every
                // path, including when mapping throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once, before any row is read.
                    // getColumnIndexOrThrow raises an exception if the table lacks a column, so a
                    // schema mismatch fails here rather than yielding wrong values.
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
                    // Only the first row is mapped; if two rows shared this hostId and id, the
                    // second would be ignored. An empty cursor makes moveToFirst return false and
                    // the call returns null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final int _tmpItemType;
                        // itemType and order are read with getInt and no null check, matching the
                        // int parameters they fill.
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
                        // The constructor takes seven fields. entityId, status, online and onNet
                        // are not among its parameters and are applied through setters right
                        // after, so the returned item carries all eleven columns.
                        _result = new HomeItem(_tmpHostId,_tmpItemType,_tmpOrder,_tmpId,_tmpIcon,_tmpName,_tmpAreaName);
                        // entityId is read with getInt here, so it passes through an int on its
                        // way into the item, while the writer binds it with bindLong.
                        _result.setEntityId(_cursor.getInt(_cursorIndexOfEntityId));
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        // status is set after construction, using the same null-preserving read as
                        // the text fields above.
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
                        // onNet is the last column set; from here on _result holds every column of
                        // the row.
                        _result.setOnNet(_tmpOnNet);
                    } else {
                        // No matching row: the suspending call resumes with null, so callers must
                        // handle a missing item.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query in finally means both
                    // happen even if a column read throws. Releasing returns the query to the pool
                    // for later calls.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Writes every scene in the list in one transaction on Room's transaction executor. Either all
    // rows are stored or, if any insert throws, none are.
    @Override
    public Object insertScenes(final List<? extends Scene> values,
                               final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // insert(values) runs the compiled statement once per element, in list order.
                    // For example, with three scenes where the third insert throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls back the first
                    // two as well. An empty list inserts nothing and commits an empty transaction.
                    __insertAdapterOfScene.insert(values);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Reached on success and on failure, so the batch transaction is closed
                    // whether or not the inserts went through.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Stores one HomeItem inside its own transaction on the transaction executor.
    @Override
    public Object insertHomeItem(final HomeItem value, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // Because of INSERT OR REPLACE, two calls with items that clash on a key leave
                    // only the second row, instead of raising a constraint error.
                    __insertAdapterOfHomeItem.insert(value);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Removes the scene row with the given id through the shared DELETE statement; this method
    // does not touch rows in home_item for that scene.
    @Override
    public Object detachScene(final String id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken and bound before __db.assertNotMainThread(). From here on every path hands
                // it back with d() in finally, even if z() throws.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                // The id is the sole placeholder. A null id binds NULL, and since id = NULL is
                // never true, the call deletes nothing.
                int _argIndex = 1;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns how many rows were deleted. The count is
                    // dropped, so an unknown id is not reported as an error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // release comes after endTransaction, once the statement has finished running.
                    // It lets the next caller of this shared DELETE reuse the compiled statement
                    // instead of preparing a new one.
                    __preparedStmtOfDeleteById.release(_stmt);
                }
            }
        }, continuation);
    }

    // Overwrites the img column of the scene whose id matches; the icon argument is what ends up
    // in img. It runs the UPDATE directly in its own transaction, unlike updateImg, which goes
    // through withTransaction.
    @Override
    public Object writeIcon(final String id, final String icon,
                            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImg.acquire();
                int _argIndex = 1;
                // Placeholder 1 takes the new img value and placeholder 2 the id, matching SET
                // before WHERE. Swapping them would write the id into img and search for a scene
                // whose id is the icon text.
                if (icon == null) {
                    // A null icon stores SQL NULL in img, clearing it rather than leaving the old
                    // value.
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, icon);
                }
                _argIndex = 2;
                // A null id makes the WHERE clause match nothing, so no row changes.
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // The UPDATE touches only rows with this id, and its changed-row count is
                    // ignored, so an id that is not stored returns normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Returning the statement after the transaction ends lets the next writeIcon
                    // reuse the same compiled UPDATE.
                    __preparedStmtOfUpdateImg.release(_stmt);
                }
            }
        }, continuation);
    }

    // Sets the name column of one scene by id, using the same direct
    // transaction-and-shared-statement pattern as writeIcon.
    @Override
    public Object writeName(final String id, final String name,
                            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
                int _argIndex = 1;
                // A null name is written as SQL NULL, clearing the stored name.
                if (name == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, name);
                }
                _argIndex = 2;
                // The id fills placeholder 2 because the WHERE clause follows SET in the SQL.
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // Changes only rows with this id; zero matching rows is not treated as a
                    // failure.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Handing the statement back here keeps it available for reuse by the next
                    // writeName call.
                    __preparedStmtOfUpdateName.release(_stmt);
                }
            }
        }, continuation);
    }

    // Replaces all four area columns of one scene in a single UPDATE, so they change together
    // inside one transaction. Any argument passed as null stores NULL, so this method cannot
    // update one area field while keeping the others.
    @Override
    public Object writeArea(final String id, final String primaryAreaId,
                            final String primaryAreaName, final String secondaryAreaId,
                            final String secondaryAreaName,
                            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateArea.acquire();
                // Values are bound in the order of the SQL placeholders, not the parameter list.
                // For example, writeArea("s1", "p", "P", "q", "Q") binds p, P, q, Q and s1 to
                // positions 1 through 5 and sets those four columns on the scene with id s1.
                int _argIndex = 1;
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
                // The id goes last, at position 5, because the WHERE clause closes the statement;
                // binding it earlier would shift every area value into the wrong column.
                _argIndex = 5;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // One UPDATE statement covers all four columns, so no reader sees a scene with
                    // its primary area changed but its secondary area not yet changed.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Releasing after endTransaction returns the shared UPDATE for the next
                    // writeArea.
                    __preparedStmtOfUpdateArea.release(_stmt);
                }
            }
        }, continuation);
    }

    // Hands the scenes to an AreaSceneTaskLambda constructed with this DAO and 2, and runs it
    // through withTransaction. That call suspends until the block finishes, commits if the block
    // returns normally and rolls back if it throws.
    @Override
    public Object insertAndNotify(final List<Scene> scenes, final Continuation<? super Unit> continuation) {
        // Because the block is given this DAO, any database calls it makes on it while it runs
        // join the transaction that withTransaction opened, so they succeed or fail as one unit.
        return androidx.room.RoomDatabaseKt.withTransaction(__db, new AreaSceneTaskLambda(this, scenes, 2), continuation);
    }

    // Runs a StringPairLambda built from this DAO, id, img and 0 inside withTransaction, so
    // whatever the block does to the database commits or rolls back together. writeIcon, by
    // contrast, issues the img UPDATE directly.
    @Override
    public Object updateImg(final String id, final String img, final Continuation<? super Unit> continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(__db, new StringPairLambda(this, id, img, 0), continuation);
    }

    // Uses the same StringPairLambda type as updateImg, built here with the name and 1 instead of
    // img and 0, and wrapped in one transaction the same way.
    @Override
    public Object updateName(final String id, final String name,
                             final Continuation<? super Unit> continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(__db, new StringPairLambda(this, id, name, 1), continuation);
    }

    // Packs the id and the four area values into a SixStringLambda with this DAO and 1, and runs
    // it inside withTransaction, so all database work the block performs through this DAO shares
    // one transaction.
    @Override
    public Object updateArea(final String id, final String primaryAreaId,
                             final String primaryAreaName, final String secondaryAreaId,
                             final String secondaryAreaName, final Continuation<? super Unit> continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(__db, new SixStringLambda(this, id, primaryAreaId, primaryAreaName, secondaryAreaId, secondaryAreaName, 1), continuation);
    }

    // Runs a QueryLambda built with this DAO, hostId and 5 inside withTransaction. deleteAllFor,
    // below, is the method that issues the scene DELETE by hostId directly.
    @Override
    public Object delete(final String hostId, final Continuation<? super Unit> continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(__db, new QueryLambda(this, hostId, 5), continuation);
    }

    // Deletes every scene row whose hostId matches, in one statement inside its own transaction;
    // home_item rows are left alone.
    @Override
    public Object deleteAllFor(final String hostId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired for this call and bound before the transaction
                // starts.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHost.acquire();
                int _argIndex = 1;
                // A null hostId binds NULL. Because hostId = NULL is never true, that deletes
                // nothing rather than clearing the table.
                if (hostId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, hostId);
                }
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // A single DELETE removes every matching row at once, so no reader sees a host
                    // with only some of its scenes gone.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Handing the statement back after endTransaction lets later deleteAllFor
                    // calls reuse it.
                    __preparedStmtOfDeleteByHost.release(_stmt);
                }
            }
        },continuation);
    }

    // Fetches one scene by id and resumes with it, or with null if no row has that id.
    @Override
    public Object getScene(final String id, final Continuation<? super Scene> continuation) {
        // The id column alone selects the row; if several rows shared an id, only the first
        // returned would be mapped.
        final String _sql = "SELECT * FROM scene WHERE id=(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Unlike loadScenes, there is no null branch here, so this path relies on id being
        // non-null.
        _statement.bindString(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Scene>() {
            @Override
            @Nullable
            public Scene call() throws Exception {
                // The cursor is closed and the pooled query released in the finally block below,
                // whatever happens while mapping.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // All 23 column positions are resolved by name up front; a missing column
                    // throws here before any field is read.
                    final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfExecType = CursorUtil.getColumnIndexOrThrow(_cursor, "execType");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    final int _cursorIndexOfReserved1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved1");
                    final int _cursorIndexOfReserved2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved2");
                    final int _cursorIndexOfReserved3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved3");
                    final int _cursorIndexOfReserved4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved4");
                    final int _cursorIndexOfReserved5 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved5");
                    final int _cursorIndexOfReserved6 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved6");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    final Scene _result;
                    // An empty cursor makes moveToFirst false and the result null; when rows are
                    // present, only the first is mapped.
                    if (_cursor.moveToFirst()) {
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpTypeId;
                        if (_cursor.isNull(_cursorIndexOfTypeId)) {
                            _tmpTypeId = null;
                        } else {
                            _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                        }
                        final String _tmpImg;
                        if (_cursor.isNull(_cursorIndexOfImg)) {
                            _tmpImg = null;
                        } else {
                            _tmpImg = _cursor.getString(_cursorIndexOfImg);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpExecType;
                        if (_cursor.isNull(_cursorIndexOfExecType)) {
                            _tmpExecType = null;
                        } else {
                            _tmpExecType = _cursor.getString(_cursorIndexOfExecType);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpUpdateDate;
                        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                            _tmpUpdateDate = null;
                        } else {
                            _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
                        }
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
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
                        final String _tmpReserved1;
                        if (_cursor.isNull(_cursorIndexOfReserved1)) {
                            _tmpReserved1 = null;
                        } else {
                            _tmpReserved1 = _cursor.getString(_cursorIndexOfReserved1);
                        }
                        final String _tmpReserved2;
                        if (_cursor.isNull(_cursorIndexOfReserved2)) {
                            _tmpReserved2 = null;
                        } else {
                            _tmpReserved2 = _cursor.getString(_cursorIndexOfReserved2);
                        }
                        final String _tmpReserved3;
                        if (_cursor.isNull(_cursorIndexOfReserved3)) {
                            _tmpReserved3 = null;
                        } else {
                            _tmpReserved3 = _cursor.getString(_cursorIndexOfReserved3);
                        }
                        final String _tmpReserved4;
                        if (_cursor.isNull(_cursorIndexOfReserved4)) {
                            _tmpReserved4 = null;
                        } else {
                            _tmpReserved4 = _cursor.getString(_cursorIndexOfReserved4);
                        }
                        final String _tmpReserved5;
                        if (_cursor.isNull(_cursorIndexOfReserved5)) {
                            _tmpReserved5 = null;
                        } else {
                            _tmpReserved5 = _cursor.getString(_cursorIndexOfReserved5);
                        }
                        final String _tmpReserved6;
                        if (_cursor.isNull(_cursorIndexOfReserved6)) {
                            _tmpReserved6 = null;
                        } else {
                            _tmpReserved6 = _cursor.getString(_cursorIndexOfReserved6);
                        }
                        // The Scene constructor takes the 22 text columns in table order; entityId
                        // is not one of its parameters.
                        _result = new Scene(_tmpHostId,_tmpId,_tmpName,_tmpTypeId,_tmpImg,_tmpUserId,_tmpType,_tmpStatus,_tmpExecType,_tmpCreateDate,_tmpUpdateDate,_tmpRemark,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpReserved1,_tmpReserved2,_tmpReserved3,_tmpReserved4,_tmpReserved5,_tmpReserved6);
                        // entityId has no isNull check and is applied with getLong after the
                        // constructor, unlike the text fields above.
                        _result.setEntityId(_cursor.getLong(_cursorIndexOfEntityId));
                    } else {
                        // No row with that id, so the call resumes with null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Both the cursor and the pooled query are done with once the single result is
                    // built, so both are released here.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Reads every scene of one host once and resumes with the list; unlike observeScenes, it does
    // not keep watching afterwards.
    @Override
    public Object loadScenes(final String hostId, final Continuation<? super List<Scene>> continuation) {
        // Same SQL as observeScenes, but run a single time. A null hostId binds NULL and produces
        // an empty list.
        final String _sql = "SELECT * FROM scene WHERE hostId=(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (hostId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hostId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Scene>>() {
            @Override
            @NonNull
            public List<Scene> call() throws Exception {
                // Runs on the query executor without a transaction; the cursor is closed in
                // finally.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfExecType = CursorUtil.getColumnIndexOrThrow(_cursor, "execType");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    final int _cursorIndexOfReserved1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved1");
                    final int _cursorIndexOfReserved2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved2");
                    final int _cursorIndexOfReserved3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved3");
                    final int _cursorIndexOfReserved4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved4");
                    final int _cursorIndexOfReserved5 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved5");
                    final int _cursorIndexOfReserved6 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved6");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // The list is sized from getCount, so it holds every row without growing. Zero
                    // rows give an empty list, never null.
                    final List<Scene> _result = new ArrayList<Scene>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext both advances and ends
                    // the loop after the last row.
                    while (_cursor.moveToNext()) {
                        final Scene _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpTypeId;
                        if (_cursor.isNull(_cursorIndexOfTypeId)) {
                            _tmpTypeId = null;
                        } else {
                            _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                        }
                        final String _tmpImg;
                        if (_cursor.isNull(_cursorIndexOfImg)) {
                            _tmpImg = null;
                        } else {
                            _tmpImg = _cursor.getString(_cursorIndexOfImg);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpExecType;
                        if (_cursor.isNull(_cursorIndexOfExecType)) {
                            _tmpExecType = null;
                        } else {
                            _tmpExecType = _cursor.getString(_cursorIndexOfExecType);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpUpdateDate;
                        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                            _tmpUpdateDate = null;
                        } else {
                            _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
                        }
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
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
                        final String _tmpReserved1;
                        if (_cursor.isNull(_cursorIndexOfReserved1)) {
                            _tmpReserved1 = null;
                        } else {
                            _tmpReserved1 = _cursor.getString(_cursorIndexOfReserved1);
                        }
                        final String _tmpReserved2;
                        if (_cursor.isNull(_cursorIndexOfReserved2)) {
                            _tmpReserved2 = null;
                        } else {
                            _tmpReserved2 = _cursor.getString(_cursorIndexOfReserved2);
                        }
                        final String _tmpReserved3;
                        if (_cursor.isNull(_cursorIndexOfReserved3)) {
                            _tmpReserved3 = null;
                        } else {
                            _tmpReserved3 = _cursor.getString(_cursorIndexOfReserved3);
                        }
                        final String _tmpReserved4;
                        if (_cursor.isNull(_cursorIndexOfReserved4)) {
                            _tmpReserved4 = null;
                        } else {
                            _tmpReserved4 = _cursor.getString(_cursorIndexOfReserved4);
                        }
                        final String _tmpReserved5;
                        if (_cursor.isNull(_cursorIndexOfReserved5)) {
                            _tmpReserved5 = null;
                        } else {
                            _tmpReserved5 = _cursor.getString(_cursorIndexOfReserved5);
                        }
                        final String _tmpReserved6;
                        if (_cursor.isNull(_cursorIndexOfReserved6)) {
                            _tmpReserved6 = null;
                        } else {
                            _tmpReserved6 = _cursor.getString(_cursorIndexOfReserved6);
                        }
                        // Each row becomes a new Scene, added in the order the cursor returns
                        // rows. With no ORDER BY in the SQL, that order is whatever SQLite
                        // chooses.
                        _item = new Scene(_tmpHostId,_tmpId,_tmpName,_tmpTypeId,_tmpImg,_tmpUserId,_tmpType,_tmpStatus,_tmpExecType,_tmpCreateDate,_tmpUpdateDate,_tmpRemark,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpReserved1,_tmpReserved2,_tmpReserved3,_tmpReserved4,_tmpReserved5,_tmpReserved6);
                        // entityId is set on each item after construction, the same way getScene
                        // does it.
                        _item.setEntityId(_cursor.getLong(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The pooled query is released after its one run, since loadScenes never
                    // re-executes it.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Returns a Flow that emits the host's scenes when collected and again after each change to
    // the scene table. The query stays bound for as long as the Flow's callable lives.
    @Override
    public kotlinx.coroutines.flow.Flow<List<Scene>> observeScenes(final String hostId) {
        final String _sql = "SELECT * FROM scene WHERE hostId=(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // hostId is bound with no null branch, so this Flow relies on a non-null host.
        _statement.bindString(_argIndex, hostId);
        // Only scene is listed as an observed table, so writes to home_item never trigger a rerun.
        // The false flag means each run is a plain query, not a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"scene"}, new Callable<List<Scene>>() {
            @Override
            @NonNull
            public List<Scene> call() throws Exception {
                // The same bound query is reused on every rerun, which is why it is not released
                // at the end of call.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfExecType = CursorUtil.getColumnIndexOrThrow(_cursor, "execType");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    final int _cursorIndexOfReserved1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved1");
                    final int _cursorIndexOfReserved2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved2");
                    final int _cursorIndexOfReserved3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved3");
                    final int _cursorIndexOfReserved4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved4");
                    final int _cursorIndexOfReserved5 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved5");
                    final int _cursorIndexOfReserved6 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved6");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // A fresh list is built on every run, so each emission is independent of the
                    // previous one.
                    final List<Scene> _result = new ArrayList<Scene>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Scene _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpTypeId;
                        if (_cursor.isNull(_cursorIndexOfTypeId)) {
                            _tmpTypeId = null;
                        } else {
                            _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                        }
                        final String _tmpImg;
                        if (_cursor.isNull(_cursorIndexOfImg)) {
                            _tmpImg = null;
                        } else {
                            _tmpImg = _cursor.getString(_cursorIndexOfImg);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpExecType;
                        if (_cursor.isNull(_cursorIndexOfExecType)) {
                            _tmpExecType = null;
                        } else {
                            _tmpExecType = _cursor.getString(_cursorIndexOfExecType);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpUpdateDate;
                        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                            _tmpUpdateDate = null;
                        } else {
                            _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
                        }
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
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
                        final String _tmpReserved1;
                        if (_cursor.isNull(_cursorIndexOfReserved1)) {
                            _tmpReserved1 = null;
                        } else {
                            _tmpReserved1 = _cursor.getString(_cursorIndexOfReserved1);
                        }
                        final String _tmpReserved2;
                        if (_cursor.isNull(_cursorIndexOfReserved2)) {
                            _tmpReserved2 = null;
                        } else {
                            _tmpReserved2 = _cursor.getString(_cursorIndexOfReserved2);
                        }
                        final String _tmpReserved3;
                        if (_cursor.isNull(_cursorIndexOfReserved3)) {
                            _tmpReserved3 = null;
                        } else {
                            _tmpReserved3 = _cursor.getString(_cursorIndexOfReserved3);
                        }
                        final String _tmpReserved4;
                        if (_cursor.isNull(_cursorIndexOfReserved4)) {
                            _tmpReserved4 = null;
                        } else {
                            _tmpReserved4 = _cursor.getString(_cursorIndexOfReserved4);
                        }
                        final String _tmpReserved5;
                        if (_cursor.isNull(_cursorIndexOfReserved5)) {
                            _tmpReserved5 = null;
                        } else {
                            _tmpReserved5 = _cursor.getString(_cursorIndexOfReserved5);
                        }
                        final String _tmpReserved6;
                        if (_cursor.isNull(_cursorIndexOfReserved6)) {
                            _tmpReserved6 = null;
                        } else {
                            _tmpReserved6 = _cursor.getString(_cursorIndexOfReserved6);
                        }
                        _item = new Scene(_tmpHostId,_tmpId,_tmpName,_tmpTypeId,_tmpImg,_tmpUserId,_tmpType,_tmpStatus,_tmpExecType,_tmpCreateDate,_tmpUpdateDate,_tmpRemark,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpReserved1,_tmpReserved2,_tmpReserved3,_tmpReserved4,_tmpReserved5,_tmpReserved6);
                        _item.setEntityId(_cursor.getLong(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    // Each emission is the full current set of the host's scenes, not a list of
                    // changes.
                    return _result;
                } finally {
                    // Only the cursor is closed per run; releasing the query here would leave
                    // nothing for the next rerun to execute.
                    _cursor.close();
                }
            }

            // finalize runs when the callable is garbage-collected, and it is the only place this
            // pooled query is returned; until then the query stays out of the pool.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // A Flow of the host's scenes whose secondaryAreaId equals areaId, rerun whenever the scene
    // table changes.
    @Override
    public kotlinx.coroutines.flow.Flow<List<Scene>> observeScenesFiltered(final String hostId, final String areaId) {
        // Exact equality means scenes with a NULL secondaryAreaId never appear here, whatever
        // areaId is.
        final String _sql = "SELECT * FROM scene WHERE hostId = (?) AND secondaryAreaId = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, hostId);
        _argIndex = 2;
        // Both arguments are bound without a null branch, so this Flow relies on both being
        // non-null.
        _statement.bindString(_argIndex, areaId);
        // Tracks the whole scene table, so any write to it, including a writeArea on a scene of
        // another host, triggers a rerun and a new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"scene"}, new Callable<List<Scene>>() {
            @Override
            @NonNull
            public List<Scene> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfExecType = CursorUtil.getColumnIndexOrThrow(_cursor, "execType");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    final int _cursorIndexOfReserved1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved1");
                    final int _cursorIndexOfReserved2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved2");
                    final int _cursorIndexOfReserved3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved3");
                    final int _cursorIndexOfReserved4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved4");
                    final int _cursorIndexOfReserved5 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved5");
                    final int _cursorIndexOfReserved6 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved6");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // Sized to the row count of this run; an area with no scenes emits an empty
                    // list rather than null.
                    final List<Scene> _result = new ArrayList<Scene>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Scene _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpTypeId;
                        if (_cursor.isNull(_cursorIndexOfTypeId)) {
                            _tmpTypeId = null;
                        } else {
                            _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                        }
                        final String _tmpImg;
                        if (_cursor.isNull(_cursorIndexOfImg)) {
                            _tmpImg = null;
                        } else {
                            _tmpImg = _cursor.getString(_cursorIndexOfImg);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpExecType;
                        if (_cursor.isNull(_cursorIndexOfExecType)) {
                            _tmpExecType = null;
                        } else {
                            _tmpExecType = _cursor.getString(_cursorIndexOfExecType);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpUpdateDate;
                        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                            _tmpUpdateDate = null;
                        } else {
                            _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
                        }
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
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
                        final String _tmpReserved1;
                        if (_cursor.isNull(_cursorIndexOfReserved1)) {
                            _tmpReserved1 = null;
                        } else {
                            _tmpReserved1 = _cursor.getString(_cursorIndexOfReserved1);
                        }
                        final String _tmpReserved2;
                        if (_cursor.isNull(_cursorIndexOfReserved2)) {
                            _tmpReserved2 = null;
                        } else {
                            _tmpReserved2 = _cursor.getString(_cursorIndexOfReserved2);
                        }
                        final String _tmpReserved3;
                        if (_cursor.isNull(_cursorIndexOfReserved3)) {
                            _tmpReserved3 = null;
                        } else {
                            _tmpReserved3 = _cursor.getString(_cursorIndexOfReserved3);
                        }
                        final String _tmpReserved4;
                        if (_cursor.isNull(_cursorIndexOfReserved4)) {
                            _tmpReserved4 = null;
                        } else {
                            _tmpReserved4 = _cursor.getString(_cursorIndexOfReserved4);
                        }
                        final String _tmpReserved5;
                        if (_cursor.isNull(_cursorIndexOfReserved5)) {
                            _tmpReserved5 = null;
                        } else {
                            _tmpReserved5 = _cursor.getString(_cursorIndexOfReserved5);
                        }
                        final String _tmpReserved6;
                        if (_cursor.isNull(_cursorIndexOfReserved6)) {
                            _tmpReserved6 = null;
                        } else {
                            _tmpReserved6 = _cursor.getString(_cursorIndexOfReserved6);
                        }
                        _item = new Scene(_tmpHostId,_tmpId,_tmpName,_tmpTypeId,_tmpImg,_tmpUserId,_tmpType,_tmpStatus,_tmpExecType,_tmpCreateDate,_tmpUpdateDate,_tmpRemark,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpReserved1,_tmpReserved2,_tmpReserved3,_tmpReserved4,_tmpReserved5,_tmpReserved6);
                        _item.setEntityId(_cursor.getLong(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // As in observeScenes, only the cursor is closed here so the query can run
                    // again on the next change.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled two-argument query once the callable is garbage-collected.
                _statement.release();
            }
        });
    }

    // Counts the host's scenes once and resumes with the number.
    @Override
    public Object countScenes(final String hostId, final Continuation<? super Integer> continuation) {
        // Unlike observeSceneCount, no area filter applies here, so every scene of the host is
        // counted.
        final String _sql = "SELECT count(*) FROM scene WHERE hostId = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null hostId binds NULL, which matches no row, so the count comes back as 0.
        if (hostId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hostId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // count(*) without GROUP BY returns exactly one row even when no scene
                    // matches, so this normally yields 0 rather than null; the null branch covers
                    // only an empty cursor or a NULL value.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released once here, because the count query runs only one time.
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Reads, once, the host's scenes whose secondaryAreaId differs from areaId.
    @Override
    public Object findScenes(final String hostId, final String areaId,
                             final Continuation<? super List<Scene>> continuation) {
        // != drops rows whose secondaryAreaId is NULL, because comparing NULL never gives true.
        // For example, with areaId a1 and rows holding a1, a2 and NULL, only the a2 row is
        // returned.
        final String _sql = "SELECT * FROM scene WHERE hostId = (?) AND secondaryAreaId != (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (hostId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hostId);
        }
        _argIndex = 2;
        // A null areaId binds NULL, which makes every comparison unknown, so the list comes back
        // empty.
        if (areaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, areaId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Scene>>() {
            @Override
            @NonNull
            public List<Scene> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfExecType = CursorUtil.getColumnIndexOrThrow(_cursor, "execType");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    final int _cursorIndexOfReserved1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved1");
                    final int _cursorIndexOfReserved2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved2");
                    final int _cursorIndexOfReserved3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved3");
                    final int _cursorIndexOfReserved4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved4");
                    final int _cursorIndexOfReserved5 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved5");
                    final int _cursorIndexOfReserved6 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved6");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // The list starts at the row count; if no scene lies outside areaId, the list
                    // is empty.
                    final List<Scene> _result = new ArrayList<Scene>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Scene _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpTypeId;
                        if (_cursor.isNull(_cursorIndexOfTypeId)) {
                            _tmpTypeId = null;
                        } else {
                            _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                        }
                        final String _tmpImg;
                        if (_cursor.isNull(_cursorIndexOfImg)) {
                            _tmpImg = null;
                        } else {
                            _tmpImg = _cursor.getString(_cursorIndexOfImg);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpExecType;
                        if (_cursor.isNull(_cursorIndexOfExecType)) {
                            _tmpExecType = null;
                        } else {
                            _tmpExecType = _cursor.getString(_cursorIndexOfExecType);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpUpdateDate;
                        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                            _tmpUpdateDate = null;
                        } else {
                            _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
                        }
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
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
                        final String _tmpReserved1;
                        if (_cursor.isNull(_cursorIndexOfReserved1)) {
                            _tmpReserved1 = null;
                        } else {
                            _tmpReserved1 = _cursor.getString(_cursorIndexOfReserved1);
                        }
                        final String _tmpReserved2;
                        if (_cursor.isNull(_cursorIndexOfReserved2)) {
                            _tmpReserved2 = null;
                        } else {
                            _tmpReserved2 = _cursor.getString(_cursorIndexOfReserved2);
                        }
                        final String _tmpReserved3;
                        if (_cursor.isNull(_cursorIndexOfReserved3)) {
                            _tmpReserved3 = null;
                        } else {
                            _tmpReserved3 = _cursor.getString(_cursorIndexOfReserved3);
                        }
                        final String _tmpReserved4;
                        if (_cursor.isNull(_cursorIndexOfReserved4)) {
                            _tmpReserved4 = null;
                        } else {
                            _tmpReserved4 = _cursor.getString(_cursorIndexOfReserved4);
                        }
                        final String _tmpReserved5;
                        if (_cursor.isNull(_cursorIndexOfReserved5)) {
                            _tmpReserved5 = null;
                        } else {
                            _tmpReserved5 = _cursor.getString(_cursorIndexOfReserved5);
                        }
                        final String _tmpReserved6;
                        if (_cursor.isNull(_cursorIndexOfReserved6)) {
                            _tmpReserved6 = null;
                        } else {
                            _tmpReserved6 = _cursor.getString(_cursorIndexOfReserved6);
                        }
                        _item = new Scene(_tmpHostId,_tmpId,_tmpName,_tmpTypeId,_tmpImg,_tmpUserId,_tmpType,_tmpStatus,_tmpExecType,_tmpCreateDate,_tmpUpdateDate,_tmpRemark,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpReserved1,_tmpReserved2,_tmpReserved3,_tmpReserved4,_tmpReserved5,_tmpReserved6);
                        _item.setEntityId(_cursor.getLong(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    // Rows appear in cursor order, with no sorting applied.
                    return _result;
                } finally {
                    _cursor.close();
                    // One-shot query, so both the cursor and the pooled query are released
                    // together after the single run.
                    _statement.release();
                }
            }
        }, continuation);
    }

    // A Flow of how many of the host's scenes have a NULL or empty secondaryAreaId, rerun after
    // each change to scene.
    @Override
    public kotlinx.coroutines.flow.Flow<Integer> observeSceneCount(final String hostId) {
        // IS NULL is needed alongside the empty-text test because = '' is never true for a NULL
        // column; together they count rows holding either form.
        final String _sql = "SELECT count(*) FROM scene WHERE hostId = (?) AND (secondaryAreaId IS NULL OR secondaryAreaId = '')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // No null branch for hostId here either, so a non-null host is required.
        _statement.bindString(_argIndex, hostId);
        // Watches only scene. It emits a new count after any insert, update or delete on that
        // table, even when the count itself did not change.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"scene"}, new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // count(*) yields one row per run, so the else branch is reached only for an
                    // empty cursor or a NULL count.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on each run; the query itself lives on until finalize.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled count query to the pool once the callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }

    // A Flow of the host's scenes that have a NULL or empty secondaryAreaId. It uses the same
    // filter as observeSceneCount, so for the same host that Flow counts the rows this one lists.
    @Override
    public kotlinx.coroutines.flow.Flow<List<Scene>> observeAllScenes(final String hostId) {
        // Keeps rows whose secondaryAreaId is NULL or empty text; observeScenesFiltered, by
        // contrast, returns only rows with an exact secondaryAreaId.
        final String _sql = "SELECT * FROM scene WHERE hostId = (?) AND (secondaryAreaId IS NULL OR secondaryAreaId = '')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // hostId has no null branch here, so the Flow relies on a non-null host.
        _statement.bindString(_argIndex, hostId);
        // Reruns after every write to scene, re-emitting the whole unassigned list each time.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"scene"}, new Callable<List<Scene>>() {
            @Override
            @NonNull
            public List<Scene> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfExecType = CursorUtil.getColumnIndexOrThrow(_cursor, "execType");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    final int _cursorIndexOfReserved1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved1");
                    final int _cursorIndexOfReserved2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved2");
                    final int _cursorIndexOfReserved3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved3");
                    final int _cursorIndexOfReserved4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved4");
                    final int _cursorIndexOfReserved5 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved5");
                    final int _cursorIndexOfReserved6 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved6");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // Sized from the row count of this run; no matching scenes gives an empty
                    // list.
                    final List<Scene> _result = new ArrayList<Scene>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Scene _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpTypeId;
                        if (_cursor.isNull(_cursorIndexOfTypeId)) {
                            _tmpTypeId = null;
                        } else {
                            _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                        }
                        final String _tmpImg;
                        if (_cursor.isNull(_cursorIndexOfImg)) {
                            _tmpImg = null;
                        } else {
                            _tmpImg = _cursor.getString(_cursorIndexOfImg);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpExecType;
                        if (_cursor.isNull(_cursorIndexOfExecType)) {
                            _tmpExecType = null;
                        } else {
                            _tmpExecType = _cursor.getString(_cursorIndexOfExecType);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpUpdateDate;
                        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                            _tmpUpdateDate = null;
                        } else {
                            _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
                        }
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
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
                        final String _tmpReserved1;
                        if (_cursor.isNull(_cursorIndexOfReserved1)) {
                            _tmpReserved1 = null;
                        } else {
                            _tmpReserved1 = _cursor.getString(_cursorIndexOfReserved1);
                        }
                        final String _tmpReserved2;
                        if (_cursor.isNull(_cursorIndexOfReserved2)) {
                            _tmpReserved2 = null;
                        } else {
                            _tmpReserved2 = _cursor.getString(_cursorIndexOfReserved2);
                        }
                        final String _tmpReserved3;
                        if (_cursor.isNull(_cursorIndexOfReserved3)) {
                            _tmpReserved3 = null;
                        } else {
                            _tmpReserved3 = _cursor.getString(_cursorIndexOfReserved3);
                        }
                        final String _tmpReserved4;
                        if (_cursor.isNull(_cursorIndexOfReserved4)) {
                            _tmpReserved4 = null;
                        } else {
                            _tmpReserved4 = _cursor.getString(_cursorIndexOfReserved4);
                        }
                        final String _tmpReserved5;
                        if (_cursor.isNull(_cursorIndexOfReserved5)) {
                            _tmpReserved5 = null;
                        } else {
                            _tmpReserved5 = _cursor.getString(_cursorIndexOfReserved5);
                        }
                        final String _tmpReserved6;
                        if (_cursor.isNull(_cursorIndexOfReserved6)) {
                            _tmpReserved6 = null;
                        } else {
                            _tmpReserved6 = _cursor.getString(_cursorIndexOfReserved6);
                        }
                        _item = new Scene(_tmpHostId,_tmpId,_tmpName,_tmpTypeId,_tmpImg,_tmpUserId,_tmpType,_tmpStatus,_tmpExecType,_tmpCreateDate,_tmpUpdateDate,_tmpRemark,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpReserved1,_tmpReserved2,_tmpReserved3,_tmpReserved4,_tmpReserved5,_tmpReserved6);
                        _item.setEntityId(_cursor.getLong(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed, because the bound query must survive for the next
                    // invalidation.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query goes back to the pool here, after the Flow's callable is no
                // longer reachable.
                _statement.release();
            }
        });
    }

    // Looks up one home_item row by id, with itemType fixed to '2' in the SQL; sceneId fills the
    // id placeholder.
    @Override
    public Object findHomeItem(final String sceneId,
                               final Continuation<? super HomeItem> continuation) {
        // Only id is bound; the itemType condition is part of the SQL text, so no caller can
        // change it.
        final String _sql = "SELECT * FROM home_item WHERE itemType = '2' AND id = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null sceneId binds NULL, matches nothing, and the call resumes with null.
        if (sceneId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sceneId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HomeItem>() {
            @Override
            @Nullable
            public HomeItem call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                    // Maps only the first matching row; no match gives null.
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
                        // Built from the seven constructor fields and then completed through
                        // setters, exactly as in getHomeItem.
                        _result = new HomeItem(_tmpHostId,_tmpItemType,_tmpOrder,_tmpId,_tmpIcon,_tmpName,_tmpAreaName);
                        // entityId again passes through getInt before reaching the item.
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
                        _result.setOnNet(_tmpOnNet);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The single-use query is returned to the pool together with closing the
                    // cursor.
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Reads, once, the host's scenes whose secondaryAreaId equals areaId; the SQL compares only
    // hostId and secondaryAreaId. It is the one-shot counterpart of observeScenesFiltered, with
    // null branches for both arguments.
    @Override
    public Object findScenesByName(final String hostId, final String areaId,
                                   final Continuation<? super List<Scene>> continuation) {
        final String _sql = "SELECT * FROM scene WHERE hostId = (?) AND secondaryAreaId = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (hostId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hostId);
        }
        _argIndex = 2;
        // A null areaId binds NULL, and secondaryAreaId = NULL is never true, so the result is an
        // empty list.
        if (areaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, areaId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Scene>>() {
            @Override
            @NonNull
            public List<Scene> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfExecType = CursorUtil.getColumnIndexOrThrow(_cursor, "execType");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfPrimaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaId");
                    final int _cursorIndexOfPrimaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAreaName");
                    final int _cursorIndexOfSecondaryAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaId");
                    final int _cursorIndexOfSecondaryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAreaName");
                    final int _cursorIndexOfReserved1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved1");
                    final int _cursorIndexOfReserved2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved2");
                    final int _cursorIndexOfReserved3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved3");
                    final int _cursorIndexOfReserved4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved4");
                    final int _cursorIndexOfReserved5 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved5");
                    final int _cursorIndexOfReserved6 = CursorUtil.getColumnIndexOrThrow(_cursor, "reserved6");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    // Sized from getCount; an area with no scenes for this host yields an empty
                    // list.
                    final List<Scene> _result = new ArrayList<Scene>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Scene _item;
                        final String _tmpHostId;
                        if (_cursor.isNull(_cursorIndexOfHostId)) {
                            _tmpHostId = null;
                        } else {
                            _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpTypeId;
                        if (_cursor.isNull(_cursorIndexOfTypeId)) {
                            _tmpTypeId = null;
                        } else {
                            _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                        }
                        final String _tmpImg;
                        if (_cursor.isNull(_cursorIndexOfImg)) {
                            _tmpImg = null;
                        } else {
                            _tmpImg = _cursor.getString(_cursorIndexOfImg);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpExecType;
                        if (_cursor.isNull(_cursorIndexOfExecType)) {
                            _tmpExecType = null;
                        } else {
                            _tmpExecType = _cursor.getString(_cursorIndexOfExecType);
                        }
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        final String _tmpUpdateDate;
                        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                            _tmpUpdateDate = null;
                        } else {
                            _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
                        }
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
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
                        final String _tmpReserved1;
                        if (_cursor.isNull(_cursorIndexOfReserved1)) {
                            _tmpReserved1 = null;
                        } else {
                            _tmpReserved1 = _cursor.getString(_cursorIndexOfReserved1);
                        }
                        final String _tmpReserved2;
                        if (_cursor.isNull(_cursorIndexOfReserved2)) {
                            _tmpReserved2 = null;
                        } else {
                            _tmpReserved2 = _cursor.getString(_cursorIndexOfReserved2);
                        }
                        final String _tmpReserved3;
                        if (_cursor.isNull(_cursorIndexOfReserved3)) {
                            _tmpReserved3 = null;
                        } else {
                            _tmpReserved3 = _cursor.getString(_cursorIndexOfReserved3);
                        }
                        final String _tmpReserved4;
                        if (_cursor.isNull(_cursorIndexOfReserved4)) {
                            _tmpReserved4 = null;
                        } else {
                            _tmpReserved4 = _cursor.getString(_cursorIndexOfReserved4);
                        }
                        final String _tmpReserved5;
                        if (_cursor.isNull(_cursorIndexOfReserved5)) {
                            _tmpReserved5 = null;
                        } else {
                            _tmpReserved5 = _cursor.getString(_cursorIndexOfReserved5);
                        }
                        final String _tmpReserved6;
                        if (_cursor.isNull(_cursorIndexOfReserved6)) {
                            _tmpReserved6 = null;
                        } else {
                            _tmpReserved6 = _cursor.getString(_cursorIndexOfReserved6);
                        }
                        _item = new Scene(_tmpHostId,_tmpId,_tmpName,_tmpTypeId,_tmpImg,_tmpUserId,_tmpType,_tmpStatus,_tmpExecType,_tmpCreateDate,_tmpUpdateDate,_tmpRemark,_tmpPrimaryAreaId,_tmpPrimaryAreaName,_tmpSecondaryAreaId,_tmpSecondaryAreaName,_tmpReserved1,_tmpReserved2,_tmpReserved3,_tmpReserved4,_tmpReserved5,_tmpReserved6);
                        _item.setEntityId(_cursor.getLong(_cursorIndexOfEntityId));
                        _result.add(_item);
                    }
                    // Returned list is built fresh for this call and is not tied to later changes
                    // in the table.
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the single run, unlike the Flow variant, which keeps
                    // its query until finalize.
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Hands hostId, the scenes and the prune flag to a SceneListLambda built with this DAO, and
    // runs it through withTransaction. Every database call the block makes through this DAO
    // therefore commits together or, if the block throws, rolls back together.
    @Override
    public Object insert(final String hostId, final List<Scene> scenes, final boolean prune, final Continuation<? super Unit> continuation) {
        // withTransaction suspends the caller until the block completes; the caller resumes
        // normally on success or with the exception the block threw.
        return androidx.room.RoomDatabaseKt.withTransaction(__db, new SceneListLambda(this, hostId, scenes, prune), continuation);
    }
}

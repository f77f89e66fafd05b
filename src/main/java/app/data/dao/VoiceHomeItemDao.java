/*
 * Reads and writes the voice and home_item tables through Room, using four statement adapters that
 * are built once in the constructor. Each suspend method returns the result of
 * CoroutinesRoom.execute. Writes wrap an adapter call in beginTransaction,
 * setTransactionSuccessful and endTransaction. Single-object reads run a pooled RoomSQLiteQuery,
 * map at most one row, then close the cursor and release the query. observeVoices instead keeps
 * its query acquired while Room re-runs it for each change to the voice table, and releases it
 * only when the Callable is finalized.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.alnonix.lmiotappv4.model.HomeItem;
import com.alnonix.lmiotappv4.model.Voice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes pass true as the second argument to CoroutinesRoom.execute and reads pass false. Each query binds its
 * parameters before the Callable is built, so the values are fixed when the method is called.
 */
public final class VoiceHomeItemDao extends VoiceDao {
    /**
     * The database that every adapter and every Callable runs against; all transactions and
     * queries go through this instance.
     */
    public final RoomDatabase database;
    /**
     * Inserts or replaces one home_item row per bound HomeItem; insertHomeItem is its only user.
     */
    public final EntityInsertionAdapter homeItemInsertAdapter;
    /**
     * Deletes voice rows matched by entityId; deleteVoices is its only user.
     */
    public final EntityDeletionOrUpdateAdapter voiceDeleteAdapter;
    /**
     * Writes voice rows with INSERT OR REPLACE; insertVoices is its only user.
     */
    public final EntityInsertionAdapter voiceInsertAdapter;
    /**
     * Rewrites every column of a voice row matched by entityId; updateVoices is its only user.
     */
    public final EntityDeletionOrUpdateAdapter voiceUpdateAdapter;

    /**
     * Each adapter pairs a createQuery SQL string with a bind method whose positions match that
     * string's placeholders one to one. Reordering columns in one without the other silently
     * stores values in the wrong columns.
     */
    public VoiceHomeItemDao(RoomDatabase db) {
        this.database = db;
        this.voiceInsertAdapter = new EntityInsertionAdapter(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                Voice voice = (Voice) obj;
                // A null string field is bound with bindNull instead of being handed to
                // bindString, so it is stored as SQL NULL.
                if (voice.getHostId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, voice.getHostId());
                }
                if (voice.getCommand() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, voice.getCommand());
                }
                // type is an int, widened to long because the integer bind takes a long.
                statement.bindLong(3, (long) voice.getType());
                if (voice.getSceneId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, voice.getSceneId());
                }
                // The boolean is stored as 1 or 0, and the readers below decode it with getInt !=
                // 0.
                statement.bindLong(5, voice.isEnable() ? 1L : 0L);
                // This goes to the nullif(?, 0) slot. An entityId of 0 is written as NULL, while 7
                // is written as 7.
                statement.bindLong(6, (long) voice.getEntityId());
            }

            @Override
            public String createQuery() {
                // OR REPLACE deletes and replaces a row that collides on a unique or primary key
                // instead of failing the insert. The six columns map to bind positions 1 to 6.
                return "INSERT OR REPLACE INTO `voice` (`hostId`,`command`,`type`,`sceneId`,`isEnable`,`entityId`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }
        };
        // Same binding pattern as the voice adapter: nullable strings become SQL NULL, and ints
        // are bound as longs.
        this.homeItemInsertAdapter = new EntityInsertionAdapter(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                HomeItem homeItem = (HomeItem) obj;
                if (homeItem.getHostId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, homeItem.getHostId());
                }
                statement.bindLong(2, (long) homeItem.getItemType());
                statement.bindLong(3, (long) homeItem.getOrder());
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
                // entityId is bound at position 8, the nullif(?, 0) slot, so 0 is stored as NULL.
                statement.bindLong(8, (long) homeItem.getEntityId());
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
                // `order` is quoted because ORDER is an SQL keyword. The eleven columns map to
                // bind positions 1 to 11 in order.
                return "INSERT OR REPLACE INTO `home_item` (`hostId`,`itemType`,`order`,`id`,`icon`,`name`,`areaName`,`entityId`,`status`,`online`,`onNet`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
            }
        };
        // Only entityId is bound. Two Voice objects with the same entityId therefore delete the
        // same row, whatever their other fields hold.
        this.voiceDeleteAdapter = new EntityDeletionOrUpdateAdapter(db){

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                statement.bindLong(1, ((Voice) obj).getEntityId());
            }

            @Override
            public String createQuery() {
                // A voice whose entityId matches no row deletes nothing and raises no error.
                return "DELETE FROM `voice` WHERE `entityId` = ?";
            }
        };
        new AtomicBoolean(false);
        this.voiceUpdateAdapter = new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                // Positions 1 to 6 are the SET values, in the same column order as the insert
                // adapter.
                Voice voice = (Voice) obj;
                if (voice.getHostId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, voice.getHostId());
                }
                if (voice.getCommand() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, voice.getCommand());
                }
                statement.bindLong(3, (long) voice.getType());
                if (voice.getSceneId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, voice.getSceneId());
                }
                statement.bindLong(5, voice.isEnable() ? 1L : 0L);
                // entityId is bound twice: position 6 sets the column and position 7 selects the
                // row. The row therefore keeps its id; for example, entityId 5 gives SET entityId
                // = 5 WHERE entityId = 5.
                statement.bindLong(6, (long) voice.getEntityId());
                statement.bindLong(7, (long) voice.getEntityId());
            }

            @Override
            public String createQuery() {
                // On a constraint violation, OR ABORT undoes this statement and throws. In
                // updateVoices that skips setTransactionSuccessful, so the whole batch is rolled
                // back.
                return "UPDATE OR ABORT `voice` SET `hostId` = ?,`command` = ?,`type` = ?,`sceneId` = ?,`isEnable` = ?,`entityId` = ? WHERE `entityId` = ?";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Deletes the given voices as one write. An empty list opens and closes the transaction
     * without running any delete.
     */
    @Override
    public Object deleteVoices(final List<? extends Voice> voices, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Every voice is deleted inside one db.beginTransaction() … db.endTransaction() bracket. n() is reached only if the
        // adapter call did not throw, and j() runs on every path.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                RoomDatabase db = database;
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    voiceDeleteAdapter.handleMultiple(voices);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Looks up the home item for one host and id, yielding the first matching row or null.
     */
    @Override
    public Object getHomeItem(String str, String str2, kotlin.coroutines.Continuation<? super HomeItem> continuation) {
        // The 2 is the placeholder count. The pooled query must be released once it has been read,
        // which the finally block below does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM home_item WHERE hostId = (?) AND id = (?)", 2);
        // A null argument is bound as NULL, and hostId = NULL is never true in SQL. A null host or
        // id therefore finds no row, and the result is null.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        if (str2 == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, str2);
        }
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<HomeItem>() {
            @Override
            public HomeItem call() {
                RoomDatabase database = VoiceHomeItemDao.this.database;
                RoomSQLiteQuery statement = query;

                HomeItem homeItem = null;
                String onNet = null;

                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Columns are found by name, because SELECT * takes its order from the table
                    // schema. getColumnIndexOrThrow throws if a column is missing.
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
                    // moveToFirst maps at most one row; any further matches are ignored.
                    if (cursor.moveToFirst()) {
                        String hostId = cursor.isNull(hostIdIndex) ? null : cursor.getString(hostIdIndex);
                        int itemType = cursor.getInt(itemTypeIndex);
                        int order = cursor.getInt(orderIndex);
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String icon = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String areaName = cursor.isNull(areaNameIndex) ? null : cursor.getString(areaNameIndex);
                        // The constructor takes the first seven columns. entityId, status, online
                        // and onNet are filled through setters afterwards.
                        HomeItem item = new HomeItem(hostId, itemType, order, id, icon, name, areaName);
                        item.setEntityId(cursor.getInt(entityIdIndex));
                        item.setStatus(cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex));
                        item.setOnline(cursor.isNull(onlineIndex) ? null : cursor.getString(onlineIndex));
                        // onNet starts as null and is set only when the column is not NULL, which
                        // matches the ternaries used for the other strings.
                        if (!cursor.isNull(onNetIndex)) {
                            onNet = cursor.getString(onNetIndex);
                        }
                        item.setOnNet(onNet);
                        homeItem = item;
                    }
                    return homeItem;
                } finally {
                    // The cursor is closed and the query released even if mapping throws. Release
                    // returns the query to Room's pool, so it must not be used again afterwards.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Inserts the voices in one transaction. If any insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back every row written so far.
     */
    @Override
    public Object insertVoices(final List<? extends Voice> voices, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                RoomDatabase db = database;
                // assertNotMainThread throws on the main thread unless the database allows
                // main-thread queries, so the write runs on the executor CoroutinesRoom provides.
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // insert over a list binds and executes the shared statement once for each
                    // voice.
                    voiceInsertAdapter.insert(voices);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes one home item with INSERT OR REPLACE, so an existing row with the same key is
     * replaced. A failing insert is rolled back by endTransaction.
     */
    @Override
    public Object insertHomeItem(final HomeItem homeItem, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                RoomDatabase db = database;
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    homeItemInsertAdapter.insert(homeItem);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the voice with the given entityId, or null when none exists.
     */
    @Override
    public Object findVoiceById(int i, kotlin.coroutines.Continuation<? super Voice> continuation) {
        // LIMIT 1 keeps the cursor to a single row even if several rows share the entityId.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM voice WHERE entityId = (?) LIMIT 1", 1);
        // The id is a primitive, so there is no null case; it is bound as a long.
        query.bindLong(1, i);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Voice>() {
            @Override
            public Voice call() {
                RoomDatabase database = VoiceHomeItemDao.this.database;
                RoomSQLiteQuery statement = query;
                String sceneId = null;
                Voice voice = null;

                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int hostIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
                    int commandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "command");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int sceneIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sceneId");
                    int isEnableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEnable");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    if (cursor.moveToFirst()) {
                        String hostId = cursor.isNull(hostIdIndex) ? null : cursor.getString(hostIdIndex);
                        String command = cursor.isNull(commandIndex) ? null : cursor.getString(commandIndex);
                        int type = cursor.getInt(typeIndex);
                        // sceneId stays null unless the column holds a value.
                        if (!cursor.isNull(sceneIdIndex)) {
                            sceneId = cursor.getString(sceneIdIndex);
                        }
                        // isEnable is decoded as getInt != 0, so a stored 1 gives true and 0 gives
                        // false.
                        Voice found = new Voice(hostId, command, type, sceneId, cursor.getInt(isEnableIndex) != 0);
                        found.setEntityId(cursor.getInt(entityIdIndex));
                        voice = found;
                    }
                    return voice;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Finds a voice whose command equals str exactly, or returns null when none matches.
     */
    @Override
    public Object findVoiceByName(String str, kotlin.coroutines.Continuation<? super Voice> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM voice WHERE command = (?) LIMIT 1", 1);
        // A null name binds NULL, and command = NULL matches no row, so the result is null.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Voice>() {
            @Override
            public Voice call() {
                RoomDatabase database = VoiceHomeItemDao.this.database;
                RoomSQLiteQuery statement = query;
                String sceneId = null;
                Voice voice = null;

                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int hostIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
                    int commandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "command");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int sceneIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sceneId");
                    int isEnableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEnable");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    if (cursor.moveToFirst()) {
                        String hostId = cursor.isNull(hostIdIndex) ? null : cursor.getString(hostIdIndex);
                        String command = cursor.isNull(commandIndex) ? null : cursor.getString(commandIndex);
                        int type = cursor.getInt(typeIndex);
                        if (!cursor.isNull(sceneIdIndex)) {
                            sceneId = cursor.getString(sceneIdIndex);
                        }
                        Voice found = new Voice(hostId, command, type, sceneId, cursor.getInt(isEnableIndex) != 0);
                        found.setEntityId(cursor.getInt(entityIdIndex));
                        voice = found;
                    }
                    return voice;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Emits the voices for one host and re-runs the query each time Room reports a change to the
     * voice table. No matching rows gives an empty list, not null.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<List<Voice>> observeVoices(String str) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM voice WHERE hostId = (?)", 1);
        // The host id is bound once here, so every re-run of the Flow queries the same host.
        query.bindString(1, str);
        // false means the query is not wrapped in a transaction. The table array names the tables
        // whose invalidation triggers a new emission.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"voice"}, new Callable<List<Voice>>() {
            @Override
            public List<Voice> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList list;
                try {
                    int hostIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
                    int commandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "command");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int sceneIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sceneId");
                    int isEnableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEnable");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    // The list is sized from getCount, so it does not have to grow while rows are
                    // added.
                    list = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext maps every matching
                    // row in cursor order.
                    while (cursor.moveToNext()) {
                        String hostId = cursor.isNull(hostIdIndex) ? null : cursor.getString(hostIdIndex);
                        String command = cursor.isNull(commandIndex) ? null : cursor.getString(commandIndex);
                        int type = cursor.getInt(typeIndex);
                        String sceneId = cursor.isNull(sceneIdIndex) ? null : cursor.getString(sceneIdIndex);
                        boolean enabled = cursor.getInt(isEnableIndex) != 0;
                        Voice voice = new Voice(hostId, command, type, sceneId, enabled);
                        voice.setEntityId(cursor.getInt(entityIdIndex));
                        list.add(voice);
                    }
                    return list;
                } finally {
                    // Only the cursor is closed here. The query stays acquired because the next
                    // invalidation runs this Callable again with it.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released when this Callable is garbage collected, once the
                // Flow no longer holds it.
                query.release();
            }
        });
    }

    /**
     * Updates the given voices in one transaction. Rows are matched by entityId, and a voice with
     * no matching row changes nothing.
     */
    @Override
    public Object updateVoices(final Voice[] voices, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                RoomDatabase db = database;
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // Binds each voice to the shared UPDATE statement and runs it.
                    voiceUpdateAdapter.handleMultiple(voices);
                    // This is reached only if every update succeeded; without it, endTransaction
                    // rolls back the batch.
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}

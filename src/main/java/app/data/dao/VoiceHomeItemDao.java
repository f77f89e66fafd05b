package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.alnonix.lmiotappv4.model.HomeItem;
import com.alnonix.lmiotappv4.model.Voice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import s1.j_2;
import s1.r_2;
import s1.w_2;
import u1.b_2;
import u1.c_2;
import v1.f_2;

/**
 * Writes pass true as the second argument to v.a_2.C and reads pass false. Each query binds its
 * parameters before the Callable is built, so the values are fixed when the method is called.
 */
public final class VoiceHomeItemDao extends VoiceDao {
    public final r_2 database;
    public final j_2 homeItemInsertAdapter;
    public final j_2 voiceDeleteAdapter;
    public final j_2 voiceInsertAdapter;
    public final j_2 voiceUpdateAdapter;

    public VoiceHomeItemDao(r_2 db) {
        this.database = db;
        // Binding slots follow the column list in the SQL below: hostId, command, type, sceneId,
        // isEnable, entityId. Nullable strings bind NULL explicitly.
        this.voiceInsertAdapter = new j_2(db) {
            @Override
            public void e(f_2 statement, Object obj) {
                Voice voice = (Voice) obj;
                if (voice.getHostId() == null) {
                    statement.E(1);
                } else {
                    statement.r(1, voice.getHostId());
                }
                if (voice.getCommand() == null) {
                    statement.E(2);
                } else {
                    statement.r(2, voice.getCommand());
                }
                statement.Y(3, (long) voice.getType());
                if (voice.getSceneId() == null) {
                    statement.E(4);
                } else {
                    statement.r(4, voice.getSceneId());
                }
                // isEnable is stored as 1 or 0. Readers turn it back with getInt != 0.
                statement.Y(5, voice.isEnable() ? 1L : 0L);
                statement.Y(6, (long) voice.getEntityId());
            }

            @Override
            public String c() {
                // nullif(?, 0) writes NULL in place of an entityId of 0. INSERT OR REPLACE
                // replaces any row that conflicts on a unique or primary key instead of failing.
                return "INSERT OR REPLACE INTO `voice` (`hostId`,`command`,`type`,`sceneId`,`isEnable`,`entityId`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }
        };
        // There are eleven slots in the column order of the SQL. itemType, order and entityId are
        // always bound as numbers; the other columns bind NULL when absent.
        this.homeItemInsertAdapter = new j_2(db) {
            @Override
            public void e(f_2 statement, Object obj) {
                HomeItem homeItem = (HomeItem) obj;
                if (homeItem.getHostId() == null) {
                    statement.E(1);
                } else {
                    statement.r(1, homeItem.getHostId());
                }
                statement.Y(2, (long) homeItem.getItemType());
                statement.Y(3, (long) homeItem.getOrder());
                if (homeItem.getId() == null) {
                    statement.E(4);
                } else {
                    statement.r(4, homeItem.getId());
                }
                if (homeItem.getIcon() == null) {
                    statement.E(5);
                } else {
                    statement.r(5, homeItem.getIcon());
                }
                if (homeItem.getName() == null) {
                    statement.E(6);
                } else {
                    statement.r(6, homeItem.getName());
                }
                if (homeItem.getAreaName() == null) {
                    statement.E(7);
                } else {
                    statement.r(7, homeItem.getAreaName());
                }
                // Same nullif(?, 0) rule as for voice: an entityId of 0 is stored as NULL.
                statement.Y(8, (long) homeItem.getEntityId());
                if (homeItem.getStatus() == null) {
                    statement.E(9);
                } else {
                    statement.r(9, homeItem.getStatus());
                }
                if (homeItem.getOnline() == null) {
                    statement.E(10);
                } else {
                    statement.r(10, homeItem.getOnline());
                }
                if (homeItem.getOnNet() == null) {
                    statement.E(11);
                } else {
                    statement.r(11, homeItem.getOnNet());
                }
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `home_item` (`hostId`,`itemType`,`order`,`id`,`icon`,`name`,`areaName`,`entityId`,`status`,`online`,`onNet`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
            }
        };
        // Deletes match on entityId alone, so every other field of the passed Voice is ignored.
        this.voiceDeleteAdapter = new j_2(db){

            @Override
            public void e(f_2 statement, Object obj) {
                statement.Y(1, ((Voice) obj).getEntityId());
            }

            @Override
            public String c() {
                return "DELETE FROM `voice` WHERE `entityId` = ?";
            }
        };
        new AtomicBoolean(false);
        this.voiceUpdateAdapter = new j_2(db) {
            @Override
            public void e(f_2 statement, Object obj) {
                Voice voice = (Voice) obj;
                if (voice.getHostId() == null) {
                    statement.E(1);
                } else {
                    statement.r(1, voice.getHostId());
                }
                if (voice.getCommand() == null) {
                    statement.E(2);
                } else {
                    statement.r(2, voice.getCommand());
                }
                statement.Y(3, (long) voice.getType());
                if (voice.getSceneId() == null) {
                    statement.E(4);
                } else {
                    statement.r(4, voice.getSceneId());
                }
                statement.Y(5, voice.isEnable() ? 1L : 0L);
                // entityId is bound twice: slot 6 is the SET value and slot 7 the WHERE key. Both
                // come from the same getter, so an update never moves a row to another entityId.
                statement.Y(6, (long) voice.getEntityId());
                statement.Y(7, (long) voice.getEntityId());
            }

            @Override
            public String c() {
                // A constraint conflict aborts this statement. A Voice whose entityId matches no
                // row changes nothing and raises nothing.
                return "UPDATE OR ABORT `voice` SET `hostId` = ?,`command` = ?,`type` = ?,`sceneId` = ?,`isEnable` = ?,`entityId` = ? WHERE `entityId` = ?";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Object deleteVoices(final List<? extends Voice> voices, tb.d_2<? super pb.n_2> continuation) {
        // Every voice is deleted inside one db.i() … db.j() bracket. n() is reached only if the
        // adapter call did not throw, and j() runs on every path.
        return v.a_2.C(database, true, new Callable<pb.n_2>() {
            @Override
            public pb.n_2 call() {
                r_2 db = database;
                db.a();
                db.i();
                try {
                    voiceDeleteAdapter.g(voices);
                    database.n();
                    return pb.n_2.a;
                } finally {
                    database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object getHomeItem(String str, String str2, tb.d_2<? super HomeItem> continuation) {
        // A null argument binds SQL NULL. Because a comparison with NULL never matches, the result
        // is then null.
        final w_2 query = w_2.h("SELECT * FROM home_item WHERE hostId = (?) AND id = (?)", 2);
        if (str == null) {
            query.E(1);
        } else {
            query.r(1, str);
        }
        if (str2 == null) {
            query.E(2);
        } else {
            query.r(2, str2);
        }
        return v.a_2.B(this.database, false, new CancellationSignal(), new Callable<HomeItem>() {
            @Override
            public HomeItem call() {
                r_2 database = VoiceHomeItemDao.this.database;
                w_2 statement = query;

                HomeItem homeItem = null;
                String onNet = null;

                Cursor cursor = c_2.b(database, statement, false, null);
                try {
                    int hostIdIndex = b_2.b(cursor, "hostId");
                    int itemTypeIndex = b_2.b(cursor, "itemType");
                    int orderIndex = b_2.b(cursor, "order");
                    int idIndex = b_2.b(cursor, "id");
                    int iconIndex = b_2.b(cursor, "icon");
                    int nameIndex = b_2.b(cursor, "name");
                    int areaNameIndex = b_2.b(cursor, "areaName");
                    int entityIdIndex = b_2.b(cursor, "entityId");
                    int statusIndex = b_2.b(cursor, "status");
                    int onlineIndex = b_2.b(cursor, "online");
                    int onNetIndex = b_2.b(cursor, "onNet");
                    // Only the first row is read. With no matching row the method returns null.
                    if (cursor.moveToFirst()) {
                        String hostId = cursor.isNull(hostIdIndex) ? null : cursor.getString(hostIdIndex);
                        int itemType = cursor.getInt(itemTypeIndex);
                        int order = cursor.getInt(orderIndex);
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String icon = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String areaName = cursor.isNull(areaNameIndex) ? null : cursor.getString(areaNameIndex);
                        // entityId, status, online and onNet are not constructor arguments, so
                        // they are set after construction.
                        HomeItem item = new HomeItem(hostId, itemType, order, id, icon, name, areaName);
                        item.setEntityId(cursor.getInt(entityIdIndex));
                        item.setStatus(cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex));
                        item.setOnline(cursor.isNull(onlineIndex) ? null : cursor.getString(onlineIndex));
                        if (!cursor.isNull(onNetIndex)) {
                            onNet = cursor.getString(onNetIndex);
                        }
                        item.setOnNet(onNet);
                        homeItem = item;
                    }
                    return homeItem;
                } finally {
                    // The cursor is closed and the query released on every path, including when
                    // reading throws. This query runs only once, so releasing it here is final.
                    cursor.close();
                    query.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertVoices(final List<? extends Voice> voices, tb.d_2<? super pb.n_2> continuation) {
        // Same bracket as deleteVoices. Under INSERT OR REPLACE, a voice that conflicts with an
        // existing row replaces it.
        return v.a_2.C(this.database, true, new Callable<pb.n_2>() {
            @Override
            public pb.n_2 call() {
                r_2 db = database;
                db.a();
                db.i();
                try {
                    voiceInsertAdapter.h(voices);
                    database.n();
                    return pb.n_2.a;
                } finally {
                    database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertHomeItem(final HomeItem homeItem, tb.d_2<? super pb.n_2> continuation) {
        // A single item is written in its own bracket. An existing conflicting row is replaced, as
        // in insertVoices.
        return v.a_2.C(this.database, true, new Callable<pb.n_2>() {
            @Override
            public pb.n_2 call() {
                r_2 db = database;
                db.a();
                db.i();
                try {
                    homeItemInsertAdapter.i(homeItem);
                    database.n();
                    return pb.n_2.a;
                } finally {
                    database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object findVoiceById(int i, tb.d_2<? super Voice> continuation) {
        // At most one Voice comes back because of LIMIT 1. With no match the result is null.
        final w_2 query = w_2.h("SELECT * FROM voice WHERE entityId = (?) LIMIT 1", 1);
        query.Y(1, i);
        return v.a_2.B(this.database, false, new CancellationSignal(), new Callable<Voice>() {
            @Override
            public Voice call() {
                r_2 database = VoiceHomeItemDao.this.database;
                w_2 statement = query;
                String sceneId = null;
                Voice voice = null;

                Cursor cursor = c_2.b(database, statement, false, null);
                try {
                    int hostIdIndex = b_2.b(cursor, "hostId");
                    int commandIndex = b_2.b(cursor, "command");
                    int typeIndex = b_2.b(cursor, "type");
                    int sceneIdIndex = b_2.b(cursor, "sceneId");
                    int isEnableIndex = b_2.b(cursor, "isEnable");
                    int entityIdIndex = b_2.b(cursor, "entityId");
                    if (cursor.moveToFirst()) {
                        String hostId = cursor.isNull(hostIdIndex) ? null : cursor.getString(hostIdIndex);
                        String command = cursor.isNull(commandIndex) ? null : cursor.getString(commandIndex);
                        int type = cursor.getInt(typeIndex);
                        if (!cursor.isNull(sceneIdIndex)) {
                            sceneId = cursor.getString(sceneIdIndex);
                        }
                        // An isEnable of 0 maps to false; any other value maps to true.
                        Voice found = new Voice(hostId, command, type, sceneId, cursor.getInt(isEnableIndex) != 0);
                        found.setEntityId(cursor.getInt(entityIdIndex));
                        voice = found;
                    }
                    return voice;
                } finally {
                    cursor.close();
                    query.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object findVoiceByName(String str, tb.d_2<? super Voice> continuation) {
        // With duplicate commands, the query has no ORDER BY, so it does not fix which row LIMIT 1
        // returns. A null name binds NULL and finds nothing.
        final w_2 query = w_2.h("SELECT * FROM voice WHERE command = (?) LIMIT 1", 1);
        if (str == null) {
            query.E(1);
        } else {
            query.r(1, str);
        }
        return v.a_2.B(this.database, false, new CancellationSignal(), new Callable<Voice>() {
            @Override
            public Voice call() {
                r_2 database = VoiceHomeItemDao.this.database;
                w_2 statement = query;
                String sceneId = null;
                Voice voice = null;

                Cursor cursor = c_2.b(database, statement, false, null);
                try {
                    int hostIdIndex = b_2.b(cursor, "hostId");
                    int commandIndex = b_2.b(cursor, "command");
                    int typeIndex = b_2.b(cursor, "type");
                    int sceneIdIndex = b_2.b(cursor, "sceneId");
                    int isEnableIndex = b_2.b(cursor, "isEnable");
                    int entityIdIndex = b_2.b(cursor, "entityId");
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
                    query.j();
                }
            }
        }, continuation);
    }

    @Override
    public oc.c_2<List<Voice>> observeVoices(String str) {
        final w_2 query = w_2.h("SELECT * FROM voice WHERE hostId = (?)", 1);
        query.r(1, str);
        // call() may run more than once, so it closes only its cursor and keeps the query. The
        // query is released in finalize.
        return v.a_2.v(this.database, false, new String[]{"voice"}, new Callable<List<Voice>>() {
            @Override
            public List<Voice> call() {
                Cursor cursor = c_2.b(database, query, false, null);
                ArrayList list;
                try {
                    int hostIdIndex = b_2.b(cursor, "hostId");
                    int commandIndex = b_2.b(cursor, "command");
                    int typeIndex = b_2.b(cursor, "type");
                    int sceneIdIndex = b_2.b(cursor, "sceneId");
                    int isEnableIndex = b_2.b(cursor, "isEnable");
                    int entityIdIndex = b_2.b(cursor, "entityId");
                    // The list is sized to the row count up front. An empty result gives an empty
                    // list, never null.
                    list = new ArrayList(cursor.getCount());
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
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.j();
            }
        });
    }

    @Override
    public Object updateVoices(final Voice[] voices, tb.d_2<? super pb.n_2> continuation) {
        // One statement from updateAdapter.a() is reused for every voice. It is passed back to d()
        // in finally even if a run throws.
        return v.a_2.C(this.database, true, new Callable<pb.n_2>() {
            @Override
            public pb.n_2 call() {
                r_2 db = database;
                db.a();
                db.i();
                try {
                    j_2 updateAdapter = voiceUpdateAdapter;
                    f_2 statement = updateAdapter.a();
                    try {
                        // Bind each voice to the shared statement and run the update
                        for (Voice voice : voices) {
                            updateAdapter.e(statement, voice);
                            statement.z();
                        }
                    } finally {
                        updateAdapter.d(statement);
                    }
                    // Reached only when every voice was run without an exception. An empty array
                    // reaches it directly.
                    database.n();
                    return pb.n_2.a;
                } finally {
                    database.j();
                }
            }
        }, continuation);
    }
}

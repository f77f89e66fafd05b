/*
 * Implements the Room data access for areas and home items on top of one RoomDatabase: areas and
 * home items are inserted, updated, deleted, looked up, counted and observed. The constructor
 * builds one adapter or shared statement per write operation. The suspending methods hand their
 * work to CoroutinesRoom.execute, and their write paths run inside a transaction that commits only
 * if no exception is thrown. The two Flow methods re-run their area query whenever the `area`
 * table changes. The two device counters are blocking and run on the caller's thread. Three
 * methods pass helper lambdas to withTransaction so that several steps commit or roll back
 * together.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alnonix.lmiotappv4.model.Area;
import com.alnonix.lmiotappv4.model.HomeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.CoroutinesRoom;

/**
 * Each overridden method builds its SQL and its row mapping by hand, so a column added to `area`
 * or `home_item` has to be added to the adapter queries, the bind methods and every cursor-reading
 * block below.
 */
public final class HomeDaoImpl extends AreaDao {
	/**
	 * Every adapter, shared statement and query below runs against this database, and its
	 * transactions are the ones the write methods open and close.
	 */
	public final RoomDatabase database;
	/**
	 * Writes whole Area objects with INSERT OR REPLACE, so an area whose key already exists
	 * overwrites the stored row instead of failing.
	 */
	public final EntityInsertionAdapter areaInsertionAdapter;
	/**
	 * Writes a single HomeItem with INSERT OR REPLACE, binding its eleven columns in the order
	 * listed in its query.
	 */
	public final EntityInsertionAdapter homeItemInsertionAdapter;

	/**
	 * Deletes a home item by entityId alone, so the other fields of the passed object have no
	 * effect on which row goes.
	 */
	public final EntityDeletionOrUpdateAdapter homeItemDeletionAdapter;
	/**
	 * Rewrites every column of an existing area row, locating the row by its entityId.
	 */
	public final EntityDeletionOrUpdateAdapter areaUpdateAdapter;
	/**
	 * Holds one compiled delete statement that is reused across calls; acquire() hands it out and
	 * release() returns it for the next caller.
	 */
	public final SharedSQLiteStatement deleteAreasByHostStatement;
	/**
	 * Same reuse scheme as the host-wide delete, but it matches a single area id.
	 */
	public final SharedSQLiteStatement deleteAreaByIdStatement;


	/**
	 * Only builds the adapters and statements; their SQL is compiled later, when each one is first
	 * used.
	 */
	public HomeDaoImpl(final RoomDatabase database) {

		this.database = database;

		this.areaInsertionAdapter = new EntityInsertionAdapter(database) {
			@Override
			public void bind(SupportSQLiteStatement stmt, Object obj) {
				// Placeholders 1 to 12 are the nullable String columns, in the same order as the
				// column list in createQuery; each null getter value becomes SQL NULL rather than
				// an empty string.
				Area o = (Area) obj;
				if (o.getHostId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, o.getHostId());
				}
				if (o.getId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, o.getId());
				}
				if (o.getParentId() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, o.getParentId());
				}

				if (o.getParentName() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, o.getParentName());
				}
				if (o.getName() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, o.getName());
				}
				if (o.getTypeCode() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, o.getTypeCode());
				}
				if (o.getLevel() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, o.getLevel());
				}
				if (o.getImg() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, o.getImg());
				}
				if (o.getCreateDate() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, o.getCreateDate());
				}
				if (o.getStatus() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindString(10, o.getStatus());
				}
				if (o.getLockFlag() == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindString(11, o.getLockFlag());
				}
				if (o.getRemark() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, o.getRemark());
				}
				// The counts and entityId come from primitive getters, so they are bound directly
				// with no null branch.
				stmt.bindLong(13, o.getTotalDeviceCount());
				stmt.bindLong(14, o.getOnlineDeviceCount());
				// entityId goes into placeholder 15, which the query wraps in nullif(?, 0): an
				// area with entityId 0 stores NULL there instead of 0.
				stmt.bindLong(15, o.getEntityId());
			}

			@Override
			public String createQuery() {
				// Fifteen columns map to fifteen placeholders; if a row clashes on a unique or
				// primary key, OR REPLACE deletes that row and inserts this one.
				return "INSERT OR REPLACE INTO `area` (`hostId`,`id`,`parentId`,`parentName`,`name`,`typeCode`,`level`,`img`,`createDate`,`status`,`lockFlag`,`remark`,`totalDeviceCount`,`onlineDeviceCount`,`entityId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
			}
		};

		this.homeItemInsertionAdapter = new EntityInsertionAdapter(database) {
			@Override
			public void bind(SupportSQLiteStatement stmt, Object obj) {
				// HomeItem mixes String and int fields, so the bind order alternates between
				// nullable strings and direct longs, following the column list in createQuery.
				HomeItem o = (HomeItem) obj;
				if (o.getHostId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, o.getHostId());
				}
				// itemType and order are bound as longs to placeholders 2 and 3, matching
				// `itemType` and `order` in the column list.
				stmt.bindLong(2, o.getItemType());
				stmt.bindLong(3, o.getOrder());
				if (o.getId() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, o.getId());
				}
				if (o.getIcon() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, o.getIcon());
				}
				if (o.getName() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, o.getName());
				}
				if (o.getAreaName() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, o.getAreaName());
				}

				// Placeholder 8 is wrapped in nullif(?, 0), so a home item with entityId 0 stores
				// NULL in entityId instead of 0.
				stmt.bindLong(8, o.getEntityId());

				if (o.getStatus() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, o.getStatus());
				}

				if (o.getOnline() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindString(10, o.getOnline());
				}

				if (o.getOnNet() == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindString(11, o.getOnNet());
				}
			}

			@Override
			public String createQuery() {
				// `order` is back-quoted because ORDER is an SQL keyword; without the quotes the
				// statement would not parse.
				return "INSERT OR REPLACE INTO `home_item` (`hostId`,`itemType`,`order`,`id`,`icon`,`name`,`areaName`,`entityId`,`status`,`online`,`onNet`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
			}
		};

		// Created here but not read by any of the adapters that follow.
		final AtomicBoolean _stmtDeleteOrUpdateDone = new AtomicBoolean(false);

		this.homeItemDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public void bind(SupportSQLiteStatement stmt, Object obj) {
				HomeItem o = (HomeItem) obj;
				// Only placeholder 1 exists, so the entityId is the whole deletion key.
				stmt.bindLong(1, o.getEntityId());
			}

			@Override
			public String createQuery() {
				// Matches on entityId, so deleting an item whose entityId has no matching row
				// removes nothing and raises no error.
				return "DELETE FROM `home_item` WHERE `entityId` = ?";
			}
		};

		this.areaUpdateAdapter = new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public void bind(SupportSQLiteStatement stmt, Object obj) {
				// Placeholders 1 to 15 fill the SET list in the same order as the insert adapter,
				// so both bind methods must change together.
				Area o = (Area) obj;
				if (o.getHostId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, o.getHostId());
				}
				if (o.getId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, o.getId());
				}
				if (o.getParentId() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, o.getParentId());
				}
				if (o.getParentName() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, o.getParentName());
				}
				if (o.getName() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, o.getName());
				}
				if (o.getTypeCode() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, o.getTypeCode());
				}
				if (o.getLevel() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, o.getLevel());
				}
				if (o.getImg() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, o.getImg());
				}
				if (o.getCreateDate() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, o.getCreateDate());
				}
				if (o.getStatus() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindString(10, o.getStatus());
				}
				if (o.getLockFlag() == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindString(11, o.getLockFlag());
				}
				if (o.getRemark() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, o.getRemark());
				}
				stmt.bindLong(13, o.getTotalDeviceCount());
				stmt.bindLong(14, o.getOnlineDeviceCount());
				// Placeholder 15 writes entityId back into the SET list, leaving it unchanged.
				stmt.bindLong(15, o.getEntityId());
				// Placeholder 16 feeds the WHERE clause, which picks the row to update by the same
				// entityId.
				stmt.bindLong(16, o.getEntityId());
			}

			@Override
			public String createQuery() {
				// OR ABORT stops this statement on a constraint violation and throws, which makes
				// the surrounding transaction roll back.
				return "UPDATE OR ABORT `area` SET `hostId` = ?,`id` = ?,`parentId` = ?,`parentName` = ?,`name` = ?,`typeCode` = ?,`level` = ?,`img` = ?,`createDate` = ?,`status` = ?,`lockFlag` = ?,`remark` = ?,`totalDeviceCount` = ?,`onlineDeviceCount` = ?,`entityId` = ? WHERE `entityId` = ?";
			}
		};

		this.deleteAreasByHostStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// The single placeholder is filled in removeAreasByHost; every area row with that
				// hostId is removed.
				return "DELETE FROM area WHERE hostId = (?)";
			}
		};

		this.deleteAreaByIdStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// The single placeholder is filled in deleteAreaById; rows are matched on `id`,
				// not on entityId.
				return "DELETE FROM area WHERE id =(?)";
			}
		};
	}

	/**
	 * Runs the deletion through CoroutinesRoom.execute with inTransaction true and returns Unit
	 * once it commits.
	 */
	@Override
	public Object deleteHomeItem(final HomeItem homeItem, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.database, true, new Callable() {
			@Override
			public Object call() {
				// Room throws if this runs on the main thread, which keeps database writes off the
				// UI thread.
				database.assertNotMainThread();
				database.beginTransaction();
				try {
					homeItemDeletionAdapter.handle(homeItem);
					// Marks the transaction for commit; if handle() throws first, this line is
					// skipped and endTransaction rolls the change back.
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					// Always ends the transaction, so a failed delete neither leaves it open nor
					// holds the database lock.
					database.endTransaction();
				}
			}
		}, continuation);
	}

	/**
	 * Looks up one home item by hostId and id, suspends until the read finishes, and resumes with
	 * the item or with null.
	 */
	@Override
	public Object getHomeItem(String hostId, String id, final Continuation<? super HomeItem> continuation) {
		// The query object comes from Room's pool with room for two arguments and must be released
		// after use; here that happens in the callable's finally block.
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
				"SELECT * FROM home_item WHERE hostId = (?) AND id = (?)", 2);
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
		// Passed to CoroutinesRoom.execute so that cancelling the coroutine can also cancel the
		// read.
		final CancellationSignal signal = new CancellationSignal();
		return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
			@Override
			public Object call() {
				String onNet = null;
				// A non-transactional read; the false flag asks DBUtil not to copy the cursor
				// before returning it.
				Cursor cursor = DBUtil.query(database, query, false, null);
				try {
					// Columns are looked up by name, so SELECT * may return them in any order; a
					// missing column makes this throw instead of reading the wrong field.
					int index_hostId = CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
					int index_itemType = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
					int index_order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
					int index_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int index_icon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
					int index_name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
					int index_areaName = CursorUtil.getColumnIndexOrThrow(cursor, "areaName");
					int index_entityId = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
					int index_status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
					int index_online = CursorUtil.getColumnIndexOrThrow(cursor, "online");
					int index_onNet = CursorUtil.getColumnIndexOrThrow(cursor, "onNet");
					// Only the first row is mapped; if several rows share hostId and id, the rest
					// are ignored.
					if (cursor.moveToFirst()) {
						String tmp_hostId = null;
						if (!cursor.isNull(index_hostId)) {
							tmp_hostId = cursor.getString(index_hostId);
						}
						int tmp_itemType = cursor.getInt(index_itemType);
						int tmp_order = cursor.getInt(index_order);
						String tmp_id = null;
						if (!cursor.isNull(index_id)) {
							tmp_id = cursor.getString(index_id);
						}
						String tmp_icon = null;
						if (!cursor.isNull(index_icon)) {
							tmp_icon = cursor.getString(index_icon);
						}
						String tmp_name = null;
						if (!cursor.isNull(index_name)) {
							tmp_name = cursor.getString(index_name);
						}
						String tmp_areaName = null;
						if (!cursor.isNull(index_areaName)) {
							tmp_areaName = cursor.getString(index_areaName);
						}
						// The constructor takes the first seven columns, and the remaining fields
						// are set afterwards through setters.
						HomeItem item = new HomeItem(tmp_hostId, tmp_itemType, tmp_order, tmp_id, tmp_icon, tmp_name, tmp_areaName);
						item.setEntityId(cursor.getInt(index_entityId));
						String tmp_status = null;
						if (!cursor.isNull(index_status)) {
							tmp_status = cursor.getString(index_status);
						}
						item.setStatus(tmp_status);
						String tmp_online = null;
						if (!cursor.isNull(index_online)) {
							tmp_online = cursor.getString(index_online);
						}
						item.setOnline(tmp_online);
						if (!cursor.isNull(index_onNet)) {
							onNet = cursor.getString(index_onNet);
						}
						// onNet stays null unless the column holds a value, so a NULL in the
						// database reaches the item as null.
						item.setOnNet(onNet);
						return item;
					}
					// When no row matches, the continuation receives null rather than an
					// exception.
					return null;
				} finally {
					// The cursor is closed and the pooled query released whether or not mapping
					// succeeds, so the query can be reused safely.
					cursor.close();
					query.release();
				}
			}
		}, continuation);
	}

	/**
	 * Inserts the whole list in one transaction, so either all areas are written or, if one insert
	 * throws, none are.
	 */
	@Override
	public Object insertAreas(final List<? extends Area> areas, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.database, true, new Callable() {
			@Override
			public Object call() {
				database.assertNotMainThread();
				database.beginTransaction();
				try {
					// The adapter runs its INSERT OR REPLACE once per element of the list; an
					// empty list commits an empty transaction.
					areaInsertionAdapter.insert(areas);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
		}, continuation);
	}

	/**
	 * Writes one home item in its own transaction; an item with an existing key replaces the
	 * stored row.
	 */
	@Override
	public Object insertHomeItem(final HomeItem homeItem, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.database, true, new Callable() {
			@Override
			public Object call() {
				database.assertNotMainThread();
				database.beginTransaction();
				try {
					homeItemInsertionAdapter.insert(homeItem);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
		}, continuation);
	}

	/**
	 * Updates every area in the list inside one transaction, so an OR ABORT failure on any of them
	 * rolls back the earlier updates too.
	 */
	@Override
	public Object updateAreas(final List<? extends Area> areas, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.database, true, new Callable() {
			@Override
			public Object call() {
				database.assertNotMainThread();
				database.beginTransaction();
				try {
					// Each element is matched by its own entityId; an area with no matching row
					// changes nothing.
					areaUpdateAdapter.handleMultiple(areas);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
		}, continuation);
	}

	/**
	 * Deletes the area rows with the given id, binding the argument before the transaction starts.
	 */
	@Override
	public Object deleteAreaById(final String id, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.database, true, new Callable() {
			@Override
			public Object call() {
				// Takes the shared compiled statement; it has to be handed back with release() in
				// the finally block below.
				SupportSQLiteStatement stmt = deleteAreaByIdStatement.acquire();
				if (id == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, id);
				}
				database.assertNotMainThread();
				database.beginTransaction();
				try {
					stmt.executeUpdateDelete();
					database.setTransactionSuccessful();
					Unit unit = Unit.INSTANCE;
					return unit;
				} finally {
					database.endTransaction();
					// Returning the statement after endTransaction lets the next call reuse the
					// compiled SQL.
					deleteAreaByIdStatement.release(stmt);
				}
			}
		}, continuation);
	}

	/**
	 * Runs QueryLambda with this DAO, the id and 0 inside withTransaction, so every step it takes
	 * commits or rolls back as one unit.
	 */
	@Override
	public Object runAreaTransaction(String id, Continuation<? super Unit> continuation) {
		return RoomDatabaseKt.withTransaction(this.database, new QueryLambda(this, id, 0), continuation);
	}

	/**
	 * Removes every area that belongs to hostId in one statement, using the same acquire,
	 * transaction and release order as deleteAreaById.
	 */
	@Override
	public Object removeAreasByHost(final String hostId, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.database, true, new Callable() {

			@Override
			public Object call() {
				SupportSQLiteStatement stmt = deleteAreasByHostStatement.acquire();
				if (hostId == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, hostId);
				}
				database.assertNotMainThread();
				database.beginTransaction();
				try {
					stmt.executeUpdateDelete();
					database.setTransactionSuccessful();
					Unit unit = Unit.INSTANCE;
					return unit;
				} finally {
					database.endTransaction();
					// Releasing in finally returns the shared statement even when the delete
					// throws.
					deleteAreasByHostStatement.release(stmt);
				}
			}
		}, continuation);
	}

	/**
	 * Returns a Flow that emits the list of top-level areas for hostId and emits again after each
	 * change to the `area` table.
	 */
	@Override
	public Flow<List<Area>> observeTopAreas(String hostId) {
		// Top-level here means parentId equals '-99'; rows whose parentId is NULL fail that
		// comparison and do not appear.
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
				"SELECT * FROM area WHERE hostId IN (?) AND parentId = ('-99')", 1);
		query.bindString(1, hostId);
		// The table array names `area` as the only table whose changes trigger a new query; false
		// means the query runs outside a transaction.
		return CoroutinesRoom.<List<Area>>createFlow(database, false, new String[]{"area"}, new Callable<List<Area>>() {
			@Override
			public void finalize() {
				query.release();
			}

			@Override
			public List<Area> call() {
				// The cursor is closed after each run, but the query is kept for the next
				// emission.
				Cursor cursor = DBUtil.query(database, query, false, null);
				try {
					// column names of {@link Area} for Cursor index
					int index_hostId = CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
					int index_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int index_parentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
					int index_parentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
					int index_name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
					int index_typeCode = CursorUtil.getColumnIndexOrThrow(cursor, "typeCode");
					int index_level = CursorUtil.getColumnIndexOrThrow(cursor, "level");
					int index_img = CursorUtil.getColumnIndexOrThrow(cursor, "img");
					int index_createDate = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
					int index_status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
					int index_lockFlag = CursorUtil.getColumnIndexOrThrow(cursor, "lockFlag");
					int index_remark = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
					int index_totalDeviceCount = CursorUtil.getColumnIndexOrThrow(cursor, "totalDeviceCount");
					int index_onlineDeviceCount = CursorUtil.getColumnIndexOrThrow(cursor, "onlineDeviceCount");
					int index_entityId = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");

					// Sizing the list by cursor.getCount() means it never has to grow while the
					// rows are read.
					ArrayList<Area> arrayList = new ArrayList<>(cursor.getCount());
					// Each row becomes a new Area filled column by column, and NULL string columns
					// become null fields.
					while (cursor.moveToNext()) {
						Area area = new Area();
						String hostId;
						if (cursor.isNull(index_hostId)) {
							hostId = null;
						} else {
							hostId = cursor.getString(index_hostId);
						}
						area.setHostId(hostId);
						area.setId(cursor.isNull(index_id) ? null : cursor.getString(index_id));
						area.setParentId(cursor.isNull(index_parentId) ? null : cursor.getString(index_parentId));
						area.setParentName(cursor.isNull(index_parentName) ? null : cursor.getString(index_parentName));
						area.setName(cursor.isNull(index_name) ? null : cursor.getString(index_name));
						area.setTypeCode(cursor.isNull(index_typeCode) ? null : cursor.getString(index_typeCode));
						area.setLevel(cursor.isNull(index_level) ? null : cursor.getString(index_level));
						area.setImg(cursor.isNull(index_img) ? null : cursor.getString(index_img));
						area.setCreateDate(cursor.isNull(index_createDate) ? null : cursor.getString(index_createDate));
						area.setStatus(cursor.isNull(index_status) ? null : cursor.getString(index_status));
						area.setLockFlag(cursor.isNull(index_lockFlag) ? null : cursor.getString(index_lockFlag));
						area.setRemark(cursor.isNull(index_remark) ? null : cursor.getString(index_remark));
						area.setTotalDeviceCount(cursor.getInt(index_totalDeviceCount));
						area.setOnlineDeviceCount(cursor.getInt(index_onlineDeviceCount));
						area.setEntityId(cursor.getInt(index_entityId));
						arrayList.add(area);
					}
					return arrayList;
				} finally {
					cursor.close();
				}
			}
		});
	}

	/**
	 * Reads, once, every area of hostId that is not top-level, and suspends until the list is
	 * ready.
	 */
	@Override
	public Object getChildAreas(String hostId, Continuation<? super List<Area>> continuation) {
		// parentId != '-99' gives NULL rather than true for a NULL parentId, so such rows are left
		// out of both this list and the top-area list.
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
				"SELECT * FROM area WHERE hostId IN (?) AND parentId != ('-99')", 1);
		if (hostId == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, hostId);
		}
		final CancellationSignal signal = new CancellationSignal();
		return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
			@Override
			public Object call() {
				Cursor cursor = DBUtil.query(database, query, false, null);
				try {
					int index_hostId = CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
					int index_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int index_parentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
					int index_parentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
					int index_name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
					int index_typeCode = CursorUtil.getColumnIndexOrThrow(cursor, "typeCode");
					int index_level = CursorUtil.getColumnIndexOrThrow(cursor, "level");
					int index_img = CursorUtil.getColumnIndexOrThrow(cursor, "img");
					int index_createDate = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
					int index_status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
					int index_lockFlag = CursorUtil.getColumnIndexOrThrow(cursor, "lockFlag");
					int index_remark = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
					int index_totalDeviceCount = CursorUtil.getColumnIndexOrThrow(cursor, "totalDeviceCount");
					int index_onlineDeviceCount = CursorUtil.getColumnIndexOrThrow(cursor, "onlineDeviceCount");
					int index_entityId = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");

					// If no row matches, an empty list is returned, never null.
					ArrayList<Area> li = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						Area item = new Area();
						String tmp_hostId = null;
						if (!cursor.isNull(index_hostId)) {
							tmp_hostId = cursor.getString(index_hostId);
						}
						item.setHostId(tmp_hostId);
						item.setId(cursor.isNull(index_id) ? null : cursor.getString(index_id));
						item.setParentId(cursor.isNull(index_parentId) ? null : cursor.getString(index_parentId));
						item.setParentName(cursor.isNull(index_parentName) ? null : cursor.getString(index_parentName));
						item.setName(cursor.isNull(index_name) ? null : cursor.getString(index_name));
						item.setTypeCode(cursor.isNull(index_typeCode) ? null : cursor.getString(index_typeCode));
						item.setLevel(cursor.isNull(index_level) ? null : cursor.getString(index_level));
						item.setImg(cursor.isNull(index_img) ? null : cursor.getString(index_img));
						item.setCreateDate(cursor.isNull(index_createDate) ? null : cursor.getString(index_createDate));
						item.setStatus(cursor.isNull(index_status) ? null : cursor.getString(index_status));
						item.setLockFlag(cursor.isNull(index_lockFlag) ? null : cursor.getString(index_lockFlag));
						item.setRemark(cursor.isNull(index_remark) ? null : cursor.getString(index_remark));
						item.setTotalDeviceCount(cursor.getInt(index_totalDeviceCount));
						item.setOnlineDeviceCount(cursor.getInt(index_onlineDeviceCount));
						item.setEntityId(cursor.getInt(index_entityId));
						li.add(item);
					}
					return li;
				} finally {
					cursor.close();
					// A one-shot read, so the pooled query is released right after the cursor
					// closes, unlike the Flow variants.
					query.release();
				}
			}
		}, continuation);
	}

	/**
	 * The observable form of getChildAreas: the same filter and mapping, re-run after each change
	 * to `area`.
	 */
	@Override
	public Flow<List<Area>> observeChildAreas(String hostId) {
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
				"SELECT * FROM area WHERE hostId IN (?) AND parentId != ('-99')", 1);
		query.bindString(1, hostId);
		return CoroutinesRoom.<List<Area>>createFlow(database, false, new String[]{"area"}, new Callable<List<Area>>() {
			@Override
			public void finalize() {
				// Released only on finalization, because the query must outlive every re-run of
				// call().
				query.release();
			}

			@Override
			public List<Area> call() {
				Cursor cursor = DBUtil.query(database, query, false, null);
				try {
					int index_hostId = CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
					int index_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int index_parentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
					int index_parentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
					int index_name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
					int index_typeCode = CursorUtil.getColumnIndexOrThrow(cursor, "typeCode");
					int index_level = CursorUtil.getColumnIndexOrThrow(cursor, "level");
					int index_img = CursorUtil.getColumnIndexOrThrow(cursor, "img");
					int index_createDate = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
					int index_status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
					int index_lockFlag = CursorUtil.getColumnIndexOrThrow(cursor, "lockFlag");
					int index_remark = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
					int index_totalDeviceCount = CursorUtil.getColumnIndexOrThrow(cursor, "totalDeviceCount");
					int index_onlineDeviceCount = CursorUtil.getColumnIndexOrThrow(cursor, "onlineDeviceCount");
					int index_entityId = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");

					ArrayList<Area> li = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						Area item = new Area();
						String tmp_hostId = null;
						if (!cursor.isNull(index_hostId)) {
							tmp_hostId = cursor.getString(index_hostId);
						}
						item.setHostId(tmp_hostId);
						item.setId(cursor.isNull(index_id) ? null : cursor.getString(index_id));
						item.setParentId(cursor.isNull(index_parentId) ? null : cursor.getString(index_parentId));
						item.setParentName(cursor.isNull(index_parentName) ? null : cursor.getString(index_parentName));
						item.setName(cursor.isNull(index_name) ? null : cursor.getString(index_name));
						item.setTypeCode(cursor.isNull(index_typeCode) ? null : cursor.getString(index_typeCode));
						item.setLevel(cursor.isNull(index_level) ? null : cursor.getString(index_level));
						item.setImg(cursor.isNull(index_img) ? null : cursor.getString(index_img));
						item.setCreateDate(cursor.isNull(index_createDate) ? null : cursor.getString(index_createDate));
						item.setStatus(cursor.isNull(index_status) ? null : cursor.getString(index_status));
						item.setLockFlag(cursor.isNull(index_lockFlag) ? null : cursor.getString(index_lockFlag));
						item.setRemark(cursor.isNull(index_remark) ? null : cursor.getString(index_remark));
						item.setTotalDeviceCount(cursor.getInt(index_totalDeviceCount));
						item.setOnlineDeviceCount(cursor.getInt(index_onlineDeviceCount));
						item.setEntityId(cursor.getInt(index_entityId));
						li.add(item);
					}
					return li;
				} finally {
					cursor.close();
				}
			}
		});
	}

	/**
	 * Finds a home item by id alone among rows whose itemType is '3', and resumes with the first
	 * match or with null.
	 */
	@Override
	public Object getHomeItemByIdOfType(String id, final Continuation<? super HomeItem> continuation) {
		// hostId is not part of the filter, so matching items from different hosts are all
		// candidates and the first one returned wins.
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
				"SELECT * FROM home_item WHERE itemType = '3' AND id = (?)", 1);
		if (id == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, id);
		}
		final CancellationSignal signal = new CancellationSignal();
		return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
			@Override
			public Object call() {
				String onNet = null;
				Cursor cursor = DBUtil.query(database, query, false, null);
				try {
					int index_hostId = CursorUtil.getColumnIndexOrThrow(cursor, "hostId");
					int index_itemType = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
					int index_order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
					int index_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int index_icon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
					int index_name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
					int index_areaName = CursorUtil.getColumnIndexOrThrow(cursor, "areaName");
					int index_entityId = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
					int index_status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
					int index_online = CursorUtil.getColumnIndexOrThrow(cursor, "online");
					int index_onNet = CursorUtil.getColumnIndexOrThrow(cursor, "onNet");
					// Any rows after the first are ignored, as in getHomeItem.
					if (cursor.moveToFirst()) {
						String tmp_hostId = null;
						if (!cursor.isNull(index_hostId)) {
							tmp_hostId = cursor.getString(index_hostId);
						}
						// The column values are read inline as constructor arguments, with NULL
						// strings turned into null.
						HomeItem item = new HomeItem(tmp_hostId, cursor.getInt(index_itemType), cursor.getInt(index_order),
								cursor.isNull(index_id) ? null : cursor.getString(index_id),
								cursor.isNull(index_icon) ? null : cursor.getString(index_icon),
								cursor.isNull(index_name) ? null : cursor.getString(index_name),
								cursor.isNull(index_areaName) ? null : cursor.getString(index_areaName));
						item.setEntityId(cursor.getInt(index_entityId));
						item.setStatus(cursor.isNull(index_status) ? null : cursor.getString(index_status));
						item.setOnline(cursor.isNull(index_online) ? null : cursor.getString(index_online));
						if (!cursor.isNull(index_onNet)) {
							onNet = cursor.getString(index_onNet);
						}
						item.setOnNet(onNet);
						return item;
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
	 * Counts the area rows stored for one hostId.
	 */
	@Override
	public Object countAreas(String hostId, Continuation<? super Integer> continuation) {
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM area WHERE hostId = (?)", 1);
		if (hostId == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, hostId);
		}
		final CancellationSignal signal = new CancellationSignal();
		return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
			@Override
			public Object call() {
				Integer num = null;
				Cursor cursor = DBUtil.query(database, query, false, null);
				try {
					// count(*) always yields exactly one non-null row, so num ends as the count,
					// which is 0 when no area matches.
					if (cursor.moveToFirst() && !cursor.isNull(0)) {
						num = cursor.getInt(0);
					}
					return num;
				} finally {
					cursor.close();
					query.release();
				}
			}
		}, continuation);
	}

	/**
	 * Blocking counterpart to the suspending methods: it counts devices of hostId whose
	 * secondaryAreaId equals areaId and returns the number straight to the caller.
	 */
	@Override
	public int countDevicesInArea(String hostId, String areaId) {
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
				"SELECT count(*) FROM device WHERE hostId = (?) AND secondaryAreaId = (?)", 2);
		if (hostId == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, hostId);
		}
		if (areaId == null) {
			query.bindNull(2);
		} else {
			query.bindString(2, areaId);
		}
		// Room throws here if a suspending transaction is in progress but this thread does not
		// hold it, since the query would otherwise run outside that transaction.
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			// The 0 fallback applies only if the cursor has no row; with count(*) the first row is
			// always present.
			int i = cursor.moveToFirst() ? cursor.getInt(0) : 0;
			return i;
		} finally {
			cursor.close();
			query.release();
		}
	}

	/**
	 * Same as countDevicesInArea, but it counts only devices whose online column equals the string
	 * 'online'.
	 */
	@Override
	public int countOnlineDevicesInArea(String hostId, String areaId) {
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
				"SELECT count(*) FROM device WHERE hostId = (?) AND secondaryAreaId = (?) AND online = 'online'", 2);
		if (hostId == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, hostId);
		}
		if (areaId == null) {
			query.bindNull(2);
		} else {
			query.bindString(2, areaId);
		}
		// The same transaction-thread check as in countDevicesInArea, applied before the blocking
		// read.
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			int i = cursor.moveToFirst() ? cursor.getInt(0) : 0;
			return i;
		} finally {
			cursor.close();
			query.release();
		}
	}

	/**
	 * Passes hostId, the list and flag to AreaVoiceListLambda inside withTransaction, so all of
	 * its database steps commit together or roll back together.
	 */
	@Override
	public Object replaceAreas(final String hostId,
							   final List<Area> areas,
							   final boolean flag,
							   Continuation<? super Unit> continuation) {
		return RoomDatabaseKt.withTransaction(this.database, new AreaVoiceListLambda(this, hostId, areas, flag), continuation);
	}

	/**
	 * Runs AreaSceneTaskLambda with this DAO, the area and 0 inside withTransaction, so its steps
	 * take effect only if all of them succeed.
	 */
	@Override
	public Object insertArea(final Area area, Continuation<? super Unit> continuation) {
		return RoomDatabaseKt.withTransaction(this.database, new AreaSceneTaskLambda(this, area, 0), continuation);
	}
}

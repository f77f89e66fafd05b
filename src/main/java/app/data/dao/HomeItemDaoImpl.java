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

import s1.w_2;
import s1.z_2;

/* Room DAO implementation for home items, with lookups of areas, devices and scenes. */
public final class HomeItemDaoImpl extends HomeItemDao {
    /**
     * All five fields are set once in the constructor and shared by every call on this DAO.
     */
    public final s1.r_2 __db;
    public final s1.j_2 __deletionAdapterOfHomeItem;
    public final s1.j_2 __insertionAdapterOfHomeItem;
    public final z_2 __preparedStmtOfDeleteByHostAndId;
    public final z_2 __preparedStmtOfDeleteItemsByHost;

    public HomeItemDaoImpl(s1.r_2 roomDatabase) {
        this.__db = roomDatabase;
        // Binds one HomeItem to the eleven placeholders of c(). Positions follow the column list
        // there, so a column added or moved in that SQL needs the same change to these indices.
        this.__insertionAdapterOfHomeItem = new s1.j_2(roomDatabase) {
            @Override
            public void e(v1.f_2 statement, Object entity) {
                HomeItem homeItem = (HomeItem) entity;
                // Text fields take E() when null and r() otherwise. The int fields at positions 2,
                // 3 and 8 always take Y(), with no null branch.
                if (homeItem.getHostId() == null) {
                    statement.E(1);
                } else {
                    statement.r(1, homeItem.getHostId());
                }
                statement.Y(2, homeItem.getItemType());
                statement.Y(3, homeItem.getOrder());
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
                // entityId is bound as a plain int, and the SQL wraps it in nullif(?, 0). So 0 is
                // written as NULL, while any other value, for example 7, is written as itself.
                statement.Y(8, homeItem.getEntityId());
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
                // `order` is quoted because ORDER is an SQL keyword. INSERT OR REPLACE replaces a
                // row that clashes on a unique key instead of failing the insert.
                return "INSERT OR REPLACE INTO `home_item` (`hostId`,`itemType`,`order`,`id`,`icon`,`name`,`areaName`,`entityId`,`status`,`online`,`onNet`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
            }
        };
        // Matches rows by entityId alone, so the hostId and id of the passed item play no part. An
        // entityId of 0 matches no row written through the insert adapter, because that adapter
        // stores 0 as NULL and NULL = 0 is never true.
        this.__deletionAdapterOfHomeItem = new s1.j_2(roomDatabase) {
            @Override
            public void e(v1.f_2 statement, Object entity) {
                statement.Y(1, ((HomeItem) entity).getEntityId());
            }

            @Override
            public String c() {
                return "DELETE FROM `home_item` WHERE `entityId` = ?";
            }
        };
        new AtomicBoolean(false);
        // Deletes every item of one host. It is built once and reused by each t() call.
        this.__preparedStmtOfDeleteItemsByHost = new z_2(roomDatabase) {
            @Override
            public String c() {
                return "DELETE FROM home_item WHERE hostId=(?)";
            }
        };
        // Deletes only rows matching both hostId and id. It is built once and reused by each s()
        // call.
        this.__preparedStmtOfDeleteByHostAndId = new z_2(roomDatabase) {
            @Override
            public String c() {
                return "DELETE FROM home_item WHERE hostId = (?) AND id = (?)";
            }
        };
    }

    @Override
    public Object s(final String hostId, final String id, tb.d_2<? super pb.n_2> continuation) {
        return v.a_2.C(this.__db, true, new Callable<pb.n_2>() {
            @Override
            public pb.n_2 call() {
                v1.f_2 statement = HomeItemDaoImpl.this.__preparedStmtOfDeleteByHostAndId.a();
                if (hostId == null) {
                    statement.E(1);
                } else {
                    statement.r(1, hostId);
                }
                if (id == null) {
                    statement.E(2);
                } else {
                    statement.r(2, id);
                }
                s1.r_2 db = HomeItemDaoImpl.this.__db;
                db.a();
                db.i();
                pb.n_2 result;
                try {
                    // n() is reached only if z() returns, so a throwing delete skips it.
                    statement.z();
                    HomeItemDaoImpl.this.__db.n();
                    result = pb.n_2.a;
                } catch (Throwable t) {
                    HomeItemDaoImpl.this.__db.j();
                    HomeItemDaoImpl.this.__preparedStmtOfDeleteByHostAndId.d(statement);
                    throw t;
                }
                HomeItemDaoImpl.this.__db.j();
                z_2 sharedStatement = HomeItemDaoImpl.this.__preparedStmtOfDeleteByHostAndId;
                // hand the shared statement back
                if (statement == sharedStatement.c) {
                    // a_5 is set to false only when statement is still the same object as c. Any
                    // other instance is left as it is.
                    sharedStatement.a_5.set(false);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object a(final List<? extends HomeItem> items, tb.d_2<? super pb.n_2> continuation) {
        return v.a_2.C(this.__db, true, new Callable<pb.n_2>() {
            @Override
            public pb.n_2 call() {
                s1.r_2 db = HomeItemDaoImpl.this.__db;
                db.a();
                db.i();
                try {
                    // A throw from g() skips n(), and the finally still runs j().
                    HomeItemDaoImpl.this.__deletionAdapterOfHomeItem.g(items);
                    HomeItemDaoImpl.this.__db.n();
                    return pb.n_2.a;
                } finally {
                    HomeItemDaoImpl.this.__db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object t(final String hostId, tb.d_2<? super pb.n_2> continuation) {
        return v.a_2.C(this.__db, true, new Callable<pb.n_2>() {
            @Override
            public pb.n_2 call() {
                v1.f_2 statement = HomeItemDaoImpl.this.__preparedStmtOfDeleteItemsByHost.a();
                if (hostId == null) {
                    statement.E(1);
                } else {
                    statement.r(1, hostId);
                }
                s1.r_2 db = HomeItemDaoImpl.this.__db;
                db.a();
                db.i();
                pb.n_2 result;
                try {
                    statement.z();
                    HomeItemDaoImpl.this.__db.n();
                    result = pb.n_2.a;
                } catch (Throwable t) {
                    HomeItemDaoImpl.this.__db.j();
                    HomeItemDaoImpl.this.__preparedStmtOfDeleteItemsByHost.d(statement);
                    throw t;
                }
                HomeItemDaoImpl.this.__db.j();
                z_2 sharedStatement = HomeItemDaoImpl.this.__preparedStmtOfDeleteItemsByHost;
                // hand the shared statement back
                if (statement == sharedStatement.c) {
                    sharedStatement.a_5.set(false);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object j(String hostId, String id, tb.d_2<? super Area> continuation) {
        final w_2 statement = w_2.h("SELECT * FROM area WHERE hostId = (?) AND id = (?)", 2);
        if (hostId == null) {
            statement.E(1);
        } else {
            statement.r(1, hostId);
        }
        if (id == null) {
            statement.E(2);
        } else {
            statement.r(2, id);
        }
        return v.a_2.B(this.__db, false, new CancellationSignal(), new Callable<Area>() {
            @Override
            public Area call() {
                Cursor cursor = u1.c_2.b(HomeItemDaoImpl.this.__db, statement, false, null);
                Area area;
                try {
                    int indexOfHostId = u1.b_2.b(cursor, "hostId");
                    int indexOfId = u1.b_2.b(cursor, "id");
                    int indexOfParentId = u1.b_2.b(cursor, "parentId");
                    int indexOfParentName = u1.b_2.b(cursor, "parentName");
                    int indexOfName = u1.b_2.b(cursor, "name");
                    int indexOfTypeCode = u1.b_2.b(cursor, "typeCode");
                    int indexOfLevel = u1.b_2.b(cursor, "level");
                    int indexOfImg = u1.b_2.b(cursor, "img");
                    int indexOfCreateDate = u1.b_2.b(cursor, "createDate");
                    int indexOfStatus = u1.b_2.b(cursor, "status");
                    int indexOfLockFlag = u1.b_2.b(cursor, "lockFlag");
                    int indexOfRemark = u1.b_2.b(cursor, "remark");
                    int indexOfTotalDeviceCount = u1.b_2.b(cursor, "totalDeviceCount");
                    int indexOfOnlineDeviceCount = u1.b_2.b(cursor, "onlineDeviceCount");
                    int indexOfEntityId = u1.b_2.b(cursor, "entityId");
                    // Only the first row is read, and any further rows are ignored.
                    if (cursor.moveToFirst()) {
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
                        // These three int fields take no isNull check, unlike the text fields
                        // above.
                        area.setTotalDeviceCount(cursor.getInt(indexOfTotalDeviceCount));
                        area.setOnlineDeviceCount(cursor.getInt(indexOfOnlineDeviceCount));
                        area.setEntityId(cursor.getInt(indexOfEntityId));
                    } else {
                        area = null;
                    }
                } finally {
                    // statement.j() sits in the same finally as close(), so it runs after every
                    // query, including one that throws.
                    cursor.close();
                    statement.j();
                }
                return area;
            }
        }, continuation);
    }

    @Override
    public Object k(String deviceId, tb.d_2<? super Device> continuation) {
        final w_2 statement = w_2.h("SELECT * FROM device WHERE deviceId = (?)", 1);
        if (deviceId == null) {
            statement.E(1);
        } else {
            statement.r(1, deviceId);
        }
        return v.a_2.B(this.__db, false, new CancellationSignal(), new Callable<Device>() {
            @Override
            public Device call() {
                Cursor cursor = u1.c_2.b(HomeItemDaoImpl.this.__db, statement, false, null);
                Device device;
                try {
                    int indexOfHostId = u1.b_2.b(cursor, "hostId");
                    int indexOfDeviceId = u1.b_2.b(cursor, "deviceId");
                    int indexOfDeviceName = u1.b_2.b(cursor, "deviceName");
                    int indexOfDeviceType = u1.b_2.b(cursor, "deviceType");
                    int indexOfZoneId = u1.b_2.b(cursor, "zoneId");
                    int indexOfDeviceImg = u1.b_2.b(cursor, "deviceImg");
                    int indexOfStatus = u1.b_2.b(cursor, "status");
                    int indexOfOnline = u1.b_2.b(cursor, "online");
                    int indexOfOnNet = u1.b_2.b(cursor, "onNet");
                    int indexOfCommunicationMode = u1.b_2.b(cursor, "communicationMode");
                    int indexOfHardwareVersion = u1.b_2.b(cursor, "hardwareVersion");
                    int indexOfSoftwareVersion = u1.b_2.b(cursor, "softwareVersion");
                    int indexOfStackVersion = u1.b_2.b(cursor, "stackVersion");
                    int indexOfManufacturerName = u1.b_2.b(cursor, "manufacturerName");
                    int indexOfModelId = u1.b_2.b(cursor, "modelId");
                    int indexOfRssi = u1.b_2.b(cursor, "rssi");
                    int indexOfMac = u1.b_2.b(cursor, "mac");
                    int indexOfEp = u1.b_2.b(cursor, "ep");
                    int indexOfPrimaryAreaId = u1.b_2.b(cursor, "primaryAreaId");
                    int indexOfPrimaryAreaName = u1.b_2.b(cursor, "primaryAreaName");
                    int indexOfSecondaryAreaId = u1.b_2.b(cursor, "secondaryAreaId");
                    int indexOfSecondaryAreaName = u1.b_2.b(cursor, "secondaryAreaName");
                    int indexOfCreateDate = u1.b_2.b(cursor, "createDate");
                    int indexOfDateCode = u1.b_2.b(cursor, "dateCode");
                    int indexOfContent = u1.b_2.b(cursor, "content");
                    int indexOfManufacturerId = u1.b_2.b(cursor, "manufacturerId");
                    int indexOfImageType = u1.b_2.b(cursor, "imageType");
                    int indexOfFirmwareVersion = u1.b_2.b(cursor, "firmwareVersion");
                    int indexOfEntityId = u1.b_2.b(cursor, "entityId");
                    if (cursor.moveToFirst()) {
                        // All twenty-eight arguments are strings in this order, so swapping two of
                        // them still compiles and quietly mixes up the fields. entityId is not
                        // among them and is set afterwards.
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
                        device.setEntityId(cursor.getInt(indexOfEntityId));
                    } else {
                        device = null;
                    }
                } finally {
                    cursor.close();
                    statement.j();
                }
                return device;
            }
        }, continuation);
    }

    @Override
    public Object n(String hostId, String id, tb.d_2<? super Scene> continuation) {
        final w_2 statement = w_2.h("SELECT * FROM scene WHERE hostId = (?) AND id = (?)", 2);
        if (hostId == null) {
            statement.E(1);
        } else {
            statement.r(1, hostId);
        }
        if (id == null) {
            statement.E(2);
        } else {
            statement.r(2, id);
        }
        return v.a_2.B(this.__db, false, new CancellationSignal(), new Callable<Scene>() {
            @Override
            public Scene call() {
                Cursor cursor = u1.c_2.b(HomeItemDaoImpl.this.__db, statement, false, null);
                Scene scene;
                try {
                    int indexOfHostId = u1.b_2.b(cursor, "hostId");
                    int indexOfId = u1.b_2.b(cursor, "id");
                    int indexOfName = u1.b_2.b(cursor, "name");
                    int indexOfTypeId = u1.b_2.b(cursor, "typeId");
                    int indexOfImg = u1.b_2.b(cursor, "img");
                    int indexOfUserId = u1.b_2.b(cursor, "userId");
                    int indexOfType = u1.b_2.b(cursor, "type");
                    int indexOfStatus = u1.b_2.b(cursor, "status");
                    int indexOfExecType = u1.b_2.b(cursor, "execType");
                    int indexOfCreateDate = u1.b_2.b(cursor, "createDate");
                    int indexOfUpdateDate = u1.b_2.b(cursor, "updateDate");
                    int indexOfRemark = u1.b_2.b(cursor, "remark");
                    int indexOfPrimaryAreaId = u1.b_2.b(cursor, "primaryAreaId");
                    int indexOfPrimaryAreaName = u1.b_2.b(cursor, "primaryAreaName");
                    int indexOfSecondaryAreaId = u1.b_2.b(cursor, "secondaryAreaId");
                    int indexOfSecondaryAreaName = u1.b_2.b(cursor, "secondaryAreaName");
                    int indexOfReserved1 = u1.b_2.b(cursor, "reserved1");
                    int indexOfReserved2 = u1.b_2.b(cursor, "reserved2");
                    int indexOfReserved3 = u1.b_2.b(cursor, "reserved3");
                    int indexOfReserved4 = u1.b_2.b(cursor, "reserved4");
                    int indexOfReserved5 = u1.b_2.b(cursor, "reserved5");
                    int indexOfReserved6 = u1.b_2.b(cursor, "reserved6");
                    int indexOfEntityId = u1.b_2.b(cursor, "entityId");
                    if (cursor.moveToFirst()) {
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
                        // Scene's entityId is read with getLong, while the area, device and home
                        // item lookups use getInt.
                        scene.setEntityId(cursor.getLong(indexOfEntityId));
                    } else {
                        scene = null;
                    }
                } finally {
                    cursor.close();
                    statement.j();
                }
                return scene;
            }
        }, continuation);
    }

    @Override
    public Object c(String hostId, String id, tb.d_2<? super HomeItem> continuation) {
        final w_2 statement = w_2.h("SELECT * FROM home_item WHERE hostId = (?) AND id = (?)", 2);
        if (hostId == null) {
            statement.E(1);
        } else {
            statement.r(1, hostId);
        }
        if (id == null) {
            statement.E(2);
        } else {
            statement.r(2, id);
        }
        return v.a_2.B(this.__db, false, new CancellationSignal(), new Callable<HomeItem>() {
            @Override
            public HomeItem call() {
                HomeItem homeItem = null;
                Cursor cursor = u1.c_2.b(HomeItemDaoImpl.this.__db, statement, false, null);
                try {
                    int indexOfHostId = u1.b_2.b(cursor, "hostId");
                    int indexOfItemType = u1.b_2.b(cursor, "itemType");
                    int indexOfOrder = u1.b_2.b(cursor, "order");
                    int indexOfId = u1.b_2.b(cursor, "id");
                    int indexOfIcon = u1.b_2.b(cursor, "icon");
                    int indexOfName = u1.b_2.b(cursor, "name");
                    int indexOfAreaName = u1.b_2.b(cursor, "areaName");
                    int indexOfEntityId = u1.b_2.b(cursor, "entityId");
                    int indexOfStatus = u1.b_2.b(cursor, "status");
                    int indexOfOnline = u1.b_2.b(cursor, "online");
                    int indexOfOnNet = u1.b_2.b(cursor, "onNet");
                    if (cursor.moveToFirst()) {
                        // itemType and order come between hostId and id in the constructor.
                        // status, online and onNet are not constructor arguments and are set
                        // afterwards.
                        homeItem = new HomeItem(cursor.isNull(indexOfHostId) ? null : cursor.getString(indexOfHostId), cursor.getInt(indexOfItemType), cursor.getInt(indexOfOrder), cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId), cursor.isNull(indexOfIcon) ? null : cursor.getString(indexOfIcon), cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName), cursor.isNull(indexOfAreaName) ? null : cursor.getString(indexOfAreaName));
                        homeItem.setEntityId(cursor.getInt(indexOfEntityId));
                        homeItem.setStatus(cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus));
                        homeItem.setOnline(cursor.isNull(indexOfOnline) ? null : cursor.getString(indexOfOnline));
                        homeItem.setOnNet(cursor.isNull(indexOfOnNet) ? null : cursor.getString(indexOfOnNet));
                    }
                } finally {
                    cursor.close();
                    statement.j();
                }
                return homeItem;
            }
        }, continuation);
    }

    @Override
    public Object o(List<HomeItem> list, tb.d_2<? super pb.n_2> continuation) {
        return s1.u_2.b(this.__db, new ListTransactionBlock(this, list, 3), continuation);
    }

    @Override
    public Object q(Scene scene, tb.d_2<? super pb.n_2> continuation) {
        return s1.u_2.b(this.__db, new ItemTransactionBlock(this, scene, 1), continuation);
    }

    @Override
    public Object e(final HomeItem homeItem, tb.d_2<? super pb.n_2> continuation) {
        return v.a_2.C(this.__db, true, new Callable<pb.n_2>() {
            @Override
            public pb.n_2 call() {
                s1.r_2 db = HomeItemDaoImpl.this.__db;
                db.a();
                db.i();
                try {
                    // A throw from i() skips n(), and the finally still runs j().
                    HomeItemDaoImpl.this.__insertionAdapterOfHomeItem.i(homeItem);
                    HomeItemDaoImpl.this.__db.n();
                    return pb.n_2.a;
                } finally {
                    HomeItemDaoImpl.this.__db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object d(final List<? extends HomeItem> items, tb.d_2<? super pb.n_2> continuation) {
        return v.a_2.C(this.__db, true, new Callable<pb.n_2>() {
            @Override
            public pb.n_2 call() {
                s1.r_2 db = HomeItemDaoImpl.this.__db;
                db.a();
                db.i();
                try {
                    HomeItemDaoImpl.this.__insertionAdapterOfHomeItem.h(items);
                    HomeItemDaoImpl.this.__db.n();
                    return pb.n_2.a;
                } finally {
                    HomeItemDaoImpl.this.__db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object l(String hostId, tb.d_2<? super Integer> continuation) {
        final w_2 statement = w_2.h("SELECT count(*) FROM home_item WHERE hostId = (?)", 1);
        if (hostId == null) {
            statement.E(1);
        } else {
            statement.r(1, hostId);
        }
        return v.a_2.B(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = u1.c_2.b(HomeItemDaoImpl.this.__db, statement, false, null);
                try {
                    // count(*) without GROUP BY always yields exactly one non-null row. So a host
                    // with no items gives 0, not null.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    statement.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object h(String hostId, tb.d_2<? super List<HomeItem>> continuation) {
        final w_2 statement = w_2.h("SELECT * FROM home_item WHERE hostId = (?) ORDER BY `order`", 1);
        if (hostId == null) {
            statement.E(1);
        } else {
            statement.r(1, hostId);
        }
        return v.a_2.B(this.__db, false, new CancellationSignal(), new Callable<List<HomeItem>>() {
            @Override
            public List<HomeItem> call() {
                Cursor cursor = u1.c_2.b(HomeItemDaoImpl.this.__db, statement, false, null);
                ArrayList<HomeItem> arrayList;
                try {
                    int indexOfHostId = u1.b_2.b(cursor, "hostId");
                    int indexOfItemType = u1.b_2.b(cursor, "itemType");
                    int indexOfOrder = u1.b_2.b(cursor, "order");
                    int indexOfId = u1.b_2.b(cursor, "id");
                    int indexOfIcon = u1.b_2.b(cursor, "icon");
                    int indexOfName = u1.b_2.b(cursor, "name");
                    int indexOfAreaName = u1.b_2.b(cursor, "areaName");
                    int indexOfEntityId = u1.b_2.b(cursor, "entityId");
                    int indexOfStatus = u1.b_2.b(cursor, "status");
                    int indexOfOnline = u1.b_2.b(cursor, "online");
                    int indexOfOnNet = u1.b_2.b(cursor, "onNet");
                    // The list is sized from getCount() so it does not grow while filling. A new
                    // cursor sits before the first row, so moveToNext() also reads row one.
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
                    cursor.close();
                    statement.j();
                }
                return arrayList;
            }
        }, continuation);
    }

    @Override
    public oc.c_2<HomeItem> m(String hostId, String id) {
        final w_2 statement = w_2.h("SELECT * FROM home_item WHERE hostId = (?) AND id = (?)", 2);
        statement.r(1, hostId);
        statement.r(2, id);
        return v.a_2.v(this.__db, false, new String[]{"home_item"}, new Callable<HomeItem>() {
            @Override
            public HomeItem call() {
                HomeItem homeItem = null;
                Cursor cursor = u1.c_2.b(HomeItemDaoImpl.this.__db, statement, false, null);
                try {
                    int indexOfHostId = u1.b_2.b(cursor, "hostId");
                    int indexOfItemType = u1.b_2.b(cursor, "itemType");
                    int indexOfOrder = u1.b_2.b(cursor, "order");
                    int indexOfId = u1.b_2.b(cursor, "id");
                    int indexOfIcon = u1.b_2.b(cursor, "icon");
                    int indexOfName = u1.b_2.b(cursor, "name");
                    int indexOfAreaName = u1.b_2.b(cursor, "areaName");
                    int indexOfEntityId = u1.b_2.b(cursor, "entityId");
                    int indexOfStatus = u1.b_2.b(cursor, "status");
                    int indexOfOnline = u1.b_2.b(cursor, "online");
                    int indexOfOnNet = u1.b_2.b(cursor, "onNet");
                    if (cursor.moveToFirst()) {
                        homeItem = new HomeItem(cursor.isNull(indexOfHostId) ? null : cursor.getString(indexOfHostId), cursor.getInt(indexOfItemType), cursor.getInt(indexOfOrder), cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId), cursor.isNull(indexOfIcon) ? null : cursor.getString(indexOfIcon), cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName), cursor.isNull(indexOfAreaName) ? null : cursor.getString(indexOfAreaName));
                        homeItem.setEntityId(cursor.getInt(indexOfEntityId));
                        homeItem.setStatus(cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus));
                        homeItem.setOnline(cursor.isNull(indexOfOnline) ? null : cursor.getString(indexOfOnline));
                        homeItem.setOnNet(cursor.isNull(indexOfOnNet) ? null : cursor.getString(indexOfOnNet));
                    }
                } finally {
                    // Only the cursor is closed here, and statement.j() is left to finalize(). The
                    // statement bound once in m() is reused by every later call().
                    cursor.close();
                }
                return homeItem;
            }

            @Override
            public void finalize() {
                statement.j();
            }
        });
    }

    @Override
    public oc.c_2<List<HomeItem>> i(String hostId) {
        final w_2 statement = w_2.h("SELECT * FROM home_item WHERE hostId = (?) ORDER BY `order`", 1);
        statement.r(1, hostId);
        return v.a_2.v(this.__db, false, new String[]{"home_item"}, new Callable<List<HomeItem>>() {
            @Override
            public List<HomeItem> call() {
                Cursor cursor = u1.c_2.b(HomeItemDaoImpl.this.__db, statement, false, null);
                ArrayList<HomeItem> arrayList;
                try {
                    int indexOfHostId = u1.b_2.b(cursor, "hostId");
                    int indexOfItemType = u1.b_2.b(cursor, "itemType");
                    int indexOfOrder = u1.b_2.b(cursor, "order");
                    int indexOfId = u1.b_2.b(cursor, "id");
                    int indexOfIcon = u1.b_2.b(cursor, "icon");
                    int indexOfName = u1.b_2.b(cursor, "name");
                    int indexOfAreaName = u1.b_2.b(cursor, "areaName");
                    int indexOfEntityId = u1.b_2.b(cursor, "entityId");
                    int indexOfStatus = u1.b_2.b(cursor, "status");
                    int indexOfOnline = u1.b_2.b(cursor, "online");
                    int indexOfOnNet = u1.b_2.b(cursor, "onNet");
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
                    // As in m(), statement.j() is left to finalize() so the bound statement
                    // survives between call() runs.
                    cursor.close();
                }
                return arrayList;
            }

            @Override
            public void finalize() {
                statement.j();
            }
        });
    }
}

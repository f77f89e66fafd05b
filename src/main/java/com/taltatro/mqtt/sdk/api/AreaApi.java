/*
 * Wraps floor and room operations as publishes to the gateway: "1012" for the floor list, "1013"
 * for whole-room control and "1016" for everything else. Each call registers its callback with a
 * numeric code through addCallback and returns the resulting id. Invalid input is reported
 * synchronously through callback.onFailure and a return of -1, before anything is published. The
 * two builders assemble area and room-object beans that are serialized with toJson into the
 * publish payload.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.area.AreaAllObject;
import com.taltatro.mqtt.sdk.bean.area.AreaControlAllPublish;
import com.taltatro.mqtt.sdk.bean.area.AreaCreatePublish;
import com.taltatro.mqtt.sdk.bean.area.AreaImportObjectPublish;
import com.taltatro.mqtt.sdk.bean.area.AreaPrimaryList;
import com.taltatro.mqtt.sdk.bean.area.AreaRemoveObjectPublish;
import com.taltatro.mqtt.sdk.bean.area.AreaRemovePublish;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.constant.AreaObjectType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * <p>
 * 区域
 * </p>
 * <br/>
 */
public final class AreaApi extends BaseApi {

    /**
     * 获取楼层列表
     *
     * @param hostId   网关ID
     * @param callback 消息接收回调
     * @return 消息COMMAND
     */
    public static long getFloorList(String hostId, final IBaseCallback<AreaPrimaryList.Recv> callback) {
        // This is the only call here that uses topic "1012", and it sends only the user and host
        // ids.
        return addCallback(402,
                publish(hostId, "1012", new AreaPrimaryList.Publish(getUserId(), hostId)),
                callback, getCallbackType(AreaPrimaryList.Recv.class));
    }

    /**
     * 删除房间/楼层
     *
     * @param hostId   网关ID
     * @param id       房间/楼层ID
     * @param floorId  楼层ID
     * @param callback 消息接收回调
     * @return 消息COMMAND
     */
    public static long deleteRoom(String hostId, String id, String floorId, final IBaseCallback<String> callback) {
        return addCallback(406,
                publish(hostId, "1016", new AreaRemovePublish(getUserId(), hostId, id, "1", "10010")),
                callback, getCallbackType(String.class));
    }

    /**
     * 控制整个房间内的所有设备
     *
     * @param hostId   网关ID
     * @param floorId  楼层ID
     * @param roomId   房间ID
     * @param isOpen   是否开
     * @param callback 消息接收回调
     * @return 消息COMMAND
     */
    public static long controlRoom(String hostId, String floorId, String roomId, boolean isOpen, final IBaseCallback<String> callback) {
        // isOpen is mapped to "on"/"off". The constructor takes roomId before floorId, the reverse
        // of this method's parameter order.
        return addCallback(407,
                publish(hostId, "1013", new AreaControlAllPublish(getUserId(), hostId, roomId, floorId, isOpen ? "on" : "off")),
                callback, getCallbackType(String.class));
    }

    /**
     * 为房间导入一个设备/场景
     *
     * @param hostId   网关ID
     * @param floorId  楼层ID
     * @param roomId   房间ID
     * @param type     类型
     * @param builder  导入对象
     * @param callback 消息接收回调
     * @return 消息COMMAND
     */
    public static long importRoomObject(String hostId, String floorId, String roomId, AreaObjectType type, AreaObjectBuilder builder, final IBaseCallback<String> callback) {
        // The null check dereferences callback, so callback must be non-null here. A failure is
        // reported with code 409, matching importRoomObjects.
        if (builder == null) {
            callback.onFailure(409, "-30003");
            return -1L;
        }

        // A single builder is wrapped in a one-element list so validation and serialization share
        // one path. The type check happens inside importRoomObjects.
        List<AreaObjectBuilder> list = new ArrayList<>();
        list.add(builder);
        return importRoomObjects(hostId, floorId, roomId, type, list, callback);
    }

    /**
     * 为房间导入一些设备/场景
     *
     * @param hostId   网关ID
     * @param floorId  楼层ID
     * @param roomId   房间ID
     * @param type     类型
     * @param builders 导入对象列表
     * @param callback 消息接收回调
     * @return 消息COMMAND
     */
    public static long importRoomObjects(String hostId, String floorId, String roomId, AreaObjectType type, List<AreaObjectBuilder> builders, final IBaseCallback<String> callback) {
        // The list is checked before the type, so an empty list with a bad type still reports
        // "-30003".
        if (builders == null || builders.isEmpty()) {
            callback.onFailure(409, "-30003");
            return -1L;
        }

        // Only device and scene are accepted. The failure uses code 410, while a successful import
        // registers under 409.
        if (type != AreaObjectType.device && type != AreaObjectType.scene) {
            callback.onFailure(410, "-30004");
            return -1L;
        }

        // floorId is stored as areaId and roomId as parentId, the same mapping deleteRoomObjects
        // uses.
        AreaImportObjectPublish publish = new AreaImportObjectPublish(getUserId(), hostId);
        publish.setAreaId(floorId);
        publish.setParentId(roomId);
        // type.name() sends the enum constant's name, e.g. AreaObjectType.device becomes "device".
        publish.setObjType(type.name());

        List<Object> objectList = new ArrayList<>();
        for (AreaObjectBuilder builder : builders) {
            // build() mutates and returns each builder's own target, so calling this twice on the
            // same builders yields the same object instances.
            objectList.add(builder.build());
        }

        // All objects go into a single JSON array string carried in objJson.
        publish.setObjJson(toJson(objectList));
        return addCallback(409,
                publish(hostId, "1016", publish),
                callback, getCallbackType(String.class));
    }

    /**
     * 删除房间内的设备/场景
     *
     * @param hostId   网关ID
     * @param floorId  楼层ID
     * @param roomId   房间ID
     * @param type     类型
     * @param objectId 删除设备/场景ID
     * @param callback 消息接收回调
     * @return 消息COMMAND
     */
    public static long deleteRoomObjects(String hostId, String floorId, String roomId, AreaObjectType type, String objectId, final IBaseCallback<String> callback) {

        // Same type rule as importRoomObjects. objectId is passed through without a null check.
        if (type != AreaObjectType.device && type != AreaObjectType.scene) {
            callback.onFailure(410, "-30004");
            return -1L;
        }

        AreaRemoveObjectPublish publish = new AreaRemoveObjectPublish(getUserId(), hostId);
        publish.setAreaId(floorId);
        publish.setParentId(roomId);
        publish.setObjId(objectId);
        publish.setObjType(type.name());

        return addCallback(410,
                publish(hostId, "1016", publish),
                callback, getCallbackType(String.class));
    }

    /**
     * 添加/编辑房间/楼层
     *
     * @param hostId   网关ID
     * @param builder  房间
     * @param callback 消息接收回调
     * @return 消息COMMAND
     */
    public static long editRoom(String hostId, AreaBuilder builder, final IBaseCallback<String> callback) {
        // A null builder fails with code 404 before any JSON is produced.
        if (builder == null) {
            callback.onFailure(404, "-30003");
            return -1L;
        }

        String json = toJson(builder.build());
        return addCallback(404,
                publish(hostId, "1016", new AreaCreatePublish(getUserId(), hostId, json, "10010")),
                callback, getCallbackType(String.class));
    }

    /**
     * 获取房间内设备/场景
     *
     * @param hostId   网关ID
     * @param roomId   房间ID
     * @param floorId  楼层ID
     * @param type     类型
     * @param callback 消息接收回调
     * @return 消息COMMAND
     */
    public static long getRoomObjects(String hostId, String roomId, String floorId, AreaObjectType type, final IBaseCallback<AreaAllObject.Recv> callback) {
        // A null type would throw at type.name() before anything is published.
        return addCallback(408,
                publish(hostId, "1016", new AreaAllObject.Publish(getUserId(), hostId, roomId, type.name())),
                callback, getCallbackType(AreaAllObject.Recv.class));
    }

    /**
     * 房间对象创建Builder
     */
    public static class AreaObjectBuilder {
        /**
         * This is the single object the builder mutates and build() returns. It is not copied, so
         * edits after build() change the built object too.
         */
        private final AreaAllObject.Recv.Objects.Object mTarget;

        public AreaObjectBuilder(String roomId) {
            this.mTarget = new AreaAllObject.Recv.Objects.Object();
            this.mTarget.setAreaId(roomId);
            // The creation date is fixed when the builder is constructed, not when build() runs.
            this.mTarget.setCreateDate(getCurrentTime());
        }

        public AreaObjectBuilder setId(String id) {
            this.mTarget.setId(id);
            return this;
        }

        public AreaObjectBuilder setName(String name) {
            this.mTarget.setName(name);
            return this;
        }

        public AreaAllObject.Recv.Objects.Object build() {
            // build() overwrites remark and status with empty strings on every call.
            this.mTarget.setRemark("");
            this.mTarget.setStatus("");
            return this.mTarget;
        }
    }

    /**
     * 房间/楼层创建Builder
     */
    public static class AreaBuilder {
        private final AreaCreatePublish.AreaSecondary target;

        public AreaBuilder(String floorId) {
            // When only the floor is given, a random UUID becomes the area id. Only this
            // constructor sets a creation date; the two-argument one leaves it unset unless
            // setCreateDate is called.
            this(floorId, UUID.randomUUID().toString());
            this.target.setCreateDate(getCurrentTime());
        }

        public AreaBuilder(String floorId, String id) {
            this.target = new AreaCreatePublish.AreaSecondary();
            this.target.setId(id);
            // The floor id becomes the parent of the new or edited area.
            this.target.setParentId(floorId);
        }

        public AreaBuilder setImg(String img) {
            this.target.setImg(img);
            return this;
        }

        public AreaBuilder setName(String name) {
            this.target.setName(name);
            return this;
        }

        public AreaBuilder setCreateDate(Date date) {
            // The given Date is converted with the same getCurrentTime helper the default
            // constructor uses, overriding any earlier date.
            this.target.setCreateDate(getCurrentTime(date));
            return this;
        }

        public AreaCreatePublish.AreaSecondary build() {
            // build() fixes lockFlag, level, remark and typeCode, overwriting any earlier values,
            // and returns the same target instance each time.
            this.target.setLockFlag("on");
            this.target.setLevel("1");
            this.target.setRemark("");
            this.target.setTypeCode("003");
            return this.target;
        }
    }
}

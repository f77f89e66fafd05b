/*
 * Defines the messages for control groups: creating and deleting a group, listing groups and their
 * device links, and adding or removing those links. The create, delete and link-query requests
 * extend DataPublish and fill its routing fields in their constructors, all under type config with
 * an empty subtype. Opcmd 10050 covers group write and delete, 10051 reads links, and 10048 adds
 * or removes links. The add-link and remove-link requests are standalone objects that carry their
 * own type, subtype, opcmd and opcode and put the device list under the key config. Replies bind
 * the config array to lists of Group or Device.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DeviceMutualControl {
    //---------------创建分组----------------

    /**
     * 创建分组
     */
    public static class CreateGroupPublish extends DataPublish {
        /**
         * The group fields are set only through the setters after construction. The constructor
         * fixes routing alone, so a request sent without setGroupName leaves the name null.
         */
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("ctrlgrp_id")
        private String groupId;
        @SerializedName("ctrlgrp_name")
        private String groupName;

        /**
         * Uses opcode w with opcmd 10050; the delete request below shares this opcmd and differs
         * by opcode d. None of the DataPublish requests in this class call setConfig, so config
         * keeps whatever DataPublish starts with.
         */
        public CreateGroupPublish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setOpCmd("10050");
            setOpCode("w");
            setType("config");
            setSubtype("");
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }


    //---------------查询分组----------------

    /**
     * 设备对象
     */
    public static class Device {
        /**
         * One group-to-device link. It pairs device_id with ctrlgrp_id and also carries the device
         * key, the key attribute, the owning user_id and the creation time. The same class is used
         * both inside Group and in the flat list of GroupsDevicesRecv.
         */
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("device_id")
        private String deviceId;
        @SerializedName("device_key")
        private String deviceKey;
        @SerializedName("device_key_attr")
        private String deviceKeyAttr;
        @SerializedName("ctrlgrp_id")
        private String groupId;
        @SerializedName("ctrlgrp_name")
        private String groupName;
        @SerializedName("user_id")
        private String userId;

        public String getCreateTime() {
            return createTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceKey() {
            return deviceKey;
        }

        public String getDeviceKeyAttr() {
            return deviceKeyAttr;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getUserId() {
            return userId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceKey(String deviceKey) {
            this.deviceKey = deviceKey;
        }

        public void setDeviceKeyAttr(String deviceKeyAttr) {
            this.deviceKeyAttr = deviceKeyAttr;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * 分组对象
     */
    public static class Group {
        /**
         * Group has no Gson annotations, so its keys are deviceList, id and name exactly as
         * written. This differs from the snake_case ctrlgrp_id and ctrlgrp_name used by Device and
         * by the create request. A reply without deviceList leaves it null.
         */
        private List<Device> deviceList;
        private String id;
        private String name;

        public List<Device> getDeviceList() {
            return deviceList;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setDeviceList(List<Device> deviceList) {
            this.deviceList = deviceList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 查询分组
     */
    public static class GroupsRecv extends DataRecv {

        /**
         * The only constructor takes the list, so code that builds one by hand must supply config.
         * A null list is accepted and returned unchanged by getConfig().
         */
        private List<Group> config;

        public GroupsRecv(List<Group> config) {
            this.config = config;
        }

        public List<Group> getConfig() {
            return config;
        }

        public void setConfig(List<Group> config) {
            this.config = config;
        }
    }

    //---------------删除单个分组----------------

    /**
     * 删除单个分组
     */
    public static class DeleteGroupPublish extends DataPublish {
        @SerializedName("ctrlgrp_id")
        private String groupId;

        /**
         * Identifies the group only by ctrlgrp_id, so deleting a group does not need its name.
         */
        public DeleteGroupPublish(String userId, String hostId, String groupId) {
            this.groupId = groupId;
            setUserId(userId);
            setHostId(hostId);
            setOpCmd("10050");
            setOpCode("d");
            setType("config");
            setSubtype("");
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }

    //---------------查询分组关联设备结果----------------

    /**
     * 查询分组关联设备
     */
    public static class GroupsDevicesPublish extends DataPublish {
        /**
         * Uses opcmd 10051 with opcode r and takes no argument beyond user and host, so the
         * request cannot be narrowed to one group. Any filtering by ctrlgrp_id is left to whoever
         * reads GroupsDevicesRecv.
         */
        public GroupsDevicesPublish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setOpCmd("10051");
            setOpCode("r");
            setType("config");
            setSubtype("");
        }
    }

    /**
     * 查询分组关联设备结果
     */
    public static class GroupsDevicesRecv extends DataRecv {
        /**
         * Each element is one link rather than a group. Regrouping the links by ctrlgrp_id into
         * Group objects is left to the caller.
         */
        private List<Device> config;

        public List<Device> getConfig() {
            return config;
        }

        public void setConfig(List<Device> config) {
            this.config = config;
        }
    }

    //---------------分组关联/取消关联设备----------------

    /**
     * 关联设备
     */
    public static class GroupAddDevicesPublish {
        /**
         * Serialized as it stands. The JSON takes type, subtype, opcmd and opcode from these
         * fields and puts the device list under config. This class has no user id or host id
         * fields. The defaults give opcmd 10048 with opcode w, and the setters can change any of
         * them, which turns the same object into a different command.
         */
        private String type = "config";
        private String subtype = "";
        @SerializedName("opcmd")
        private String opCmd = "10048";
        @SerializedName("opcode")
        private String opCode = "w";
        @SerializedName("config")
        private List<AddDevice> deviceList;

        /**
         * Stores the list reference as given, so any later change to that list shows up when the
         * object is serialized.
         */
        public GroupAddDevicesPublish(List<AddDevice> deviceList) {
            this.deviceList = deviceList;
        }

        public List<AddDevice> getDeviceList() {
            return deviceList;
        }

        public String getOpCmd() {
            return opCmd;
        }

        public String getOpCode() {
            return opCode;
        }

        public String getSubtype() {
            return subtype;
        }

        public String getType() {
            return type;
        }

        public void setDeviceList(List<AddDevice> deviceList) {
            this.deviceList = deviceList;
        }

        public void setOpCmd(String opCmd) {
            this.opCmd = opCmd;
        }

        public void setOpCode(String opCode) {
            this.opCode = opCode;
        }

        public void setSubtype(String subtype) {
            this.subtype = subtype;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One link to create. The caller sets ctrlgrp_id and device_id. create_time and user_id
         * have no default and stay null unless set.
         */
        public static class AddDevice {
            @SerializedName("create_time")
            private String createTime;
            @SerializedName("device_id")
            private String deviceId;
            /**
             * 默认为""
             */
            @SerializedName("device_key")
            private String deviceKey = "";
            /**
             * 默认为""
             */
            @SerializedName("device_key_attr")
            private String deviceKeyAttr = "";
            @SerializedName("ctrlgrp_id")
            private String groupId;
            @SerializedName("user_id")
            private String userId;

            public String getCreateTime() {
                return createTime;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getDeviceKey() {
                return deviceKey;
            }

            public String getDeviceKeyAttr() {
                return deviceKeyAttr;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getUserId() {
                return userId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceKey(String deviceKey) {
                this.deviceKey = deviceKey;
            }

            public void setDeviceKeyAttr(String deviceKeyAttr) {
                this.deviceKeyAttr = deviceKeyAttr;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }

    /**
     * 设备取消与分组的关联
     */
    public static class GroupRemoveDevicePublish {
        /**
         * Same layout and the same opcmd 10048 as GroupAddDevicesPublish; only opcode d tells the
         * two apart. Each RemoveDevice carries just ctrlgrp_id and device_id, which is enough to
         * name one link.
         */
        private String type = "config";
        private String subtype = "";
        @SerializedName("opcmd")
        private String opCmd = "10048";
        @SerializedName("opcode")
        private String opCode = "d";
        @SerializedName("config")
        private List<RemoveDevice> deviceList;

        public GroupRemoveDevicePublish(List<RemoveDevice> deviceList) {
            this.deviceList = deviceList;
        }

        public List<RemoveDevice> getDeviceList() {
            return deviceList;
        }

        public String getOpCmd() {
            return opCmd;
        }

        public String getOpCode() {
            return opCode;
        }

        public String getSubtype() {
            return subtype;
        }

        public String getType() {
            return type;
        }

        public void setDeviceList(List<RemoveDevice> deviceList) {
            this.deviceList = deviceList;
        }

        public void setOpCmd(String opCmd) {
            this.opCmd = opCmd;
        }

        public void setOpCode(String opCode) {
            this.opCode = opCode;
        }

        public void setSubtype(String subtype) {
            this.subtype = subtype;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class RemoveDevice {
            @SerializedName("ctrlgrp_id")
            private String groupId;
            @SerializedName("device_id")
            private String deviceId;

            /**
             * Lets an instance be built empty and filled through the setters. Gson also uses this
             * constructor when reading this type.
             */
            public RemoveDevice() {
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            /**
             * Takes the group first, then the device. Both are Strings, so a swapped call still
             * compiles, and call sites must follow this order.
             */
            public RemoveDevice(String groupId, String deviceId) {
                this.groupId = groupId;
                this.deviceId = deviceId;
            }
        }
    }
}

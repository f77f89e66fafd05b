/*
 * Holds one infrared device in the form Gson reads from and writes to JSON. The six
 * @SerializedName fields map snake_case keys such as "device_id" and "type_name", and the other
 * fields travel under their own Java field names. The same object is an element of the device-list
 * reply and also the config payload of the add-device message, so values set here become part of
 * what that message serializes.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;

public class InfraredDevice {

    @SerializedName("date_time")
    private String dateTime;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("host_id")
    private String hostId;
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("user_id")
    private String userId;
    /**
     * Starts as an empty string rather than null. Gson builds instances through this class's
     * no-argument constructor, so a reply without a "remark" key keeps the empty value, and a
     * "remark" key in the JSON replaces it.
     */
    private String remark = "";
    // The child's address and channel on its transponder; id, type, itemType, isOnline and
    // indexInDB are filled in by DeviceRepository when it lists the children as devices.
    private String addr;
    private String channel;
    private String id;
    private String type;
    private String itemType;
    /**
     * Gson reads and writes this field under the key "isOnline", not "online" as the accessor
     * names suggest. Because it is a primitive, it is written as false even when it was never set.
     */
    private boolean isOnline;
    /**
     * This is a primitive like isOnline, so it defaults to 0 and is written as 0 when unset.
     */
    private long indexInDB;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public long getIndexInDB() {
        return indexInDB;
    }

    public void setIndexInDB(long indexInDB) {
        this.indexInDB = indexInDB;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getRemark() {
        return remark;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

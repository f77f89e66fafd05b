package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;

/**
 * Device record for the infrared forwarder. It is read back as the elements of
 * InfraredForwarderDeviceList.Recv and sent as the config of InfraredForwarderAddDevicePublish, so
 * its keys must match in both directions.
 */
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
     * Starts as an empty string, not null, unlike every other field here. A record built without
     * setRemark carries "".
     */
    private String remark = "";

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

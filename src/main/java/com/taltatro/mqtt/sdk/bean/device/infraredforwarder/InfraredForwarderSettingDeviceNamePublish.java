/*
 * Builds the update message that sends a new type_name for one infrared device. It uses the same
 * key that InfraredDevice reads its typeName from.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class InfraredForwarderSettingDeviceNamePublish extends DataPublish {

    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("type_name")
    private String typeName;

    /**
     * All three values are fixed here. Opcode "u" under opcmd "10041" separates this from the add,
     * list and remove device messages, and config is an empty string.
     */
    public InfraredForwarderSettingDeviceNamePublish(String userId, String hostId, String deviceId, String typeId, String typeName) {
        this.deviceId = deviceId;
        this.typeId = typeId;
        this.typeName = typeName;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10041");
        setOpCode("u");
        setSubtype("alnonix-config");
        setType("config");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

/*
 * Builds the delete message for one infrared device, naming it by device id and type id, both
 * fixed at construction.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class InfraredForwarderRemoveDevicePublish extends DataPublish {

    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("type_id")
    private String typeId;

    /**
     * Shares opcmd "10041" with the add, list and rename device messages. Opcode "d" selects this
     * one, and config is sent as an empty string.
     */
    public InfraredForwarderRemoveDevicePublish(String userId, String hostId, String deviceId, String typeId) {
        this.deviceId = deviceId;
        this.typeId = typeId;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10041");
        setOpCode("d");
        setSubtype("alnonix-config");
        setType("config");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}

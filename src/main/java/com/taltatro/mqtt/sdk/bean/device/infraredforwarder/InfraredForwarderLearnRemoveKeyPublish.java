/*
 * Builds the delete message for one stored key, naming it by device id, type id and key id, all
 * fixed at construction.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class InfraredForwarderLearnRemoveKeyPublish extends DataPublish {

    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("key_id")
    private String keyId;

    /**
     * Opcmd "10042" is shared with the key list ("r") and key rename ("u") messages, and opcode
     * "d" picks this one. Unlike the control message, this one sends the device id under
     * "device_id".
     */
    public InfraredForwarderLearnRemoveKeyPublish(String userId, String hostId, String deviceId, String typeId, String keyId) {
        this.deviceId = deviceId;
        this.typeId = typeId;
        this.keyId = keyId;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10042");
        setOpCode("d");
        setSubtype("alnonix-config");
        setType("config");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}

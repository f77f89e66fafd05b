/*
 * Builds the update message for one stored key. It carries the key's name, image id and sequence
 * alongside the device, type and key ids, under the same key_name, img_id and key_seq keys that
 * InfraredForwarderLearnedKeys.Recv.Key reads.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class InfraredForwarderLearnSettingKeyNamePublish extends DataPublish {

    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("img_id")
    private String imgId;
    @SerializedName("key_id")
    private String keyId;
    @SerializedName("key_name")
    private String keyName;
    /**
     * Sent as a String, matching the String keySeq read in the key list reply.
     */
    @SerializedName("key_seq")
    private String keySeq;
    @SerializedName("type_id")
    private String typeId;

    /**
     * Only the user and host ids are taken here, and the six key fields start null until set
     * through setters. Opcode "u" under opcmd "10042" separates this from the key read and delete
     * messages.
     */
    public InfraredForwarderLearnSettingKeyNamePublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10042");
        setOpCode("u");
        setSubtype("alnonix-config");
        setType("config");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImgId() {
        return imgId;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getKeySeq() {
        return keySeq;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setKeySeq(String keySeq) {
        this.keySeq = keySeq;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}

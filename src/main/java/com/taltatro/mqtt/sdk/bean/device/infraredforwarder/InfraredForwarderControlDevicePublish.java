package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

/**
 * Sends one key press to a learned infrared device. Its opcmd "01005" and opcode "x" match
 * InfraredForwarderLearing.Publish, but its subtype is "alnonix-zigbee" rather than "zigbee".
 */
public class InfraredForwarderControlDevicePublish extends DataPublish {

    /**
     * Defaults to a fixed operation name, not an on/off state. Overwriting it through setOnOrOff
     * changes the command sent.
     */
    @SerializedName("onoff")
    private String onOrOff = "mem_ir_opera";
    /**
     * Sent under "id", not the "device_id" used by the alnonix-config messages.
     */
    @SerializedName("id")
    private String deviceId;
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("key_id")
    private String keyId;

    public InfraredForwarderControlDevicePublish(String userId, String hostId, String deviceId, String typeId, String keyId) {
        this.deviceId = deviceId;
        this.typeId = typeId;
        this.keyId = keyId;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01005");
        setOpCode("x");
        setSubtype("alnonix-zigbee");
        setType("app");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getOnOrOff() {
        return onOrOff;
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

    public void setOnOrOff(String onOrOff) {
        this.onOrOff = onOrOff;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}

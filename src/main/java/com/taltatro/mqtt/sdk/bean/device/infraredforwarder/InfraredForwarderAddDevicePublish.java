/*
 * Builds the write message that adds an infrared device, carrying a whole InfraredDevice as its
 * config object. Unlike the sibling publish classes, it does not extend DataPublish. It therefore
 * declares opcmd, opcode, subtype and type itself and serializes them from its own defaults.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;

public class InfraredForwarderAddDevicePublish {

    /**
     * Opcode "w" under this opcmd sets it apart from the list ("r"), rename ("u") and remove ("d")
     * device messages, which all use "10041" too.
     */
    @SerializedName("opcmd")
    private String opCmd = "10041";
    @SerializedName("opcode")
    private String opCode = "w";
    private String subtype = "alnonix-config";
    private String type = "config";
    @SerializedName("user_id")
    private String userId;
    @SerializedName("host_id")
    private String hostId;
    @SerializedName("device_id")
    private String deviceId;
    /**
     * Serialized as a nested JSON object, whereas most publishes in this package pass an empty
     * string to setConfig.
     */
    private InfraredDevice config;

    /**
     * Only the addressing ids and config come from the caller. The four routing fields keep their
     * defaults unless they are changed through the setters.
     */
    public InfraredForwarderAddDevicePublish(String userId, String hostId, String deviceId, InfraredDevice config) {
        this.userId = userId;
        this.hostId = hostId;
        this.deviceId = deviceId;
        this.config = config;
    }

    public InfraredDevice getConfig() {
        return config;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHostId() {
        return hostId;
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

    public String getUserId() {
        return userId;
    }

    public void setConfig(InfraredDevice config) {
        this.config = config;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Outgoing request body for device commands, built on DataPublish. It adds device addressing (id,
 * type, subtype, communication mode), a sub-command, a sequence string and a plain string value.
 * Gson writes each annotated field under its SerializedName key, while seq and value go out under
 * their own field names. The nested Publish classes in the device packages fill it entirely
 * through these setters in their constructors.
 */
package com.taltatro.mqtt.sdk.bean.device._485;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class _485Publish extends DataPublish {

    @SerializedName("commu_mode")
    private String commMode;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_subtype")
    private String deviceSubtype;
    @SerializedName("device_type")
    private String deviceType;
    /**
     * None of the shown Publish constructors set seq, so it stays null unless a caller sets it,
     * and Gson by default leaves null fields out of the JSON.
     */
    private String seq;

    @SerializedName("subcmd")
    private String subCmd;
    private String value;

    public String getCommMode() {
        return commMode;
    }

    public void setCommMode(String commMode) {
        this.commMode = commMode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSubtype() {
        return deviceSubtype;
    }

    public void setDeviceSubtype(String deviceSubtype) {
        this.deviceSubtype = deviceSubtype;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getSubCmd() {
        return subCmd;
    }

    public void setSubCmd(String subCmd) {
        this.subCmd = subCmd;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

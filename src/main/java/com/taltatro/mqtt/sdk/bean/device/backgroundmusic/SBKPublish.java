/*
 * Outgoing request body with the same device fields and JSON keys as _485Publish, except that
 * value is an Object, so the payload can be a string, number, list or nested object. It extends
 * DataPublish directly rather than _485Publish.
 */
package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class SBKPublish extends DataPublish {

    @SerializedName("commu_mode")
    private String commMode;

    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_subtype")
    private String deviceSubtype;
    @SerializedName("device_type")
    private String deviceType;
    private String seq;
    @SerializedName("subcmd")
    private String subCmd;
    /**
     * Gson writes an Object field using the runtime type of whatever it holds, so a list here goes
     * out as a JSON array and a bean goes out as a JSON object.
     */
    private Object value;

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

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}

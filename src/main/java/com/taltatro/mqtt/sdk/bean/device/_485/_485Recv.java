/*
 * Incoming reply body matching _485Publish, minus the communication mode, with the value type left
 * as a parameter so each device can give it its own shape. Concrete subclasses fix T, for example
 * to String or to a nested Value class, and Gson resolves T through that generic superclass when
 * it deserializes into the subclass.
 */
package com.taltatro.mqtt.sdk.bean.device._485;

import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class _485Recv<T> extends DataRecv {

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
     * Filled from the "value" key, whose JSON shape must match T; for example, a string where T
     * expects an object makes Gson's parse fail.
     */
    private T value;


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

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}

/*
 * Request that names one device by id, written under device_id, and fills the DataPublish envelope
 * with fixed command codes. Its two constructors differ only in whether type and subtype are fixed
 * or passed in.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class DeviceAttributesChangePublish extends DataPublish {

    @SerializedName("device_id")
    private String deviceId;

    /**
     * Uses opcmd "10013" and opcode "u", under type "config" and subtype "alnonix-config".
     */
    public DeviceAttributesChangePublish(String userId, String hostId, String deviceId) {
        this.deviceId = deviceId;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10013");
        setOpCode("u");
        setSubtype("alnonix-config");
        setType("config");

    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;

    }

    /**
     * Same opcmd and opcode as the three-argument constructor, with type and subtype taken from
     * the caller.
     */
    public DeviceAttributesChangePublish(String userId, String hostId, String deviceId,String type,String subType) {
        this.deviceId = deviceId;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10013");
        setOpCode("u");
        setSubtype(subType);
        setType(type);

    }


}

/*
 * Builds the request that removes a user from a Wi-Fi device, sending the device code and the
 * target user's id with opCode wifi_del and opCmd 01.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : Wifi 删除设备用户
 * </pre>
 */
public class WifiDeviceRemovePublish extends DataPublish {

    @SerializedName(value = "device_code")
    private String deviceId;
    /**
     * The user to remove goes out as account_id.
     */
    @SerializedName(value = "account_id")
    private String targetUserId;

    /**
     * Takes the two ids for setUserId and setHostId, then the target user, then the device; the
     * last two are both strings, so swapping them compiles and sends the wrong ids.
     */
    public WifiDeviceRemovePublish(String hostId, String userId, String targetUserId, String deviceId) {
        this.targetUserId = targetUserId;
        this.deviceId = deviceId;
        setUserId(hostId);
        setHostId(userId);
        setConfig("");
        setOpCmd("01");
        setOpCode("wifi_del");
        setSubtype("");
        setType("");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
}

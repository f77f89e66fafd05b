/*
 * Builds the request that answers a Wi-Fi user's authorization. It names the device, the user
 * awaiting the check and the action to take, with the command fixed to opCode wifi_check and opCmd
 * 01.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : wifi 用户授权
 * </pre>
 */
public class WifiDeviceAuthorizationPublish extends DataPublish {

    /**
     * check_action is sent as given; the constructor does not restrict it to any set of values.
     */
    @SerializedName(value = "check_action")
    private String checkAction;
    @SerializedName(value = "device_code")
    private String deviceId;
    /**
     * The user awaiting the check goes out under account_id.
     */
    @SerializedName(value = "account_id")
    private String waitCheckUserId;

    /**
     * Takes five strings in order: the two ids passed to setUserId and setHostId, then the device,
     * the waiting user and the action; subtype and type are set to empty strings.
     */
    public WifiDeviceAuthorizationPublish(String hostId, String userId, String deviceId,
                                          String waitCheckUserId, String checkAction) {
        this.deviceId = deviceId;
        this.waitCheckUserId = waitCheckUserId;
        this.checkAction = checkAction;
        setUserId(hostId);
        setHostId(userId);
        setConfig("");
        setOpCmd("01");
        setOpCode("wifi_check");
        setSubtype("");
        setType("");
    }

    public String getCheckAction() {
        return checkAction;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getWaitCheckUserId() {
        return waitCheckUserId;
    }

    public void setCheckAction(String checkAction) {
        this.checkAction = checkAction;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setWaitCheckUserId(String waitCheckUserId) {
        this.waitCheckUserId = waitCheckUserId;
    }
}

/*
 * Builds the request that renames a Wi-Fi device, sent with opCode wifi_edit and opCmd 01. Both
 * constructors set the same fixed values and use accountId twice, as the account_id field and as
 * the user id. Only the four-argument constructor also sets the new name.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : Wifi 修改设备名称
 * </pre>
 */
public class WifiDeviceSettingNamePublish extends DataPublish {

    @SerializedName(value = "account_id")
    private String accountId;
    @SerializedName(value = "device_code")
    private String deviceId;
    /**
     * Sent as device_nice_name, the key WifiDevice reads its name from; it is null until set, and
     * a null value is left out with Gson's default settings.
     */
    @SerializedName(value = "device_nice_name")
    private String deviceName;

    /**
     * Leaves deviceName null, so call setDeviceName before sending.
     */
    public WifiDeviceSettingNamePublish(String accountId, String userId, String deviceId) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        setUserId(accountId);
        setHostId(userId);
        setConfig("");
        setOpCmd("01");
        setOpCode("wifi_edit");
        setSubtype("");
        setType("");
    }

    public String getAccountId() {
        return accountId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * The name is stored as given; an empty string is sent as an empty name rather than omitted.
     */
    public WifiDeviceSettingNamePublish(String accountId, String userId, String deviceId,
                                        String deviceName) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        setUserId(accountId);
        setHostId(userId);
        setConfig("");
        setOpCmd("01");
        setOpCode("wifi_edit");
        setSubtype("");
        setType("");
    }
}

/*
 * Describes one Wi-Fi device as exchanged in JSON, both sent in WifiDeviceAdd.Publish and received
 * in WifiDeviceList.Recv. The constructor fills the identity fields: user, host, device id, name
 * and type. The network and login fields start as empty strings, and the account type code starts
 * null. With Gson's default settings null fields are left out when serializing, so the
 * empty-string defaults make those keys appear with empty values instead of being omitted.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : Wifi 设备
 * </pre>
 */
public class WifiDevice {

    /**
     * Not set by the constructor, so it stays null until set or read from JSON.
     */
    @SerializedName(value = "account_type_code")
    private String accountTypeCode;
    /**
     * The Java name differs from the key: deviceId reads and writes device_code.
     */
    @SerializedName(value = "device_code")
    private String deviceId;
    /**
     * Gson runs these initializers only through a no-argument constructor, and this class has
     * none, so in parsed objects a field whose key is absent may be null rather than empty.
     */
    @SerializedName(value = "device_ip")
    private String deviceIp = "";
    @SerializedName(value = "device_mac")
    private String deviceMac = "";
    /**
     * deviceName maps to device_nice_name, the same key WifiDeviceSettingNamePublish uses for a
     * new name.
     */
    @SerializedName(value = "device_nice_name")
    private String deviceName;
    @SerializedName(value = "device_port")
    private String devicePort = "";
    @SerializedName(value = "device_pwd")
    private String devicePwd = "";
    @SerializedName(value = "device_state")
    private String deviceState = "";
    @SerializedName(value = "device_type")
    private String deviceType;
    @SerializedName(value = "device_user")
    private String deviceUser;
    @SerializedName(value = "host_id")
    private String hostId;
    @SerializedName(value = "wifi_name")
    private String wifiName = "";
    @SerializedName(value = "wifi_pwd")
    private String wifiPwd = "";
    @SerializedName(value = "wifi_user")
    private String wifiUser = "";

    /**
     * Argument order is user, host, device id, name, type; all five strings go into fields as
     * given, with no checks for null or empty.
     */
    public WifiDevice(String deviceUser, String hostId, String deviceId, String deviceName,
                      String deviceType) {
        this.deviceUser = deviceUser;
        this.hostId = hostId;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
    }

    public String getAccountTypeCode() {
        return accountTypeCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevicePort() {
        return devicePort;
    }

    public String getDevicePwd() {
        return devicePwd;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceUser() {
        return deviceUser;
    }

    public String getHostId() {
        return hostId;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public String getWifiUser() {
        return wifiUser;
    }

    public void setAccountTypeCode(String accountTypeCode) {
        this.accountTypeCode = accountTypeCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevicePort(String devicePort) {
        this.devicePort = devicePort;
    }

    public void setDevicePwd(String devicePwd) {
        this.devicePwd = devicePwd;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceUser(String deviceUser) {
        this.deviceUser = deviceUser;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public void setWifiUser(String wifiUser) {
        this.wifiUser = wifiUser;
    }
}

/*
 * Pairs the request for a Wi-Fi device's state with its reply. Publish sends the device code with
 * fixed command values. Recv holds the state fields as strings, and WifiDeviceRecord.Recv reuses
 * it for each log entry, so any field added here appears in both replies.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : Wifi 设备状态
 * </pre>
 */
public class WifiDeviceStatus {

    /**
     * Every field is a String with no default, so any key missing from a state reply or a log
     * entry reads as null.
     */
    public static class Recv extends DataRecv {

        /**
         * Read from datetime; the format is whatever the server sends, since no parsing happens
         * here.
         */
        @SerializedName(value = "datetime")
        private String dateTime;
        /**
         * No annotation, so Gson uses the key value, taken from the field name.
         */
        private String value;
        @SerializedName(value = "lock_power")
        private String lockPower;
        @SerializedName(value = "lock_way")
        private String lockWay;
        /**
         * Read from signal_power, although the Java name drops the power suffix.
         */
        @SerializedName(value = "signal_power")
        private String signal;
        /**
         * The JSON keys are system_langue and system_versions, spelled as here; changing their
         * spelling would stop these fields from being filled.
         */
        @SerializedName(value = "system_langue")
        private String systemLanguage;
        @SerializedName(value = "system_time")
        private String systemTime;
        @SerializedName(value = "system_versions")
        private String systemVersion;
        @SerializedName(value = "system_volume")
        private String systemVolume;
        /**
         * user_code and warn_code are kept as strings, so codes with leading zeros keep them.
         */
        @SerializedName(value = "user_code")
        private String userCode;
        @SerializedName(value = "warn_code")
        private String warnCode;

        public String getDateTime() {
            return dateTime;
        }

        public String getLockPower() {
            return lockPower;
        }

        public String getLockWay() {
            return lockWay;
        }

        public String getSignal() {
            return signal;
        }

        public String getSystemLanguage() {
            return systemLanguage;
        }

        public String getSystemTime() {
            return systemTime;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public String getSystemVolume() {
            return systemVolume;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getValue() {
            return value;
        }

        public String getWarnCode() {
            return warnCode;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setLockPower(String lockPower) {
            this.lockPower = lockPower;
        }

        public void setLockWay(String lockWay) {
            this.lockWay = lockWay;
        }

        public void setSignal(String signal) {
            this.signal = signal;
        }

        public void setSystemLanguage(String systemLanguage) {
            this.systemLanguage = systemLanguage;
        }

        public void setSystemTime(String systemTime) {
            this.systemTime = systemTime;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }

        public void setSystemVolume(String systemVolume) {
            this.systemVolume = systemVolume;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setWarnCode(String warnCode) {
            this.warnCode = warnCode;
        }
    }

    /**
     * opcode：get_state_info
     * opcmd: 01
     */
    public static class Publish extends DataPublish {

        @SerializedName(value = "device_code")
        private String deviceId;

        /**
         * The arguments go straight through: userId to setUserId and hostId to setHostId; config,
         * subtype and type are empty strings.
         */
        public Publish(String userId, String hostId, String deviceId) {
            this.deviceId = deviceId;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("get_state_info");
            setSubtype("");
            setType("");
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}

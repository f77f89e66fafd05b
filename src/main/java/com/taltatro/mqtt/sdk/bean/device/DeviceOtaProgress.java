/*
 * Asks for the upgrade progress of one device and reads the answer. Publish takes the device id,
 * device type and zone id as constructor arguments and sends them as id, device_type and zone_id,
 * using the progress routing under type app and subtype alnonix-zigbee. Recv reads those same
 * three keys back, plus percent, all as strings.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

/**
 * 查询设备OTA 升级进度
 */
public class DeviceOtaProgress {
    public static class Publish extends DataPublish {
        @SerializedName("id")
        private String deviceId;
        @SerializedName("device_type")
        private String deviceType;
        @SerializedName("zone_id")
        private String zoneId;

        /**
         * After hostId the arguments are deviceId, deviceType and zoneId in that order. All are
         * Strings, so a swapped call still compiles, and the device id goes out under the key id.
         */
        public Publish(String userId, String hostId, String deviceId, String deviceType, String zoneId) {
            this.deviceId = deviceId;
            this.deviceType = deviceType;
            this.zoneId = zoneId;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("0101E");
            setOpCode("x");
            setSubtype("alnonix-zigbee");
            setType("app");
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }

    public static class Recv extends DataRecv {
        @SerializedName("id")
        private String deviceId;
        @SerializedName("device_type")
        private String deviceType;
        /**
         * Kept as text: for a reply with "percent":"80", getPercent() returns "80", which the
         * caller must parse.
         */
        @SerializedName("percent")
        private String percent;
        @SerializedName("zone_id")
        private String zoneId;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getPercent() {
            return percent;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }
}

/*
 * Request and reply bodies for adding a device, built on the shared DataPublish and DataRecv
 * bases. Publish fills the base envelope in its constructor with an empty config, opcode "x" and
 * an opcmd the caller chooses. Device type and zone id are extra fields that are set afterwards
 * through setters. Recv adds only a status string.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class DeviceAdd {

    public static class Publish extends DataPublish {
        @SerializedName("device_type")
        private String deviceType;
        @SerializedName("zone_id")
        private String zoneId;

        /**
         * Fixes type "app" and subtype "zigbee". Use the five-argument constructor to choose both.
         */
        public Publish(String userId, String hostId, String opCmd) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd(opCmd);
            setOpCode("x");
            setSubtype("zigbee");
            setType("app");
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }


        /**
         * Same as the three-argument constructor, except that type and subtype come from the
         * caller.
         */
        public Publish(String userId, String hostId, String opCmd,String type,String subType) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd(opCmd);
            setOpCode("x");
            setSubtype(subType);
            setType(type);
        }
    }

    public static class Recv extends DataRecv {
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}

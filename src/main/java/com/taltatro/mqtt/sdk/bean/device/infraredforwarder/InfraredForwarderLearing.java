/*
 * Carries the exchange for one infrared key under opcmd "01005", opcode "x" and type "app".
 * Publish is the outgoing message, and Recv is the reply that echoes the device, type and key ids
 * and adds a result. Both map the device id to the JSON key "id" and the on/off value to "onoff",
 * unlike the alnonix-config messages, which send "device_id". Publish takes only the user and host
 * ids in its constructor, and every other field is set through setters before sending.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class InfraredForwarderLearing {

    public static class Recv extends DataRecv {

        /**
         * Read from "id", the same key that Publish sends the device id under.
         */
        @SerializedName("id")
        private String deviceId;
        @SerializedName("key_id")
        private String keyId;
        @SerializedName("key_name")
        private String keyName;
        @SerializedName("onoff")
        private String onOrOff;
        private String result;
        @SerializedName("type_id")
        private String typeId;

        public String getDeviceId() {
            return deviceId;
        }

        public String getKeyId() {
            return keyId;
        }

        public String getKeyName() {
            return keyName;
        }

        public String getOnOrOff() {
            return onOrOff;
        }

        public String getResult() {
            return result;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public void setOnOrOff(String onOrOff) {
            this.onOrOff = onOrOff;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }

    public static class Publish extends DataPublish {

        @SerializedName("id")
        private String deviceId;
        /**
         * device_type and zone_id are sent only by this message; Recv does not read them back.
         */
        @SerializedName("device_type")
        private String deviceType;
        @SerializedName("key_id")
        private String keyId;
        @SerializedName("key_name")
        private String keyName;
        /**
         * Held as state in Java but sent as "onoff", the same key that Recv reads into onOrOff.
         */
        @SerializedName("onoff")
        private String state;
        @SerializedName("type_id")
        private String typeId;
        @SerializedName("zone_id")
        private String zoneId;

        /**
         * Unlike most publishes in this package, this constructor does not call setConfig("").
         * config therefore keeps whatever value DataPublish starts it with.
         */
        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setOpCmd("01005");
            setOpCode("x");
            // The subtype is "zigbee", while the control message with the same opcmd and opcode
            // uses "alnonix-zigbee".
            setSubtype("zigbee");
            setType("app");
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getKeyId() {
            return keyId;
        }

        public String getKeyName() {
            return keyName;
        }

        public String getState() {
            return state;
        }

        public String getTypeId() {
            return typeId;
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

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }
}

/*
 * Pairs the read request for the keys stored under one device and type with the reply that lists
 * them. Publish fixes device_id and type_id at construction under opcmd "10042" and opcode "r".
 * Recv unpacks config into Key entries whose JSON keys match those the key rename and delete
 * messages send. A Key's device id, type id and key id can therefore be passed to those messages
 * directly.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InfraredForwarderLearnedKeys {

    public static class Recv extends DataRecv {

        /**
         * Stays null when the reply has no config key, while an empty JSON array gives an empty
         * list.
         */
        private List<Key> config;

        public List<Key> getConfig() {
            return config;
        }

        public void setConfig(List<Key> config) {
            this.config = config;
        }

        /**
         * One stored key. Every field is a String, so a numeric key_seq or date_time in the JSON
         * arrives as its text.
         */
        public static class Key {

            @SerializedName("date_time")
            private String dateTime;
            @SerializedName("device_id")
            private String deviceId;
            @SerializedName("img_id")
            private String imgId;
            @SerializedName("key_id")
            private String keyId;
            @SerializedName("key_name")
            private String keyName;
            /**
             * Kept as text, so a string comparison puts "10" before "9". Parse it first wherever
             * numeric order is needed.
             */
            @SerializedName("key_seq")
            private String keySeq;
            private String remark;
            @SerializedName("type_id")
            private String typeId;

            public String getDateTime() {
                return dateTime;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getImgId() {
                return imgId;
            }

            public String getKeyId() {
                return keyId;
            }

            public String getKeyName() {
                return keyName;
            }

            public String getKeySeq() {
                return keySeq;
            }

            public String getRemark() {
                return remark;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setImgId(String imgId) {
                this.imgId = imgId;
            }

            public void setKeyId(String keyId) {
                this.keyId = keyId;
            }

            public void setKeyName(String keyName) {
                this.keyName = keyName;
            }

            public void setKeySeq(String keySeq) {
                this.keySeq = keySeq;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }
        }
    }

    public static class Publish extends DataPublish {

        @SerializedName("device_id")
        private String deviceId;
        @SerializedName("type_id")
        private String typeId;

        /**
         * The routing fields match the other "10042" messages except for opcode "r", and config is
         * an empty string.
         */
        public Publish(String userId, String hostId, String deviceId, String typeId) {
            this.deviceId = deviceId;
            this.typeId = typeId;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10042");
            setOpCode("r");
            setSubtype("alnonix-config");
            setType("config");
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}

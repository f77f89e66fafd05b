/*
 * Pairs the read request for the infrared devices under a given device_id with the reply that Gson
 * unpacks into InfraredDevice objects.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InfraredForwarderDeviceList {

    public static class Recv extends DataRecv {

        private List<InfraredDevice> config;
        /**
         * Read from the reply's top-level "itemType" key. It is separate from the itemType that
         * each InfraredDevice in config can carry.
         */
        private String itemType;

        public List<InfraredDevice> getConfig() {
            return config;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public void setConfig(List<InfraredDevice> config) {
            this.config = config;
        }
    }

    public static class Publish extends DataPublish {

        @SerializedName("device_id")
        private String deviceId;

        /**
         * Opcode "r" selects the read among the add, rename and remove messages that share opcmd
         * "10041". config is sent as an empty string.
         */
        public Publish(String userId, String hostId, String deviceId) {
            this.deviceId = deviceId;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10041");
            setOpCode("r");
            setSubtype("alnonix-config");
            setType("config");
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}

/*
 * Builds the query for a host's OTA update state and maps the reply. Publish carries only the host
 * id, with op cmd "0101E" and op code "x". Recv exposes id, percent and status, all kept as
 * strings, so any numeric use of percent needs parsing by the caller.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

/**
 * Asks a host whether any device is in an OTA update, on type app and subtype alnonix-zigbee.
 */
public class HasDeviceOtaUpdating {
    public static class Publish extends DataPublish {

        public Publish(String hostId) {
            setHostId(hostId);
            setUserId(getUserId());
            setConfig("");
            setOpCmd("0101E");
            setOpCode("x");
            setType("app");
            setSubtype("alnonix-zigbee");
        }
    }

    public static class Recv extends DataRecv{
        @SerializedName("id")
        private String deviceId;
        /**
         * A missing key leaves this null rather than zero.
         */
        @SerializedName("percent")
        private String percent;
        @SerializedName("status")
        private String status;

        public String getDeviceId() {
            return deviceId;
        }

        public String getPercent() {
            return percent;
        }

        public String getStatus() {
            return status;
        }
    }
}

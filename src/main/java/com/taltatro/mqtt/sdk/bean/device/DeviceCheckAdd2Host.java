/*
 * Query asking which host a device is bound to. Publish sends the device code, and Recv returns it
 * with the bound host id. Unlike the app-level device requests, Publish uses opcmd "01" with a
 * named opcode and leaves type and subtype empty.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class DeviceCheckAdd2Host {
    public static class Publish extends DataPublish {
        /**
         * The field is named deviceId but is written and read under device_code, in both Publish
         * and Recv.
         */
        @SerializedName("device_code")
        private String deviceId;

        public Publish(String userId, String hostId, String deviceId) {
            this.deviceId = deviceId;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("qry_device_bindhost");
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

    public static class Recv extends DataRecv {
        /**
         * bindHostId is null if the reply has no bindhostid key.
         */
        @SerializedName("bindhostid")
        private String bindHostId;
        @SerializedName("device_code")
        private String deviceId;

        public String getBindHostId() {
            return bindHostId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setBindHostId(String bindHostId) {
            this.bindHostId = bindHostId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}

/*
 * Control request for one device. The constructor fills in the id, the device type and the
 * DataPublish envelope, and the optional on/off and colour temperature values are set afterwards
 * with setters. Both constructors use opcmd "01005" and opcode "x". The six-argument form lets the
 * caller choose type and subtype instead of "app" and "zigbee".
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class DeviceControl {
    public static class Publish extends DataPublish {
        private String id;
        @SerializedName("device_type")
        private String deviceType;
        /**
         * No constructor sets onOfOff or colorTemp, so each stays null until its setter is called.
         * With Gson's default settings a null one is left out, so a request can carry only one of
         * the two values.
         */
        @SerializedName("onoff")
        private String onOfOff;
        @SerializedName("color_temp")
        private String colorTemp;

        public Publish(String userId, String hostId,String id,String deviceType) {
            this.id = id;
            this.deviceType = deviceType;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01005");
            setOpCode("x");
            setSubtype("zigbee");
            setType("app");
        }

        public String getColorTemp() {
            return colorTemp;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getId() {
            return id;
        }

        public String getOnOfOff() {
            return onOfOff;
        }

        public void setColorTemp(String colorTemp) {
            this.colorTemp = colorTemp;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOnOfOff(String onOfOff) {
            this.onOfOff = onOfOff;
        }

        public Publish(String userId, String hostId,String id,String deviceType,String type,String subType) {
            this.id = id;
            this.deviceType = deviceType;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01005");
            setOpCode("x");
            setSubtype(subType);
            setType(type);
        }

    }
}

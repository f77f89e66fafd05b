/*
 * Pairs a state query for an air controller with the reply it parses into. Publish builds the
 * query, Recv carries the answer, and Value holds the state fields found under the reply's "value"
 * key.
 */
package com.taltatro.mqtt.sdk.bean.device._485.air_controller;

import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.bean.device._485._485Recv;

import com.google.gson.annotations.SerializedName;

public class AirControllerState {
    public static class Publish extends _485Publish {
        /**
         * Takes only addressing arguments and fixes the sub-command to "stat" with an empty value.
         * It uses op code "r" instead of the "w" in AirControllerControl, with op command "10000".
         */
        public Publish(String userId, String hostId, String deviceId, String deviceType, String deviceSubtype,
                       String commMode, String subtype) {
            super.setCommMode(commMode);
            super.setDeviceId(deviceId);
            super.setDeviceSubtype(deviceSubtype);
            super.setDeviceType(deviceType);
            super.setSubCmd("stat");
            super.setValue("");

            super.setUserId(userId);
            super.setHostId(hostId);

            super.setConfig("");
            super.setOpCmd("10000");
            super.setOpCode("r");
            super.setSubtype(subtype);
            super.setType("app");
        }
    }

    /**
     * Binding T to Value lets Gson parse the nested "value" object into the fields below.
     */
    public static class Recv extends _485Recv<Value> {
    }

    /**
     * Every field is a String, so no reading is converted: a JSON number such as 26 under "tmset"
     * comes back from getTempSetting() as the string "26". Keys absent from the reply leave their
     * fields null.
     */
    public static class Value {

        @SerializedName("errcode")
        private String errorCode;
        @SerializedName("fanspeed")
        private String fanSpeed;
        private String mode;
        @SerializedName("onoff")
        private String onOff;
        @SerializedName("tmact")
        private String tempActual;
        @SerializedName("tmset")
        private String tempSetting;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getFanSpeed() {
            return fanSpeed;
        }

        public void setFanSpeed(String fanSpeed) {
            this.fanSpeed = fanSpeed;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getOnOff() {
            return onOff;
        }

        public void setOnOff(String onOff) {
            this.onOff = onOff;
        }

        public String getTempActual() {
            return tempActual;
        }

        public void setTempActual(String tempActual) {
            this.tempActual = tempActual;
        }

        public String getTempSetting() {
            return tempSetting;
        }

        public void setTempSetting(String tempSetting) {
            this.tempSetting = tempSetting;
        }
    }

}

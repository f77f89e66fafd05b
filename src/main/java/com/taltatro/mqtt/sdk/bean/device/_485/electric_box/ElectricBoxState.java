/*
 * Pairs a state query for an electric box with its reply type. Publish sends sub-command "stat"
 * with an empty value and op code "r". Recv binds the reply's "value" object to Value, which holds
 * the reported readings and flags as strings, and Value.toString prints all of them on one line.
 */
package com.taltatro.mqtt.sdk.bean.device._485.electric_box;

import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.bean.device._485._485Recv;

import com.google.gson.annotations.SerializedName;

public class ElectricBoxState {

    public static class Publish extends _485Publish {
        /**
         * Only the addressing and subtype come from the caller; the sub-command, empty value and
         * header fields are fixed, matching AirControllerState.Publish.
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
     * Gson resolves T to Value through this subclass, so deserialize into ElectricBoxState.Recv
     * rather than a bare _485Recv.
     */
    public static class Recv extends _485Recv<Value> {
    }

    /**
     * Only onOff has a SerializedName ("onoff"), and the other eight fields read JSON keys equal
     * to their own names, such as "voltage" or "leakage". Values stay strings exactly as sent, so
     * a reply number 12 under "voltage" gives getVoltage() the string "12", and a missing key
     * leaves its field null.
     */
    public static class Value {

        @SerializedName("onoff")
        private String onOff;
        private String remote;
        private String warning;
        private String voltage;
        private String leakage;
        private String power;
        private String current;
        private String energy;
        private String temp;

        public String getOnOff() {
            return onOff;
        }

        public void setOnOff(String onOff) {
            this.onOff = onOff;
        }

        public String getRemote() {
            return remote;
        }

        public void setRemote(String remote) {
            this.remote = remote;
        }

        public String getWarning() {
            return warning;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }

        public String getVoltage() {
            return voltage;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        public String getLeakage() {
            return leakage;
        }

        public void setLeakage(String leakage) {
            this.leakage = leakage;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        /**
         * Lists every field in declaration order and prints null as the text null, so an absent
         * key shows as, for example, onOff='null'.
         */
        @Override
        public String toString() {
            return "Value{" +
                    "onOff='" + onOff + '\'' +
                    ", remote='" + remote + '\'' +
                    ", warning='" + warning + '\'' +
                    ", voltage='" + voltage + '\'' +
                    ", leakage='" + leakage + '\'' +
                    ", power='" + power + '\'' +
                    ", current='" + current + '\'' +
                    ", energy='" + energy + '\'' +
                    ", temp='" + temp + '\'' +
                    '}';
        }
    }
}

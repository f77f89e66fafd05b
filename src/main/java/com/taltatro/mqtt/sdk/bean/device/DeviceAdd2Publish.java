/*
 * Request that pushes a device configuration to a host. The outer class fills the DataPublish
 * envelope with fixed command codes and a config string from the caller, and Config is a holder
 * for one device's fields. The constructor takes config as an already-built String rather than a
 * Config object. A caller that uses Config has to turn it into text first, for example with Gson's
 * toJson, and pass the result in.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class DeviceAdd2Publish extends DataPublish {
    /**
     * Only userId, hostId and config vary between instances. Every other envelope field is fixed
     * by this constructor, and the config string is passed through unchanged.
     */
    public DeviceAdd2Publish(String userId, String hostId, String config) {
        setUserId(userId);
        setHostId(hostId);
        setConfig(config);
        // Uses opcmd "10012" with opcode "bw", type "config" and subtype "alnonix-config".
        // DeviceAttributesChangePublish uses the same type and subtype with "10013"/"u".
        setOpCmd("10012");
        setOpCode("bw");
        setSubtype("alnonix-config");
        setType("config");
    }

    /**
     * Most fields start with defaults, so a new instance is usable once mac, device id, device
     * type and device name are set. Those four stay null until set, and with Gson's default
     * settings null fields are left out of the output.
     */
    public static class Config {
        private String ep = "";
        private String mac;
        @SerializedName("device_id")
        private String deviceId;
        @SerializedName("device_type")
        private String deviceType;
        @SerializedName("device_name")
        private String deviceName;
        /**
         * Defaults are onoffline "online", onoffnet "onnet" and commun_mode "wifi". The other
         * defaulted fields start as empty strings, which Gson still writes.
         */
        @SerializedName("onoffline")
        private String onOffLine = "online";
        @SerializedName("model_id")
        private String modelId = "";
        @SerializedName("zone_id")
        private String zoneId = "";
        @SerializedName("commun_mode")
        private String communicationMode = "wifi";
        @SerializedName("onoffnet")
        private String onOffNet = "onnet";
        @SerializedName("manufacturer_name")
        private String manufacturerName = "";
        /**
         * status and remark have no annotation, so they are written under their field names unless
         * a naming policy changes them.
         */
        private String status = "";
        private String remark = "";

        public String getCommunicationMode() {
            return communicationMode;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getEp() {
            return ep;
        }

        public String getMac() {
            return mac;
        }

        public String getManufacturerName() {
            return manufacturerName;
        }

        public String getModelId() {
            return modelId;
        }

        public String getOnOffLine() {
            return onOffLine;
        }

        public String getOnOffNet() {
            return onOffNet;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setCommunicationMode(String communicationMode) {
            this.communicationMode = communicationMode;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setEp(String ep) {
            this.ep = ep;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setManufacturerName(String manufacturerName) {
            this.manufacturerName = manufacturerName;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setOnOffLine(String onOffLine) {
            this.onOffLine = onOffLine;
        }

        public void setOnOffNet(String onOffNet) {
            this.onOffNet = onOffNet;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }
}

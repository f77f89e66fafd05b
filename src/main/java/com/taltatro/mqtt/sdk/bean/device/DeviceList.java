/*
 * Holds the request and reply shapes for reading a host's device configuration list. Publish fills
 * the inherited request fields from a user id and a host id with fixed routing values. Recv takes
 * a reply whose config array Gson binds, one element at a time, to Device objects through the key
 * names on each field. Every Device attribute is kept as a String, so values that look numeric or
 * flag-like, such as rssi or onoffline, must be parsed by the caller.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Serves only as a namespace for the nested Publish and Recv classes and has no fields or methods
 * of its own.
 */
public class DeviceList {

    /**
     * A read request: opcode "r" under type "config" and subtype "alnonix-config". The user and host
     * id are the only inputs.
     */
    public static class Publish extends DataPublish {
        /**
         * Besides the routing values, sets config to an empty string and opcmd to 10012. There is
         * no per-device argument, so every instance built for the same user and host carries the
         * same content.
         */
        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10012");
            setOpCode("r");
            setSubtype("alnonix-config");
            setType("config");
        }
    }

    /**
     * Gson fills config from the JSON key of the same name, since the field has no annotation. If
     * the reply has no config array, or it is null, getConfig() returns null rather than an empty
     * list, so callers must check before iterating.
     */
    public static class Recv extends DataRecv {
        private List<Device> config;

        public List<Device> getConfig() {
            return config;
        }

        public void setConfig(List<Device> config) {
            this.config = config;
        }

        /**
         * One element of the config array. Keys are snake_case on the wire and camelCase here:
         * commun_mode maps to communicationMode, and area_one_id maps to primaryAreaId. The
         * unannotated fields ep, hide, mac, rssi and status are read from keys that match their
         * own names.
         */
        public static class Device {

            @SerializedName("commun_mode")
            private String communicationMode;

            @SerializedName("create_time")
            private String createDate;

            @SerializedName("date_code")
            private String dateCode;

            @SerializedName("device_id")
            private String deviceId;

            @SerializedName("device_img")
            private String deviceImg;

            @SerializedName("device_name")
            private String deviceName;

            @SerializedName("device_type")
            private String deviceType;

            private String ep;

            @SerializedName("firmware_version")
            private String firmwareVersion;

            @SerializedName("hw_version")
            private String hardwareVersion;

            private String hide;

            @SerializedName("image_type")
            private String imageType;

            private String mac;

            @SerializedName("manufacturer_id")
            private String manufacturerId;

            @SerializedName("manufacturer_name")
            private String manufacturerName;

            @SerializedName("model_id")
            private String modelId;

            /**
             * onoffnet and onoffline are kept as the exact text the host sends, with no conversion
             * to boolean, so the caller decides what each value means.
             */
            @SerializedName("onoffnet")
            private String onNet;

            @SerializedName("onoffline")
            private String online;

            @SerializedName("area_one_id")
            private String primaryAreaId;

            @SerializedName("area_one_name")
            private String primaryAreaName;

            /**
             * Signal strength is kept as text. A reply value of "-60" comes back from getRssi() as
             * the string "-60" and must be parsed before any numeric comparison.
             */
            private String rssi;

            @SerializedName("area_two_id")
            private String secondaryAreaId;

            @SerializedName("area_two_name")
            private String secondaryAreaName;

            @SerializedName("soft_version")
            private String softwareVersion;

            @SerializedName("stack_version")
            private String stackVersion;

            private String status;

            /**
             * Starts as an empty string. Device has an implicit no-arg constructor, so Gson runs
             * this initializer when deserializing. A reply without zone_id therefore gives "" from
             * getZoneId(), while every other missing key gives null.
             */
            @SerializedName("zone_id")
            private String zoneId = "";

            public String getCommunicationMode() {
                return communicationMode;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDateCode() {
                return dateCode;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getDeviceImg() {
                return deviceImg;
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

            public String getFirmwareVersion() {
                return firmwareVersion;
            }

            public String getHardwareVersion() {
                return hardwareVersion;
            }

            public String getHide() {
                return hide;
            }

            public String getImageType() {
                return imageType;
            }

            public String getMac() {
                return mac;
            }

            public String getManufacturerId() {
                return manufacturerId;
            }

            public String getManufacturerName() {
                return manufacturerName;
            }

            public String getModelId() {
                return modelId;
            }

            public String getOnNet() {
                return onNet;
            }

            public String getOnline() {
                return online;
            }

            public String getPrimaryAreaId() {
                return primaryAreaId;
            }

            public String getPrimaryAreaName() {
                return primaryAreaName;
            }

            public String getRssi() {
                return rssi;
            }

            public String getSecondaryAreaId() {
                return secondaryAreaId;
            }

            public String getSecondaryAreaName() {
                return secondaryAreaName;
            }

            public String getSoftwareVersion() {
                return softwareVersion;
            }

            public String getStackVersion() {
                return stackVersion;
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

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDateCode(String dateCode) {
                this.dateCode = dateCode;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceImg(String deviceImg) {
                this.deviceImg = deviceImg;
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

            public void setFirmwareVersion(String firmwareVersion) {
                this.firmwareVersion = firmwareVersion;
            }

            public void setHardwareVersion(String hardwareVersion) {
                this.hardwareVersion = hardwareVersion;
            }

            public void setHide(String hide) {
                this.hide = hide;
            }

            public void setImageType(String imageType) {
                this.imageType = imageType;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public void setManufacturerId(String manufacturerId) {
                this.manufacturerId = manufacturerId;
            }

            public void setManufacturerName(String manufacturerName) {
                this.manufacturerName = manufacturerName;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public void setOnNet(String onNet) {
                this.onNet = onNet;
            }

            public void setOnline(String online) {
                this.online = online;
            }

            public void setPrimaryAreaId(String primaryAreaId) {
                this.primaryAreaId = primaryAreaId;
            }

            public void setPrimaryAreaName(String primaryAreaName) {
                this.primaryAreaName = primaryAreaName;
            }

            public void setRssi(String rssi) {
                this.rssi = rssi;
            }

            public void setSecondaryAreaId(String secondaryAreaId) {
                this.secondaryAreaId = secondaryAreaId;
            }

            public void setSecondaryAreaName(String secondaryAreaName) {
                this.secondaryAreaName = secondaryAreaName;
            }

            public void setSoftwareVersion(String softwareVersion) {
                this.softwareVersion = softwareVersion;
            }

            public void setStackVersion(String stackVersion) {
                this.stackVersion = stackVersion;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Accepts null, which replaces the empty-string default.
             */
            public void setZoneId(String zoneId) {
                this.zoneId = zoneId;
            }
        }
    }
}

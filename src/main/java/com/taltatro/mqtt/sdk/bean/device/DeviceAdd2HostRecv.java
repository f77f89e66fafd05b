/*
 * Reply body listing devices, where config is parsed as a JSON array of AddDevice objects on top
 * of the fields DataRecv supplies. Each AddDevice keeps every value as a String, so numeric or
 * flag-like values arrive as text and callers convert them themselves. Several JSON keys differ
 * from the Java names. Renaming a field does not change which key is read, but changing an
 * annotation value does.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DeviceAdd2HostRecv extends DataRecv {

    /**
     * Null if the incoming JSON has no config key and empty for an empty array, so callers should
     * check both before iterating.
     */
    private List<AddDevice> config;

    public List<AddDevice> getConfig() {
        return config;
    }

    public void setConfig(List<AddDevice> config) {
        this.config = config;
    }

    /**
     * Plain holder with one String per key. A missing key leaves the matching field null.
     */
    public static class AddDevice {
        @SerializedName(value = "date_code")
        private String dateCode;
        private String ep;
        @SerializedName(value = "ep_number")
        private String epNumber;
        private String id;
        private String mac;
        @SerializedName(value = "manufacturer_name")
        private String manufacturerName;
        @SerializedName(value = "model_id")
        private String modelId;
        /**
         * name, nwk, mac, id and ep have no annotation, so their keys are the field names unless a
         * Gson naming policy changes them.
         */
        private String name;
        private String nwk;
        /**
         * onoffnet maps to onNet and onoffline maps to online. They are separate values and easy
         * to swap by mistake.
         */
        @SerializedName(value = "onoffnet")
        private String onNet;
        @SerializedName(value = "onoffline")
        private String online;
        private String status;
        /**
         * The JSON key devid is read into type, so getType returns that value rather than anything
         * under a key named type.
         */
        @SerializedName(value = "devid")
        private String type;
        @SerializedName(value = "zone_code")
        private String zoneCode;
        /**
         * commun_mode is the same key that DeviceAdd2Publish.Config writes for its
         * communicationMode.
         */
        @SerializedName(value = "commun_mode")
        private String communicationMode;

        /**
         * Explicit no-argument constructor, so Gson can build instances through it.
         */
        public AddDevice() {
        }

        public String getCommunicationMode() {
            return communicationMode;
        }

        public String getDateCode() {
            return dateCode;
        }

        public String getEp() {
            return ep;
        }

        public String getEpNumber() {
            return epNumber;
        }

        public String getId() {
            return id;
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

        public String getName() {
            return name;
        }

        public String getNwk() {
            return nwk;
        }

        public String getOnNet() {
            return onNet;
        }

        public String getOnline() {
            return online;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getZoneCode() {
            return zoneCode;
        }

        public void setCommunicationMode(String communicationMode) {
            this.communicationMode = communicationMode;
        }

        public void setDateCode(String dateCode) {
            this.dateCode = dateCode;
        }

        public void setEp(String ep) {
            this.ep = ep;
        }

        public void setEpNumber(String epNumber) {
            this.epNumber = epNumber;
        }

        public void setId(String id) {
            this.id = id;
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

        public void setName(String name) {
            this.name = name;
        }

        public void setNwk(String nwk) {
            this.nwk = nwk;
        }

        public void setOnNet(String onNet) {
            this.onNet = onNet;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setZoneCode(String zoneCode) {
            this.zoneCode = zoneCode;
        }
    }
}

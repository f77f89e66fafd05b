/*
 * Request and reply pair around a device's date_code. Publish names a device by id, device type
 * and zone and fills the DataPublish envelope with fixed codes. Recv carries date_code together
 * with the device's id, type, zone and report time. Publish has a single constructor, so type and
 * subtype can only be changed afterwards through setType and setSubtype.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class DeviceDate {
    public static class Publish extends DataPublish{
        private String id;
        @SerializedName("device_type")
        private String deviceType;
        @SerializedName("zone_id")
        private String zoneId;

        /**
         * All three identifiers are passed in here. No constructor takes only an id.
         */
        public Publish(String userId, String hostId,String id,String deviceType,String zoneId) {
            this.id = id;
            this.deviceType = deviceType;
            this.zoneId = zoneId;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            // Uses opcmd "01019" with subtype "alnonix-zigbee", not the plain "zigbee" used by
            // DeviceControl and DeviceAdd.
            setOpCmd("01019");
            setOpCode("x");
            setSubtype("alnonix-zigbee");
            setType("app");
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getId() {
            return id;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }

    public static class Recv extends DataRecv{

        /**
         * date_code and report_time are separate keys, and both are kept as text, so comparing or
         * ordering them needs parsing by the caller.
         */
        @SerializedName("date_code")
        private String dateCode;
        @SerializedName("device_type")
        private String deviceType;
        /**
         * id has no annotation, so it is read from the key id, matching the Publish field of the
         * same name.
         */
        private String id;
        @SerializedName("report_time")
        private String reportTime;
        @SerializedName("zone_id")
        private String zoneId;

        public String getDateCode() {
            return dateCode;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getId() {
            return id;
        }

        public String getReportTime() {
            return reportTime;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setDateCode(String dateCode) {
            this.dateCode = dateCode;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }
}

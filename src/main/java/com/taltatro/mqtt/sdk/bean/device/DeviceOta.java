/*
 * Describes a device firmware upgrade request and the progress report that follows it. The caller
 * fills an OtaInfo, including a path type chosen from OTAPathType, and passes it to Publish. The
 * Publish constructor copies each value into snake_case fields, sending the device id as id, and
 * sets the routing for the upgrade command. Report holds an upgrade status message carrying the
 * device, percent, status, report time and zone, all as strings.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class DeviceOta {
    /**
     * The value string, not the constant name, is what Publish sends as path_type, so REMOTE goes
     * out as "remote".
     */
    public enum OTAPathType {
        LOCAL("local"),
        REMOTE("remote");

        private String value;

        OTAPathType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * Input to the Publish constructor. pathType is stored as the enum, but its getter returns the
     * string value, so reading it back gives "local" or "remote" rather than the constant.
     */
    public static class OtaInfo {
        /**
         * 设备ID
         */
        private String deviceId;
        /**
         * 设备类型
         */
        private String deviceType;
        /**
         * 固件版本号
         */
        @SerializedName("firmware_version")
        private String firmwareVersion;
        /**
         * 升级文件格式
         */
        @SerializedName("image_type")
        private String imageType;
        /**
         * 固件制造商ID
         */
        @SerializedName("manufacturer_id")
        private String manufacturerId;
        /**
         * Passed through unchanged to Publish; no checksum is computed or checked here.
         */
        @SerializedName("md5_sum")
        private String md5Sum;
        @SerializedName("ota_file")
        private String otaFile;
        /**
         * 文件路径类型  local:本地升级  remote:远程升级
         */
        private OTAPathType pathType;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public String getImageType() {
            return imageType;
        }

        public String getManufacturerId() {
            return manufacturerId;
        }

        public String getMd5Sum() {
            return md5Sum;
        }

        public String getOtaFile() {
            return otaFile;
        }

        /**
         * Dereferences pathType, so calling this before setPathType throws NullPointerException.
         * The Publish constructor calls it, so pathType must be set before an OtaInfo is handed to
         * Publish.
         */
        public String getPathType() {
            return pathType.getValue();
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }

        public void setManufacturerId(String manufacturerId) {
            this.manufacturerId = manufacturerId;
        }

        public void setMd5Sum(String md5Sum) {
            this.md5Sum = md5Sum;
        }

        public void setOtaFile(String otaFile) {
            this.otaFile = otaFile;
        }

        public void setPathType(OTAPathType pathType) {
            this.pathType = pathType;
        }
    }

    /**
     * The outgoing upgrade request. Each field carries its wire name, and the device id is sent
     * under id rather than device_id.
     */
    public static class Publish extends DataPublish {
        @SerializedName("id")
        private String deviceId;
        @SerializedName("device_type")
        private String deviceType;
        @SerializedName("firmware_version")
        private String firmwareVersion;
        @SerializedName("image_type")
        private String imageType;
        @SerializedName("manufacturer_id")
        private String manufacturerId;
        @SerializedName("md5_sum")
        private String md5Sum;
        @SerializedName("ota_file")
        private String otaFile;
        @SerializedName("path_type")
        private String pathType;

        /**
         * Copies the OtaInfo values once, here, so changing the OtaInfo afterwards does not affect
         * this request. A null ota throws NullPointerException on the first assignment.
         */
        public Publish(String userId, String hostId, OtaInfo ota) {
            deviceId = ota.getDeviceId();
            deviceType = ota.getDeviceType();
            firmwareVersion = ota.getFirmwareVersion();
            imageType = ota.getImageType();
            manufacturerId = ota.getManufacturerId();
            md5Sum = ota.getMd5Sum();
            otaFile = ota.getOtaFile();
            pathType = ota.getPathType();
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            // Upgrade request: opcmd "0101D" with opcode "x" under type "app" and subtype
            // "alnonix-zigbee". The progress query uses "0101E" under the same type and subtype.
            setOpCmd("0101D");
            setOpCode("x");
            setSubtype("alnonix-zigbee");
            setType("app");
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public String getImageType() {
            return imageType;
        }

        public String getManufacturerId() {
            return manufacturerId;
        }

        public String getMd5Sum() {
            return md5Sum;
        }

        public String getOtaFile() {
            return otaFile;
        }

        public String getPathType() {
            return pathType;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }

        public void setManufacturerId(String manufacturerId) {
            this.manufacturerId = manufacturerId;
        }

        public void setMd5Sum(String md5Sum) {
            this.md5Sum = md5Sum;
        }

        public void setOtaFile(String otaFile) {
            this.otaFile = otaFile;
        }

        public void setPathType(String pathType) {
            this.pathType = pathType;
        }
    }

    /**
     * Upgrade status message. percent stays text, so a report of "45" must be parsed before it is
     * used as a number. Its keys match DeviceOtaProgress.Recv for id, device_type, percent and
     * zone_id, and add status and report_time.
     */
    public static class Report extends DataRecv {
        /**
         * 设备类型。
         */
        @SerializedName("device_type")
        private String deviceType;
        /**
         * 设备ID。
         */
        @SerializedName("id")
        private String id;
        /**
         * 升级进度百分比。
         */
        private String percent;
        /**
         * 报告时间。
         */
        @SerializedName("report_time")
        private String reportTime;
        /**
         * 升级状态。
         */
        private String status;
        /**
         * 分区Id。
         */
        @SerializedName("zone_id")
        private String zoneId;

        public String getDeviceType() {
            return deviceType;
        }

        public String getId() {
            return id;
        }

        public String getPercent() {
            return percent;
        }

        public String getReportTime() {
            return reportTime;
        }

        public String getStatus() {
            return status;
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

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }
}

/*
 * Reply body for a device's binding report, adding its own fields to those of DataRecv. Every
 * value is kept as a String.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class DeviceBindRecv extends DataRecv {
    /**
     * The JSON key id fills deviceId, so the Java name does not match the key on the wire.
     */
    @SerializedName("id")
    private String deviceId;
    @SerializedName("device_type")
    private String deviceType;
    @SerializedName("report_time")
    private String reportTime;
    /**
     * status has no annotation, so it is read from the key status unless a naming policy changes
     * it.
     */
    private String status;
    /**
     * Only the key switch_bind_0 is read. Gson ignores any other switch_bind_ keys in the JSON
     * because no field matches them.
     */
    @SerializedName("switch_bind_0")
    private String switchBind0;
    @SerializedName("zone_id")
    private String zoneId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSwitchBind0() {
        return switchBind0;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSwitchBind0(String switchBind0) {
        this.switchBind0 = switchBind0;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}

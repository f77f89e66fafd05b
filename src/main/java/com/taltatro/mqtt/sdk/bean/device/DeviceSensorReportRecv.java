/*
 * Holds one sensor report received from a device, read from JSON by Gson through the
 * @SerializedName keys and extending DataRecv. Every reading is kept as a String, so callers must
 * parse numbers themselves and handle null when the JSON omits a key.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : 设备上报传感器数据 Recv
 * </pre>
 */
public class DeviceSensorReportRecv extends DataRecv {

    /**
     * Readings arrive as strings under sensor_* keys; a missing key leaves the field null rather
     * than zero.
     */
    @SerializedName(value = "sensor_humi")
    private String humidity;
    /**
     * No annotation, so Gson matches the JSON key id by the field name itself.
     */
    private String id;
    @SerializedName(value = "sensor_lumen")
    private String lumen;
    @SerializedName(value = "sensor_pm_25")
    private String pm25;
    @SerializedName(value = "sensor_temp")
    private String temperature;
    @SerializedName(value = "sensor_voc")
    private String voc;
    /**
     * zone_id and zone_status arrive in the same message as the readings, so one object carries
     * both the zone and its sensor values.
     */
    @SerializedName(value = "zone_id")
    private String zoneId;
    @SerializedName(value = "zone_status")
    private String zoneStatus;

    public String getHumidity() {
        return humidity;
    }

    public String getId() {
        return id;
    }

    public String getLumen() {
        return lumen;
    }

    public String getPm25() {
        return pm25;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getVoc() {
        return voc;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneStatus() {
        return zoneStatus;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLumen(String lumen) {
        this.lumen = lumen;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setVoc(String voc) {
        this.voc = voc;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneStatus(String zoneStatus) {
        this.zoneStatus = zoneStatus;
    }
}

/*
 * Reply model that Gson fills from a lock's password list. The top level gives the device id, zone
 * id and report time, and config holds one Pwd per entry. Pwd fields use the wire tags passwd,
 * unlock_mode and permiss. Mode arrives here as a String, while the add and remove requests send
 * mode as an int.
 */
package com.taltatro.mqtt.sdk.bean.device.galririx;

import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GalriRixPasswordRecv extends DataRecv {

  public static class Pwd {

    private String id;

    /**
     * 密码
     */
    @SerializedName("passwd")
    private String password;

    @SerializedName("unlock_mode")
    private String mode;

    @SerializedName("permiss")
    private String permission;

    /**
     * 有效开始时间
     */
    @SerializedName("start_time")
    private String startTime;

    /**
     * 是否禁用
     */
    @SerializedName("is_disable")
    private boolean isDisable;

    /**
     * 有效截至时间
     */
    @SerializedName("end_time")
    private String endTime;

    public String getEndTime() {
      return endTime;
    }

    public String getId() {
      return id;
    }

    public String getMode() {
      return mode;
    }

    public String getPassword() {
      return password;
    }

    public String getPermission() {
      return permission;
    }

    public String getStartTime() {
      return startTime;
    }

    /**
     * Gson writes is_disable straight into the field, so this accessor pair (isDisable and
     * setDisable) serves Java callers only and plays no part in parsing.
     */
    public boolean isDisable() {
      return isDisable;
    }

    public void setDisable(boolean disable) {
      isDisable = disable;
    }

    public void setEndTime(String endTime) {
      this.endTime = endTime;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setMode(String mode) {
      this.mode = mode;
    }

    public void setPassword(String password) {
      this.password = password;
    }

    public void setPermission(String permission) {
      this.permission = permission;
    }

    public void setStartTime(String startTime) {
      this.startTime = startTime;
    }
  }

  /**
   * Null rather than empty when the reply has no config key, since Gson leaves absent fields
   * unset, so check before iterating.
   */
  private List<Pwd> config;
  @SerializedName("id")
  private String deviceId;
  /**
   * Kept as a raw String; nothing in this class parses the report time.
   */
  @SerializedName("report_time")
  private String reportTime;
  @SerializedName("zone_id")
  private String zoneId;

  public List<Pwd> getConfig() {
    return config;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getReportTime() {
    return reportTime;
  }

  public String getZoneId() {
    return zoneId;
  }

  public void setConfig(List<Pwd> config) {
    this.config = config;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setReportTime(String reportTime) {
    this.reportTime = reportTime;
  }

  public void setZoneId(String zoneId) {
    this.zoneId = zoneId;
  }
}

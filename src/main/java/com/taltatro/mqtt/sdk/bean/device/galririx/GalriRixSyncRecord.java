/*
 * Groups the "sync_record" request and its reply model for unlock records. Publish adds nothing
 * beyond the shared device fields. Recv is what Gson fills from the reply: a header of ids and a
 * report time, plus a config list with one Config entry per record.
 */
package com.taltatro.mqtt.sdk.bean.device.galririx;

import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the record-sync request and its reply; GalriRixGetRecord.Recv reuses this reply shape.
 */
public class GalriRixSyncRecord {

  public static class Recv extends DataRecv {

    /**
     * One unlock record. unlockMode is an int here, while GalriRixPasswordRecv.Pwd keeps unlock_mode
     * as a String.
     */
    public static class Config {

      private String id;

      /**
       * Kept as the raw String received; no time format is enforced here.
       */
      private String time;

      /**
       * 开锁方式
       */
      @SerializedName("unlock_mode")
      private int unlockMode;

      public String getId() {
        return id;
      }

      public String getTime() {
        return time;
      }

      /**
       * Because the field is an int, a non-numeric unlock_mode value in the reply makes Gson fail
       * while parsing instead of yielding a value.
       */
      public int getUnlockMode() {
        return unlockMode;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setTime(String time) {
        this.time = time;
      }

      public void setUnlockMode(int unlockMode) {
        this.unlockMode = unlockMode;
      }
    }

    /**
     * Null when the reply has no config key, since Gson leaves absent fields unset.
     */
    private List<Config> config;

    private String id;

    /**
     * 上报时间
     */
    @SerializedName("report_time")
    private String reportTime;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("zone_id")
    private String zoneId;

    public List<Config> getConfig() {
      return config;
    }

    public String getId() {
      return id;
    }

    public String getReportTime() {
      return reportTime;
    }

    public String getUserId() {
      return userId;
    }

    public String getZoneId() {
      return zoneId;
    }

    public void setConfig(List<Config> config) {
      this.config = config;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setReportTime(String reportTime) {
      this.reportTime = reportTime;
    }

    public void setUserId(String userId) {
      this.userId = userId;
    }

    public void setZoneId(String zoneId) {
      this.zoneId = zoneId;
    }
  }

  public static class Publish extends GalriRixDataPublish {

    /**
     * Takes the same five ids as the other requests; GalriRixGetRecord.Publish differs only in
     * sending get_record.
     */
    public Publish(String userId, String hostId, String deviceId, String deviceType, String zoneId) {
      super(userId, hostId, deviceId, deviceType, zoneId, "sync_record");
    }
  }
}

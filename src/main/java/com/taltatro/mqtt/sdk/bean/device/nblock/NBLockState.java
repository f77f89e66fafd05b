/*
 * Groups the lock status request and its reply. Publish sends only the lock's device_code with op
 * code get_state_info, and Recv holds the status report. NBLockRecord.Recv parses each of its log
 * entries with this same Recv, so one class serves both a status reply and a log entry. Any field
 * absent from a message is left null.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class NBLockState {

  public static class Recv extends DataRecv {

    /**
     * Kept as a raw String, like every field here, so a power level or time is never converted to
     * a number or date in this class.
     */
    @SerializedName("datetime")
    private String dateTime;

    @SerializedName("lock_power")
    private String lockPower;

    /**
     * 开门方式
     */
    @SerializedName("lock_way")
    private String lockWay;

    /**
     * The key is signal_power, but the field and its accessors drop the suffix, so match by key
     * when comparing with the wire format.
     */
    @SerializedName("signal_power")
    private String signal;

    /**
     * system_langue is the key as sent, so changing it to another spelling would stop the field
     * being filled.
     */
    @SerializedName("system_langue")
    private String systemLanguage;

    @SerializedName("system_time")
    private String systemTime;

    @SerializedName("system_versions")
    private String systemVersion;

    @SerializedName("system_volume")
    private String systemVolume;

    /**
     * 开门用户编号
     */
    @SerializedName("user_code")
    private String userCode;

    /**
     * Untagged, so it maps to the JSON key value.
     */
    private String value;

    /**
     * 异常码
     */
    @SerializedName("warn_code")
    private String warnCode;

    public String getDateTime() {
      return dateTime;
    }

    public String getLockPower() {
      return lockPower;
    }

    public String getLockWay() {
      return lockWay;
    }

    public String getSignal() {
      return signal;
    }

    public String getSystemLanguage() {
      return systemLanguage;
    }

    public String getSystemTime() {
      return systemTime;
    }

    public String getSystemVersion() {
      return systemVersion;
    }

    public String getSystemVolume() {
      return systemVolume;
    }

    public String getUserCode() {
      return userCode;
    }

    public String getValue() {
      return value;
    }

    public String getWarnCode() {
      return warnCode;
    }

    public void setDateTime(String dateTime) {
      this.dateTime = dateTime;
    }

    public void setLockPower(String lockPower) {
      this.lockPower = lockPower;
    }

    public void setLockWay(String lockWay) {
      this.lockWay = lockWay;
    }

    public void setSignal(String signal) {
      this.signal = signal;
    }

    public void setSystemLanguage(String systemLanguage) {
      this.systemLanguage = systemLanguage;
    }

    public void setSystemTime(String systemTime) {
      this.systemTime = systemTime;
    }

    public void setSystemVersion(String systemVersion) {
      this.systemVersion = systemVersion;
    }

    public void setSystemVolume(String systemVolume) {
      this.systemVolume = systemVolume;
    }

    public void setUserCode(String userCode) {
      this.userCode = userCode;
    }

    public void setValue(String value) {
      this.value = value;
    }

    public void setWarnCode(String warnCode) {
      this.warnCode = warnCode;
    }
  }

  public static class Publish extends DataPublish {

    @SerializedName("device_code")
    private String deviceId;

    public Publish(String userId, String hostId, String deviceId) {
      this.deviceId = deviceId;
      setUserId(userId);
      setHostId(hostId);
      // Like the other device_code requests, this one leaves config, subtype and type empty and
      // uses op command 01, so the op code alone tells them apart.
      setConfig("");
      setOpCmd("01");
      setOpCode("get_state_info");
      setSubtype("");
      setType("");
    }

    public String getDeviceId() {
      return deviceId;
    }

    public void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
    }
  }
}

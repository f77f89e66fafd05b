/*
 * Base payload for lock requests in this package. It stores device id, device type, zone id and an
 * action string naming the operation, and fills the inherited DataPublish routing fields with
 * constants. Each subclass shown calls this constructor with its own fixed action and adds the
 * fields for that operation.
 */
package com.taltatro.mqtt.sdk.bean.device.galririx;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class GalriRixDataPublish extends DataPublish {

  /**
   * GalriRixAddPasswordPublish passes its zigBeeId in as zoneId. opCmd, opCode, subtype and type are
   * fixed for every subclass shown, and config starts empty.
   */
  public GalriRixDataPublish(String userId, String hostId, String deviceId, String deviceType,
      String zoneId, String action) {
    // The device id, device type and zone id go out under the id, device_type and zone_id keys,
    // and all values are stored as given, with no null check.
    this.deviceId = deviceId;
    this.zoneId = zoneId;
    this.deviceType = deviceType;
    this.action = action;
    setUserId(userId);
    setHostId(hostId);
    setConfig("");
    // The same command and code values go out for every action, so the action string is what tells
    // the operations built here apart.
    setOpCmd("01005");
    setOpCode("x");
    setSubtype("alnonix-zigbee");
    setType("app");
  }

  /**
   * 操作类型
   */
  private String action;

  /**
   * 设备 ID
   */
  @SerializedName("id")
  private String deviceId;

  /**
   * 设备类型
   */
  @SerializedName("device_type")
  private String deviceType;

  /**
   * 设备所在区域 ID
   */
  @SerializedName("zone_id")
  private String zoneId;

  public String getAction() {
    return action;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public String getZoneId() {
    return zoneId;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public void setZoneId(String zoneId) {
    this.zoneId = zoneId;
  }
}

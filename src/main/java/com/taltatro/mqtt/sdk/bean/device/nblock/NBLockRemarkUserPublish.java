/*
 * Request payload with op code config_user that sends a user code together with a user name for
 * one lock. All values come from the constructor and are stored as given.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class NBLockRemarkUserPublish extends DataPublish {

  @SerializedName("device_code")
  private String deviceId;

  /**
   * 用户编号
   */
  @SerializedName("user_code")
  private String targetUserId;

  @SerializedName("user_name")
  private String userName;

  public NBLockRemarkUserPublish(String userId, String hostId, String deviceId,
      String targetUserId, String userName) {
    this.deviceId = deviceId;
    // targetUserId goes out as user_code, the same key NBLockAddUser uses for its user code, not
    // account_id as in the remove request.
    this.targetUserId = targetUserId;
    this.userName = userName;
    setUserId(userId);
    setHostId(hostId);
    setConfig("");
    setOpCmd("01");
    setOpCode("config_user");
    setSubtype("");
    setType("");
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getTargetUserId() {
    return targetUserId;
  }

  public String getUserName() {
    return userName;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setTargetUserId(String targetUserId) {
    this.targetUserId = targetUserId;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }
}

/*
 * Request payload with op code wifi_del that removes one account from a lock, naming the lock by
 * device_code and the account by account_id.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class NBLockRemoveUserPublish extends DataPublish {

  @SerializedName("device_code")
  private String deviceId;

  @SerializedName("account_id")
  private String targetUserId;

  public NBLockRemoveUserPublish(String userId, String hostId, String deviceId,
      String targetUserId) {
    this.deviceId = deviceId;
    this.targetUserId = targetUserId;
    setUserId(userId);
    setHostId(hostId);
    // Subtype and type are empty strings here, as in the other device_code requests, while
    // NBLockAddUser fills them in.
    setConfig("");
    setOpCmd("01");
    setOpCode("wifi_del");
    setSubtype("");
    setType("");
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getTargetUserId() {
    return targetUserId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setTargetUserId(String targetUserId) {
    this.targetUserId = targetUserId;
  }
}

/*
 * Request payload with action "delete" that names the entry to remove by lock_user_id and also
 * sends its mode and permission. All values come from the constructor and are stored as given.
 */
package com.taltatro.mqtt.sdk.bean.device.galririx;

import com.google.gson.annotations.SerializedName;

public class GalriRixRemovePasswordPublish extends GalriRixDataPublish {

  /**
   * 密码类型
   */
  private int mode;

  /**
   * 权限
   */
  @SerializedName("permiss")
  private String permission;

  /**
   * 需要删除的密码 ID
   */
  @SerializedName("lock_user_id")
  private String lockUserId;

  public GalriRixRemovePasswordPublish(String userId, String hostId, String deviceId, String deviceType, String zoneId,
      String permission, int mode, String lockUserId) {
    // Mode is an int here, as in the add request, while the password reply reports unlock_mode as
    // a String.
    super(userId, hostId, deviceId, deviceType, zoneId, "delete");
    this.permission = permission;
    this.mode = mode;
    this.lockUserId = lockUserId;
  }

  public String getLockUserId() {
    return lockUserId;
  }

  public int getMode() {
    return mode;
  }

  public String getPermission() {
    return permission;
  }

  public void setLockUserId(String lockUserId) {
    this.lockUserId = lockUserId;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setPermission(String permission) {
    this.permission = permission;
  }
}

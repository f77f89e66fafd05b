/*
 * Request payload with op code change_admin that changes an account's role on a lock and names the
 * new admin account. All four values come from the constructor, are stored as given and go out
 * under the tags shown on each field.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class NBLockTransferPublish extends DataPublish {

  /**
   * 变更的用户 ID
   */
  @SerializedName("account_id")
  private String accountId;

  /**
   * 变更方式
   */
  @SerializedName("change_action")
  private String changeAction;

  /**
   * 所属锁 id
   */
  @SerializedName("device_code")
  private String deviceId;

  /**
   * 新管理员 ID
   */
  @SerializedName("new_admin_account_id")
  private String newAdminAccountId;

  public NBLockTransferPublish(String userId, String hostId, String deviceId, String accountId,
      String newAdminAccountId, String changeAction) {
    this.deviceId = deviceId;
    this.accountId = accountId;
    this.newAdminAccountId = newAdminAccountId;
    // changeAction is passed through as a free String, and this class checks it against no set of
    // allowed values.
    this.changeAction = changeAction;
    // The user id and host id go to DataPublish, while the lock id travels separately as
    // device_code.
    setUserId(userId);
    setHostId(hostId);
    setConfig("");
    setOpCmd("01");
    setOpCode("change_admin");
    setSubtype("");
    setType("");
  }

  public String getAccountId() {
    return accountId;
  }

  public String getChangeAction() {
    return changeAction;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getNewAdminAccountId() {
    return newAdminAccountId;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  public void setChangeAction(String changeAction) {
    this.changeAction = changeAction;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setNewAdminAccountId(String newAdminAccountId) {
    this.newAdminAccountId = newAdminAccountId;
  }
}

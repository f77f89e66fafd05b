/*
 * Request payload with action "freeze" that sets or clears a lock's frozen state for the entry
 * given as serial.
 */
package com.taltatro.mqtt.sdk.bean.device.galririx;

import com.google.gson.annotations.SerializedName;

public class GalriRixFreezePublish extends GalriRixDataPublish {

  /**
   * 标识锁的冻结状态, 0: 解冻(正常), 1: 冻结
   */
  private int freeze;

  /**
   * Uses the same lock_user_id tag as GalriRixRemovePasswordPublish.lockUserId.
   */
  @SerializedName("lock_user_id")
  private String serial;

  public GalriRixFreezePublish(String userId, String hostId, String deviceId, String deviceType,
      String zoneId, boolean isFreeze, String serial) {
    super(userId, hostId, deviceId, deviceType, zoneId, "freeze");
    // The boolean becomes 1 for true and 0 for false, the two values the freeze field defines, but
    // setFreeze accepts any int without that mapping.
    freeze = isFreeze ? 1 : 0;
    this.serial = serial;
  }

  public int getFreeze() {
    return freeze;
  }

  public String getSerial() {
    return serial;
  }

  public void setFreeze(int freeze) {
    this.freeze = freeze;
  }

  public void setSerial(String serial) {
    this.serial = serial;
  }
}

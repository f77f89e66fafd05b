/*
 * Request payload that asks a lock to add a password entry, tagged with action "addition" and
 * carrying permission, password, option, mode and a validity window. Its constructor is private,
 * so instances come only from the nested Builder. The Builder creates the object up front and
 * collects values in its own fields. It copies them all onto the object in build(). The Builder
 * setters for option, mode and password adjust each other, so the order of calls changes the
 * result.
 */
package com.taltatro.mqtt.sdk.bean.device.galririx;

import com.google.gson.annotations.SerializedName;

public class GalriRixAddPasswordPublish extends GalriRixDataPublish {

  /**
   * 权限
   */
  @SerializedName("permiss") private String permission;

  /**
   * 密码
   */
  private String password;

  /**
   * 操作模式
   */
  private int option;

  /**
   * 密码类型
   */
  private int mode;

  /**
   * 有效开始时间
   */
  @SerializedName("start_time") private String startTime;

  /**
   * 有效截至时间
   */
  @SerializedName("end_time") private String endTime;

  public String getEndTime() {
    return endTime;
  }

  public int getMode() {
    return mode;
  }

  public int getOption() {
    return option;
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

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setOption(int option) {
    this.option = option;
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

  /**
   * Private so that only Builder can create instances, and Builder fixes the action instead of
   * taking it from callers.
   */
  private GalriRixAddPasswordPublish(String userId, String hostId, String deviceId,
      String deviceType, String zigBeeId, String action) {
    super(userId, hostId, deviceId, deviceType, zigBeeId, action);
  }

  public static class Builder {

    /**
     * Created once in the Builder constructor and returned by every build() call, so building
     * twice gives the same object, with the second call overwriting its fields.
     */
    private final GalriRixAddPasswordPublish mPublish;

    private int mode;

    private int option;

    /**
     * String fields default to empty rather than null, so an unset field reaches the payload as an
     * empty string, while mode and option default to 0.
     */
    private String endTime = "";

    private String permission = "";

    private String password = "";

    private String startTime = "";

    public Builder(String userId, String hostId, String deviceId, String deviceType, String zigBeeId) {
      mPublish = new GalriRixAddPasswordPublish(userId, hostId, deviceId, deviceType, zigBeeId,
          "addition");
    }

    public GalriRixAddPasswordPublish build() {
      mPublish.setPermission(permission);
      mPublish.setPassword(password);
      mPublish.setOption(option);
      mPublish.setMode(mode);
      mPublish.setStartTime(startTime);
      mPublish.setEndTime(endTime);
      return mPublish;
    }

    public Builder setEndTime(String endTime) {
      this.endTime = endTime;
      return this;
    }

    public Builder setMode(int mode) {
      this.mode = mode;
      // Option 1 pins mode to 1 only if setOption(1) came first: setOption(1).setMode(3) leaves
      // mode 1, while setMode(3).setOption(1) leaves mode 3.
      if (this.option == 1) {
        this.mode = 1;
      }
      return this;
    }

    public Builder setOption(int option) {
      this.option = option;
      if (this.option == 1) {
        // option 1 carries no password
        this.password = "";
      }
      // Option 2 also forces mode to 1, yet a later setMode call replaces it, since setMode only
      // checks for option 1.
      if (this.option == 2) {
        this.mode = 1;
      }
      return this;
    }

    public Builder setPassword(String password) {
      this.password = password;
      // Together with the clearing in setOption, this leaves option 1 with an empty password in
      // either call order: setPassword("x").setOption(1) and setOption(1).setPassword("x") both
      // end empty.
      if (this.option == 1) {
        this.password = "";
      }
      return this;
    }

    public Builder setPermission(String permission) {
      this.permission = permission;
      return this;
    }

    public Builder setStartTime(String startTime) {
      this.startTime = startTime;
      return this;
    }
  }
}

package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import z4.b_2;

public class NBLockAddUser {


  /**
   * Reply to an add-user request. result and resultMsg are plain strings, so compare them as text.
   */
  public static class Recv extends DataRecv {

    @b_2("id")
    private String deviceId;

    private String result;

    @b_2("result_msg")
    private String resultMsg;

    public String getDeviceId() {
      return deviceId;
    }

    public String getResult() {
      return result;
    }

    public String getResultMsg() {
      return resultMsg;
    }

    public void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
    }

    public void setResult(String result) {
      this.result = result;
    }

    public void setResultMsg(String resultMsg) {
      this.resultMsg = resultMsg;
    }
  }

  /**
   * Unlike the other NB lock publishes, this one tags the device as id and uses its own opCmd,
   * opCode and subtype values.
   */
  public static class Publish extends DataPublish {

    @b_2("id")
    private String deviceId;

    private String password;

    @b_2("user_code")
    private String userCode;

    @b_2("user_name")
    private String userName;

    /**
     * password is stored as passed; userCode and userName are not checked either.
     */
    public Publish(String userId, String hostId, String deviceId, String userCode, String userName,
        String password) {
      this.deviceId = deviceId;
      this.userCode = userCode;
      this.userName = userName;
      this.password = password;
      setUserId(userId);
      setHostId(hostId);
      setConfig("");
      setOpCmd("01024");
      setOpCode("w");
      setSubtype("mqtt");
      setType("app");
    }

    public String getDeviceId() {
      return deviceId;
    }

    public String getPassword() {
      return password;
    }

    public String getUserCode() {
      return userCode;
    }

    public String getUserName() {
      return userName;
    }

    public void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
    }

    public void setPassword(String password) {
      this.password = password;
    }

    public void setUserCode(String userCode) {
      this.userCode = userCode;
    }

    public void setUserName(String userName) {
      this.userName = userName;
    }
  }
}

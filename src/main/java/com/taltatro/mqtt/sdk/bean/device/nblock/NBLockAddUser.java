/*
 * Groups an add-user request and its reply for the lock type in this package. Publish extends
 * DataPublish directly and sets command 01024, code w and subtype mqtt in its constructor. It also
 * sends the device id, user code, user name and password. Recv carries the device id and a result
 * with its message.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class NBLockAddUser {


  public static class Recv extends DataRecv {

    @SerializedName("id")
    private String deviceId;

    /**
     * The result and its message stay raw Strings, and no success value is checked here.
     */
    private String result;

    @SerializedName("result_msg")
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

  public static class Publish extends DataPublish {

    @SerializedName("id")
    private String deviceId;

    private String password;

    @SerializedName("user_code")
    private String userCode;

    @SerializedName("user_name")
    private String userName;

    /**
     * Every argument is stored as given, and deviceId goes out under the id key, unlike the other
     * requests in this package, which use device_code.
     */
    public Publish(String userId, String hostId, String deviceId, String userCode, String userName,
        String password) {
      this.deviceId = deviceId;
      this.userCode = userCode;
      this.userName = userName;
      this.password = password;
      setUserId(userId);
      setHostId(hostId);
      // Config is set to empty, since this request's data travels in its own top-level fields.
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

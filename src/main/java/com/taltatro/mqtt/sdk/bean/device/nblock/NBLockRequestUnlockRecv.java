/*
 * Reply model that Gson fills from an incoming lock message: the bound user, the object addressed,
 * the operation code, the message type and the time. Every field is a String taken as received, so
 * no value is parsed or checked here.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class NBLockRequestUnlockRecv extends DataRecv {

  /**
   * Untagged, so it maps to the JSON key action.
   */
  private String action;

  @SerializedName("bind_user_id")
  private String bindUserId;

  @SerializedName("msg_type")
  private String msgType;

  @SerializedName("obj_id")
  private String objId;

  @SerializedName("obj_name")
  private String objName;

  @SerializedName("obj_type")
  private String objType;

  @SerializedName("oper_code")
  private String operCode;

  /**
   * The JSON key is datetime, but the field and its accessors are named time.
   */
  @SerializedName("datetime")
  private String time;

  public String getAction() {
    return action;
  }

  public String getBindUserId() {
    return bindUserId;
  }

  public String getMsgType() {
    return msgType;
  }

  public String getObjId() {
    return objId;
  }

  public String getObjName() {
    return objName;
  }

  public String getObjType() {
    return objType;
  }

  public String getOperCode() {
    return operCode;
  }

  public String getTime() {
    return time;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public void setBindUserId(String bindUserId) {
    this.bindUserId = bindUserId;
  }

  public void setMsgType(String msgType) {
    this.msgType = msgType;
  }

  public void setObjId(String objId) {
    this.objId = objId;
  }

  public void setObjName(String objName) {
    this.objName = objName;
  }

  public void setObjType(String objType) {
    this.objType = objType;
  }

  public void setOperCode(String operCode) {
    this.operCode = operCode;
  }

  public void setTime(String time) {
    this.time = time;
  }
}

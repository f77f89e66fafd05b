package com.taltatro.mqtt.sdk.bean.msg;

import com.google.gson.annotations.SerializedName;

/**
 * One message record of the cloud's message list (MsgList.Recv config) and of a mark-as-read
 * request (MsgDealPublish config). date is "yyyy-MM-dd HH:mm:ss"; config is the message text.
 */
public class Msg {
	@SerializedName("obj_id")
	private String objId;
	@SerializedName("obj_name")
	private String objName;
	@SerializedName("obj_type")
	private String objType;
	private String date;
	private String type;
	private String config;

	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	public String getObjName() {
		return objName;
	}

	public void setObjName(String objName) {
		this.objName = objName;
	}

	public String getObjType() {
		return objType;
	}

	public void setObjType(String objType) {
		this.objType = objType;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getConfig() {
		return config;
	}

	public void setConfig(String config) {
		this.config = config;
	}
}

/*
 * Builds the request with opcode "msg_config" that sends a list of Config entries for one account
 * and host. Like MsgDealPublish, it declares its own account_id, host_id, opcmd and opcode keys
 * instead of extending DataPublish. Entries usually come from the two factories in Config, and
 * MsgPushSettingList.Recv.Config extends Config to read the same keys back.
 */
package com.taltatro.mqtt.sdk.bean.msg;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MsgDevicePushSettingPublish {
	@SerializedName("account_id")
	private String        accountId;
	@SerializedName("host_id")
	private String        hostId;
	private List<Config> config;
	@SerializedName("opcmd")
	private String        opCmd;
	@SerializedName("opcode")
	private String        opCode;

	/**
	 * The fixed opcmd "01" and opcode "msg_config" are set in the constructor, but the setters can
	 * still change them before the object is serialized.
	 */
	public MsgDevicePushSettingPublish(String accountId, String hostId, List<Config> config) {
		this.accountId = accountId;
		this.hostId = hostId;
		this.config = config;
		this.opCmd = "01";
		this.opCode = "msg_config";
	}

	public String getAccountId() {
		return accountId;
	}

	public List<Config> getConfig() {
		return config;
	}

	public String getHostId() {
		return hostId;
	}

	public String getOpCmd() {
		return opCmd;
	}

	public String getOpCode() {
		return opCode;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setConfig(List<Config> config) {
		this.config = config;
	}

	public void setHostId(String hostId) {
		this.hostId = hostId;
	}

	public void setOpCmd(String opCmd) {
		this.opCmd = opCmd;
	}

	public void setOpCode(String opCode) {
		this.opCode = opCode;
	}

	/**
	 * One entry of the config list. getPushConfig and getUpdateConfig differ only in obj_type,
	 * "hostconfig" versus "hostupdate", and both set msg_type to "alarm".
	 */
	public static class Config {
		@SerializedName("msg_type")
		private String msgType;
		@SerializedName("msg_config")
		private String msgConfig;
		@SerializedName("obj_id")
		private String objId;
		@SerializedName("obj_type")
		private String objType;

		/**
		 * Maps the flag to text, so getPushConfig("h1", true) gives msg_type "alarm", msg_config
		 * "yes", obj_id "h1" and obj_type "hostconfig"; with false, msg_config is "no".
		 */
		public static Config getPushConfig(String hostId, boolean enable) {
			Config config = new Config();
			config.setMsgType("alarm");
			config.setMsgConfig(enable ? "yes" : "no");
			config.setObjId(hostId);
			config.setObjType("hostconfig");
			return config;
		}

		/**
		 * Same as getPushConfig except that obj_type is "hostupdate", so getUpdateConfig("h1",
		 * false) gives msg_config "no" with obj_id "h1".
		 */
		public static Config getUpdateConfig(String hostId, boolean enable) {
			Config config = new Config();
			config.setMsgType("alarm");
			config.setMsgConfig(enable ? "yes" : "no");
			config.setObjId(hostId);
			config.setObjType("hostupdate");
			return config;
		}

		public String getMsgConfig() {
			return msgConfig;
		}

		public String getMsgType() {
			return msgType;
		}

		public String getObjId() {
			return objId;
		}

		public String getObjType() {
			return objType;
		}

		public void setMsgConfig(String msgConfig) {
			this.msgConfig = msgConfig;
		}

		public void setMsgType(String msgType) {
			this.msgType = msgType;
		}

		public void setObjId(String objId) {
			this.objId = objId;
		}

		public void setObjType(String objType) {
			this.objType = objType;
		}
	}
}

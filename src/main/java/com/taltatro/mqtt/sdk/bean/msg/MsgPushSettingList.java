/*
 * Asks for an account's push settings and reads them back. Publish adds only the account to the
 * base DataPublish fields, with opcode "msg_qry". Recv returns a list of Config extending
 * MsgDevicePushSettingPublish.Config, so each entry has msg_type, msg_config, obj_id and obj_type
 * plus start_time, end_time, times_config and oper_type.
 */
package com.taltatro.mqtt.sdk.bean.msg;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MsgPushSettingList {
	public static class Recv extends DataRecv {
		@SerializedName("account_id")
		private String accountId;
		@SerializedName("config")
		private List<Config> config;
		/**
		 * Declared as Object, so any JSON type is accepted: Gson gives a String for a JSON string,
		 * a Double for a number and a map or list for an object or array, and callers must check
		 * the type before using it.
		 */
		@SerializedName("sync_id")
		private Object syncId;

		public String getAccountId() {
			return accountId;
		}

		public List<Config> getConfig() {
			return config;
		}

		public Object getSyncId() {
			return syncId;
		}

		public void setAccountId(String accountId) {
			this.accountId = accountId;
		}

		public void setConfig(List<Config> config) {
			this.config = config;
		}

		public void setSyncId(Object syncId) {
			this.syncId = syncId;
		}

		/**
		 * Gson also fills the inherited fields, so an entry read from a reply holding both
		 * obj_type and start_time returns values from both getObjType() and getStartTime().
		 */
		public static class Config extends MsgDevicePushSettingPublish.Config {
			@SerializedName("start_time")
			private String startTime;
			@SerializedName("end_time")
			private String endTime;
			@SerializedName("times_config")
			private String timesConfig;
			@SerializedName("oper_type")
			private String operType;

			public String getEndTime() {
				return endTime;
			}

			public String getOperType() {
				return operType;
			}

			public String getStartTime() {
				return startTime;
			}

			public String getTimesConfig() {
				return timesConfig;
			}

			public void setEndTime(String endTime) {
				this.endTime = endTime;
			}

			public void setOperType(String operType) {
				this.operType = operType;
			}

			public void setStartTime(String startTime) {
				this.startTime = startTime;
			}

			public void setTimesConfig(String timesConfig) {
				this.timesConfig = timesConfig;
			}
		}
	}

	public static class Publish extends DataPublish {
		@SerializedName("account_id")
		private String accountId;

		public Publish(String accountId, String hostId) {
			this.accountId = accountId;
			super.setUserId(accountId);
			super.setHostId(hostId);
			super.setConfig("");
			super.setOpCmd("01");
			// This uses the same opcode as MsgList.Publish, but the request carries no req_type or
			// page_no keys.
			super.setOpCode("msg_qry");
			super.setSubtype("");
			super.setType("");
		}

		public String getAccountId() {
			return accountId;
		}

		public void setAccountId(String accountId) {
			this.accountId = accountId;
		}
	}
}

/*
 * Asks for a count with opcode "get_count" and reads the answer back. Publish adds the account and
 * a req_type to the base DataPublish fields; Recv returns req_type, session_id and the count.
 */
package com.taltatro.mqtt.sdk.bean.msg;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class MsgUnDealCount {

	public static class Publish extends DataPublish {
		@SerializedName("account_id")
		private String accountId;
		@SerializedName("req_type")
		private String reqType = "all";

		public Publish(String accountId, String hostId) {
			this.accountId = accountId;
			super.setUserId(accountId);
			super.setHostId(hostId);
			super.setConfig("");
			super.setOpCmd("01");
			super.setOpCode("get_count");
			super.setSubtype("");
			super.setType("");
		}

		public String getAccountId() {
			return accountId;
		}

		public String getReqType() {
			return reqType;
		}

		public void setAccountId(String accountId) {
			this.accountId = accountId;
		}

		public void setReqType(String reqType) {
			this.reqType = reqType;
		}
	}

	public static class Recv extends DataRecv {
		@SerializedName("req_type")
		private String reqType;
		@SerializedName("session_id")
		private String sessionId;
		/**
		 * Held as text, and Gson also reads a JSON number into it as a string, so callers must
		 * parse it and handle null when the key is missing.
		 */
		private String count;

		public String getCount() {
			return count;
		}

		public String getReqType() {
			return reqType;
		}

		public String getSessionId() {
			return sessionId;
		}

		public void setCount(String count) {
			this.count = count;
		}

		public void setReqType(String reqType) {
			this.reqType = reqType;
		}

		public void setSessionId(String sessionId) {
			this.sessionId = sessionId;
		}
	}
}

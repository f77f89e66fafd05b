/*
 * Pairs the "msg_qry" request for one page of messages with its reply. Publish adds the account, a
 * req_type and a page number to the base DataPublish fields. Recv reads back a sync_id, the
 * account and the list of Msg entries under config.
 */
package com.taltatro.mqtt.sdk.bean.msg;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 消息列表
 */
public class MsgList {
	public static class Publish extends DataPublish {
		@SerializedName("account_id")
		private String accountId;
		@SerializedName("req_type")
		private String reqType;
		/**
		 * Sent under the key page_no as a JSON number; the constructor passes it through with no
		 * range check, so 0 or a negative value is sent as given.
		 */
		@SerializedName("page_no")
		private int    pageIndex;

		/**
		 * The account id goes to both the account_id key and the base user id.
		 */
		public Publish(String accountId, String hostId, String reqType, int pageIndex) {
			this.accountId = accountId;
			this.reqType = reqType;
			this.pageIndex = pageIndex;
			super.setUserId(accountId);
			super.setHostId(hostId);
			super.setConfig("");
			super.setOpCmd("01");
			super.setOpCode("msg_qry");
			super.setSubtype("");
			super.setType("");
		}

		public String getAccountId() {
			return accountId;
		}

		public int getPageIndex() {
			return pageIndex;
		}

		public String getReqType() {
			return reqType;
		}

		public void setAccountId(String accountId) {
			this.accountId = accountId;
		}

		public void setPageIndex(int index) {
			this.pageIndex = index;
		}

		public void setReqType(String reqType) {
			this.reqType = reqType;
		}
	}

	public static class Recv extends DataRecv {
		@SerializedName("sync_id")
		private String     syncId;
		@SerializedName("account_id")
		private String     accountId;
		private List<Msg> config;

		public String getAccountId() {
			return accountId;
		}

		public List<Msg> getConfig() {
			return config;
		}

		public String getSyncId() {
			return syncId;
		}

		public void setAccountId(String accountId) {
			this.accountId = accountId;
		}

		public void setConfig(List<Msg> config) {
			this.config = config;
		}

		public void setSyncId(String syncId) {
			this.syncId = syncId;
		}
	}
}

/*
 * Builds the request with opcmd "01" and opcode "msg_proc_all" for one account on one host; the
 * constructor fills every base DataPublish field and writes the account id to both the base user
 * id and the account_id key.
 */
package com.taltatro.mqtt.sdk.bean.msg;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class MsgDealAllPublish extends DataPublish {
	@SerializedName("account_id")
	private String accountId;

	public MsgDealAllPublish(String accountId, String hostId) {
		this.accountId = accountId;
		super.setUserId(accountId);
		super.setHostId(hostId);
		super.setConfig("");
		super.setOpCmd("01");
		super.setOpCode("msg_proc_all");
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

/*
 * Holds a request with opcmd "01" and opcode "msg_proc" that carries a list of Msg entries for one
 * account and host. It does not extend DataPublish, so it declares its own account_id, host_id,
 * opcmd and opcode keys and sends config as a list rather than as a string.
 */
package com.taltatro.mqtt.sdk.bean.msg;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MsgDealPublish {
	@SerializedName("account_id")
	private String accountId;
	@SerializedName("host_id")
	private String hostId;
	/**
	 * The list is kept as passed, not copied, so changes the caller makes to it later show up in
	 * what is serialized.
	 */
	private List<Msg> config;
	@SerializedName("opcmd")
	private String opCmd;
	@SerializedName("opcode")
	private String opCode;

	public MsgDealPublish(String accountId, String hostId, List<Msg> config) {
		this.accountId = accountId;
		this.hostId = hostId;
		this.config = config;
		this.opCmd = "01";
		this.opCode = "msg_proc";
	}

	public String getAccountId() {
		return accountId;
	}

	public List<Msg> getConfig() {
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

	public void setConfig(List<Msg> config) {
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

}

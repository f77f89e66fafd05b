package com.taltatro.mqtt.sdk.bean.udp;

import gson.s_2;

/**
 * Pairs a UDP message's command code with its parsed payload. Nothing here checks either value for
 * null.
 */
@SuppressWarnings("unused")
public class UdpJsonMessageParseResult {

    private String cmd;
    private s_2 jsonObject;

    public UdpJsonMessageParseResult(String cmd, s_2 jsonObject) {
        this.cmd = cmd;
        this.jsonObject = jsonObject;
    }

    public String getCmd() {
        return cmd;
    }

    public s_2 getJsonObject() {
        return jsonObject;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setJsonObject(s_2 jsonObject) {
        this.jsonObject = jsonObject;
    }
}

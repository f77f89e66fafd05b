/*
 * Mutable pair of a cmd string and a Gson JsonObject, so a caller can branch on cmd and then read
 * the remaining fields from the object; setters can replace either one.
 */
package com.taltatro.mqtt.sdk.bean.udp;

import com.google.gson.JsonObject;

@SuppressWarnings("unused")
public class UdpJsonMessageParseResult {

    private String cmd;
    private JsonObject jsonObject;

    public UdpJsonMessageParseResult(String cmd, JsonObject jsonObject) {
        this.cmd = cmd;
        this.jsonObject = jsonObject;
    }

    public String getCmd() {
        return cmd;
    }

    public JsonObject getJsonObject() {
        return jsonObject;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setJsonObject(JsonObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}

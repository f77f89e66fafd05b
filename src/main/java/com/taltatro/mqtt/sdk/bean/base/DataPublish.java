/*
 * Holds the common envelope of outgoing messages as seven string fields, whose JSON keys come from
 * the annotations or, where there is none, from the field name. The class has only the implicit
 * no-argument constructor, so subclasses fill the envelope through the setters from their own
 * constructors. Gson writes these inherited fields alongside each subclass's own fields.
 */
package com.taltatro.mqtt.sdk.bean.base;

import com.google.gson.annotations.SerializedName;

public class DataPublish {

    /**
     * Unannotated fields such as config, subtype and type are written under their Java names, so
     * renaming them changes the JSON key.
     */
    private String config;
    @SerializedName("host_id")
    private String hostId;
    @SerializedName("opcmd")
    private String opCmd;
    @SerializedName("opcode")
    private String opCode;
    private String subtype;
    private String type;
    @SerializedName("user_id")
    private String userId;

    public String getConfig() {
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

    public String getSubtype() {
        return subtype;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setConfig(String config) {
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

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}

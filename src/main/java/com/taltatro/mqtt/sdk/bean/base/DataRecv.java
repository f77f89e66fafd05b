/*
 * Holds the common envelope of incoming replies, filled by Gson from JSON through the annotated
 * keys. Compared with DataPublish it adds retcode and has no user_id or config, and subclasses add
 * each reply's payload fields. Fields whose keys are absent from the JSON stay null.
 */
package com.taltatro.mqtt.sdk.bean.base;

import com.google.gson.annotations.SerializedName;

public class DataRecv {

    @SerializedName("host_id")
    private String hostId;
    @SerializedName("opcmd")
    private String opCmd;
    @SerializedName("opcode")
    private String opCode;
    /**
     * retcode is kept as the raw string, so callers compare text rather than a number.
     */
    @SerializedName("retcode")
    private String retCode;
    private String subtype;
    private String type;

    public String getHostId() {
        return hostId;
    }

    public String getOpCmd() {
        return opCmd;
    }

    public String getOpCode() {
        return opCode;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getType() {
        return type;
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

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setType(String type) {
        this.type = type;
    }

}

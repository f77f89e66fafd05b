package com.taltatro.mqtt.sdk.bean.base;

import z4.b_2;

/**
 * Shared header for replies. Every field, retcode included, is a String, so compare by value with
 * equals. Any field never set stays null, so check for null before comparing.
 */
public class DataRecv {

    @b_2("host_id")
    private String hostId;
    @b_2("opcmd")
    private String opCmd;
    @b_2("opcode")
    private String opCode;
    @b_2("retcode")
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

/*
 * Carries the result of a zigbee unlock as parsed from JSON. Unlike the Recv classes here it does
 * not extend DataRecv, so it holds only its own five fields: host, id, command, return code and
 * status.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : zigbee 解锁结果
 * </pre>
 */
public class DeviceZigbeeUnlockRecv {

    @SerializedName(value = "host_id")
    private String hostId;
    private String id;
    @SerializedName(value = "opCmd")
    private String opCmd;
    /**
     * The JSON key is retcode, all lower case, while opCmd keeps its camel-case key; both stay
     * strings, so a numeric code arrives as text.
     */
    @SerializedName(value = "retcode")
    private String retCode;
    private String status;

    public String getHostId() {
        return hostId;
    }

    public String getId() {
        return id;
    }

    public String getOpCmd() {
        return opCmd;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getStatus() {
        return status;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpCmd(String opCmd) {
        this.opCmd = opCmd;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

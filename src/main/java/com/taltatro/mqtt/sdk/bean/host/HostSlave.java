/*
 * Gson model of one child device attached to a host, mapping snake_case JSON keys onto camelCase
 * fields. HostSlaveList.Recv parses a list of these, and HostSlaveAddPublish copies every field
 * except masterId out of one when it builds an add request.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;

/**
 * 子设备信息
 */
public class HostSlave {
    @SerializedName("slave_id")
    private String slaveId;
    @SerializedName("slave_zmac")
    private String slaveZigbeeMac;
    @SerializedName("slave_ip")
    private String slaveIp;
    @SerializedName("slave_name")
    private String slaveName;
    @SerializedName("master_id")
    private String masterId;
    /**
     * time and remark have no annotation, so Gson uses the field names as JSON keys; time is kept
     * as a string and is never parsed here.
     */
    private String time;
    private String remark;

    public String getMasterId() {
        return masterId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSlaveId() {
        return slaveId;
    }

    public String getSlaveIp() {
        return slaveIp;
    }

    public String getSlaveName() {
        return slaveName;
    }

    public String getSlaveZigbeeMac() {
        return slaveZigbeeMac;
    }

    public String getTime() {
        return time;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSlaveId(String slaveId) {
        this.slaveId = slaveId;
    }

    public void setSlaveIp(String slaveIp) {
        this.slaveIp = slaveIp;
    }

    public void setSlaveName(String slaveName) {
        this.slaveName = slaveName;
    }

    public void setSlaveZigbeeMac(String slaveZigbeeMac) {
        this.slaveZigbeeMac = slaveZigbeeMac;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

/*
 * Builds the request that adds a child device to a host, using opCmd 10054 with opCode w on the
 * config channel. The same opCmd reads the list in HostSlaveList and deletes in
 * HostSlaveRemovePublish. The constructor copies the child's values from a HostSlave into this
 * message's own fields, so they are serialized at the top level beside the inherited routing
 * fields rather than as a nested object.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

/**
 * 主机添加子设备
 */
public class HostSlaveAddPublish extends DataPublish {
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
    private String time;
    private String remark;

    /**
     * deviceRecv must not be null, because its getters are called directly; any null fields inside
     * it are copied as null.
     */
    public HostSlaveAddPublish(String appUserId, String deviceId, HostSlave deviceRecv) {
        setUserId(appUserId);
        setHostId(deviceId);
        setType("config");
        setSubtype("alnonix-config");
        setOpCmd("10054");
        setOpCode("w");

        // master_id comes from deviceId, not from deviceRecv.getMasterId(), so the addressed host
        // is always sent as the child's master.
        setMasterId(deviceId);
        setSlaveId(deviceRecv.getSlaveId());
        setSlaveZigbeeMac(deviceRecv.getSlaveZigbeeMac());
        setSlaveIp(deviceRecv.getSlaveIp());
        setSlaveName(deviceRecv.getSlaveName());
        setTime(deviceRecv.getTime());
        setRemark(deviceRecv.getRemark());
    }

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

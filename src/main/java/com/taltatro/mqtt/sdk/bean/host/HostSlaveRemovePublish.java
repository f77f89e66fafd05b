/*
 * Builds the request that removes one child device from a host, using opCmd 10054 with opCode d,
 * and sends master_id and slave_id beside the routing fields.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class HostSlaveRemovePublish extends DataPublish {
    @SerializedName("master_id")
    private String masterId;

    @SerializedName("slave_id")
    private String slaveId;

    public HostSlaveRemovePublish(String userId, String hostId, String slaveId) {
        setUserId(userId);
        setHostId(hostId);
        setType("config");
        setSubtype("alnonix-config");
        setOpCmd("10054");
        setOpCode("d");

        // master_id repeats hostId, as in HostSlaveAddPublish, so the pair names the child under
        // the host being addressed.
        setMasterId(hostId);
        setSlaveId(slaveId);
    }

    public String getMasterId() {
        return masterId;
    }

    public String getSlaveId() {
        return slaveId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public void setSlaveId(String slaveId) {
        this.slaveId = slaveId;
    }
}

/*
 * Builds a config-channel update with opCmd 10017 and opCode u that carries one extra field,
 * host_sub, taken from the constructor. Unlike HostSlaveRemovePublish, it names its target with
 * this single string rather than with master and slave ids.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class HostSlaveCancelPublish extends DataPublish {
    @SerializedName("host_sub")
    private String hostSub;

    public HostSlaveCancelPublish(String appUserId, String deviceId, String hostSub) {
        setUserId(appUserId);
        setHostId(deviceId);
        setType("config");
        setSubtype("alnonix-config");
        setOpCmd("10017");
        setOpCode("u");
        this.hostSub = hostSub;
    }

    public String getHostSub() {
        return hostSub;
    }

    public void setHostSub(String hostSub) {
        this.hostSub = hostSub;
    }
}

package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

/**
 * 设置主机名称
 */
public class HostChangeNamePublish extends DataPublish {
    @SerializedName("host_name")
    private String hostName;

    /**
     * Uses type config and subtype alnonix-config, the same pair as HostDetail's query. The new name
     * is sent only as host_name.
     */
    public HostChangeNamePublish(String hostId, String userId, String hostName) {
        this.hostName = hostName;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10017");
        setOpCode("u");
        setSubtype("alnonix-config");
        setType("config");
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
}

/*
 * Builds the write request that sets a host's gateway type. Its routing matches HostType.Publish
 * except for opCode w, and the chosen type goes out under gateway_type, the key that HostType.Recv
 * reads back.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

/**
 * 设置网关类型
 */
public class HostTypeSettingPublish extends DataPublish {
    @SerializedName("gateway_type")
    private String hostType;

    public HostTypeSettingPublish(String userId, String hostId, String hostType) {
        this.hostType = hostType;
        setUserId(userId);
        setHostId(hostId);
        setType("system");
        setSubtype("alnonix-system");
        setConfig("");
        setOpCmd("30000");
        setOpCode("w");
    }

    public String getHostType() {
        return hostType;
    }

    public void setHostType(String hostType) {
        this.hostType = hostType;
    }
}

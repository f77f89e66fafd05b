/*
 * Builds the update request for the host security setting. It uses the same config, alnonix-config
 * and 10052 routing as HostSecurity.Publish but opCode u, and sends the new mode and an
 * update_time string alongside.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class HostSecuritySettingPublish extends DataPublish {
    @SerializedName("update_time")
    private String updateTime;

    private boolean mode;

    public HostSecuritySettingPublish(String appUserId, String deviceId, boolean mode, String updateTime) {
        setUserId(appUserId);
        setHostId(deviceId);
        setType("config");
        setSubtype("alnonix-config");
        setOpCmd("10052");
        setOpCode("u");

        // Gson writes both values next to the inherited fields, with update_time under its
        // snake_case key.
        this.mode = mode;
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isMode() {
        return mode;
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

/*
 * Tells a host to restart, using op cmd "10043" and op code "w" on the config envelope with an
 * empty config.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * 重启主机
 */
public class HostRebootPublish extends DataPublish {
    public HostRebootPublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10043");
        setOpCode("w");
        setSubtype("alnonix-config");
        setType("config");
    }
}

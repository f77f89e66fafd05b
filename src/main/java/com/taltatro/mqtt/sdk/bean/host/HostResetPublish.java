/*
 * Resets a zigbee gateway, using op cmd "01006" and op code "x" on type app and subtype zigbee.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * 重置zigbee网关
 */
public class HostResetPublish extends DataPublish {
    public HostResetPublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01006");
        setOpCode("x");
        setSubtype("zigbee");
        setType("app");
    }
}

/*
 * Builds a fixed request for a user and host with no device argument: opcmd 01003 and opcode x
 * under type app and subtype zigbee, with an empty config.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * 设备删除所有设备
 */
public class DeviceRemoveAllPublish extends DataPublish {
    public DeviceRemoveAllPublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01003");
        setOpCode("x");
        setSubtype("zigbee");
        setType("app");
    }
}

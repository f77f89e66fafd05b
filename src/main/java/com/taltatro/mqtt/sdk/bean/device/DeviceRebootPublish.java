package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * Restarts one device (DeviceApi.restart, cmd 1010); id is the device, type its add type.
 */
public class DeviceRebootPublish extends DataPublish {
    private String id;

    public DeviceRebootPublish(String userId, String hostId, String id, String type) {
        this.id = id;
        setUserId(userId);
        setHostId(hostId);
        setType(type);
        setConfig("");
    }

    public String getId() {
        return id;
    }
}

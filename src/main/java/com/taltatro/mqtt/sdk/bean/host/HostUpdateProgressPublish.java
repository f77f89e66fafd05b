/*
 * Builds a config-channel read with opCode r. Unlike the other config reads in this package, it
 * leaves opCmd empty and adds no payload field.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class HostUpdateProgressPublish extends DataPublish {
    public HostUpdateProgressPublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);
        setType("config");
        setSubtype("alnonix-config");
        setConfig("");
        setOpCmd("");
        setOpCode("r");
    }
}

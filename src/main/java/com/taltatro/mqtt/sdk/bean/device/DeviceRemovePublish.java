/*
 * Builds a request that names one device by id, sent under the key id, with opcmd 01004 and opcode
 * x. DeviceRemoveAllPublish uses opcmd 01003 with the same opcode.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * 设备删除单个设备
 */
public class DeviceRemovePublish extends DataPublish {
    private String id;


    /**
     * Uses the default routing of type app and subtype zigbee.
     */
    public DeviceRemovePublish(String userId, String hostId, String id) {
        this.id = id;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01004");
        setOpCode("x");
        setSubtype("zigbee");
        setType("app");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * @param id      设备id
     * @param type    消息类型
     * @param subtype 消息子类型
     */
    public DeviceRemovePublish(String userId, String hostId, String id, String type, String subtype) {
        // Matches the short constructor except that the caller chooses type and subtype. Opcmd
        // 01004 and opcode x stay fixed, so only the routing changes.
        this.id = id;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01004");
        setOpCode("x");
        setSubtype(subtype);
        setType(type);
    }
}

/*
 * Switches all lights under a gateway on or off, as an app/app message with an empty op code. The
 * boolean constructor picks the op cmd; the second constructor accepts any op cmd with the same
 * settings.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * 一键打开关闭网关下的所有灯
 */

public class HostControlAllDevicesPublish extends DataPublish {
    public HostControlAllDevicesPublish(String userId,String hostId,boolean isOpen){
        setUserId(userId);
        setHostId(hostId);
        //0100A 一键打开所有灯
        //0100B 一键关闭所有灯
        setOpCmd(isOpen ? "0100A" : "0100B");
        setOpCode("");
        setType("app");
        setSubtype("app");
    }

    public HostControlAllDevicesPublish(String userId, String hostId, String opCmd) {
        setUserId(userId);
        setHostId(hostId);
        setOpCmd(opCmd);
        setOpCode("");
        setType("app");
        setSubtype("app");
    }
}

/*
 * Names the user a host should remove through the base user id, with every other base field set
 * empty.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * 主机删除用户
 */
public class HostAdminDeleteUserPublish extends DataPublish {
    public HostAdminDeleteUserPublish(String hostId,String deleteUserId){
        setUserId(deleteUserId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("");
        setOpCode("");
        setSubtype("");
        setType("");
    }
}

/*
 * Sets the gateway's read-attribute timeout behaviour with op cmd "01013" and op code "x"; the
 * matching read uses the same op cmd with "r". The flag and count go out as this class's own
 * fields, taken unchanged from the constructor.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * 设置网关读取属性命令的超时设置
 */

public class HostReadAttributeTimeoutPublish extends DataPublish {
    private boolean flag;
    private int cnt;
    public HostReadAttributeTimeoutPublish(String userId,String hostId,boolean flag,int cnt){
        setUserId(userId);
        setHostId(hostId);
        setOpCmd("01013");
        setOpCode("x");
        setType("app");
        setSubtype("alnonix-zigbee");
        this.flag = flag;
        this.cnt = cnt;
    }

    public int getCnt() {
        return cnt;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}

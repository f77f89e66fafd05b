/*
 * Holds the parameters of an authorization request, read from the keys action, host_id,
 * bind_user_id and phone_os. It extends no base reply type, so it carries only these four strings,
 * each left null when its key is missing.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;

/**
 * 获取授权传递参数
 */
public class HostGetAuthorizationRecv  {
    /**
     * Bound to the key action by field name alone, unlike the annotated fields below.
     */
    private String action;
    @SerializedName("host_id")
    private String hostId;
    @SerializedName("bind_user_id")
    private String bindUserId;
    @SerializedName("phone_os")
    private String phoneOs;

    public String getAction() {
        return action;
    }

    public String getBindUserId() {
        return bindUserId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getPhoneOs() {
        return phoneOs;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBindUserId(String bindUserId) {
        this.bindUserId = bindUserId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setPhoneOs(String phoneOs) {
        this.phoneOs = phoneOs;
    }
}

package com.taltatro.mqtt.sdk.bean.user;

import com.google.gson.annotations.SerializedName;

/**
 * The account data HostApi.sendUserInfo hands a gateway (cmd 2261351, by UDP or on the topic of
 * the gateway's ip): the MQTT server and credentials it should use, for which host and user.
 */
public class UserHostConfig {
    @SerializedName("server_ip")
    private String serverIp;
    @SerializedName("host_id")
    private String hostId;
    @SerializedName("host_mark")
    private String hostMark;
    private String username;
    private String password;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("time_stamp")
    private String timeStamp;

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setHostMark(String hostMark) {
        this.hostMark = hostMark;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

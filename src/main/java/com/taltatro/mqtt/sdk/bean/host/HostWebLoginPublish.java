/*
 * Builds a config-channel request with empty config, opCmd and opCode. Its only payload is a flag
 * field preset to web_login and serialized under the key flag.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class HostWebLoginPublish extends DataPublish {
    private String flag = "web_login";

    public HostWebLoginPublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("");
        setOpCode("");
        setSubtype("alnonix-config");
        setType("config");
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}

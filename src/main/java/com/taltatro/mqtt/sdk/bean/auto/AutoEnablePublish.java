/*
 * Builds the update that changes one automation's status: op command 10018 with op code "u", the
 * automation under link_id and a status string. The user comes from the caller, while the host id
 * and the inherited config are both sent as empty strings.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class AutoEnablePublish extends DataPublish {

    @SerializedName("link_id")
    private String autoId;

    private String status;

    public AutoEnablePublish(String userId, String autoId, String status) {
        this.autoId = autoId;
        this.status = status;

        setUserId(userId);
        setHostId("");
        setConfig("");

        setOpCmd("10018");
        setOpCode("u");

        setSubtype("alnonix-config");
        setType("config");
    }

    public String getAutoId() {
        return autoId;
    }

    public String getStatus() {
        return status;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

/*
 * Builds a request carrying one link_id and fills every inherited envelope field in its
 * constructor, so a new instance is ready to serialize without further setter calls.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class AutoRemovePublish extends DataPublish {

    @SerializedName("link_id")
    private String autoId;

    public AutoRemovePublish(String userId, String hostId, String autoId) {
        this.autoId = autoId;
        setUserId(userId);
        setHostId(hostId);
        // An empty string rather than null keeps the config key in the JSON under Gson's default
        // settings, which drop null fields.
        setConfig("");
        setOpCmd("10018");
        setOpCode("d");
        setSubtype("alnonix-config");
        setType("config");
    }

    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }
}

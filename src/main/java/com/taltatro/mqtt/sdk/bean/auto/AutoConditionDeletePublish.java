/*
 * Builds the request that deletes one condition by its cond_id. It uses the same op command as
 * AutoConditionCreatePublish with op code "d" and sets the inherited config to an empty string.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class AutoConditionDeletePublish extends DataPublish {
    @SerializedName("cond_id")
    private String conditionId;

    public AutoConditionDeletePublish(String userId, String hostId, String conditionId) {
        this.conditionId = conditionId;

        setUserId(userId);
        setHostId(hostId);
        setConfig("");

        setOpCmd("10022");
        setOpCode("d");

        setSubtype("alnonix-config");
        setType("config");
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }
}

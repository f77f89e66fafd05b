package com.taltatro.mqtt.sdk.bean.auto;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import z4.b_2;

/**
 * Deletes one condition by id: opCmd 10022 with opCode "d", the same opCmd that
 * AutoConditionCreatePublish uses with "w".
 */
public class AutoConditionDeletePublish extends DataPublish {
    @b_2("cond_id")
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

/*
 * Pairs the read request for one condition's details with the shape of its reply. Publish sends op
 * command 10023 with op code "r" and the condition id under cond_id. Recv reads config as a list
 * of Config entries, each holding a cond_detail_list of AutoConditionAction rows that
 * AutoFullDetail.Condition can copy.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AutoConditionDetail {

    /**
     * config is a list even though the request names a single condition. Callers reach rows
     * through getConfig().get(i).getConditionList(), and either level is null when the reply omits
     * its key.
     */
    public static class Recv extends DataRecv {
        private List<Config> config;

        public List<Config> getConfig() {
            return config;
        }

        public void setConfig(List<Config> config) {
            this.config = config;
        }

        public static class Config {
            @SerializedName("cond_detail_list")
            private List<AutoConditionAction> conditionList;

            public List<AutoConditionAction> getConditionList() {
                return conditionList;
            }

            public void setConditionList(List<AutoConditionAction> conditionList) {
                this.conditionList = conditionList;
            }
        }
    }

    public static class Publish extends DataPublish {
        @SerializedName("cond_id")
        private String conditionId;

        /**
         * Only user, host and condition id vary; the op command, op code, type and subtype are
         * fixed, and the inherited config is sent empty.
         */
        public Publish(String userId, String hostId, String conditionId) {
            this.conditionId = conditionId;

            setUserId(userId);
            setHostId(hostId);
            setConfig("");

            setOpCmd("10023");
            setOpCode("r");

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
}

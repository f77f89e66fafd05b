package com.taltatro.mqtt.sdk.bean.auto;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

/**
 * Reads the conditions of a gateway (AutoApi.getConditionList, private). The reply's config holds
 * the same rows as AutoConditionDetail.
 */
public class AutoConditionList {

    public static class Publish extends DataPublish {
        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCode("r");
        }
    }

    public static class Recv extends DataRecv {
        private List<AutoConditionDetail.Recv.Config> config;

        public List<AutoConditionDetail.Recv.Config> getConfig() {
            return config;
        }

        public void setConfig(List<AutoConditionDetail.Recv.Config> config) {
            this.config = config;
        }
    }
}

/*
 * Holds the request and reply for reading a host's security setting over the config channel.
 * Publish fills the inherited routing fields with opCmd 10052 and opCode r, and Recv is what Gson
 * fills from the reply, a config list of per-host entries. Writing the same setting goes through
 * HostSecuritySettingPublish, which keeps the same type, subtype and opCmd but uses opCode u.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 主机安防状态
 */
public class HostSecurity {
    public static class Publish extends DataPublish {
        /**
         * Every routing field is set in the constructor, so an instance can be serialized with no
         * further calls; deviceId becomes the inherited host id.
         */
        public Publish(String appUserID, String deviceId) {
            setUserId(appUserID);
            setHostId(deviceId);
            setType("config");
            setSubtype("alnonix-config");
            setOpCmd("10052");
            setOpCode("r");
        }
    }

    public static class Recv extends DataRecv {
        /**
         * Left null when the reply has no config key; each element is one Config entry.
         */
        private List<Config> config;

        public List<Config> getConfig() {
            return config;
        }

        public void setConfig(List<Config> config) {
            this.config = config;
        }

        public static class Config {
            @SerializedName("host_id")
            private String hostId;

            private String remark;

            /**
             * Read from the JSON key mode; it stays false when the key is absent.
             */
            private boolean mode;

            @SerializedName("update_time")
            private String updateTime;

            public String getHostId() {
                return hostId;
            }

            public String getRemark() {
                return remark;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public boolean isMode() {
                return mode;
            }

            public void setHostId(String hostId) {
                this.hostId = hostId;
            }

            public void setMode(boolean mode) {
                this.mode = mode;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}

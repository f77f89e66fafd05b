/*
 * Pairs the request that reads a host's child devices, opCmd 10054 with opCode r, with the reply
 * that Gson parses into a list of HostSlave. The same opCmd with w and d adds and removes
 * children.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

/**
 * 子设备列表
 */
public class HostSlaveList {

    public static class Publish extends DataPublish {
        public Publish(String appUserId, String deviceId) {
            setUserId(appUserId);
            setHostId(deviceId);
            setType("config");
            setSubtype("alnonix-config");
            setOpCmd("10054");
            setOpCode("r");
        }
    }

    public static class Recv extends DataRecv {
        /**
         * Left null when the reply has no config key.
         */
        private List<HostSlave> config;

        public List<HostSlave> getConfig() {
            return config;
        }

        public void setConfig(List<HostSlave> config) {
            this.config = config;
        }
    }
}

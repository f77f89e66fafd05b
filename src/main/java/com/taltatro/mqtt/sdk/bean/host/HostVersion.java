/*
 * Reads a host's version information. Publish addresses the host with subtype zigbee and opCode r,
 * and leaves type, config and opCmd empty. Recv carries firmware_version, current_version,
 * new_version and upgrade_describe, all as raw strings.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

/**
 * 获取主机版本
 */
public class HostVersion {
    public static class Publish extends DataPublish {
        public Publish(String appUserId, String deviceId) {
            setUserId(appUserId);
            setHostId(deviceId);
            // Type is left empty here, unlike the config and system requests in this package, so
            // zigbee and opCode r are the only non-empty routing values.
            setType("");
            setSubtype("zigbee");
            setConfig("");
            setOpCmd("");
            setOpCode("r");
        }
    }

    public static class Recv extends DataRecv {
        /**
         * Every version is a string, and nothing here compares current with new, so deciding
         * whether an upgrade exists is left to the caller.
         */
        @SerializedName("firmware_version")
        private String firmwareVersion;
        @SerializedName("new_version")
        private String newVersion;
        @SerializedName("current_version")
        private String currentVersion;
        @SerializedName("upgrade_describe")
        private String upgradeDescribe;

        public String getCurrentVersion() {
            return currentVersion;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public String getNewVersion() {
            return newVersion;
        }

        public String getUpgradeDescribe() {
            return upgradeDescribe;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public void setNewVersion(String newVersion) {
            this.newVersion = newVersion;
        }

        public void setUpgradeDescribe(String upgradeDescribe) {
            this.upgradeDescribe = upgradeDescribe;
        }
    }
}

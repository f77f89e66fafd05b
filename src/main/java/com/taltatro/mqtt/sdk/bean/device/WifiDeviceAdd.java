/*
 * Groups the request and the reply for checking a Wi-Fi device addition. Publish does not extend
 * DataPublish; it carries its own fixed command fields next to the account, the host and the
 * device list. Recv extends DataRecv and reads back the admin check flag and the admin id.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : Wifi 添加设备检查
 * </pre>
 */
public class WifiDeviceAdd {

    public static class Recv extends DataRecv {

        @SerializedName(value = "admin_check_flag")
        private String adminCheckFlag;
        /**
         * admin_id is read into adminUserId; both values stay strings and are null if the reply
         * omits them.
         */
        @SerializedName(value = "admin_id")
        private String adminUserId;

        public String getAdminCheckFlag() {
            return adminCheckFlag;
        }

        public String getAdminUserId() {
            return adminUserId;
        }

        public void setAdminCheckFlag(String adminCheckFlag) {
            this.adminCheckFlag = adminCheckFlag;
        }

        public void setAdminUserId(String adminUserId) {
            this.adminUserId = adminUserId;
        }
    }

    public static class Publish {

        @SerializedName(value = "account_id")
        private String accountId;
        @SerializedName(value = "host_id")
        private String hostId;
        /**
         * No annotation and no accessors, so Gson writes these as opcmd and opcode with their
         * initial values on every request, and other code cannot change them.
         */
        private String opcmd = "01";
        private String opcode = "wifi_config";
        /**
         * Sent under the key config as an array of WifiDevice objects; the list is stored by
         * reference as passed, so later changes to it show up in what is sent.
         */
        private List<WifiDevice> config;

        public Publish(String accountId, String hostId, List<WifiDevice> config) {
            this.accountId = accountId;
            this.hostId = hostId;
            this.config = config;
        }

        public String getAccountId() {
            return accountId;
        }

        public List<WifiDevice> getConfig() {
            return config;
        }

        public String getHostId() {
            return hostId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setConfig(List<WifiDevice> config) {
            this.config = config;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }
    }
}

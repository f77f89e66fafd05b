/*
 * Pairs the request for an account's Wi-Fi devices with its reply. Publish sends the account id
 * both in its own account_id field and through setUserId. Recv returns the account id and the
 * devices as a list of WifiDevice under config.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : Wifi设备列表
 * </pre>
 */
public class WifiDeviceList {

    public static class Recv extends DataRecv {

        @SerializedName(value = "account_id")
        private String accountId;
        /**
         * Parsed as WifiDevice objects; it is null if the reply has no config key, so check it
         * before iterating.
         */
        private List<WifiDevice> config;

        public String getAccountId() {
            return accountId;
        }

        public List<WifiDevice> getConfig() {
            return config;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setConfig(List<WifiDevice> config) {
            this.config = config;
        }
    }

    /**
     * opcode：wifi_qry
     * opcmd: 01
     */
    public static class Publish extends DataPublish {

        @SerializedName(value = "account_id")
        private String accountId;

        /**
         * accountId is used twice, as the account_id field and as the user id, and the second
         * argument becomes the host id.
         */
        public Publish(String accountId, String userId) {
            this.accountId = accountId;
            setUserId(accountId);
            setHostId(userId);
            setConfig("");
            setOpCmd("01");
            setOpCode("wifi_qry");
            setSubtype("");
            setType("");
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
    }
}

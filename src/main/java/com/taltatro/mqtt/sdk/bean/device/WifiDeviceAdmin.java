/*
 * Pairs the query for a Wi-Fi device's bound admin with its reply. Publish sends only the device
 * code beyond the inherited fields, and Recv reads admin_account_id into adminUserId.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : Wifi 设备绑定用户
 * </pre>
 */
public class WifiDeviceAdmin {

    public static class Recv extends DataRecv {

        /**
         * The reply key is admin_account_id, unlike admin_id in WifiDeviceAdd.Recv, although both
         * fill a field named adminUserId.
         */
        @SerializedName(value = "admin_account_id")
        private String adminUserId;

        public String getAdminUserId() {
            return adminUserId;
        }

        public void setAdminUserId(String adminUserId) {
            this.adminUserId = adminUserId;
        }
    }

    /**
     * opcode：wifi_qry_admin
     * opcmd: 01
     */
    public static class Publish extends DataPublish {

        @SerializedName(value = "device_code")
        private String deviceId;

        /**
         * The first argument goes to setUserId and the second to setHostId, the config is set to
         * an empty string, and the device id is sent as device_code.
         */
        public Publish(String hostId, String userId, String deviceId) {

            this.deviceId = deviceId;
            setUserId(hostId);
            setHostId(userId);
            setConfig("");
            setOpCmd("01");
            setOpCode("wifi_qry_admin");
            // Subtype and type are empty strings here, not the alnonix-config values used by
            // DeviceSettingNamePublish.
            setSubtype("");
            setType("");
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}

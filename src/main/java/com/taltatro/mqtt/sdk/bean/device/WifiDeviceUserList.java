/*
 * Pairs the request for the users of a Wi-Fi device with its reply. Publish sends the device code
 * under device_code. Recv reads a config array into WifiDeviceUser entries, each giving a user's
 * account id, account type code and device state. WifiDeviceUser is a static nested class of Recv,
 * so Gson can create it without an outer instance.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : Wifi设备用户列表
 * </pre>
 */
public class WifiDeviceUserList {

    public static class Recv extends DataRecv {

        /**
         * The same key, config, holds WifiDevice objects in WifiDeviceList.Recv but WifiDeviceUser
         * objects here, so each reply must be parsed with its own type.
         */
        private List<WifiDeviceUser> config;

        public List<WifiDeviceUser> getConfig() {
            return config;
        }

        public void setConfig(List<WifiDeviceUser> config) {
            this.config = config;
        }

        public static class WifiDeviceUser {

            @SerializedName(value = "device_state")
            private String deviceState;
            /**
             * account_id is read into userId and account_type_code into userTypeCode; WifiDevice
             * uses the same type-code key under its own field name.
             */
            @SerializedName(value = "account_id")
            private String userId;
            @SerializedName(value = "account_type_code")
            private String userTypeCode;

            public String getDeviceState() {
                return deviceState;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserTypeCode() {
                return userTypeCode;
            }

            public void setDeviceState(String deviceState) {
                this.deviceState = deviceState;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserTypeCode(String userTypeCode) {
                this.userTypeCode = userTypeCode;
            }
        }
    }

    /**
     * Publish
     * opcode：wifi_qry_list
     * opcmd: 01
     */
    public static class Publish extends DataPublish {

        @SerializedName(value = "device_code")
        private String deviceId;

        /**
         * userId and hostId pass straight to setUserId and setHostId, and config, subtype and type
         * are set to empty strings.
         */
        public Publish(String userId, String hostId, String deviceId) {
            this.deviceId = deviceId;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("wifi_qry_list");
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

/*
 * Builds the request that asks a host for the user list of one device, and maps the reply. Publish
 * fills the base fields with op cmd "01" and op code "qry_user", leaves type, subtype and config
 * empty, and adds the device under device_code. Recv reads device_code back along with a userlist
 * array, and each entry of that array becomes a User holding user_code and user_name.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NBLockUserList {
    public static class Publish extends DataPublish {
        @SerializedName("device_code")
        private String deviceId;

        /**
         * The caller's userId and hostId go into the base fields, while deviceId travels only in
         * this class's own device_code key.
         */
        public Publish(String userId, String hostId, String deviceId) {
            this.deviceId = deviceId;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("qry_user");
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

    public static class Recv extends DataRecv {
        @SerializedName("device_code")
        private String deviceId;
        @SerializedName("userlist")
        private List<User> userList;

        public String getDeviceId() {
            return deviceId;
        }

        public List<User> getUserList() {
            return userList;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setUserList(List<User> userList) {
            this.userList = userList;
        }

        public static class User {
            @SerializedName("user_code")
            private String code;
            @SerializedName("user_name")
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

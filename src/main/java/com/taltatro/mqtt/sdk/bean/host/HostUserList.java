/*
 * Lists the users attached to a host. Publish sends only the host id and the owner: it puts the
 * owner in both own_id and the inherited user id, and sets type, subtype, opCmd, opCode and config
 * to empty strings. Recv is parsed from a reply whose list sits under userlist, and each entry is
 * a User with its type, rights, login state and contact fields.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 获取主机下用户列表
 */
public class HostUserList {
    public static class Publish extends DataPublish {
        @SerializedName("own_id")
        private String ownerId;

        /**
         * The parameters come host first and owner second, the reverse of the appUserId, deviceId
         * order used by the other Publish classes here; swapping them sends the host id as the
         * owner.
         */
        public Publish(String deviceId, String ownerId) {
            // ownerId fills both own_id and the inherited user id, so a later setOwnerId changes
            // only own_id and leaves the user id as it was.
            this.ownerId = ownerId;
            setUserId(ownerId);
            setHostId(deviceId);
            setConfig("");
            setType("");
            setSubtype("");
            setOpCmd("");
            setOpCode("");
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }
    }

    public static class Recv extends DataRecv {
        /**
         * The JSON key is userlist written as one word, not user_list; a reply with any other key
         * leaves this list null.
         */
        @SerializedName("userlist")
        private List<User> userList;

        public List<User> getUserList() {
            return userList;
        }

        public void setUserList(List<User> userList) {
            this.userList = userList;
        }

        /**
         * user_id maps to id, and user_type and user_rights are kept as strings, so any check on
         * them compares text.
         */
        public static class User {
            @SerializedName("user_id")
            private String id;
            @SerializedName("user_type")
            private String userType;
            @SerializedName("user_rights")
            private String userRights;
            /**
             * Stays false when the reply omits login_state.
             */
            @SerializedName("login_state")
            private boolean loginState;
            private String phone;
            private String email;
            @SerializedName("phone_os")
            private String phoneOs;
            /**
             * sspen and zone have no annotation, so Gson matches them by field name.
             */
            private String sspen;
            private String zone;

            public String getEmail() {
                return email;
            }

            public String getId() {
                return id;
            }

            public String getPhone() {
                return phone;
            }

            public String getPhoneOs() {
                return phoneOs;
            }

            public String getSspen() {
                return sspen;
            }

            public String getUserRights() {
                return userRights;
            }

            public String getUserType() {
                return userType;
            }

            public String getZone() {
                return zone;
            }

            public boolean isLoginState() {
                return loginState;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLoginState(boolean loginState) {
                this.loginState = loginState;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPhoneOs(String phoneOs) {
                this.phoneOs = phoneOs;
            }

            public void setSspen(String sspen) {
                this.sspen = sspen;
            }

            public void setUserRights(String userRights) {
                this.userRights = userRights;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public void setZone(String zone) {
                this.zone = zone;
            }
        }
    }
}

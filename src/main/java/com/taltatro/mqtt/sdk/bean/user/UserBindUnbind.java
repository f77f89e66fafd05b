/*
 * Gson-mapped request and reply for binding a phone number to a user or unbinding it. Publish
 * takes the operation code from its caller, so one request class serves both directions. Recv adds
 * the user_id key to what DataRecv reads.
 */
package com.taltatro.mqtt.sdk.bean.user;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class UserBindUnbind {

    @SuppressWarnings("unused")
    public static class Publish extends DataPublish {

        private String id;
        @SerializedName("user_phone")
        private String userPhone;

        /**
         * userId is stored twice, in the local id field and through the inherited setUserId, so
         * both hold the same value. Host, config, subtype and type are blanked to empty strings
         * and opCmd is fixed at 01.
         */
        public Publish(String userId, String opCode, String phone) {
            this.id = userId;
            setOpCode(opCode);
            this.userPhone = phone;
            setUserId(userId);
            setHostId("");
            setConfig("");
            setOpCmd("01");
            setSubtype("");
            setType("");
        }

        public String getId() {
            return id;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }

    @SuppressWarnings("unused")
    public static class Recv extends DataRecv {
        @SerializedName("user_id")
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}

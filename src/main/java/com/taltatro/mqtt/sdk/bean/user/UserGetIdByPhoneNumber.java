/*
 * Gson-mapped request and reply for looking up a user by phone number. Publish sends user_phone
 * with the bind_account_qry operation. Recv reads id and session_id on top of DataRecv.
 */
package com.taltatro.mqtt.sdk.bean.user;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class UserGetIdByPhoneNumber {
    @SuppressWarnings("unused")
    public static class Publish extends DataPublish {

        @SerializedName("user_phone")
        private String userPhone;

        /**
         * Only opCmd and opCode are set here. Unlike the bind and verification requests, userId,
         * hostId, config, subtype and type are not blanked and keep whatever DataPublish holds.
         */
        public Publish(String phone) {
            this.userPhone = phone;
            setOpCmd("01");
            setOpCode("bind_account_qry");
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }

    @SuppressWarnings("unused")
    public static class Recv extends DataRecv{
        private String id;
        @SerializedName("session_id")
        private String sessionId;

        public String getId() {
            return id;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}

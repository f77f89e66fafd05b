package com.taltatro.mqtt.sdk.bean.user;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

/**
 * Cloud user info (cmd 3006): the request names the user, the reply carries the bound phone
 * number (empty when none is bound).
 */
public class UserInfo {

    public static class Publish extends DataPublish {
        public Publish(String userId) {
            setUserId(userId);
        }
    }

    public static class Recv extends DataRecv {
        @SerializedName("user_phone")
        private String userPhone;

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}

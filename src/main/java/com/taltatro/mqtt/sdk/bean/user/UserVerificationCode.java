/*
 * Gson-mapped request and reply for a phone verification code. Publish sends user_phone with the
 * check_code operation. Recv reads the JSON key check_code into the field code.
 */
package com.taltatro.mqtt.sdk.bean.user;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class UserVerificationCode {

    @SuppressWarnings("unused")
    public static class Publish extends DataPublish {

        @SerializedName("user_phone")
        private String userPhone;

        /**
         * userId, hostId, config, subtype and type are set to empty strings, so none of them is
         * left at a DataPublish default.
         */
        public Publish(String userPhone) {
            this.userPhone = userPhone;
            setUserId("");
            setHostId("");
            setConfig("");
            setOpCmd("01");
            setOpCode("check_code");
            setSubtype("");
            setType("");
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }

    @SuppressWarnings("unused")
    public static class Recv extends DataRecv {
        @SerializedName("check_code")
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}

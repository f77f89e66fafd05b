/*
 * Gson-mapped request body that names a user id and a host id for removing a host. Unlike the
 * other requests, opcmd and opcode start as empty strings rather than fixed codes, so any command
 * code has to come from setOpCmd and setOpCode.
 */
package com.taltatro.mqtt.sdk.bean.cloud;

import com.google.gson.annotations.SerializedName;

public class CloudRemoveHost {

    public static class Publish{
        @SerializedName("user_id")
        private String userId;
        @SerializedName("host_id")
        private String hostId;
        @SerializedName("opcmd")
        private String opCmd = "";
        @SerializedName("opcode")
        private String opCode = "";

        public Publish(String userId, String hostId) {
            this.userId = userId;
            this.hostId = hostId;
        }

        public String getHostId() {
            return hostId;
        }

        public String getOpCmd() {
            return opCmd;
        }

        public String getOpCode() {
            return opCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public void setOpCmd(String opCmd) {
            this.opCmd = opCmd;
        }

        public void setOpCode(String opCode) {
            this.opCode = opCode;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }
}

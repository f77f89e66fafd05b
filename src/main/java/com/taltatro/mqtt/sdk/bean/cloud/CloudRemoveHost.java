package com.taltatro.mqtt.sdk.bean.cloud;

import z4.b_2;

public class CloudRemoveHost {

    /**
     * opCmd and opCode start as empty strings, not null. The constructor leaves them so, and only
     * the setters change them.
     */
    public static class Publish{
        @b_2("user_id")
        private String userId;
        @b_2("host_id")
        private String hostId;
        @b_2("opcmd")
        private String opCmd = "";
        @b_2("opcode")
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

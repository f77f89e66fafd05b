/*
 * Holds the login request and its reply. Publish starts with fixed host_id, opcmd and opcode
 * values and takes the id, password, type and zone through its constructor. Recv reads back
 * opcode, opcmd and the session_id from the reply.
 */
package com.taltatro.mqtt.sdk.bean.cloud;

import com.google.gson.annotations.SerializedName;

public class CloudLogin {

    public static class Publish {

        /**
         * These defaults are sent unless the setters replace them; the constructor does not touch
         * these three fields.
         */
        @SerializedName("host_id")
        private String hostId = "Server001";
        @SerializedName("opcmd")
        private String opCmd = "01";
        @SerializedName("opcode")
        private String opCode = "account_login";

        /**
         * Unannotated, so these four are sent under their Java names. The password is held and
         * serialized as the plain string given.
         */
        private String id;
        private String password;
        private String type;
        private String zone;

        public Publish(String id, String password, String type, String zone) {
            this.id = id;
            this.password = password;
            this.type = type;
            this.zone = zone;
        }

        public String getHostId() {
            return hostId;
        }

        public String getId() {
            return id;
        }

        public String getOpCmd() {
            return opCmd;
        }

        public String getOpCode() {
            return opCode;
        }

        public String getPassword() {
            return password;
        }

        public String getType() {
            return type;
        }

        public String getZone() {
            return zone;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOpCmd(String opCmd) {
            this.opCmd = opCmd;
        }

        public void setOpCode(String opCode) {
            this.opCode = opCode;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

    }

    /**
     * Does not extend DataRecv, so no retcode or host_id is captured; session_id is null when the
     * reply lacks that key.
     */
    public static class Recv {

        @SerializedName("opcmd")
        private String opCmd;
        @SerializedName("opcode")
        private String opCode;
        @SerializedName("session_id")
        private String sessionId;

        public String getOpCmd() {
            return opCmd;
        }

        public String getOpCode() {
            return opCode;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setOpCmd(String opCmd) {
            this.opCmd = opCmd;
        }

        public void setOpCode(String opCode) {
            this.opCode = opCode;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

    }

}

/*
 * Gson-mapped message bodies for an account registration exchange. Publish carries the outgoing
 * request and Recv holds the reply. Publish's constructor fills in the caller's id, password, type
 * and zone, while host id, opcmd and opcode start from fixed defaults that only setters can
 * replace. Recv has no constructor and is filled field by field from incoming JSON, giving a
 * session id alongside opcmd and opcode values.
 */
package com.taltatro.mqtt.sdk.bean.cloud;

import com.google.gson.annotations.SerializedName;

public class CloudRegister {

    public static class Publish{
        /**
         * hostId, opCmd and opCode get their defaults from field initializers, so each new Publish
         * starts with the same host id and command pair until a setter replaces them.
         */
        @SerializedName("host_id")
        private String hostId = "Server001";
        @SerializedName("opcmd")
        private String opCmd = "01";
        @SerializedName("opcode")
        private String opCode = "account_reg";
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

    public static class Recv{
        /**
         * Every field is annotated, so the keys read are session_id, opcmd and opcode whatever the
         * Java names are.
         */
        @SerializedName("session_id")
        private String sessionId;
        @SerializedName("opcmd")
        private String opCmd;
        @SerializedName("opcode")
        private String opCode;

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

/*
 * Logs an account into a host and reads the session it grants. Publish sends id, password and zone
 * as its own keys and reuses id as the base user id. It takes the message type from the caller and
 * leaves subtype, op cmd, op code and config empty. Recv returns session_id, user_rights and
 * sspen.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class HostLogin {
    public static class Publish extends DataPublish{
        private String id;
        private String password;
        private String zone;

        /**
         * The type argument is copied straight into the base type field, so choosing it is left to
         * the caller. HostRegister.Publish uses the same parameter order and adds manufacturers
         * after zone.
         */
        public Publish(String hostId,String id,String password,String type,String zone){
            this.id = id;
            this.password = password;
            setType(type);
            this.zone = zone;
            setUserId(id);
            setHostId(hostId);
            setConfig("");
            setOpCmd("");
            setOpCode("");
            setSubtype("");
        }

        public String getId() {
            return id;
        }

        public String getPassword() {
            return password;
        }

        public String getZone() {
            return zone;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }
    }

    public static class Recv extends DataRecv {
        @SerializedName("session_id")
        private String sessionId;
        @SerializedName("user_rights")
        private String userRights;
        /**
         * Unannotated, so it binds to the key sspen itself.
         */
        private String sspen;

        public String getSessionId() {
            return sessionId;
        }

        public String getSspen() {
            return sspen;
        }

        public String getUserRights() {
            return userRights;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setSspen(String sspen) {
            this.sspen = sspen;
        }

        public void setUserRights(String userRights) {
            this.userRights = userRights;
        }

    }
}

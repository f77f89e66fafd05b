/*
 * Registers an account on a host and reads back the session it grants. Publish carries id,
 * password, zone, manufacturers and remark as its own keys and reuses id as the base user id. It
 * takes the type from the caller, with subtype, op cmd, op code and config empty. Recv has the
 * same three fields as HostLogin.Recv: session_id, user_rights and sspen.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

public class HostRegister {
    public static class Publish extends DataPublish{
        private String id;
        private String password;
        private String zone;
        private String manufacturers;//生产厂家
        /**
         * Starts as an empty string rather than null, and the constructor does not set it, so it
         * stays empty unless setRemark is called before publishing.
         */
        private String remark = "";//备注

        public Publish(String hostId,String id,String password,String type,String zone,String manufacturers){
            this.id = id;
            this.password = password;
            setType(type);
            this.zone = zone;
            this.manufacturers = manufacturers;
            // The account id is stored twice, in the id key and in the base user id, so changing
            // it later with setId does not update the base field.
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

        public String getManufacturers() {
            return manufacturers;
        }

        public String getPassword() {
            return password;
        }

        public String getRemark() {
            return remark;
        }

        public String getZone() {
            return zone;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setManufacturers(String manufacturers) {
            this.manufacturers = manufacturers;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }
    }

    public static class Recv extends DataRecv{
        @SerializedName("session_id")
        private String sessionId;
        @SerializedName("user_rights")
        private String userRights;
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

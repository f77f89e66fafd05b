/*
 * Sends a host the decision on one authorization request, as an app/zigbee message with empty op
 * cmd and op code. Publish puts the applicant in apply_account_id and the granting account in
 * own_id, and passes sspen through unchanged. Recv adds no fields to the base reply.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

/**
 * 想主机处理一个授权
 */
public class HostAdminDealAuthorization {
    public static class Publish extends DataPublish {
        /**
         * 申请人账号ID
         */
        @SerializedName("apply_account_id")
        private String authId;
        /**
         * 授权人
         */
        @SerializedName("own_id")
        private String ownerId;
        private String sspen;

        public Publish(String hostId, String ownerId, String authId,String sspen) {
            this.ownerId = ownerId;
            // The base user id is the applicant's account, not the owner's, so the same value
            // appears both here and in apply_account_id.
            setUserId(authId);
            this.authId = authId;
            this.sspen = sspen;
            setHostId(hostId);
            setConfig("");
            setOpCmd("");
            setOpCode("");
            setSubtype("zigbee");
            setType("app");
        }

        public String getAuthId() {
            return authId;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public String getSspen() {
            return sspen;
        }

        public void setAuthId(String authId) {
            this.authId = authId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public void setSspen(String sspen) {
            this.sspen = sspen;
        }
    }

    public static class Recv extends DataRecv {
    }
}

/*
 * Asks a host to pass ownership from one user to another. The current and new owners travel in
 * current_user_id and transfer_user_id, and the base user id is left empty. The message type comes
 * from the caller, while op cmd, op code, subtype and config stay empty.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

/**
 * 主机转让
 */

public class HostAdminTransferPublish extends DataPublish {
    /**
     * 授权人id
     */
    @SerializedName("current_user_id")
    private String ownerId;
    /**
     * 被授权人id
     */
    @SerializedName("transfer_user_id")
    private String targetUserId;

    public HostAdminTransferPublish(String hostId, String ownerId, String targetUserId, String type) {
        this.ownerId = ownerId;
        this.targetUserId = targetUserId;
        setType(type);
        setUserId("");
        setHostId(hostId);
        setConfig("");
        setOpCmd("");
        setOpCode("");
        setSubtype("");
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
}

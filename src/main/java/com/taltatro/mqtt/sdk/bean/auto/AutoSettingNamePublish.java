/*
 * Builds a request carrying a link_id and link_name pair. The constructor fills the envelope with
 * the same opcmd, type and subtype as AutoRemovePublish, but with opcode "u" instead of "d".
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class AutoSettingNamePublish extends DataPublish {

    @SerializedName("link_id")
    private String autoId;
    @SerializedName("link_name")
    private String autoName;

    /**
     * Values are stored as given with no null check; a null name would be left out of the JSON
     * rather than sent empty.
     */
    public AutoSettingNamePublish(String userId, String hostId, String autoId, String autoName) {
        this.autoId = autoId;
        this.autoName = autoName;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10018");
        setOpCode("u");
        setSubtype("alnonix-config");
        setType("config");
    }

    public String getAutoId() {
        return autoId;
    }

    public String getAutoName() {
        return autoName;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

}

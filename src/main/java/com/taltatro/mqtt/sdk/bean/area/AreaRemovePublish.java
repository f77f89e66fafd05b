/*
 * Builds a delete request (op code d) for a whole area, naming it by area_id and area_level with
 * an empty config. As in AreaCreatePublish, the caller passes in the command, so this one class
 * serves any removal command.
 */
package com.taltatro.mqtt.sdk.bean.area;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class AreaRemovePublish extends DataPublish
{

    public AreaRemovePublish(String userId, String hostId, String id, String level, String opCmd)
    {
        super();
        this.id = id;
        this.level = level;

        this.setUserId(userId);
        this.setHostId(hostId);

        this.setConfig("");
        this.setOpCmd(opCmd);
        this.setOpCode("d");
        this.setSubtype("alnonix-config");
        this.setType("config");
    }

    @SerializedName(value = "area_id")
    private String id;

    @SerializedName(value = "area_level")
    private String level;

    public String getId()
    {
        return id;
    }

    public String getLevel()
    {
        return level;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setLevel(String level)
    {
        this.level = level;
    }
}

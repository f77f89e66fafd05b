/*
 * Builds the command that switches everything in an area on or off: the constructor stores the
 * area, its parent and the control value, then fixes the header to command 20001 with an empty
 * config.
 */
package com.taltatro.mqtt.sdk.bean.area;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the config messages in this package, this one goes out as type app, subtype alnonix-scene,
 * with op code x.
 */
public class AreaControlAllPublish extends DataPublish{

    public AreaControlAllPublish(String userId,
                                 String hostId,
                                 String areaId,
                                 String parentId,
                                 String control) {
        super();
        this.areaId = areaId;
        this.parentId = parentId;
        this.control = control;

        this.setUserId(userId);
        this.setHostId(hostId);

        // Config is blanked because the payload is carried in area_id, parent_id and onoff.
        this.setConfig("");
        this.setOpCmd("20001");
        this.setOpCode("x");
        this.setSubtype("alnonix-scene");
        this.setType("app");
    }

    @SerializedName(value = "area_id")
    private String areaId;

    @SerializedName(value = "parent_id")
    private String parentId;

    /**
     * Serialized under the key onoff; the value is stored as given, with no check that it is a
     * valid switch state.
     */
    @SerializedName(value = "onoff")
    private String control;

    public String getAreaId() {
        return areaId;
    }

    public String getControl() {
        return control;
    }

    public String getParentId() {
        return parentId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}

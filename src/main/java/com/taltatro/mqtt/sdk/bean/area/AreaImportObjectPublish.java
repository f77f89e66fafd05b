/*
 * Builds a write request under command 10011 that attaches objects to an area, identified by area,
 * parent and object type. The object list itself rides in the inherited config, which setObjJson
 * writes and getObjJson reads.
 */
package com.taltatro.mqtt.sdk.bean.area;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class AreaImportObjectPublish extends DataPublish {

    /**
     * The constructor never sets config, so it keeps whatever the base class starts with until
     * setObjJson is called.
     */
    public AreaImportObjectPublish(String userId,
                                   String hostId) {
        super();

        this.setUserId(userId);
        this.setHostId(hostId);

        this.setOpCmd("10011");
        this.setOpCode("w");
        this.setSubtype("alnonix-config");
        this.setType("config");
    }

    @SerializedName(value = "area_id")
    private String areaId;

    @SerializedName(value = "obj_type")
    private String objType;

    @SerializedName(value = "parent_id")
    private String parentId;

    public String getAreaId() {
        return areaId;
    }

    public String getObjJson() {
        return this.getConfig();
    }

    public String getObjType() {
        return objType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setObjJson(String config) {
        this.setConfig(config);
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}

/*
 * Builds a delete request (op code d) under command 10011, the same command used by the
 * area-object read and import, to detach one object from an area. The target is given by area,
 * parent, object type and obj_id. All four are set through setters after construction, because the
 * constructor takes only user and host.
 */
package com.taltatro.mqtt.sdk.bean.area;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class AreaRemoveObjectPublish extends DataPublish {

    public AreaRemoveObjectPublish(String userId, String hostId) {
        super();
        this.setUserId(userId);
        this.setHostId(hostId);

        this.setConfig("");
        this.setOpCmd("10011");
        this.setOpCode("d");
        this.setSubtype("alnonix-config");
        this.setType("config");
    }

    @SerializedName(value = "area_id")
    private String areaId;

    @SerializedName(value = "obj_type")
    private String objType;

    @SerializedName(value = "parent_id")
    private String parentId;

    //删除之
    @SerializedName(value = "obj_id")
    private String objId;

    public String getAreaId() {
        return areaId;
    }

    /**
     * Any field left unset stays null and, with Gson defaults, is dropped from the JSON rather
     * than sent empty.
     */
    public String getObjId() {
        return objId;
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

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}

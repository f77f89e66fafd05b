/*
 * Holds one condition detail row as Gson reads or writes it. A row has an object (id, name, type),
 * an attribute id, an operator string and a value, plus the condition it belongs to and free-form
 * expression, description, remark and status strings. AutoConditionDetail.Recv.Config returns
 * these in a list. AutoConditionCreatePublish.ActionList wraps a list of them, and
 * AutoFullDetail.Condition copies every field from one.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.google.gson.annotations.SerializedName;

public class AutoConditionAction {
    @SerializedName("attr_id")
    private String attrId;
    /**
     * The operator is kept as plain text alongside attrId and attrValue; nothing here checks or
     * parses it.
     */
    @SerializedName("attr_operchar")
    private String attrOperChar;
    @SerializedName("attr_value")
    private String attrValue;
    /**
     * Defaults to an empty string rather than null. A fresh instance, or one Gson builds through
     * the implicit no-argument constructor from JSON that lacks the key, still returns "" from the
     * getter; an explicit JSON null replaces it with null.
     */
    @SerializedName("cond_express")
    private String conditionExpress = "";
    /**
     * Same empty-string default as conditionExpress. The key is spelled cond_descrption here and
     * in AutoConditionCreatePublish, and Gson reads and writes exactly that spelling.
     */
    @SerializedName("cond_descrption")
    private String conditionDesc = "";
    /**
     * AutoConditionDetail asks by cond_id and gets back a list of these rows, so this id tells
     * apart the rows that share one conditionId.
     */
    @SerializedName("cond_detail_id")
    private String conditionDetailId;
    @SerializedName("cond_id")

    private String conditionId;
    @SerializedName("obj_id")
    private String objId;
    @SerializedName("obj_name")
    private String objName;
    @SerializedName("obj_type")
    private String objType;
    /**
     * remark and status carry no SerializedName, so under Gson's default naming their JSON keys
     * are the field names; remark also starts as an empty string.
     */
    private String remark = "";

    private String status;

    public String getAttrId() {
        return attrId;
    }

    public String getAttrOperChar() {
        return attrOperChar;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public String getConditionDesc() {
        return conditionDesc;
    }

    public String getConditionDetailId() {
        return conditionDetailId;
    }

    public String getConditionExpress() {
        return conditionExpress;
    }

    public String getConditionId() {
        return conditionId;
    }

    public String getObjId() {
        return objId;
    }

    public String getObjName() {
        return objName;
    }

    public String getObjType() {
        return objType;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public void setAttrOperChar(String attrOperChar) {
        this.attrOperChar = attrOperChar;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    public void setConditionDetailId(String conditionDetailId) {
        this.conditionDetailId = conditionDetailId;
    }

    public void setConditionExpress(String conditionExpress) {
        this.conditionExpress = conditionExpress;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

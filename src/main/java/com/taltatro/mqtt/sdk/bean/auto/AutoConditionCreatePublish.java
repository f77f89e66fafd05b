/*
 * Builds the request that writes a condition: op command 10022 with op code "w", type "config" and
 * subtype "alnonix-config", carrying the condition's id, name, description, dates, creator, scene
 * status, xor and remark. AutoConditionDeletePublish uses the same command with op code "d". Both
 * constructors preset the same header values and defaults, and only the two-argument one fills
 * user, host and creator. The nested ActionList puts AutoConditionAction rows under the key
 * action_list.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AutoConditionCreatePublish extends DataPublish {
    @SerializedName("create_date")
    private String createDate;
    @SerializedName("create_userid")

    private String createUserId;
    @SerializedName("cond_descrption")
    private String desc;
    @SerializedName("cond_id")
    private String id;
    @SerializedName("cond_name")

    private String name;
    private String remark;
    @SerializedName("scene_status")
    private String sceneStatus;
    @SerializedName("update_date")
    private String updateDate;
    private String xor;

    /**
     * No-argument form, which Gson also uses when it builds this type. userId, hostId and
     * createUserId stay unset here and have to come through setters.
     */
    public AutoConditionCreatePublish() {
        setOpCmd("10022");
        setOpCode("w");
        setSubtype("alnonix-config");
        setType("config");

        // The defaults are assigned in the constructors rather than at the declarations, and they
        // repeat the two-argument constructor's values, so a change to one belongs in both.
        this.xor = "0";
        this.sceneStatus = "1";
        this.remark = "";
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getSceneStatus() {
        return sceneStatus;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getXor() {
        return xor;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSceneStatus(String sceneStatus) {
        this.sceneStatus = sceneStatus;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setXor(String xor) {
        this.xor = xor;
    }

    /**
     * Copies userId into createUserId as well as the inherited header, so the creator equals the
     * sending user unless setCreateUserId is called afterwards.
     */
    public AutoConditionCreatePublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);

        setOpCmd("10022");
        setOpCode("w");
        setSubtype("alnonix-config");
        setType("config");

        this.createUserId = userId;
        this.xor = "0";
        this.sceneStatus = "1";
        this.remark = "";
    }

    /**
     * Puts a list of condition detail rows under the action_list key; the list is stored as given,
     * so a null list stays null.
     */
    public static class ActionList {
        @SerializedName("action_list")
        private List<AutoConditionAction> actionList;

        public List<AutoConditionAction> getActionList() {
            return actionList;
        }

        public void setActionList(List<AutoConditionAction> actionList) {
            this.actionList = actionList;
        }
    }
}

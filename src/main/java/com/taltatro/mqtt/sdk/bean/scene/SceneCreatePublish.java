/*
 * Builds the request with opcmd "10014" and opcode "w" that creates a scene on a host. The
 * constructor sets only the base ids and command fields; callers fill the scene id, name, image,
 * areas and dates through setters. Exec type, status, scene type, scene type id and remark start
 * with defaults. No field of this class holds a Content, so Content and its Action are built
 * independently of these fields.
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SceneCreatePublish extends DataPublish {
    /**
     * The Java names differ from the keys: area_one maps to the primary fields and area_two to the
     * secondary ones. Renaming a field is harmless, but changing an annotation changes what the
     * other side receives.
     */
    @SerializedName("area_one_id")
    private String primaryAreaId;
    @SerializedName("area_one_name")
    private String primaryAreaName;
    @SerializedName("area_two_id")
    private String secondaryAreaId;
    @SerializedName("area_two_name")
    private String secondaryAreaName;
    /**
     * Dates are plain strings with no format enforced here; the caller supplies the text for both
     * create_date and update_date.
     */
    @SerializedName("create_date")
    private String createDate;
    @SerializedName("scene_user_id")
    private String sceneUserId;
    @SerializedName("scene_id")
    private String sceneId;
    @SerializedName("scene_img")
    private String sceneImg;
    @SerializedName("scene_name")
    private String sceneName;
    @SerializedName("update_date")
    private String updateDate;
    /**
     * These defaults hold unless a setter replaces them, so exec_type "user", status "1",
     * scene_type "testtype", scene_type_id "user" and remark "" are sent even when the caller sets
     * none of them.
     */
    @SerializedName("exec_type")
    private String execType = "user";
    private String status = "1";
    @SerializedName("scene_type")
    private String sceneType = "testtype";
    @SerializedName("scene_type_id")
    private String sceneTypeId = "user";
    /**
     * This field has no annotation and no initial value, so it serializes under the key
     * editHomePage and, while null, is dropped under Gson's default settings; status and remark
     * likewise use their field names as keys.
     */
    private String editHomePage;
    private String remark = "";

    /**
     * The base config field is not set here, and the scene fields stay null until their setters
     * run; with Gson's default settings, null fields are left out of the JSON.
     */
    public SceneCreatePublish(String userId, String hostId) {
        super.setUserId(userId);
        super.setHostId(hostId);
        super.setOpCmd("10014");
        super.setOpCode("w");
        super.setSubtype("alnonix-config");
        super.setType("config");
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEditHomePage() {
        return editHomePage;
    }

    public String getExecType() {
        return execType;
    }

    public String getPrimaryAreaId() {
        return primaryAreaId;
    }

    public String getPrimaryAreaName() {
        return primaryAreaName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneImg() {
        return sceneImg;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getSceneType() {
        return sceneType;
    }

    public String getSceneTypeId() {
        return sceneTypeId;
    }

    public String getSceneUserId() {
        return sceneUserId;
    }

    public String getSecondaryAreaId() {
        return secondaryAreaId;
    }

    public String getSecondaryAreaName() {
        return secondaryAreaName;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEditHomePage(String editHomePage) {
        this.editHomePage = editHomePage;
    }

    public void setExecType(String execType) {
        this.execType = execType;
    }

    public void setPrimaryAreaId(String primaryAreaId) {
        this.primaryAreaId = primaryAreaId;
    }

    public void setPrimaryAreaName(String primaryAreaName) {
        this.primaryAreaName = primaryAreaName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneImg(String sceneImg) {
        this.sceneImg = sceneImg;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setSceneTypeId(String sceneTypeId) {
        this.sceneTypeId = sceneTypeId;
    }

    public void setSceneUserId(String sceneUserId) {
        this.sceneUserId = sceneUserId;
    }

    public void setSecondaryAreaId(String secondaryAreaId) {
        this.secondaryAreaId = secondaryAreaId;
    }

    public void setSecondaryAreaName(String secondaryAreaName) {
        this.secondaryAreaName = secondaryAreaName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Holds a scene's actions. task and linkage start as empty lists so they serialize as []
     * rather than being dropped, while action_list stays null, and so absent from the output,
     * until setActionList is called.
     */
    public static class Content {
        @SerializedName("task")
        private List<?> taskList      = new ArrayList<>();
        @SerializedName("linkage")
        private List<?> linkageList   = new ArrayList<>();
        /**
         * The list is kept as passed, not copied, so later edits by the caller reach the
         * serialized output.
         */
        @SerializedName("action_list")
        private List<Action> actionList;

        public List<Action> getActionList() {
            return actionList;
        }

        public void setActionList(List<Action> actionList) {
            this.actionList = actionList;
        }

        /**
         * One action of the scene. Only cond_id and status have defaults, both "0", and every
         * other field stays null until set.
         */
        public static class Action {
            @SerializedName("action_id")
            private String actionId;
            /**
             * order, like status and remark below, has no annotation, so its key is the field name
             * itself.
             */
            private String order;
            @SerializedName("attr_id")
            private String attrId;
            @SerializedName("attr_value")
            private String attrValue;
            @SerializedName("cond_id")
            private String condId = "0";
            /**
             * The delay is text, and no unit or range is checked here.
             */
            @SerializedName("delay_time")
            private String delayTime;
            @SerializedName("device_id")
            private String deviceId;
            @SerializedName("device_type")
            private String deviceType;
            private String status = "0";
            private String remark;

            public String getActionId() {
                return actionId;
            }

            public String getAttrId() {
                return attrId;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public String getCondId() {
                return condId;
            }

            public String getDelayTime() {
                return delayTime;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public String getOrder() {
                return order;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public void setActionId(String actionId) {
                this.actionId = actionId;
            }

            public void setAttrId(String attrId) {
                this.attrId = attrId;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }

            public void setCondId(String condId) {
                this.condId = condId;
            }

            public void setDelayTime(String delayTime) {
                this.delayTime = delayTime;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}

/*
 * Describes the request that writes an automation. It sends op command 10018 with op code "w" and
 * the automation's id, name, image, type, push message and creation date. It also sends exec and
 * status strings with preset defaults. AutoList.Publish reads with the same command and op code
 * "r", and AutoEnablePublish updates with "u". The nested Config groups Action, Condition and
 * Scene lists under action_list, condition_list and scene_list, matching the keys of
 * AutoDetail.Recv.Content on the reply side. The reply types there add link_id, and their
 * Condition has no order_index.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AutoCreatePublish extends DataPublish{
    /**
     * link_id is the same key AutoDetail.Publish, AutoEnablePublish and AutoList.Recv.Auto use for
     * the automation id.
     */
    @SerializedName("link_id")
    private String autoId;
    /**
     * These field initializers run before either constructor body, so autoImg, execStatus,
     * execType, xor, status and remark always start with their values. Fields without an
     * initializer, such as autoId, autoName and createDate, stay null until set, and Gson's
     * default output leaves null fields out.
     */
    @SerializedName("link_img")
    private String autoImg = "";
    @SerializedName("link_name")
    private String autoName;
    @SerializedName("auto_push_msg")
    private String autoPushMsg;
    @SerializedName("link_type")
    private String autoType;
    @SerializedName("create_date")
    private String createDate;
    /**
     * exec_status and exec_type start as "0" and "user"; AutoList.Recv.Auto reads the same keys
     * back.
     */
    @SerializedName("exec_status")
    private String execStatus = "0";
    @SerializedName("exec_type")
    private String execType = "user";
    private String xor = "0";
    private String status = "1";
    private String remark = "";

    /**
     * Header-only constructor: it sets the same op command, op code, type and subtype as the
     * two-argument one but leaves user and host to the caller.
     */
    public AutoCreatePublish() {
        setOpCmd("10018");
        setOpCode("w");
        setSubtype("alnonix-config");
        setType("config");
    }

    public String getAutoId() {
        return autoId;
    }

    public String getAutoImg() {
        return autoImg;
    }

    public String getAutoName() {
        return autoName;
    }

    public String getAutoPushMsg() {
        return autoPushMsg;
    }

    public String getAutoType() {
        return autoType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getExecStatus() {
        return execStatus;
    }

    public String getExecType() {
        return execType;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getXor() {
        return xor;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public void setAutoImg(String autoImg) {
        this.autoImg = autoImg;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

    public void setAutoPushMsg(String autoPushMsg) {
        this.autoPushMsg = autoPushMsg;
    }

    public void setAutoType(String autoType) {
        this.autoType = autoType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExecStatus(String execStatus) {
        this.execStatus = execStatus;
    }

    public void setExecType(String execType) {
        this.execType = execType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setXor(String xor) {
        this.xor = xor;
    }

    /**
     * It does not delegate to the no-argument constructor, so the header values are written out
     * twice, and any change to them belongs in both places.
     */
    public AutoCreatePublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);

        setOpCmd("10018");
        setOpCode("w");
        setSubtype("alnonix-config");
        setType("config");
    }


    /**
     * Bundles an automation's three lists. Setters replace a list outright, and Gson writes a null
     * list only if it is configured to serialize nulls.
     */
    public static class Config {
        @SerializedName("action_list")
        private List<Action> actionList;
        @SerializedName("condition_list")
        private List<Condition> conditionList;
        @SerializedName("scene_list")
        private List<Scene> sceneList;

        /**
         * Starts with empty ArrayLists rather than null, so getActionList().add(...) works on a
         * fresh Config and Gson writes [] instead of dropping the key.
         */
        public Config() {
            this.actionList = new ArrayList<>();
            this.conditionList = new ArrayList<>();
            this.sceneList = new ArrayList<>();
        }

        /**
         * Keeps the caller's list objects, not copies, so later changes to those lists show up in
         * this Config, and passing null leaves that key null.
         */
        public Config(List<Action> actionList, List<Condition> conditionList, List<Scene> sceneList) {
            this.actionList = actionList;
            this.conditionList = conditionList;
            this.sceneList = sceneList;
        }

        public List<Action> getActionList() {
            return actionList;
        }

        public List<Condition> getConditionList() {
            return conditionList;
        }

        public List<Scene> getSceneList() {
            return sceneList;
        }

        public void setActionList(List<Action> actionList) {
            this.actionList = actionList;
        }

        public void setConditionList(List<Condition> conditionList) {
            this.conditionList = conditionList;
        }

        public void setSceneList(List<Scene> sceneList) {
            this.sceneList = sceneList;
        }
    }

    /**
     * One condition linked into the automation by cond_id. cond_img starts as "0" and the other
     * fields start null; order_index is a string and is never parsed here.
     */
    public static class Condition {
        @SerializedName("cond_img")
        private String img = "0";
        @SerializedName("cond_name")
        private String name;
        @SerializedName("cond_id")
        private String id;
        @SerializedName("order_index")
        private String orderIndex;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getOrderIndex() {
            return orderIndex;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderIndex(String orderIndex) {
            this.orderIndex = orderIndex;
        }
    }

    /**
     * One device step of the automation: device id and type, attribute id and value, a delay and
     * an order index.
     */
    public static class Action {
        @SerializedName("action_id")
        private String id;

        @SerializedName("device_id")
        private String deviceId;

        @SerializedName("device_type")
        private String deviceType;

        /**
         * attrId starts as "01", so a step built without setAttrId still sends that value;
         * AutoDetail's reply Action has no such default.
         */
        @SerializedName("attr_id")
        private String attrId = "01";

        @SerializedName("attr_value")
        private String attrValue;

        /**
         * delay_time and order_index are strings; no unit, range or number format is checked here.
         */
        @SerializedName("delay_time")
        private String delayTime;

        @SerializedName("order_index")
        private String orderIndex;

        public String getAttrId() {
            return attrId;
        }

        public String getAttrValue() {
            return attrValue;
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

        public String getId() {
            return id;
        }

        public String getOrderIndex() {
            return orderIndex;
        }

        public void setAttrId(String attrId) {
            this.attrId = attrId;
        }

        public void setAttrValue(String attrValue) {
            this.attrValue = attrValue;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderIndex(String orderIndex) {
            this.orderIndex = orderIndex;
        }
    }

    /**
     * A scene linked into the automation. It has no field defaults, so every value is null until
     * set and Gson's default output omits it.
     */
    public static class Scene {
        @SerializedName("scene_id")
        private String id;
        @SerializedName("scene_name")

        private String name;
        @SerializedName("scene_img")

        private String img;
        @SerializedName("order_index")

        private String orderIndex;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getOrderIndex() {
            return orderIndex;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderIndex(String orderIndex) {
            this.orderIndex = orderIndex;
        }


    }
}

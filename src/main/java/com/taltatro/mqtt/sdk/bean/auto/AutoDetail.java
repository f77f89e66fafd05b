/*
 * Pairs the read request for one automation's full setup with the shape of its reply. Publish
 * sends op command 10019, op code "r" and the automation id under link_id, with the inherited
 * config sent empty. Recv reads config as a list of Content, each holding action, condition and
 * scene lists whose items carry link_id back to their automation. AutoFullDetail.Action and
 * AutoFullDetail.Scene extend and copy the Content item types. Conditions in that full view come
 * from AutoConditionAction rather than Content.Condition.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AutoDetail {

    /**
     * Only userId, hostId and autoId vary; the op command, op code, type and subtype are fixed by
     * the constructor.
     */
    public static class Publish extends DataPublish {

        @SerializedName("link_id")
        private String autoId;

        /**
         * The host id is passed through as given, whereas AutoEnablePublish always sends an empty
         * host.
         */
        public Publish(String userId, String hostId, String autoId) {
            this.autoId = autoId;

            setUserId(userId);
            setHostId(hostId);
            setConfig("");

            setOpCmd("10019");
            setOpCode("r");

            setSubtype("alnonix-config");
            setType("config");
        }

        public String getAutoId() {
            return autoId;
        }

        public void setAutoId(String autoId) {
            this.autoId = autoId;
        }
    }

    /**
     * A reply without the config key leaves config null, so check it before indexing; an empty
     * JSON array gives an empty list.
     */
    public static class Recv extends DataRecv {
        private List<Content> config;

        public List<Content> getConfig() {
            return config;
        }

        public void setConfig(List<Content> config) {
            this.config = config;
        }

        /**
         * The list keys match AutoCreatePublish.Config, so writing and reading an automation use
         * the same names for its three parts. Any list the reply omits stays null.
         */
        public static class Content {
            @SerializedName("action_list")
            private List<Action> actionList;
            @SerializedName("condition_list")
            private List<Condition> conditionList;
            @SerializedName("scene_list")
            private List<Scene> sceneList;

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

            /**
             * Has the same keys as AutoCreatePublish.Action plus link_id, but no defaults, so
             * attrId is null rather than "01" when the reply omits it.
             */
            public static class Action {
                @SerializedName("link_id")
                private String autoId;

                @SerializedName("action_id")
                private String id;

                @SerializedName("device_id")
                private String deviceId;

                @SerializedName("device_type")
                private String deviceType;

                /**
                 * attr_id and attr_value form the attribute/value pair of the step; both are kept
                 * as received strings.
                 */
                @SerializedName("attr_id")
                private String attrId;

                @SerializedName("attr_value")
                private String attrValue;

                /**
                 * delay_time and order_index arrive as strings. Gson keeps list items in reply
                 * order, and nothing here sorts by order_index.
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

                public String getAutoId() {
                    return autoId;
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

                public void setAutoId(String autoId) {
                    this.autoId = autoId;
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
             * Mirrors AutoCreatePublish.Scene with an extra link_id back to the automation;
             * AutoFullDetail.Scene copies all five fields.
             */
            public static class Scene {
                @SerializedName("link_id")
                private String autoId;

                @SerializedName("scene_id")
                private String id;

                @SerializedName("scene_name")
                private String name;

                @SerializedName("scene_img")
                private String img;

                @SerializedName("order_index")
                private String orderIndex;

                public String getAutoId() {
                    return autoId;
                }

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

                public void setAutoId(String autoId) {
                    this.autoId = autoId;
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
             * Unlike AutoCreatePublish.Condition, this reply type has no order_index and no "0"
             * default for cond_img. AutoFullDetail does not copy it; it uses AutoConditionAction
             * for conditions.
             */
            public static class Condition {
                @SerializedName("link_id")
                private String autoId;

                @SerializedName("cond_id")
                private String id;

                @SerializedName("cond_name")
                private String name;

                @SerializedName("cond_img")
                private String img;

                public String getAutoId() {
                    return autoId;
                }

                public String getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public void setAutoId(String autoId) {
                    this.autoId = autoId;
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
            }
        }
    }
}

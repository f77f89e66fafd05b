/*
 * Models the query for the scenes bound to one switch device: Publish sends the request and
 * BindSceneRecv is the shape of the reply. Publish adds a device_id key to the common routing
 * fields and fixes command 10021, op code "r" and the config type and subtype pair. Each reply
 * entry describes a device with eight numbered binding slots: switch_bind_0 to switch_bind_7 hold
 * scene ids and switch_bind_name_0 to switch_bind_name_7 hold the matching names. Slot n of the
 * ids and slot n of the names belong together, so code that reads one index should read the same
 * index of the other.
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 查询开关绑定的场景列表
 */
public class SceneSwitchBind {

    /**
     * Unlike SceneList.Publish, this request has a field of its own, so its JSON gains a device_id
     * key next to the inherited routing fields.
     */
    public static class Publish extends DataPublish {

        @SerializedName("device_id")
        private String deviceId;

        /**
         * The switch's device id is the only value taken beyond the user and host ids; every other
         * routing value is a constant.
         */
        public Publish(String userId, String hostId, String deviceId) {
            this.deviceId = deviceId;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10021");
            setOpCode("r");
            setSubtype("alnonix-config");
            setType("config");
        }

        public String getDeviceId() {
            return deviceId;
        }

        /**
         * Changing deviceId after construction changes which device the request asks about the
         * next time it is serialised.
         */
        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    /**
     * Reply model; config is a list of device entries and is null when the reply has no config
     * key.
     */
    public static class BindSceneRecv extends DataRecv {
        private List<Scene> config;

        public List<Scene> getConfig() {
            return config;
        }

        public void setConfig(List<Scene> config) {
            this.config = config;
        }

        /**
         * One device together with its binding slots. Every value is the string as sent, including
         * electQuantity and the two on/off flags, so callers do any conversion.
         */
        public static class Scene {
            @SerializedName("create_time")
            private String createTime;
            @SerializedName("device_id")
            private String deviceId;
            @SerializedName("device_name")
            private String deviceName;
            @SerializedName("device_type")
            private String deviceType;
            @SerializedName("elect_quantity")
            private String electQuantity;
            /**
             * onOffNet maps the onoffnet key and online maps onoffline; the field names do not
             * mirror the keys, so match reply JSON by the annotation, not by the field name.
             */
            @SerializedName("onoffnet")
            private String onOffNet;
            @SerializedName("onoffline")
            private String online;
            /**
             * Each slot is a separate field so that each can carry its own JSON key; a slot
             * missing from the reply stays null.
             */
            @SerializedName("switch_bind_0")
            private String sceneId0;
            @SerializedName("switch_bind_1")
            private String sceneId1;
            @SerializedName("switch_bind_2")
            private String sceneId2;
            @SerializedName("switch_bind_3")
            private String sceneId3;
            @SerializedName("switch_bind_4")
            private String sceneId4;
            @SerializedName("switch_bind_5")
            private String sceneId5;
            @SerializedName("switch_bind_6")
            private String sceneId6;
            @SerializedName("switch_bind_7")
            private String sceneId7;
            /**
             * Name slots parallel the id slots, so sceneName3 is the name for sceneId3. Nothing
             * here keeps the two in step, so a reply that fills one and not the other leaves its
             * partner null.
             */
            @SerializedName("switch_bind_name_0")
            private String sceneName0;
            @SerializedName("switch_bind_name_1")
            private String sceneName1;
            @SerializedName("switch_bind_name_2")
            private String sceneName2;
            @SerializedName("switch_bind_name_3")
            private String sceneName3;
            @SerializedName("switch_bind_name_4")
            private String sceneName4;
            @SerializedName("switch_bind_name_5")
            private String sceneName5;
            @SerializedName("switch_bind_name_6")
            private String sceneName6;
            @SerializedName("switch_bind_name_7")
            private String sceneName7;

            public String getCreateTime() {
                return createTime;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public String getElectQuantity() {
                return electQuantity;
            }

            public String getOnOffNet() {
                return onOffNet;
            }

            public String getOnline() {
                return online;
            }

            /**
             * Slots are read only through these indexed getters; to walk all eight, call
             * getSceneId0 through getSceneId7 in turn. For example, index 2 pairs getSceneId2 with
             * getSceneName2.
             */
            public String getSceneId0() {
                return sceneId0;
            }

            public String getSceneId1() {
                return sceneId1;
            }

            public String getSceneId2() {
                return sceneId2;
            }

            public String getSceneId3() {
                return sceneId3;
            }

            public String getSceneId4() {
                return sceneId4;
            }

            public String getSceneId5() {
                return sceneId5;
            }

            public String getSceneId6() {
                return sceneId6;
            }

            public String getSceneId7() {
                return sceneId7;
            }

            public String getSceneName0() {
                return sceneName0;
            }

            public String getSceneName1() {
                return sceneName1;
            }

            public String getSceneName2() {
                return sceneName2;
            }

            public String getSceneName3() {
                return sceneName3;
            }

            public String getSceneName4() {
                return sceneName4;
            }

            public String getSceneName5() {
                return sceneName5;
            }

            public String getSceneName6() {
                return sceneName6;
            }

            public String getSceneName7() {
                return sceneName7;
            }

            /**
             * Setters store values unchanged; Gson fills the fields directly, so these matter only
             * when a caller builds or edits an entry itself.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public void setElectQuantity(String electQuantity) {
                this.electQuantity = electQuantity;
            }

            public void setOnOffNet(String onOffNet) {
                this.onOffNet = onOffNet;
            }

            public void setOnline(String online) {
                this.online = online;
            }

            /**
             * Changing one slot's id does not touch its name slot; set both when editing a binding
             * in code.
             */
            public void setSceneId0(String sceneId0) {
                this.sceneId0 = sceneId0;
            }

            public void setSceneId1(String sceneId1) {
                this.sceneId1 = sceneId1;
            }

            public void setSceneId2(String sceneId2) {
                this.sceneId2 = sceneId2;
            }

            public void setSceneId3(String sceneId3) {
                this.sceneId3 = sceneId3;
            }

            public void setSceneId4(String sceneId4) {
                this.sceneId4 = sceneId4;
            }

            public void setSceneId5(String sceneId5) {
                this.sceneId5 = sceneId5;
            }

            public void setSceneId6(String sceneId6) {
                this.sceneId6 = sceneId6;
            }

            public void setSceneId7(String sceneId7) {
                this.sceneId7 = sceneId7;
            }

            public void setSceneName0(String sceneName0) {
                this.sceneName0 = sceneName0;
            }

            public void setSceneName1(String sceneName1) {
                this.sceneName1 = sceneName1;
            }

            public void setSceneName2(String sceneName2) {
                this.sceneName2 = sceneName2;
            }

            public void setSceneName3(String sceneName3) {
                this.sceneName3 = sceneName3;
            }

            public void setSceneName4(String sceneName4) {
                this.sceneName4 = sceneName4;
            }

            public void setSceneName5(String sceneName5) {
                this.sceneName5 = sceneName5;
            }

            public void setSceneName6(String sceneName6) {
                this.sceneName6 = sceneName6;
            }

            public void setSceneName7(String sceneName7) {
                this.sceneName7 = sceneName7;
            }
        }
    }
}

/*
 * Holds the message models for the scene-list query over MQTT: Publish builds the outgoing request
 * and Recv is the shape a reply is parsed into. Publish fills every routing field in its
 * constructor, so a caller supplies only the user and host ids, while the command value 10014, op
 * code "r" and the type and subtype pair are fixed. Recv carries the reply's config as a list of
 * Scene entries, each a flat set of string fields whose JSON keys come from Gson's SerializedName
 * annotations. No value is checked or converted, so dates, status and ids stay exactly as the
 * reply sent them.
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 场景列表相关 mqtt 主题数据模型
 */
public class SceneList {

    /**
     * Request for one user's scenes on one host; it declares no fields of its own, so everything
     * it sends comes from DataPublish.
     */
    public static class Publish extends DataPublish {

        /**
         * Only the user and host ids come from the arguments; every other routing value is a
         * constant, and config is the empty string.
         */
        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10014");
            setOpCode("r");
            setSubtype("alnonix-config");
            setType("config");
        }
    }

    /**
     * Reply model whose config is a list of scenes. Gson leaves it null when the reply has no
     * config key and makes it an empty list when the reply sends an empty array.
     */
    public static class Recv extends DataRecv {
        private List<Scene> config;

        public List<Scene> getConfig() {
            return config;
        }

        public void setConfig(List<Scene> config) {
            this.config = config;
        }

        /**
         * 场景
         */
        public static class Scene {
            /**
             * 创建时间
             */
            @SerializedName("create_date")
            private String createDate;

            /**
             * 执行类型
             */
            @SerializedName("exec_type")
            private String execType;

            /**
             * id
             */
            @SerializedName("scene_id")
            private String id;

            /**
             * 图标
             */
            @SerializedName("scene_img")
            private String img;

            /**
             * 名称
             */
            @SerializedName("scene_name")
            private String name;

            /**
             * 一级区域 id
             */
            @SerializedName("area_one_id")
            private String primaryAreaId;

            /**
             * 一级区域名称
             */
            @SerializedName("area_one_name")
            private String primaryAreaName;

            /**
             * 备注
             */
            private String remark;

            /**
             * 二级区域 id
             */
            @SerializedName("area_two_id")
            private String secondaryAreaId;

            /**
             * 二级区域名称
             */
            @SerializedName("area_two_name")
            private String secondaryAreaName;

            /**
             * 当前状态
             */
            private String status;

            /**
             * Holds the scene_type key; typeId below is bound to the separate scene_type_id key,
             * so the two are read independently.
             */
            @SerializedName("scene_type")
            private String type;

            /**
             * 类型 id
             */
            @SerializedName("scene_type_id")
            private String typeId;

            /**
             * 更新时间
             */
            @SerializedName("update_date")
            private String updateDate;

            /**
             * 用户的 id
             */
            @SerializedName("scene_user_id")
            private String userId;

            /**
             * All accessors here return and store the raw strings as parsed; none trims, validates
             * or parses them, so callers convert createDate and updateDate themselves.
             */
            public String getCreateDate() {
                return createDate;
            }

            public String getExecType() {
                return execType;
            }

            /**
             * Returns the value of the scene_id key; the JSON key is fixed by the annotation, so
             * renaming the field is harmless but changing the annotation changes what is read.
             */
            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getPrimaryAreaId() {
                return primaryAreaId;
            }

            public String getPrimaryAreaName() {
                return primaryAreaName;
            }

            /**
             * remark and status carry no SerializedName, so Gson binds them to the JSON keys
             * "remark" and "status", the field names themselves; renaming either field changes the
             * key it reads.
             */
            public String getRemark() {
                return remark;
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

            public String getType() {
                return type;
            }

            public String getTypeId() {
                return typeId;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getUserId() {
                return userId;
            }

            /**
             * Gson writes the fields directly, so the setters matter only when code builds or
             * edits a Scene itself.
             */
            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setExecType(String execType) {
                this.execType = execType;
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

            public void setPrimaryAreaId(String primaryAreaId) {
                this.primaryAreaId = primaryAreaId;
            }

            public void setPrimaryAreaName(String primaryAreaName) {
                this.primaryAreaName = primaryAreaName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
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

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}

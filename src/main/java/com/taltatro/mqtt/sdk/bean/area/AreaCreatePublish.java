/*
 * Builds a write request (op code w) that creates an area, and defines the beans that describe
 * primary and secondary areas. Unlike the fixed-command messages, the caller chooses both the
 * config string and the command, so the same class serves any create command. AreaPrimary and
 * AreaSecondary are not fields of the request and nothing here embeds them, so a caller must turn
 * them into the config string itself.
 */
package com.taltatro.mqtt.sdk.bean.area;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class AreaCreatePublish extends DataPublish {

    public AreaCreatePublish(String userId, String hostId, String config, String opCmd) {
        super();
        this.setUserId(userId);
        this.setHostId(hostId);

        // Config is taken as already-formed text and stored as given; null or malformed input is
        // not checked here.
        this.setConfig(config);
        this.setOpCmd(opCmd);
        this.setOpCode("w");
        this.setSubtype("alnonix-config");
        this.setType("config");
    }

    public static class AreaPrimary {
        @SerializedName(value = "area_id")
        private String id;
        @SerializedName(value = "area_name")
        private String name;
        @SerializedName(value = "area_img")
        private String img;
        @SerializedName(value = "area_lock_flag")
        private String lockFlag;
        @SerializedName(value = "area_level")
        private String level;
        @SerializedName(value = "create_date")
        private String createDate;//时间

        /**
         * Status starts at 0 and remark at an empty string, so under Gson's default of dropping
         * nulls both keys are still written even when the caller never sets them.
         */
        private String status = "0"; // 创建时给0
        private String remark = "";

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getLevel() {
            return level;
        }

        public String getLockFlag() {
            return lockFlag;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLockFlag(String lockFlag) {
            this.lockFlag = lockFlag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Gson serializes inherited fields too, so a secondary area carries every primary key,
     * including area_level, plus parent_id and area_type_code.
     */
    public static class AreaSecondary extends AreaPrimary {

        //area_level 在AreaPrimary基础上
        @SerializedName(value = "parent_id")
        private String parentId;
        @SerializedName(value = "area_type_code")
        private String typeCode;

        public String getParentId() {
            return parentId;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }


}

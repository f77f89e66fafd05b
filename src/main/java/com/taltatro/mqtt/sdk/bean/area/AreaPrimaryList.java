/*
 * Requests and decodes the whole area tree for one host. Publish is a read (op code r) under
 * command 1000F with an empty config and a read_all key. Recv is the reply: its config list holds
 * primary areas, and each one carries its secondary areas under childlist. The nested beans mirror
 * the JSON keys through SerializedName, so a renamed key on the wire only needs its matching tag
 * changed.
 */
package com.taltatro.mqtt.sdk.bean.area;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AreaPrimaryList {

    /**
     * Takes only the user and host, because reading everything needs no area id; the header is
     * fixed and read_all stays at its default.
     */
    public static class Publish extends DataPublish {
        public Publish(String userId, String hostId) {
            super();
            // User and host are applied through inherited setters before the fixed header values,
            // and neither is checked for null.
            this.setUserId(userId);
            this.setHostId(hostId);

            this.setConfig("");
            this.setOpCmd("1000F");
            this.setOpCode("r");
            this.setSubtype("alnonix-config");
            this.setType("config");
        }

        /**
         * 读取所有区域字符
         */
        @SerializedName(value = "read_all")
        private String readAll = "";

        /**
         * readAll starts as an empty string rather than null, so Gson, which drops null fields by
         * default, still writes the read_all key.
         */
        public String getReadAll() {
            return readAll;
        }

        public void setReadAll(String readAll) {
            this.readAll = readAll;
        }
    }

    /**
     * Reply bean; Gson fills config from the reply's config array, leaving it null if the key is
     * absent and empty if the array is empty.
     */
    public static class Recv extends DataRecv {
        private List<PrimaryArea> config;

        /**
         * The list returned is the one Gson built, in the order the reply lists the primary areas.
         */
        public List<PrimaryArea> getConfig() {
            return config;
        }

        public void setConfig(List<PrimaryArea> config) {
            this.config = config;
        }

        //主分区
        public static class PrimaryArea {
            /**
             * Each key maps to a shorter field name, for example area_name to name and area_img to
             * img; remark and status keep their own names.
             */
            @SerializedName(value = "area_id")
            private String id;
            @SerializedName(value = "host_id")
            private String hostId;
            /**
             * Dates are kept as raw strings, with no parsing or format check here.
             */
            @SerializedName(value = "create_date")
            private String createDate;//时间
            @SerializedName(value = "area_level")
            private String level;
            @SerializedName(value = "area_lock_flag")
            private String lockFlag;
            @SerializedName(value = "area_name")
            private String name;
            @SerializedName(value = "area_img")
            private String img;

            private String remark;
            private String status;

            /**
             * Secondary areas arrive nested under childlist; a primary area whose reply lacks that
             * key decodes with a null list, so code iterating it must handle null.
             */
            @SerializedName(value = "childlist")
            private List<SecondaryArea> secondaryAreaList;


            public String getCreateDate() {
                return createDate;
            }

            public String getHostId() {
                return hostId;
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

            /**
             * Returns the stored list itself, so changes made through it alter this bean.
             */
            public List<SecondaryArea> getSecondaryAreaList() {
                return secondaryAreaList;
            }

            public String getStatus() {
                return status;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setHostId(String hostId) {
                this.hostId = hostId;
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

            /**
             * Replaces the whole child list; there is no add or remove helper, so adding one child
             * means setting a list that contains it.
             */
            public void setSecondaryAreaList(List<SecondaryArea> secondaryAreaList) {
                this.secondaryAreaList = secondaryAreaList;
            }

            public void setStatus(String status) {
                this.status = status;
            }


            //副分区
            public static class SecondaryArea {
                /**
                 * Unlike PrimaryArea, this level has parent_id and area_type_code but no host_id.
                 */
                @SerializedName(value = "area_id")
                private String id;
                @SerializedName(value = "parent_id")
                private String parentId;
                @SerializedName(value = "create_date")
                private String createDate;//时间
                @SerializedName(value = "area_level")
                private String level;
                @SerializedName(value = "area_lock_flag")
                private String lockFlag;
                @SerializedName(value = "area_name")
                private String name;
                @SerializedName(value = "area_img")
                private String img;
                @SerializedName(value = "area_type_code")
                private String typeCode;
                private String remark;
                private String status;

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

                public String getParentId() {
                    return parentId;
                }

                public String getRemark() {
                    return remark;
                }

                public String getStatus() {
                    return status;
                }

                /**
                 * The type code is a raw string, and nothing here restricts its values.
                 */
                public String getTypeCode() {
                    return typeCode;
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

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setTypeCode(String typeCode) {
                    this.typeCode = typeCode;
                }
            }
        }

    }
}

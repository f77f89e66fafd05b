/*
 * Pairs a request and a reply for listing the objects tied to one area. Publish carries area_id
 * and obj_type on a read message (op code r, command 10011, config subtype and type), with config
 * left empty. Recv is the reply bean: Gson fills its config list with Objects entries, and each
 * entry holds device and scene lists of the nested Object record. JSON keys come from the
 * SerializedName tags; fields without a tag use their own names.
 */
package com.taltatro.mqtt.sdk.bean.area;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AreaAllObject {

    /**
     * Request bean whose routing fields are all fixed in the constructor, so callers only supply
     * the user, host, area and object type.
     */
    public static class Publish extends DataPublish {
        public Publish(String userId, String hostId,
                       String areaId, String objType) {
            super();
            this.areaId = areaId;
            this.objType = objType;

            this.setUserId(userId);
            this.setHostId(hostId);

            // Config is set to an empty string rather than left null, since the area and type
            // travel in their own keys.
            this.setConfig("");
            this.setOpCmd("10011");
            this.setOpCode("r");
            this.setSubtype("alnonix-config");
            this.setType("config");
        }

        @SerializedName(value = "area_id")
        private String areaId;

        @SerializedName(value = "obj_type")
        private String objType;

        public String getAreaId() {
            return areaId;
        }

        public String getObjType() {
            return objType;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setObjType(String objType) {
            this.objType = objType;
        }
    }

    public static class Recv extends DataRecv {

        /**
         * Gson leaves this list null when the reply has no config key, and empty when the array is
         * empty.
         */
        private List<Objects> config;

        public List<Objects> getConfig() {
            return config;
        }

        public void setConfig(List<Objects> config) {
            this.config = config;
        }

        /**
         * Inside this class, Object names the nested record below, not java.lang.Object, so both
         * lists hold typed entries that Gson fills field by field.
         */
        public static class Objects {
            private List<Object> device;

            private List<Object> scene;

            public List<Object> getDevice() {
                return device;
            }

            public List<Object> getScene() {
                return scene;
            }

            public void setDevice(List<Object> device) {
                this.device = device;
            }

            public void setScene(List<Object> scene) {
                this.scene = scene;
            }

            public static class Object {
                @SerializedName(value = "area_id")
                private String areaId;
                @SerializedName(value = "create_date")
                private String createDate;
                /**
                 * The reply's obj_id and obj_name keys map to the shorter id and name fields.
                 */
                @SerializedName(value = "obj_id")
                private String id;
                @SerializedName(value = "obj_name")
                private String name;

                private String remark;

                private String status;

                public String getAreaId() {
                    return areaId;
                }

                public String getCreateDate() {
                    return createDate;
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

                public String getStatus() {
                    return status;
                }

                public void setAreaId(String areaId) {
                    this.areaId = areaId;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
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

                public void setStatus(String status) {
                    this.status = status;
                }
            }

        }
    }
}

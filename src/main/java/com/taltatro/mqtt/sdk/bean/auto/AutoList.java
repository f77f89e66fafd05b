/*
 * Pairs the request that lists automations with the shape of its reply. Publish sends op command
 * 10018, op code "r" and a readtype string, with user and host from the caller and the inherited
 * config sent empty. Recv reads config as a list of Auto summaries. Their fields mirror what
 * AutoCreatePublish writes, plus a user_id. Auto is Serializable, so a summary can pass through
 * Java serialization.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AutoList {

    public static class Publish extends DataPublish {

        /**
         * readtype is sent exactly as given; this class defines no allowed values.
         */
        @SerializedName("readtype")
        private String readType;

        public Publish(String userId, String hostId, String readType) {
            this.readType = readType;

            setUserId(userId);
            setHostId(hostId);
            setConfig("");

            setOpCmd("10018");
            setOpCode("r");

            setSubtype("alnonix-config");
            setType("config");
        }

        public String getReadType() {
            return readType;
        }

        public void setReadType(String readType) {
            this.readType = readType;
        }
    }

    public static class Recv extends DataRecv {
        /**
         * Null when the reply has no config key; an empty JSON array gives an empty list.
         */
        private List<Auto> config;

        public List<Auto> getConfig() {
            return config;
        }

        public void setConfig(List<Auto> config) {
            this.config = config;
        }

        /**
         * Java serialization writes every instance field here, all Strings. The fixed
         * serialVersionUID lets a stored or passed form still load after compatible changes such
         * as adding a field, while changing the number makes older forms fail with
         * InvalidClassException.
         */
        public static class Auto implements Serializable{
            private static final long serialVersionUID = -2428175134067875840L;
            /**
             * Read from link_id, the key AutoDetail.Publish and AutoEnablePublish use for the
             * automation id.
             */
            @SerializedName("link_id")
            private String id;

            @SerializedName("link_name")
            private String name;

            @SerializedName("auto_push_msg")
            private String autoPushMsg;

            @SerializedName("link_type")
            private String type;

            /**
             * user_id is read here but has no matching field in AutoCreatePublish.
             */
            @SerializedName("user_id")
            private String userId;

            @SerializedName("create_date")
            private String createDate;

            @SerializedName("link_img")
            private String img;

            /**
             * exec_status and exec_type come back as strings; AutoCreatePublish writes them with
             * defaults "0" and "user".
             */
            @SerializedName("exec_status")
            private String execStatus;

            @SerializedName("exec_type")
            private String execType;

            /**
             * xor, status and remark have no SerializedName, so Gson maps them by field name.
             * AutoCreatePublish sends the same keys with defaults "0", "1" and "". All three are
             * null here when the reply omits them.
             */
            private String xor;


            private String status;

            private String remark;

            public String getAutoPushMsg() {
                return autoPushMsg;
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

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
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

            public String getType() {
                return type;
            }

            public String getUserId() {
                return userId;
            }

            public String getXor() {
                return xor;
            }

            public void setAutoPushMsg(String autoPushMsg) {
                this.autoPushMsg = autoPushMsg;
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

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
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

            public void setType(String type) {
                this.type = type;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setXor(String xor) {
                this.xor = xor;
            }
        }
    }
}

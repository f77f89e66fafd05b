/*
 * Reads the gateway type of a host and models the reply. Recv can carry a single type, through
 * gateway_type, type_name and type_desc at the top level, and also a config list of
 * HostTypeListItem entries that use the same three keys. Either part may be filled, so a caller
 * may need to check which one is present. HostTypeSettingPublish sets the type.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 获取主机类型
 */
public class HostType {
    /**
     * Reads the gateway type. It shares opCmd 30000 with HostTypeSettingPublish, which writes with
     * opCode "w". It uses "system" and "alnonix-system", not the config pair.
     */
    public static class Publish extends DataPublish {
        /**
         * Sets config to an empty string before opCmd and opCode; deviceId becomes the inherited
         * host id.
         */
        public Publish(String appUserId, String deviceId) {
            setUserId(appUserId);
            setHostId(deviceId);
            setType("system");
            setSubtype("alnonix-system");
            setConfig("");
            setOpCmd("30000");
            setOpCode("r");
        }
    }

    public static class Recv extends DataRecv{

        /**
         * Left null when the reply has no config key. The scalar fields below are filled on their
         * own, so any of them can be null whether or not the list is present.
         */
        private List<HostTypeListItem> config;
        @SerializedName("gateway_type")
        private String hostType;
        @SerializedName("type_desc")
        private String typeDesc;
        @SerializedName("type_name")
        private String typeName;

        public List<HostTypeListItem> getConfig() {
            return config;
        }

        public String getHostType() {
            return hostType;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setConfig(List<HostTypeListItem> config) {
            this.config = config;
        }

        public void setHostType(String hostType) {
            this.hostType = hostType;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Uses the same three keys as the top-level fields of Recv, so each item describes one
         * gateway type in the same form.
         */
        public static class HostTypeListItem {

            @SerializedName("gateway_type")
            private String hostType;
            @SerializedName("type_name")
            private String typeName;
            @SerializedName("type_desc")
            private String typeDesc;

            public String getHostType() {
                return hostType;
            }

            public String getTypeDesc() {
                return typeDesc;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setHostType(String hostType) {
                this.hostType = hostType;
            }

            public void setTypeDesc(String typeDesc) {
                this.typeDesc = typeDesc;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }


        }
    }
}

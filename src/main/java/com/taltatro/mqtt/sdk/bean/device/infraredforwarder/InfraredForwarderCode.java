/*
 * Models the infrared code lookup. Publish is sent with a remote's identifiers, and Recv unpacks
 * the matching codes into a list of Code entries. Gson maps each field through @SerializedName, so
 * the wire names are run-together lowercase keys like "keyid" and "remoteid", not the Java field
 * names.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Groups the query message for infrared codes with its reply. Unlike the alnonix-config messages, it
 * uses opcmd "01" and empty subtype and type.
 */
public class InfraredForwarderCode {

    /**
     * Reply to Publish. config stays null when the reply has no config key, so callers of
     * getConfig must allow for null as well as an empty list.
     */
    public static class Recv extends DataRecv {

        private List<Code> config;

        public List<Code> getConfig() {
            return config;
        }

        public void setConfig(List<Code> config) {
            this.config = config;
        }

        /**
         * One element of the reply's config array. Every field is a String, so a numeric value in
         * the JSON is read as its text form.
         */
        public static class Code {

            @SerializedName("brandid")
            private String brandId;
            @SerializedName("brandname")
            private String brandName;
            @SerializedName("keyid")
            private String keyId;
            @SerializedName("keyname")
            private String keyName;
            @SerializedName("keynum")
            private String keyNum;
            @SerializedName("keyvalue")
            private String keyValue;
            @SerializedName("remoteid")
            private String remoteId;
            @SerializedName("typeid")
            private String typeId;
            @SerializedName("typename")
            private String typeName;

            public String getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getKeyId() {
                return keyId;
            }

            public String getKeyName() {
                return keyName;
            }

            public String getKeyNum() {
                return keyNum;
            }

            public String getKeyValue() {
                return keyValue;
            }

            public String getRemoteId() {
                return remoteId;
            }

            public String getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setKeyId(String keyId) {
                this.keyId = keyId;
            }

            public void setKeyName(String keyName) {
                this.keyName = keyName;
            }

            public void setKeyNum(String keyNum) {
                this.keyNum = keyNum;
            }

            public void setKeyValue(String keyValue) {
                this.keyValue = keyValue;
            }

            public void setRemoteId(String remoteId) {
                this.remoteId = remoteId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }

    /**
     * The constructor fixes the routing fields and an empty config. The four identifiers below
     * start null and are filled only through the setters.
     */
    public static class Publish extends DataPublish {

        /**
         * Written under the key "brankid", which InfraredForwarderFit.Publish also uses. Replies
         * carry the brand id as "brandid" in Code.
         */
        @SerializedName("brankid")
        private String brandId;
        @SerializedName("keyid")
        private String keyId;
        @SerializedName("remoteid")
        private String remoteId;
        @SerializedName("typeid")
        private String typeId;

        /**
         * Both ids go into the DataPublish fields. Opcode "Infrared_qry" is what separates this
         * from the Infrared_fit request, which also uses opcmd "01" with an empty subtype and
         * type.
         */
        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("Infrared_qry");
            setSubtype("");
            setType("");
        }

        public String getBrandId() {
            return brandId;
        }

        public String getKeyId() {
            return keyId;
        }

        public String getRemoteId() {
            return remoteId;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public void setRemoteId(String remoteId) {
            this.remoteId = remoteId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}

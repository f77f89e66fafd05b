/*
 * Models the request sent with opcode "Infrared_fit" and its reply. Publish carries the type,
 * brand and remote ids, and Recv unpacks the returned keys into Config entries. The request shares
 * opcmd "01" and the empty subtype and type with InfraredForwarderCode.Publish, and differs from
 * it only in opcode. Unlike that lookup, all three identifiers here are fixed at construction,
 * though setters can still change them before sending.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InfraredForwarderFit {

    public static class Recv extends DataRecv {

        /**
         * Null when the reply has no config key, since nothing initializes it.
         */
        private List<Config> config;

        public List<Config> getConfig() {
            return config;
        }

        public void setConfig(List<Config> config) {
            this.config = config;
        }

        /**
         * One element of the reply's config array, which Gson reads through the snake_case keys
         * below.
         */
        public static class Config {
            @SerializedName("image_code")
            private String imageCode;
            @SerializedName("key_id")
            private String keyId;
            @SerializedName("key_node")
            private String keyNode;
            @SerializedName("key_oper")
            private String keyOper;
            @SerializedName("key_value")
            private String keyValue;
            /**
             * The only non-String field. A JSON number is read directly and a missing key leaves
             * it at 0. A quoted number such as "3" is also accepted, but non-numeric text makes
             * Gson throw and fail the whole parse.
             */
            @SerializedName("order_id")
            private int orderId;

            public String getImageCode() {
                return imageCode;
            }

            public String getKeyId() {
                return keyId;
            }

            public String getKeyNode() {
                return keyNode;
            }

            public String getKeyOper() {
                return keyOper;
            }

            public String getKeyValue() {
                return keyValue;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setImageCode(String imageCode) {
                this.imageCode = imageCode;
            }

            public void setKeyId(String keyId) {
                this.keyId = keyId;
            }

            public void setKeyNode(String keyNode) {
                this.keyNode = keyNode;
            }

            public void setKeyOper(String keyOper) {
                this.keyOper = keyOper;
            }

            public void setKeyValue(String keyValue) {
                this.keyValue = keyValue;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }
        }
    }

    public static class Publish extends DataPublish {

        @SerializedName("typeid")
        private String typeId;

        /**
         * Sent as "brankid", the same key that InfraredForwarderCode.Publish uses for its brand
         * id.
         */
        @SerializedName("brankid")
        private String brandId;

        @SerializedName("remoteid")
        private String remoteId;

        /**
         * The routing fields are set first and the three ids last. The order does not matter,
         * because no setter here reads another field.
         */
        public Publish(String userId, String hostId, String typeId, String brandId, String remoteId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("Infrared_fit");
            setSubtype("");
            setType("");
            this.typeId = typeId;
            this.brandId = brandId;
            this.remoteId = remoteId;
        }

        public String getBrandId() {
            return brandId;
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

        public void setRemoteId(String remoteId) {
            this.remoteId = remoteId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}

/*
 * Gson model of the request and reply envelope, with getters and setters only. @SerializedName
 * maps the camel-case fields to the snake-case JSON keys and the data field to "datas"; the other
 * keys match the field names. No field has a default, so whoever builds an envelope must set the
 * head and the body.
 */
package com.taltatro.mqtt.sdk.bean.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The envelope of every request: head {cmd, time_stamp, session_id, version, uuid, topic} and body
 * {attributes: [status, info], datas: [payload]}. Replies come back in the same shape and are read
 * by MessageParseTask (head.cmd, head.time_stamp, body.attributes[0].status.errcode, body.datas[0]).
 */
public class BasePublish {

    private Head head;
    private Body body;

    public Head getHead() {
        return head;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public static class Head {
        private String cmd;
        @SerializedName("session_id")
        private String sessionId;
        private String version;
        @SerializedName("time_stamp")
        private String timeStamp;
        private String uuid;
        private String topic;

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }

    public static class Body {
        /**
         * Declared as List<Object> so that any bean (Status, Info, a payload) can be serialized
         * here. When a reply is parsed into this class, Gson fills these lists with its generic
         * maps, lists, strings and numbers, not typed beans.
         */
        private List<Object> attributes;
        /**
         * The JSON key is "datas", while the Java field and its accessors are named data.
         */
        @SerializedName("datas")
        private List<Object> data;

        public List<Object> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<Object> attributes) {
            this.attributes = attributes;
        }

        public List<Object> getData() {
            return data;
        }

        public void setData(List<Object> data) {
            this.data = data;
        }
    }
}

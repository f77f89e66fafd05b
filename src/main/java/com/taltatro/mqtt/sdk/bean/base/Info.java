/*
 * Gson model holding one nested info object with os and type strings. Both fields start as null,
 * so the code that builds the request sets them.
 */
package com.taltatro.mqtt.sdk.bean.base;

/**
 * The second entry of body.attributes in a request: {"info": {"os": ..., "type": "app"}}.
 */
public class Info {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String os;
        private String type;

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

/*
 * Writes the cloud server address and port a host should use, with op cmd "10047" and op code "w"
 * on the config envelope. The address goes out under the key cloud and the port under port, both
 * as strings. The base user id is set empty.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class HostMqttUrl {
    public static class Publish extends DataPublish {
        private String port;
        @SerializedName("cloud")
        private String url;

        public Publish(String hostId, String url, String port) {
            this.url = url;
            this.port = port;
            setHostId(hostId);
            setUserId("");
            setConfig("");
            setOpCmd("10047");
            setOpCode("w");
            setType("config");
            setSubtype("alnonix-config");
        }

        public String getPort() {
            return port;
        }

        public String getUrl() {
            return url;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

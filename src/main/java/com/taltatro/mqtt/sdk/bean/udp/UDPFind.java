/*
 * Gson-mapped messages for finding a control gateway on the local network. Publish is the phone's
 * search request: id comes from the caller, and password, zone and type are fixed defaults. Recv
 * is the gateway's reply, whose host_ip, host_mac and group_id keys map onto camel-case fields
 * through @SerializedName. The outer class declares no members of its own and only groups the two
 * types.
 */
package com.taltatro.mqtt.sdk.bean.udp;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class UDPFind extends DataPublish {

    @SuppressWarnings("unused")
    public static class Publish extends DataPublish {
        private String id;
        private String password;
        private String zone;

        /**
         * Only id comes from the caller; password and zone take the fixed search defaults and type
         * becomes phone through the inherited setter. The setters can still change any of them
         * before the object is serialized.
         */
        public Publish(String id) {
            this.id = id;
            /*
             * 局域网搜索默认值
             * 此处为固定值
             */
            this.password = "123456";
            this.zone = "zn";
            setType("phone");
        }

        public String getId() {
            return id;
        }

        public String getPassword() {
            return password;
        }

        public String getZone() {
            return zone;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }
    }

    /**
     * cmd    String    指令码
     * id    String    控制网关的ID
     * host_ip    String    控制网关的IP地址
     * host_mac    String    控制网关的MAC
     * group_id    String    组播ID
     */
    @SuppressWarnings("unused")
    public static class Recv {
        private String cmd;
        private String id;
        @SerializedName("host_ip")
        private String hostIp;
        @SerializedName("host_mac")
        private String hostMac;
        @SerializedName("group_id")
        private String groupId;

        /**
         * The parameter order is id, MAC, IP, which is the reverse of the field order for IP and
         * MAC; all are String, so a swapped call still compiles. cmd and groupId stay null until
         * they are set or filled from JSON.
         */
        public Recv(String id, String hostMac, String hostIp) {
            this.id = id;
            this.hostMac = hostMac;
            this.hostIp = hostIp;
        }

        public String getCmd() {
            return cmd;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getHostIp() {
            return hostIp;
        }

        public String getHostMac() {
            return hostMac;
        }

        public String getId() {
            return id;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setHostIp(String hostIp) {
            this.hostIp = hostIp;
        }

        public void setHostMac(String hostMac) {
            this.hostMac = hostMac;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

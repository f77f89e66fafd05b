/*
 * Requests and receives the list of hosts tied to one account. Publish stands alone rather than
 * extending DataPublish and sends three keys: account_id, plus opcode and opcmd, which start as
 * empty strings. Recv, filled by Gson, wraps the hostlist array. Each Host keeps every value,
 * including counts and flags, as a raw string.
 */
package com.taltatro.mqtt.sdk.bean.cloud;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CloudHostList {

    public static class Publish {

        /**
         * Starts as an empty string, so the key is sent even if setOpCmd is never called; setting
         * it to null would drop it under Gson's default settings.
         */
        @SerializedName("opcmd")
        private String opCmd = "";
        @SerializedName("opcode")
        private String opCode = "";
        /**
         * Stored as userId but sent under the key account_id.
         */
        @SerializedName("account_id")
        private String userId;

        public Publish(String userId) {
            this.userId = userId;
        }

        public String getOpCmd() {
            return opCmd;
        }

        public String getOpCode() {
            return opCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setOpCmd(String opCmd) {
            this.opCmd = opCmd;
        }

        public void setOpCode(String opCode) {
            this.opCode = opCode;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }

    public static class Recv {

        /**
         * Null when the reply has no hostlist key; an empty array gives an empty list.
         */
        @SerializedName("hostlist")
        private List<Host> hostList;

        public List<Host> getHostList() {
            return hostList;
        }

        public void setHostList(List<Host> hostList) {
            this.hostList = hostList;
        }

        public static class Host {

            @SerializedName("account_count")
            private String accountCount;
            @SerializedName("host_ip")
            private String hostIp;
            /**
             * id and name map to host_id and host_name, so the Java names drop the host prefix.
             */
            @SerializedName("host_id")
            private String id;
            @SerializedName("host_name")
            private String name;
            /**
             * online_flag and usable_flag are strings, so callers compare text rather than
             * booleans.
             */
            @SerializedName("online_flag")
            private String online;
            @SerializedName("usable_flag")
            private String usable;
            @SerializedName("user_type_code")
            private String userTypeCode;

            public String getAccountCount() {
                return accountCount;
            }

            public String getHostIp() {
                return hostIp;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getOnline() {
                return online;
            }

            public String getUsable() {
                return usable;
            }

            public String getUserTypeCode() {
                return userTypeCode;
            }

            public void setAccountCount(String accountCount) {
                this.accountCount = accountCount;
            }

            public void setHostIp(String hostIp) {
                this.hostIp = hostIp;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOnline(String online) {
                this.online = online;
            }

            public void setUsable(String usable) {
                this.usable = usable;
            }

            public void setUserTypeCode(String userTypeCode) {
                this.userTypeCode = userTypeCode;
            }

        }

    }

}

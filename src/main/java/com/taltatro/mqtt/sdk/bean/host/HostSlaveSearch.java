/*
 * Holds the request and reply for a child-device search on a host. Publish sends opCmd 10053 with
 * opCode x and a boolean status flag. Recv holds the slave_id, slave_zmac, slave_ip and slave_name
 * of one device, the same keys HostSlave uses, so its values line up field for field with a
 * HostSlave.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import com.google.gson.annotations.SerializedName;

/**
 * 主机搜索子设备
 */
public class HostSlaveSearch {
    public static class Publish extends DataPublish {
        private boolean status;

        /**
         * Besides the routing fields, it sets config to an empty string, as the payload-less reads
         * in this package do; status goes out under the key status.
         */
        public Publish(String appUserId, String deviceId, boolean status) {
            setUserId(appUserId);
            setHostId(deviceId);
            setConfig("");
            setType("config");
            setSubtype("alnonix-config");
            setOpCmd("10053");
            setOpCode("x");
            setStatus(status);
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    public static class Recv extends DataRecv {
        @SerializedName("slave_id")
        private String slaveId;
        @SerializedName("slave_zmac")
        private String slaveZigbeeMac;
        @SerializedName("slave_ip")
        private String slaveIp;
        @SerializedName("slave_name")
        private String slaveName;

        public String getSlaveId() {
            return slaveId;
        }

        public String getSlaveIp() {
            return slaveIp;
        }

        public String getSlaveName() {
            return slaveName;
        }

        public String getSlaveZigbeeMac() {
            return slaveZigbeeMac;
        }

        public void setSlaveId(String slaveId) {
            this.slaveId = slaveId;
        }

        public void setSlaveIp(String slaveIp) {
            this.slaveIp = slaveIp;
        }

        public void setSlaveName(String slaveName) {
            this.slaveName = slaveName;
        }

        public void setSlaveZigbeeMac(String slaveZigbeeMac) {
            this.slaveZigbeeMac = slaveZigbeeMac;
        }

        /**
         * Prints only the four fields declared in Recv and none inherited from DataRecv; a null
         * field appears as the text null inside quotes.
         */
        @Override
        public String toString() {
            return "Recv{" +
                    "slaveId='" + slaveId + '\'' +
                    ", slaveZigbeeMac='" + slaveZigbeeMac + '\'' +
                    ", slaveIp='" + slaveIp + '\'' +
                    ", slaveName='" + slaveName + '\'' +
                    '}';
        }
    }
}

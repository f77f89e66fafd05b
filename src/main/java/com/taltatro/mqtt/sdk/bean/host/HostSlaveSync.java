/*
 * Requests a sync of data from a host and models the answer. Publish uses the app type and subtype
 * with opCmd 01017 and opCode s, and sends data_type and opt exactly as given. Recv carries
 * data_type and a config list of devices, each a DeviceList.Recv.Device extended with a
 * gateway_mac value.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HostSlaveSync {
    public static class Publish extends DataPublish {
        @SerializedName("data_type")
        private String dataType;

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getOpt() {
            return opt;
        }

        public void setOpt(String opt) {
            this.opt = opt;
        }

        /**
         * This field is declared after its accessors, which has no effect; Gson writes it under
         * the key opt.
         */
        private String opt;

        public Publish(String appUserId, String deviceId, String dataType, String opt) {
            setUserId(appUserId);
            setHostId(deviceId);
            setType("app");
            setSubtype("app");
            setOpCmd("01017");
            setOpCode("s");

            this.dataType = dataType;
            this.opt = opt;
        }
    }

    public static class Recv extends DataRecv {
        @SerializedName("data_type")
        private String dataType;

        private List<SlaveHostDevice> config;

        public List<SlaveHostDevice> getConfig() {
            return config;
        }

        public String getDataType() {
            return dataType;
        }

        public void setConfig(List<SlaveHostDevice> config) {
            this.config = config;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        /**
         * Inherits every field of DeviceList.Recv.Device and adds gateway_mac, stored as hostMac,
         * so each synced entry also carries that MAC string.
         */
        public static class SlaveHostDevice extends DeviceList.Recv.Device {
            @SerializedName("gateway_mac")
            private String hostMac;

            public String getHostMac() {
                return hostMac;
            }

            public void setHostMac(String hostMac) {
                this.hostMac = hostMac;
            }
        }
    }

}

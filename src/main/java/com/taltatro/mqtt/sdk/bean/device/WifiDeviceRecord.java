/*
 * Pairs a paged request for a Wi-Fi device's log with its reply. Each log entry reuses
 * WifiDeviceStatus.Recv, so an entry has the same fields as a status reply, such as date time,
 * value, lock power and warn code.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : Wifi 设备信息日志
 * </pre>
 */
public class WifiDeviceRecord {

    public static class Recv extends DataRecv {

        /**
         * The key is loglist in lower case; a reply without it leaves the list null.
         */
        @SerializedName(value = "loglist")
        private List<WifiDeviceStatus.Recv> logList;

        public List<WifiDeviceStatus.Recv> getLogList() {
            return logList;
        }

        public void setLogList(List<WifiDeviceStatus.Recv> logList) {
            this.logList = logList;
        }
    }


    /**
     * opcode：get_log_list
     * opcmd: 01
     */
    public static class Publish extends DataPublish {

        @SerializedName(value = "device_code")
        private String deviceId;

        /**
         * An int, so it is sent as a JSON number, unlike the string fields, and it is never
         * omitted; the value is sent as given, with no check for negatives.
         */
        @SerializedName(value = "page_num")
        private int pageIndex;

        /**
         * The arguments keep their names: userId goes to setUserId and hostId to setHostId.
         */
        public Publish(String userId, String hostId, String deviceId, int pageIndex) {
            this.deviceId = deviceId;
            this.pageIndex = pageIndex;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("get_log_list");
            setSubtype("");
            setType("");
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }
}

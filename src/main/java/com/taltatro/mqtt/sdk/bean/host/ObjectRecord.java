/*
 * Fetches operation records for one object on a host. Publish routes as config and alnonix-config
 * with opCmd 10033 and opCode r, and adds id and opt as top-level keys. Recv holds a config list
 * of Record entries, each with a name, id, status, record_type, execution time, report time and
 * report status, all kept as strings.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 获取设备对象操作记录
 */
public class ObjectRecord {
    public static class Publish extends DataPublish {
        /**
         * id and opt have no annotation, so they are serialized under those exact names. The
         * constructor stores them before it sets the routing fields; the order does not matter,
         * because each value goes to its own field.
         */
        private String id;
        private String opt;

        public Publish(String appUserId, String deviceId, String id, String opt) {
            this.id = id;
            this.opt = opt;
            setUserId(appUserId);
            setHostId(deviceId);
            setType("config");
            setSubtype("alnonix-config");
            setConfig("");
            setOpCmd("10033");
            setOpCode("r");
        }

        public String getId() {
            return id;
        }

        public String getOpt() {
            return opt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOpt(String opt) {
            this.opt = opt;
        }
    }

    public static class Recv extends DataRecv {
        /**
         * Left null when the reply has no config key; an empty JSON array gives an empty list.
         */
        private List<Record> config;

        public List<Record> getConfig() {
            return config;
        }

        public void setConfig(List<Record> config) {
            this.config = config;
        }

        /**
         * Two status values are kept apart: status is read under its field name and report_status
         * under its own key. The times are strings and are not parsed.
         */
        public static class Record {
            private String name;
            private String id;
            private String status;
            @SerializedName("record_type")
            private String recordType;
            /**
             * exec_time and report_time are separate keys, so a record can carry one without the
             * other, and the missing one stays null.
             */
            @SerializedName("exec_time")
            private String execTime;
            @SerializedName("report_time")
            private String reportTime;
            @SerializedName("report_status")
            private String reportStatus;

            public String getExecTime() {
                return execTime;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getRecordType() {
                return recordType;
            }

            public String getReportStatus() {
                return reportStatus;
            }

            public String getReportTime() {
                return reportTime;
            }

            public String getStatus() {
                return status;
            }

            public void setExecTime(String execTime) {
                this.execTime = execTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRecordType(String recordType) {
                this.recordType = recordType;
            }

            public void setReportStatus(String reportStatus) {
                this.reportStatus = reportStatus;
            }

            public void setReportTime(String reportTime) {
                this.reportTime = reportTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}

/*
 * Reads a host's configuration and status. Publish sends op cmd "10016" with op code "r" on type
 * config and subtype alnonix-config. The rename, reboot, MQTT-address and group commands in this
 * package use the same type and subtype, and differ in op cmd, op code and their extra fields.
 * Gson maps the reply's config array into Recv as a list of Config entries. Each entry is a flat
 * set of identity, version, network and resource fields with plain getters and setters; nothing
 * here computes or checks any of them.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HostDetail {
    public static class Publish extends DataPublish {
        /**
         * The user and host ids are the only caller inputs; every other field is a fixed constant
         * for this read.
         */
        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setOpCmd("10016");
            setOpCode("r");
            setType("config");
            setSubtype("alnonix-config");
        }
    }

    public static class Recv extends DataRecv {
        /**
         * Filled from the reply's config key, which matches the field name. It is null when the
         * key is absent. It may hold several entries, so callers choose which Config to read
         * rather than assuming exactly one.
         */
        private List<Config> config;

        public List<Config> getConfig() {
            return config;
        }

        public void setConfig(List<Config> config) {
            this.config = config;
        }

        /**
         * One entry of the reply's config array. Annotated fields bind to the snake_case keys
         * named in their annotations; the unannotated fields further down bind to their own field
         * names under Gson's default naming.
         */
        public static class Config {
            @SerializedName(value = "pandid")
            private String pandId;
            @SerializedName(value = "host_code")
            private String hostCode;
            @SerializedName(value = "user_id")
            private String userId;
            @SerializedName(value = "host_name")
            private String hostName;
            @SerializedName(value = "security_level")
            private String securityLevel;
            @SerializedName(value = "software_version")
            private String softwareVersion;
            @SerializedName(value = "coo_version")
            private String cooVersion;
            @SerializedName(value = "stack_version")
            private String stackVersion;
            @SerializedName(value = "sql_version")
            private String sqlVersion;
            @SerializedName(value = "app_version")
            private String appVersion;
            @SerializedName(value = "zigbee_mac")
            private String zigbeeMac;
            @SerializedName(value = "wifi_mac")
            private String wifiMac;
            @SerializedName(value = "host_type_code")
            private String hostTypeCode;
            @SerializedName(value = "cpu_idle")
            private int cpuIdle;
            @SerializedName(value = "cpu_total")
            private int cpuTotal;
            @SerializedName(value = "system_type")
            private String systemType;
            @SerializedName(value = "mem_total")
            private int memTotal;
            @SerializedName(value = "memory_used")
            private int memoryUsed;
            @SerializedName(value = "memory_idle")
            private int memoryIdle;
            @SerializedName(value = "flash_total")
            private int flashTotal;
            @SerializedName(value = "flash_used")
            private int flashUsed;
            @SerializedName(value = "flash_idle")
            private int flashIdle;
            @SerializedName(value = "host_use")
            private String hostUse;
            @SerializedName(value = "host_sub")
            private String hostSub;
            @SerializedName(value = "tx_power")
            private String txPower;
            @SerializedName(value = "zigbee_channel")
            private String zigbeeChannel;
            @SerializedName(value = "ip_addr")
            private String ipAddr;
            @SerializedName(value = "extern_panid")
            private String externPanid;
            @SerializedName(value = "device_count")
            private String deviceCount;

            /**
             * From here through work_timer the fields carry no annotation, so their JSON keys are
             * the field names themselves. That includes the spelling of manfacturer and the
             * underscore in work_timer; renaming any of these fields changes which key fills it.
             */
            private String company;
            private String model;
            private String manfacturer;
            private String url;
            private String tel;
            private String fax;
            private String fae;
            private String remark;
            private String mac;
            private String work_timer;
            @SerializedName(value = "company_addr")
            private String companyAddr;

            /**
             * The getters and setters below only read and write the fields, with no conversion or
             * defaults, so a String getter returns null and an int getter returns 0 for any key
             * the reply lacked.
             */
            public String getAppVersion() {
                return appVersion;
            }

            public String getCompany() {
                return company;
            }

            public String getCompanyAddr() {
                return companyAddr;
            }

            public String getCooVersion() {
                return cooVersion;
            }

            public int getCpuIdle() {
                return cpuIdle;
            }

            public int getCpuTotal() {
                return cpuTotal;
            }

            public String getDeviceCount() {
                return deviceCount;
            }

            public String getExternPanid() {
                return externPanid;
            }

            public String getFae() {
                return fae;
            }

            public String getFax() {
                return fax;
            }

            public int getFlashIdle() {
                return flashIdle;
            }

            public int getFlashTotal() {
                return flashTotal;
            }

            public int getFlashUsed() {
                return flashUsed;
            }

            public String getHostCode() {
                return hostCode;
            }

            public String getHostName() {
                return hostName;
            }

            public String getHostSub() {
                return hostSub;
            }

            public String getHostTypeCode() {
                return hostTypeCode;
            }

            public String getHostUse() {
                return hostUse;
            }

            public String getIpAddr() {
                return ipAddr;
            }

            public String getMac() {
                return mac;
            }

            public String getManfacturer() {
                return manfacturer;
            }

            public int getMemTotal() {
                return memTotal;
            }

            public int getMemoryIdle() {
                return memoryIdle;
            }

            public int getMemoryUsed() {
                return memoryUsed;
            }

            public String getModel() {
                return model;
            }

            /**
             * Returns the value read from the pandid key, whose spelling differs from the field
             * and getter name.
             */
            public String getPandId() {
                return pandId;
            }

            public String getRemark() {
                return remark;
            }

            public String getSecurityLevel() {
                return securityLevel;
            }

            public String getSoftwareVersion() {
                return softwareVersion;
            }

            public String getSqlVersion() {
                return sqlVersion;
            }

            public String getStackVersion() {
                return stackVersion;
            }

            public String getSystemType() {
                return systemType;
            }

            public String getTel() {
                return tel;
            }

            public String getTxPower() {
                return txPower;
            }

            public String getUrl() {
                return url;
            }

            public String getUserId() {
                return userId;
            }

            public String getWifiMac() {
                return wifiMac;
            }

            /**
             * Mirrors the work_timer field, whose JSON key is its own name, underscore included.
             */
            public String getWork_timer() {
                return work_timer;
            }

            public String getZigbeeChannel() {
                return zigbeeChannel;
            }

            public String getZigbeeMac() {
                return zigbeeMac;
            }

            public void setAppVersion(String appVersion) {
                this.appVersion = appVersion;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setCompanyAddr(String companyAddr) {
                this.companyAddr = companyAddr;
            }

            public void setCooVersion(String cooVersion) {
                this.cooVersion = cooVersion;
            }

            public void setCpuIdle(int cpuIdle) {
                this.cpuIdle = cpuIdle;
            }

            public void setCpuTotal(int cpuTotal) {
                this.cpuTotal = cpuTotal;
            }

            public void setDeviceCount(String deviceCount) {
                this.deviceCount = deviceCount;
            }

            public void setExternPanid(String externPanid) {
                this.externPanid = externPanid;
            }

            public void setFae(String fae) {
                this.fae = fae;
            }

            public void setFax(String fax) {
                this.fax = fax;
            }

            public void setFlashIdle(int flashIdle) {
                this.flashIdle = flashIdle;
            }

            public void setFlashTotal(int flashTotal) {
                this.flashTotal = flashTotal;
            }

            public void setFlashUsed(int flashUsed) {
                this.flashUsed = flashUsed;
            }

            public void setHostCode(String hostCode) {
                this.hostCode = hostCode;
            }

            /**
             * Changing a value through a setter only alters this object. No message goes to the
             * host; that needs a separate request such as the rename command.
             */
            public void setHostName(String hostName) {
                this.hostName = hostName;
            }

            public void setHostSub(String hostSub) {
                this.hostSub = hostSub;
            }

            public void setHostTypeCode(String hostTypeCode) {
                this.hostTypeCode = hostTypeCode;
            }

            public void setHostUse(String hostUse) {
                this.hostUse = hostUse;
            }

            public void setIpAddr(String ipAddr) {
                this.ipAddr = ipAddr;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public void setManfacturer(String manfacturer) {
                this.manfacturer = manfacturer;
            }

            public void setMemTotal(int memTotal) {
                this.memTotal = memTotal;
            }

            public void setMemoryIdle(int memoryIdle) {
                this.memoryIdle = memoryIdle;
            }

            public void setMemoryUsed(int memoryUsed) {
                this.memoryUsed = memoryUsed;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setPandId(String pandId) {
                this.pandId = pandId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSecurityLevel(String securityLevel) {
                this.securityLevel = securityLevel;
            }

            public void setSoftwareVersion(String softwareVersion) {
                this.softwareVersion = softwareVersion;
            }

            public void setSqlVersion(String sqlVersion) {
                this.sqlVersion = sqlVersion;
            }

            public void setStackVersion(String stackVersion) {
                this.stackVersion = stackVersion;
            }

            public void setSystemType(String systemType) {
                this.systemType = systemType;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setTxPower(String txPower) {
                this.txPower = txPower;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Sets only this entry's user_id, which is separate from the user id the request
             * carried in its base fields.
             */
            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setWifiMac(String wifiMac) {
                this.wifiMac = wifiMac;
            }

            public void setWork_timer(String work_timer) {
                this.work_timer = work_timer;
            }

            public void setZigbeeChannel(String zigbeeChannel) {
                this.zigbeeChannel = zigbeeChannel;
            }

            public void setZigbeeMac(String zigbeeMac) {
                this.zigbeeMac = zigbeeMac;
            }
        }
    }
}

/*
 * Request that adds a device from scanned data. The constructor takes a MAC and a list of Type
 * entries and fills the DataPublish envelope with fixed codes. Each Type pairs an ep with a device
 * type and a zone id, and the list is written under type_list.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DeviceAddByQrPublish extends DataPublish {
    private String mac;
    /**
     * The list is stored as passed, not copied, so later changes to the caller's list show up in
     * this request.
     */
    @SerializedName(value = "type_list")
    private List<Type> typeList;

    /**
     * A null typeList is stored as it is, and with Gson's default settings the type_list key is
     * then omitted.
     */
    public DeviceAddByQrPublish(String userId, String hostId, String mac, List<Type> typeList) {
        this.mac = mac;
        this.typeList = typeList;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("0100F");
        setOpCode("x");
        setSubtype("zigbee");
        setType("app");
    }

    public static class Type{
        private String ep;
        private String type;
        @SerializedName(value = "zone_id")
        private String zoneId;

        public Type(String ep, String type, String zoneId) {
            this.ep = ep;
            this.type = type;
            this.zoneId = zoneId;
        }

        public String getEp() {
            return ep;
        }

        public String getType() {
            return type;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setEp(String ep) {
            this.ep = ep;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }

    public String getMac() {
        return mac;
    }

    public List<Type> getTypeList() {
        return typeList;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTypeList(List<Type> typeList) {
        this.typeList = typeList;
    }
}

/*
 * Builds the outgoing request that renames a device. The constructors set fixed command values, so
 * a caller supplies only the ids and, optionally, the new name.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : 修改设备名称
 * </pre>
 */
public class DeviceSettingNamePublish extends DataPublish {

    @SerializedName(value = "device_id")
    private String id;
    @SerializedName(value = "device_name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves name null, so set it with setName before sending; with Gson's default settings a null
     * field is left out of the JSON. The first argument goes to setUserId and the second to
     * setHostId.
     */
    public DeviceSettingNamePublish(String hostId, String hostId1, String deviceId) {
        this.id = deviceId;
        setUserId(hostId);
        setHostId(hostId1);
        setConfig("");
        setOpCmd("10026");
        setOpCode("u");
        setSubtype("alnonix-config");
        setType("config");
    }

    /**
     * Sets the same fixed values as the three-argument constructor, plus the name to send as
     * device_name.
     */
    public DeviceSettingNamePublish(String hostId, String hostId1, String deviceId, String devicename) {
        this.id = deviceId;
        this.name = devicename;
        setUserId(hostId);
        setHostId(hostId1);
        setConfig("");
        setOpCmd("10026");
        setOpCode("u");
        setSubtype("alnonix-config");
        setType("config");
    }
}

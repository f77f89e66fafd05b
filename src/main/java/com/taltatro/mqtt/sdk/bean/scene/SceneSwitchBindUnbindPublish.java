/*
 * Builds the request that writes a switch's scene bindings: the device id and type identify the
 * switch, and eight slots from switch_bind_0 to switch_bind_7 carry the scene id for each
 * position. A caller constructs it, sets the slots it needs with setSceneId0 through setSceneId7,
 * then hands it on to be serialised. Both constructors fix command 10013 and op code "u". Slots
 * start null, and with Gson's default settings a null field is left out of the JSON, so slots that
 * were never set are not sent.
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

/**
 * 绑定/解绑某个开关的场景
 */
public class SceneSwitchBindUnbindPublish extends DataPublish {

    /**
     * 设备的 id
     */
    @SerializedName("device_id")
    private String deviceId;

    /**
     * 设备的 type
     */
    @SerializedName("device_type")
    private String deviceType;

    /**
     * 开关第一位绑定的场景的 id
     */
    @SerializedName("switch_bind_0")
    private String sceneId0 = null;

    /**
     * 开关第二位绑定的场景的 id
     */
    @SerializedName("switch_bind_1")
    private String sceneId1 = null;

    /**
     * 开关第三位绑定的场景的 id
     */
    @SerializedName("switch_bind_2")
    private String sceneId2 = null;

    /**
     * 开关第四位绑定的场景的 id
     */
    @SerializedName("switch_bind_3")
    private String sceneId3 = null;

    /**
     * 开关第五位绑定的场景的 id
     */
    @SerializedName("switch_bind_4")
    private String sceneId4 = null;

    /**
     * 开关第六位绑定的场景的 id
     */
    @SerializedName("switch_bind_5")
    private String sceneId5 = null;

    /**
     * 开关第七位绑定的场景的 id
     */
    @SerializedName("switch_bind_6")
    private String sceneId6 = null;

    /**
     * 开关第八位绑定的场景的 id
     */
    @SerializedName("switch_bind_7")
    private String sceneId7 = null;

    /**
     * @param hostId     主机 id
     * @param userId     用户 id
     * @param deviceId   被绑定场景的开关的 id
     * @param deviceType 开关的 type
     */
    public SceneSwitchBindUnbindPublish(String hostId,
                                        String userId,
                                        String deviceId,
                                        String deviceType) {
        // Fills the device fields first and then the inherited routing fields, using the fixed
        // config type and subtype; no scene slot is set here.
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10013");
        setOpCode("u");
        setSubtype("alnonix-config");
        setType("config");
    }

    /**
     * Same request as above, but the caller chooses type and subtype instead of the fixed "config"
     * and "alnonix-config". The opCmd and opCode stay fixed. Note that hostId comes before userId,
     * the reverse of SceneSwitchBind.Publish.
     */
    public SceneSwitchBindUnbindPublish(String hostId,
                                        String userId,
                                        String deviceId,
                                        String deviceType,
                                        String type,
                                        String subtype) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10013");
        setOpCode("u");
        setSubtype(subtype);
        setType(type);
    }

    /**
     * Returns the value given at construction or by setDeviceDeviceId; it is sent under device_id
     * alongside device_type.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Each slot getter returns the value as set, or null if it was never set.
     */
    public String getSceneId0() {
        return sceneId0;
    }

    public String getSceneId1() {
        return sceneId1;
    }

    public String getSceneId2() {
        return sceneId2;
    }

    public String getSceneId3() {
        return sceneId3;
    }

    public String getSceneId4() {
        return sceneId4;
    }

    public String getSceneId5() {
        return sceneId5;
    }

    public String getSceneId6() {
        return sceneId6;
    }

    public String getSceneId7() {
        return sceneId7;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Each slot setter writes one position only. Setting a slot back to null removes its key from
     * the JSON under Gson's defaults, rather than sending an empty value.
     */
    public void setSceneId0(String sceneId0) {
        this.sceneId0 = sceneId0;
    }

    public void setSceneId1(String sceneId1) {
        this.sceneId1 = sceneId1;
    }

    public void setSceneId2(String sceneId2) {
        this.sceneId2 = sceneId2;
    }

    public void setSceneId3(String sceneId3) {
        this.sceneId3 = sceneId3;
    }

    public void setSceneId4(String sceneId4) {
        this.sceneId4 = sceneId4;
    }

    public void setSceneId5(String sceneId5) {
        this.sceneId5 = sceneId5;
    }

    public void setSceneId6(String sceneId6) {
        this.sceneId6 = sceneId6;
    }

    /**
     * Slot 7 is the last one, so this class can describe at most eight positions on a switch.
     */
    public void setSceneId7(String sceneId7) {
        this.sceneId7 = sceneId7;
    }
}

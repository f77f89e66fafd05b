/*
 * Sends one scene id with opcmd "20000", opcode "r", subtype "scene" and type "app", a different
 * command set from the "10014" scene config requests; the base config is set to an empty string.
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class SceneControlPublish extends DataPublish {
    @SerializedName("scene_id")
    private String sceneId;

    public SceneControlPublish(String userId, String hostId, String sceneId) {
        this.sceneId = sceneId;
        super.setUserId(userId);
        super.setHostId(hostId);
        super.setConfig("");
        super.setOpCmd("20000");
        super.setOpCode("r");
        super.setSubtype("scene");
        super.setType("app");
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}

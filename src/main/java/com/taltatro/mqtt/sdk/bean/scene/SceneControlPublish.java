package com.taltatro.mqtt.sdk.bean.scene;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import z4.b_2;

public class SceneControlPublish extends DataPublish {
    @b_2("scene_id")
    private String sceneId;

    public SceneControlPublish(String userId, String hostId, String sceneId) {
        this.sceneId = sceneId;
        super.setUserId(userId);
        super.setHostId(hostId);
        super.setConfig("");
        // Unlike the scene config requests, this uses opcmd 20000 with subtype "scene" and type
        // "app".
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

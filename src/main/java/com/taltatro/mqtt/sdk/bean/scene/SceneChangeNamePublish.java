package com.taltatro.mqtt.sdk.bean.scene;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 修改场景名称
 */
public class SceneChangeNamePublish extends DataPublish {

	@SerializedName("scene_id")
	private String sceneId;
	@SerializedName("scene_name")
	private String sceneName;

	public SceneChangeNamePublish(String userId, String hostId, String sceneId, String sceneName) {
		this.sceneId = sceneId;
		this.sceneName = sceneName;
		super.setUserId(userId);
		super.setHostId(hostId);
		super.setConfig("");
		// Create, rename and delete all use opcmd 10014 with subtype alnonix-config and type config.
		// Only the opcode differs, and it is "u" here.
		super.setOpCmd("10014");
		super.setOpCode("u");
		super.setSubtype("alnonix-config");
		super.setType("config");
	}

	public String getSceneId() {
		return sceneId;
	}

	public String getSceneName() {
		return sceneName;
	}

	public void setSceneId(String sceneId) {
		this.sceneId = sceneId;
	}

	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}
}

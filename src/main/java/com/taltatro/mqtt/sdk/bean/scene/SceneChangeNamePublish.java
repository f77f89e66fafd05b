package com.taltatro.mqtt.sdk.bean.scene;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import z4.b_2;

/**
 * @Description: 修改场景名称
 */
public class SceneChangeNamePublish extends DataPublish {

	@b_2("scene_id")
	private String sceneId;
	@b_2("scene_name")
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

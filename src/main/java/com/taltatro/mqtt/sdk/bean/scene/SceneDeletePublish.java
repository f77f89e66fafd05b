/*
 * Requests removal of one scene by id with opcmd "10014" and opcode "d", sharing its subtype and
 * type with the create and rename requests; only scene_id is added to the base fields.
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 删除某个场景
 */
public class SceneDeletePublish extends DataPublish {

	@SerializedName("scene_id")
	private String sceneId;

	public SceneDeletePublish(String userId, String hostId, String sceneId) {
		this.sceneId = sceneId;
		super.setUserId(userId);
		super.setHostId(hostId);
		super.setConfig("");
		super.setOpCmd("10014");
		super.setOpCode("d");
		super.setSubtype("alnonix-config");
		super.setType("config");
	}

	public String getSceneId() {
		return sceneId;
	}

	public void setSceneId(String sceneId) {
		this.sceneId = sceneId;
	}
}

/*
 * Asks for the full definition of one scene and reads it back. Publish sends the scene id with
 * opcmd "10015" and opcode "r", under the same subtype and type as the "10014" create, rename and
 * delete requests. Recv returns config as a list of Scene, each holding task, linkage and
 * action_list, and its Action has the same keys as SceneCreatePublish.Content.Action plus
 * scene_id.
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SceneDetail {
	public static class Publish extends DataPublish {

		@SerializedName("scene_id")
		private String sceneId;

		/**
		 * The user and host ids go to the base through setUserId and setHostId, and the base
		 * config is set to an empty string.
		 */
		public Publish(String userId, String hostId, String sceneId) {
			this.sceneId = sceneId;
			super.setUserId(userId);
			super.setHostId(hostId);
			super.setConfig("");
			super.setOpCmd("10015");
			super.setOpCode("r");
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

	public static class Recv extends DataRecv {

		/**
		 * This stays null when the reply has no config key; otherwise each element of the JSON
		 * array becomes one Scene.
		 */
		private List<Scene> config;

		public List<Scene> getConfig() {
			return config;
		}

		public void setConfig(List<Scene> config) {
			this.config = config;
		}

		public static class Scene {
			/**
			 * When the key is missing, the empty list from the initializer remains, because Gson
			 * builds Scene through its no-argument constructor. The elements have no declared
			 * type, so Gson reads them as generic maps, lists, strings or numbers.
			 */
			@SerializedName("task")
			private List<?> taskList = new ArrayList<>();
			@SerializedName("linkage")
			private List<?> linkageList = new ArrayList<>();
			@SerializedName("action_list")
			private List<Action> actionList;

			public List<Action> getActionList() {
				return actionList;
			}

			public void setActionList(List<Action> actionList) {
				this.actionList = actionList;
			}

			/**
			 * Unlike the Action in SceneCreatePublish, no field here has a default, so cond_id and
			 * status are null when the reply leaves them out.
			 */
			public static class Action {
				/**
				 * Of the two Action types, only this one carries scene_id.
				 */
				@SerializedName("scene_id")
				private String sceneId;

				@SerializedName("action_id")
				private String actionId;

				private String order;

				@SerializedName("attr_id")
				private String attrId;

				@SerializedName("attr_value")
				private String attrValue;

				@SerializedName("cond_id")
				private String condId;

				@SerializedName("delay_time")
				private String delayTime;

				@SerializedName("device_id")
				private String deviceId;

				@SerializedName("device_type")
				private String deviceType;

				private String status;

				private String remark;

				public String getActionId() {
					return actionId;
				}

				public String getAttrId() {
					return attrId;
				}

				public String getAttrValue() {
					return attrValue;
				}

				public String getCondId() {
					return condId;
				}

				public String getDelayTime() {
					return delayTime;
				}

				public String getDeviceId() {
					return deviceId;
				}

				public String getDeviceType() {
					return deviceType;
				}

				public String getOrder() {
					return order;
				}

				public String getRemark() {
					return remark;
				}

				public String getSceneId() {
					return sceneId;
				}

				public String getStatus() {
					return status;
				}

				public void setActionId(String actionId) {
					this.actionId = actionId;
				}

				public void setAttrId(String attrId) {
					this.attrId = attrId;
				}

				public void setAttrValue(String attrValue) {
					this.attrValue = attrValue;
				}

				public void setCondId(String condId) {
					this.condId = condId;
				}

				public void setDelayTime(String delayTime) {
					this.delayTime = delayTime;
				}

				public void setDeviceId(String deviceId) {
					this.deviceId = deviceId;
				}

				public void setDeviceType(String deviceType) {
					this.deviceType = deviceType;
				}

				public void setOrder(String order) {
					this.order = order;
				}

				public void setRemark(String remark) {
					this.remark = remark;
				}

				public void setSceneId(String sceneId) {
					this.sceneId = sceneId;
				}

				public void setStatus(String status) {
					this.status = status;
				}
			}
		}
	}
}

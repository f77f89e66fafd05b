/*
 * Models a typed message with type and subtype strings plus optional lists of scenes and devices,
 * with Gson mapping snake_case JSON keys such as device_list onto the camelCase properties.
 */
package com.alnonix.lmiotappv4.data.js

import com.google.gson.annotations.SerializedName
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

data class H5SendData(
	var type: String = "",
	var subtype: String = "",
	@SerializedName("device_list") var deviceList: List<H5Device>? = null,
	@SerializedName("scene_list") var sceneList: List<H5Scene>? = null) {
	data class H5Scene(
		@SerializedName("scene_id") var sceneId: String? = null,
		@SerializedName("scene_name") var sceneName: String? = null,
		@SerializedName("scene_img") var sceneImg: String? = null,
		var room: String? = null)

	/**
	 * Extends DeviceStateRecv, so each device entry also carries the inherited fields; every own
	 * field defaults to an empty string.
	 */
	data class H5Device(
		@SerializedName("device_id") var deviceId: String = "",
		@SerializedName("device_name") var deviceName: String = "",
		@SerializedName("device_type") var deviceType: String = "",
		@SerializedName("zone_id") var zoneId: String = "",
		var room: String = "",
		@SerializedName("app_device_type") var appDeviceType: String = "",
		@SerializedName("app_device_subtype") var appDeviceSubtype: String = ""
	) : DeviceStateRecv()
}

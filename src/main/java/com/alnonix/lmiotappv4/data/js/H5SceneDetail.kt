/*
 * Carries an error code, optional scene info and devices, the latter read from JSON key devList.
 */
package com.alnonix.lmiotappv4.data.js

import com.google.gson.annotations.SerializedName
import com.taltatro.mqtt.sdk.bean.scene.SceneDetail
import com.taltatro.mqtt.sdk.bean.scene.SceneList

data class H5SceneDetail(val errorCode: String, val sceneInfo: SceneInfo? = null, @SerializedName("devList") val deviceList: List<H5SendData.H5Device>? = null) {
	/**
	 * Inherits the SceneList.Recv.Scene fields and adds config plus editHomePage.
	 */
	data class SceneInfo(var config: List<SceneDetail.Recv.Scene>? = null) : SceneList.Recv.Scene() {
		var editHomePage: String? = null
	}
}

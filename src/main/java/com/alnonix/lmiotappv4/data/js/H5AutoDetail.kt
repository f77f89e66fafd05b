/*
 * Models an automation detail for an H5 page: an error code (empty by default) plus a trigger and
 * an automation, both null until set. Trigger carries its condition details as SDK beans;
 * Automation adds scene, condition and action lists on top of the SDK automation entry.
 */
package com.alnonix.lmiotappv4.data.js

import com.taltatro.mqtt.sdk.bean.auto.AutoConditionAction
import com.taltatro.mqtt.sdk.bean.auto.AutoDetail
import com.taltatro.mqtt.sdk.bean.auto.AutoList
import com.google.gson.annotations.SerializedName

data class H5AutoDetail(
    var errorCode: String = "",
    var trigger: Trigger? = null,
    var automation: Automation? = null
) {
    data class Trigger(
        @SerializedName("cond_id") val condId: String,
        @SerializedName("cond_name") val condName: String,
        @SerializedName("cond_img") val condImg: String,
        @SerializedName("link_id") val linkId: String,
        @SerializedName("cond_detail_list") val condDetailList: List<AutoConditionAction>
    )

    /**
     * Extends AutoList.Recv.Auto, so Gson writes the inherited fields next to config.
     */
    data class Automation(
        var config: Config
    ) : AutoList.Recv.Auto() {
        data class Config(
            @SerializedName("scene_list") val sceneList: List<AutoDetail.Recv.Content.Scene>,
            @SerializedName("condition_list")
            val conditionList: List<AutoDetail.Recv.Content.Condition>,
            @SerializedName("action_list") val actionList: List<AutoDetail.Recv.Content.Action>
        )
    }
}

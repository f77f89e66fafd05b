/*
 * Models one host push message for Gson. SerializedName maps the snake_case JSON keys to camelCase
 * properties, and every property is nullable, so missing keys stay null.
 */
package com.alnonix.lmiotappv4.push.bean

import com.google.gson.annotations.SerializedName

data class HostMessage (
    val datetime: String?,
    @SerializedName("hostid")
    val hostId: String?,
    @SerializedName("msg_type")
    val msgType: String?,
    @SerializedName("msg_config")
    val msgConfig: String?,
    @SerializedName("oper_code")
    val operCode: String?,
    @SerializedName("obj_id")
    val objId: String?,
    @SerializedName("obj_name")
    val objName: String?,
    @SerializedName("obj_type")
    val objType: String?,
){

}

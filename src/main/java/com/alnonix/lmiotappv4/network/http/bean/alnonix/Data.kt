package com.alnonix.lmiotappv4.network.http.bean.alnonix

import com.google.gson.annotations.SerializedName

/**
 * 网络请求实体 [AlnonixData.list] 内部数据实体
 * */
data class Data(
    @SerializedName("Application")
    val application: String,
    @SerializedName("Remark")
    val remark: String,
    @SerializedName("ServerAddr")
    val serverAddr: String,
    @SerializedName("ServerType")
    val serverType: String,
    @SerializedName("UpDate")
    val date: String,
    @SerializedName("VersionCode")
    val versionCode: String
)

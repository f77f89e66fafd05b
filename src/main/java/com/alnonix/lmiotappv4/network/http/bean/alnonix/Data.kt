package com.alnonix.lmiotappv4.network.http.bean.alnonix

import com.google.gson.annotations.SerializedName as b_2

/**
 * 网络请求实体 [AlnonixData.list] 内部数据实体
 * */
data class Data(
    @b_2("Application")
    val application: String,
    @b_2("Remark")
    val remark: String,
    @b_2("ServerAddr")
    val serverAddr: String,
    @b_2("ServerType")
    val serverType: String,
    @b_2("UpDate")
    val date: String,
    @b_2("VersionCode")
    val versionCode: String
)

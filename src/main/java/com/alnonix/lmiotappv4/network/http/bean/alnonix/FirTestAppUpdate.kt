package com.alnonix.lmiotappv4.network.http.bean.alnonix

import com.google.gson.annotations.SerializedName

/**
 * 测试包更新信息
 * */
data class FirTestAppUpdate(
    val name: String,
    val changelog: String,
    val version: String,
    val versionShort: String,
    @SerializedName("install_url")
    val installUrl: String,
    @SerializedName("updated_at")
    val updateAt: Int
)

package com.alnonix.lmiotappv4.network.http.bean.alnonix

import com.google.gson.annotations.SerializedName as b_2

/**
 * 测试包更新信息
 * */
data class FirTestAppUpdate(
    val name: String,
    val changelog: String,
    val version: String,
    val versionShort: String,
    @b_2("install_url")
    val installUrl: String,
    @b_2("updated_at")
    val updateAt: Int
)

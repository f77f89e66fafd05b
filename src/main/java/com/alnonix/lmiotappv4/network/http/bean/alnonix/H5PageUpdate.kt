package com.alnonix.lmiotappv4.network.http.bean.alnonix

import com.google.gson.annotations.SerializedName as b_2

/**
 * H5网页升级信息
 * */
data class H5PageUpdate(
    @b_2("download")
    val downloadUrl: String,
    @b_2("last_app_version")
    val lastAppVersion: String,
    val version: String
)

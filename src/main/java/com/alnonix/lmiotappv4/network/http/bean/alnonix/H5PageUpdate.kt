package com.alnonix.lmiotappv4.network.http.bean.alnonix

import com.google.gson.annotations.SerializedName

/**
 * H5网页升级信息
 * */
data class H5PageUpdate(
    @SerializedName("download")
    val downloadUrl: String,
    @SerializedName("last_app_version")
    val lastAppVersion: String,
    val version: String
)

package com.alnonix.lmiotappv4.network.http.bean.alnonix

import com.google.gson.annotations.SerializedName

/**
 * network lmiot返回数据实体
 * */
data class AlnonixData(
    @SerializedName("errcode")
    val errorCode: Int,
    @SerializedName("errmsg")
    val errorMessage: String,
    val list: List<Data>
)

package com.alnonix.lmiotappv4.network.http.bean.alnonix

import com.google.gson.annotations.SerializedName as b_2

/**
 * network lmiot返回数据实体
 * */
data class AlnonixData(
    @b_2("errcode")
    val errorCode: Int,
    @b_2("errmsg")
    val errorMessage: String,
    val list: List<Data>
)

package com.alnonix.lmiotappv4.data.host

import com.google.gson.annotations.SerializedName as b_2

data class HostBackupData(
    @b_2("host_id")
    val id: String,
    @b_2("host_name")
    val name: String,
    @b_2("user_type_code")
    val userTypeCode: String,
    @b_2("host_use")
    val accountCount: String,
    @b_2("ip_addr")
    val address: String
)

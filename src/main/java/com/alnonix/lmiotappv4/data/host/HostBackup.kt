package com.alnonix.lmiotappv4.data.host

import com.google.gson.annotations.SerializedName as b_2

data class HostBackup(
    @b_2("back_date")
    val date: String,
    @b_2("back_type")
    val type: String,
    @b_2("back_version")
    val version: String,
    @b_2("datas")
    val data: List<HostBackupData>
)

/*
 * Gson model of a host backup record: date, type and version strings, plus the per-host entries
 * under the JSON key datas.
 */
package com.alnonix.lmiotappv4.data.host

import com.google.gson.annotations.SerializedName

data class HostBackup(
    @SerializedName("back_date")
    val date: String,
    @SerializedName("back_type")
    val type: String,
    @SerializedName("back_version")
    val version: String,
    @SerializedName("datas")
    val data: List<HostBackupData>
)

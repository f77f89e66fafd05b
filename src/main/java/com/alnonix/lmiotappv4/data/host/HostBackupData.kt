/*
 * Gson model of one host in a backup; each Kotlin name differs from its JSON key, for example
 * host_use maps to accountCount, which is kept as a string.
 */
package com.alnonix.lmiotappv4.data.host

import com.google.gson.annotations.SerializedName

data class HostBackupData(
    @SerializedName("host_id")
    val id: String,
    @SerializedName("host_name")
    val name: String,
    @SerializedName("user_type_code")
    val userTypeCode: String,
    @SerializedName("host_use")
    val accountCount: String,
    @SerializedName("ip_addr")
    val address: String
)

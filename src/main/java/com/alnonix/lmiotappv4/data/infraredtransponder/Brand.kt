package com.alnonix.lmiotappv4.data.infraredtransponder

import com.google.gson.annotations.SerializedName as b_2

/**
 * Equality and hashing compare all three fields, including englishName.
 */
data class Brand(
    val id: String,
    val name: String,
    @b_2("en_name")
    val englishName: String
)

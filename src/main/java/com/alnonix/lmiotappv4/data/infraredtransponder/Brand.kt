package com.alnonix.lmiotappv4.data.infraredtransponder

import z4.b_2

/**
 * Equality and hashing compare all three fields, including englishName.
 */
data class Brand(
    val id: String,
    val name: String,
    @b_2("en_name")
    val englishName: String
)

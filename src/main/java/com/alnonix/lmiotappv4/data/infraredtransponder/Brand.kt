/*
 * Holds one brand record, with the JSON key en_name read into englishName.
 */
package com.alnonix.lmiotappv4.data.infraredtransponder

import com.google.gson.annotations.SerializedName

data class Brand(
    val id: String,
    val name: String,
    @SerializedName("en_name")
    val englishName: String
)

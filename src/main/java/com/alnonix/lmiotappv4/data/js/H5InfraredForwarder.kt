package com.alnonix.lmiotappv4.data.js

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four ids are Strings with no defaults, so none can be left out when constructing.
 */
data class H5InfraredForwarder(
    @b_2("typeid") val typeId: String,
    @b_2("brendid") val brandId: String,
    @b_2("remoteid") val remoteId: String,
    @b_2("keyid") val keyId: String
)

/*
 * Gson model of an infrared key selection, where the JSON keys typeid, brendid, remoteid and keyid
 * fill the four string fields.
 */
package com.alnonix.lmiotappv4.data.js

import com.google.gson.annotations.SerializedName

data class H5InfraredForwarder(
    @SerializedName("typeid") val typeId: String,
    @SerializedName("brendid") val brandId: String,
    @SerializedName("remoteid") val remoteId: String,
    @SerializedName("keyid") val keyId: String
)

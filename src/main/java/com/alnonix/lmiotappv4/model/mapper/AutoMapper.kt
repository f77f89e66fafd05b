/*
 * Turns an MQTT automation entry into a stored Auto, mapping null text fields to empty strings.
 */
package com.alnonix.lmiotappv4.model.mapper

import com.alnonix.lmiotappv4.model.Auto
import com.taltatro.mqtt.sdk.bean.auto.AutoList

fun AutoList.Recv.Auto.toDbAuto(): Auto =
    Auto(
        id ?: "",
        name ?: "",
        type ?: "",
        img ?: "",
        autoPushMsg ?: "",
        createDate ?: "",
        "1".equals(status, false),
        xor ?: "",
        execType ?: "",
        execStatus ?: "",
        remark ?: ""
    )

/*
 * Copies a cloud host entry positionally into a stored Host, passing an empty string as the final
 * argument.
 */
package com.alnonix.lmiotappv4.model.mapper

import com.alnonix.lmiotappv4.model.Host
import com.taltatro.mqtt.sdk.bean.cloud.CloudHostList

fun CloudHostList.Recv.Host.toDbHost(): Host =
    Host(
        id,
        name,
        userTypeCode,
        usable,
        online,
        hostIp,
        accountCount,
        ""
    )

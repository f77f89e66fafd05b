/*
 * Pairs trigger and automation lists of SDK create-publish beans, neither nullable.
 */
package com.alnonix.lmiotappv4.data.js

import com.taltatro.mqtt.sdk.bean.auto.AutoConditionCreatePublish
import com.taltatro.mqtt.sdk.bean.auto.AutoCreatePublish

data class H5AutoDetailRecv(
    var trigger: List<AutoConditionCreatePublish>,
    var automation: List<AutoCreatePublish>
)

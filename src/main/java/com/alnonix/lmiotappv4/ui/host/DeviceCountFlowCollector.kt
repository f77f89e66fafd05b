/*
 * Collects device counts, writing each into the host screen's count text.
 */
package com.alnonix.lmiotappv4.ui.host

import kotlinx.coroutines.flow.Flow

suspend fun Flow<Int>.DeviceCountFlowCollector(activity: HostDetailActivity) {
    collect(DeviceCountEmitter(activity))
}

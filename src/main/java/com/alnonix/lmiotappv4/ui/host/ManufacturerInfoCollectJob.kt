/*
 * Collects host-type results until the flow ends, handing each to a fresh
 * ManufacturerInfoCollector.
 */
package com.alnonix.lmiotappv4.ui.host

import app.ui.Result
import com.taltatro.mqtt.sdk.bean.host.HostType
import kotlinx.coroutines.flow.Flow

internal suspend fun ManufacturerInfoCollectJob(flow: Flow<Result<HostType.Recv>>, activity: HostDetailActivity) {
    flow.collect(ManufacturerInfoCollector(activity))
}

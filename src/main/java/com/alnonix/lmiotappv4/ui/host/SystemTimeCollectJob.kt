/*
 * Collects system-time results until the flow ends, passing each to a new SystemTimeCollector.
 */
package com.alnonix.lmiotappv4.ui.host

import app.ui.Result
import com.taltatro.mqtt.sdk.bean.host.HostTime
import kotlinx.coroutines.flow.Flow

internal suspend fun SystemTimeCollectJob(flow: Flow<Result<HostTime.Recv>>, activity: HostDetailActivity) {
    flow.collect(SystemTimeCollector(activity))
}

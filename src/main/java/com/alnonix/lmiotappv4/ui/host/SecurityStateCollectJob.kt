/*
 * Collects security-state results until the flow ends, passing each to a new
 * SecurityStateCollector.
 */
package com.alnonix.lmiotappv4.ui.host

import app.ui.Result
import com.taltatro.mqtt.sdk.bean.host.HostSecurity
import kotlinx.coroutines.flow.Flow

internal suspend fun SecurityStateCollectJob(flow: Flow<Result<HostSecurity.Recv>>, activity: HostDetailActivity) {
    flow.collect(SecurityStateCollector(activity))
}

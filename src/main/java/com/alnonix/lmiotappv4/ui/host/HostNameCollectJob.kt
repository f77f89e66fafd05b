/*
 * Feeds every host-name result from the flow to a HostNameCollector.
 */
package com.alnonix.lmiotappv4.ui.host

import app.ui.Result
import kotlinx.coroutines.flow.Flow

internal suspend fun HostNameCollectJob(flow: Flow<Result<String>>, activity: HostDetailActivity) {
    flow.collect(HostNameCollector(activity))
}

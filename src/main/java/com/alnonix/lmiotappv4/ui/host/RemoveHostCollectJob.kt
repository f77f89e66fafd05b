/*
 * Collects host removal results into a RemoveHostResultCollector bound to this activity.
 */
package com.alnonix.lmiotappv4.ui.host

import kotlinx.coroutines.flow.Flow

suspend fun HostDetailActivity.removeHostCollectJob(flow: Flow<Any?>) {
    flow.collect(RemoveHostResultCollector(this))
}

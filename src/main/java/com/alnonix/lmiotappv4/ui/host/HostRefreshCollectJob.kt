/*
 * Collects host refresh results into a HostRefreshResultCollector bound to this activity and
 * model.
 */
package com.alnonix.lmiotappv4.ui.host

import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel
import kotlinx.coroutines.flow.Flow

suspend fun HostDetailActivity.hostRefreshCollectJob(flow: Flow<Any?>, model: HostDetailViewModel) {
    flow.collect(HostRefreshResultCollector(this, model))
}

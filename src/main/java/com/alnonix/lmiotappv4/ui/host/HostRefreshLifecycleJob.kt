/*
 * Collects host refresh results only while the lifecycle is at least the given state.
 * repeatOnLifecycle cancels the collection when the lifecycle falls below that state and restarts
 * it when the lifecycle returns.
 */
package com.alnonix.lmiotappv4.ui.host

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel
import kotlinx.coroutines.flow.Flow

suspend fun HostDetailActivity.hostRefreshLifecycleJob(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    model: HostDetailViewModel
) {
    lifecycle.repeatOnLifecycle(state) {
        hostRefreshCollectJob(flow, model)
    }
}

/*
 * Restarts host removal collection each time the lifecycle reaches the given state and cancels it
 * when the lifecycle falls below.
 */
package com.alnonix.lmiotappv4.ui.host

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun HostDetailActivity.removeHostLifecycleJob(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<Any?>
) {
    lifecycle.repeatOnLifecycle(state) {
        removeHostCollectJob(flow)
    }
}

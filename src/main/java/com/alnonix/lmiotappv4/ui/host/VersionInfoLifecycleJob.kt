/*
 * Collects firmware version results only while the lifecycle is at least the given state, and
 * restarts collection on each return to it.
 */
package com.alnonix.lmiotappv4.ui.host

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun HostDetailActivity.versionInfoLifecycleJob(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<Any?>
) {
    lifecycle.repeatOnLifecycle(state) {
        versionInfoCollectJob(flow)
    }
}

/*
 * Collects the given flow while the lifecycle is at least the given state. A fresh
 * LifecycleCollectResultFetcher is built around this activity each time repeatOnLifecycle restarts
 * the block.
 */
package com.alnonix.lmiotappv4.ui.host

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun HostDetailActivity.lifecycleCollectJob(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<Any?>
) {
    lifecycle.repeatOnLifecycle(state) {
        flow.collect(LifecycleCollectResultFetcher(this@lifecycleCollectJob))
    }
}

/*
 * Collects operation results while the lifecycle is at least the given state; collection is
 * cancelled below that state and restarts with a fresh collector on re-entry.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import kotlinx.coroutines.flow.Flow

internal suspend fun collectOperationResult(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<Result<Unit>>,
    activity: DeviceDetailActivity
) {
    lifecycle.repeatOnLifecycle(state) { CollectOperationResultBody(flow, activity) }
}

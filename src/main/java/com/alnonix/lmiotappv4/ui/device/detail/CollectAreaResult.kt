/*
 * Collects area-change results only while the lifecycle is at least the given state, and restarts
 * collection each time the lifecycle re-enters that state.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import kotlinx.coroutines.flow.Flow

internal suspend fun collectAreaResult(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<Result<String>>,
    activity: DeviceDetailActivity
) {
    lifecycle.repeatOnLifecycle(state) { CollectAreaResultBody(flow, activity) }
}

/*
 * Uses the same lifecycle-bound collection as collectOperationResult but routes results to the
 * silent collector, so a success shows a toast without closing the activity.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import kotlinx.coroutines.flow.Flow

internal suspend fun collectOperationResultSilent(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<Result<Unit>>,
    activity: DeviceDetailActivity
) {
    lifecycle.repeatOnLifecycle(state) { CollectOperationResultSilentBody(flow, activity) }
}

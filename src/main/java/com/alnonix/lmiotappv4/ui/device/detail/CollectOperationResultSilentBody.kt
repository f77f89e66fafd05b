/*
 * Feeds each operation result into an OperationResultSilentCollector, which reports outcomes by
 * toast only.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import app.ui.Result
import kotlinx.coroutines.flow.Flow

internal suspend inline fun CollectOperationResultSilentBody(
    flow: Flow<Result<Unit>>,
    activity: DeviceDetailActivity
) {
    flow.collect(OperationResultSilentCollector(activity))
}

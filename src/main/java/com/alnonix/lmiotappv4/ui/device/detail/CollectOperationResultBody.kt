/*
 * Sends each operation result to an OperationResultCollector, which finishes the activity on
 * success.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import app.ui.Result
import kotlinx.coroutines.flow.Flow

internal suspend inline fun CollectOperationResultBody(
    flow: Flow<Result<Unit>>,
    activity: DeviceDetailActivity
) {
    flow.collect(OperationResultCollector(activity))
}

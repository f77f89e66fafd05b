/*
 * Feeds every emitted area result from the flow into a new AreaResultCollector bound to the
 * activity.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import app.ui.Result
import kotlinx.coroutines.flow.Flow

internal suspend inline fun CollectAreaResultBody(
    flow: Flow<Result<String>>,
    activity: DeviceDetailActivity
) {
    flow.collect(AreaResultCollector(activity))
}

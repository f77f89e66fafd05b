/*
 * Feeds every emitted area-clearing result into a new AreaUnsetResultCollector bound to the
 * activity.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import app.ui.Result
import kotlinx.coroutines.flow.Flow

internal suspend inline fun CollectAreaUnsetResultBody(
    flow: Flow<Result<Unit>>,
    activity: DeviceDetailActivity
) {
    flow.collect(AreaUnsetResultCollector(activity))
}

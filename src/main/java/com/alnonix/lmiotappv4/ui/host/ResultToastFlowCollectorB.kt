/*
 * Collects a result flow through ResultToastEmitterB, suspending until the flow ends.
 */
package com.alnonix.lmiotappv4.ui.host

import kotlinx.coroutines.flow.Flow
import app.ui.Result

suspend fun Flow<Result<Unit>>.ResultToastFlowCollectorB(activity: HostDetailActivity) {
    collect(ResultToastEmitterB(activity))
}

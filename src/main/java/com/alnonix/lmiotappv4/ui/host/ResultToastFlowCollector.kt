/*
 * Collects a result flow and toasts each value, suspending until the flow completes.
 */
package com.alnonix.lmiotappv4.ui.host

import kotlinx.coroutines.flow.Flow
import app.ui.Result

suspend fun Flow<Result<Unit>>.ResultToastFlowCollector(activity: HostDetailActivity) {
    collect(ResultToastEmitter(activity))
}

/*
 * Collects a flow of nullable results, toasting Failure and Success and skipping nulls.
 */
package com.alnonix.lmiotappv4.ui.host

import kotlinx.coroutines.flow.Flow
import app.ui.Result

suspend fun Flow<Result<Unit>?>.ResultToastFlowCollectorC(activity: HostDetailActivity) {
    collect(ResultToastEmitterC(activity))
}

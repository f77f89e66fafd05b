/*
 * Collects the flow through ResultToastFlowCollectorB whenever the lifecycle reaches state and
 * cancels it when the lifecycle falls below; the call suspends until the lifecycle is destroyed.
 */
package com.alnonix.lmiotappv4.ui.host

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.ui.Result

suspend fun Lifecycle.ResultToastLifecycleC(state: Lifecycle.State, flow: Flow<Result<Unit>>, activity: HostDetailActivity) {
    repeatOnLifecycle(state) {
        flow.ResultToastFlowCollectorB(activity)
    }
}

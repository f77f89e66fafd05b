/*
 * Collects the result flow with toasts while the lifecycle is at least in state, and restarts
 * collection each time it re-enters that state.
 */
package com.alnonix.lmiotappv4.ui.host

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.ui.Result

suspend fun Lifecycle.ResultToastLifecycleB(state: Lifecycle.State, flow: Flow<Result<Unit>>, activity: HostDetailActivity) {
    repeatOnLifecycle(state) {
        flow.ResultToastFlowCollector(activity)
    }
}

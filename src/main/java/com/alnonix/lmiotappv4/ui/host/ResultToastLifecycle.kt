package com.alnonix.lmiotappv4.ui.host

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.ui.Result

/**
 * Collects [flow] whenever the lifecycle is at least in [state] and reports each result with a toast.
 */
suspend fun Lifecycle.ResultToastLifecycle(state: Lifecycle.State, flow: Flow<Result<Unit>>, activity: HostDetailActivity) {
    // Suspends until the lifecycle is destroyed; the block is cancelled whenever the lifecycle
    // drops below state and is started again each time state is reached.
    repeatOnLifecycle(state) {
        flow.ResultToastFlowCollector(activity)
    }
}

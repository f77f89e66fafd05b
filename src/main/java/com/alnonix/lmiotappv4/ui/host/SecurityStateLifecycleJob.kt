/*
 * Ties security-state collection to the lifecycle, so it runs only at or above the given state.
 */
package com.alnonix.lmiotappv4.ui.host

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import com.taltatro.mqtt.sdk.bean.host.HostSecurity
import kotlinx.coroutines.flow.Flow

internal suspend fun SecurityStateLifecycleJob(
    lifecycle: Lifecycle, state: Lifecycle.State, flow: Flow<Result<HostSecurity.Recv>>, activity: HostDetailActivity
) {
    // The block is cancelled below that state and restarted on return, and this call suspends
    // until the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(state) {
        SecurityStateCollectJob(flow, activity)
    }
}

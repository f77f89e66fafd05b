/*
 * Each time the lifecycle reaches the given state, passes the Result flow and the activity to
 * CollectAreaUnsetResultBody; the block is cancelled when the lifecycle drops below that state.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import kotlinx.coroutines.flow.Flow

class ResultLifecycleCollector(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: Flow<Result<Unit>>,
    private val activity: DeviceDetailActivity
) {
    suspend fun run() {
        lifecycle.repeatOnLifecycle(state) {
            CollectAreaUnsetResultBody(flow, activity)
        }
    }
}

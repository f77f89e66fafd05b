package com.alnonix.lmiotappv4.ui.device.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects the flow only while the lifecycle is at least in the given state.
internal suspend fun <T> Flow<T>.collectState(
    lifecycle: Lifecycle,
    lifecycleState: Lifecycle.State,
    delegate: DeviceDetailActivity,
    action: suspend DeviceDetailActivity.(T) -> Unit
) {
    // Collection is cancelled whenever the lifecycle falls below lifecycleState and restarts from
    // scratch when it returns.
    lifecycle.repeatOnLifecycle(lifecycleState) {
        this@collectState.collect { delegate.action(it) }
    }
}

package com.alnonix.lmiotappv4.ui.host

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** Collects [flow] for [activity] while [lifecycle] is at least [state]. */
suspend fun LifecycleStateCollector(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<Int>,
    activity: HostDetailActivity
) = lifecycle.repeatOnLifecycle(state) { flow.DeviceCountFlowCollector(activity) }

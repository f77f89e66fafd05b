package com.alnonix.lmiotappv4.ui.host

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.ui.Result

/** Collects the result [flow] for [activity] while [lifecycle] is at least [state]. */
suspend fun LifecycleResultCollector(lifecycle: Lifecycle, state: Lifecycle.State, flow: Flow<Result<Unit>>, activity: HostDetailActivity) =
    lifecycle.repeatOnLifecycle(state) { flow.collect(ResultFeedbackCollector(activity)) }

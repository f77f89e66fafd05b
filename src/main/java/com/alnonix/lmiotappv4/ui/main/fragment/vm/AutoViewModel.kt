/*
 * Holds the streams a screen collects: the auto list and its count as results, plus positioned
 * name and status values, each exposed read-only beside its mutable source.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.vm

import androidx.lifecycle.ViewModel
import app.repository.AutoRepository
import app.ui.PositionedValue
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Auto
import kotlinx.coroutines.flow.*

/**
 * 拿数据
 * 提供事件（给 ui）
 */
class AutoViewModel(
    val autoRepository: AutoRepository
):ViewModel() {

    val autoListEvents = MutableSharedFlow<Result<List<Auto>>>()
    val autoListFlow = autoListEvents.asRepositoryResultSharedFlow()

    // With no replay, a value emitted before anyone collects is lost, and emit suspends until
    // every collector takes it.
    val nameEvents = MutableSharedFlow<PositionedValue<String>>()
    val nameFlow = nameEvents.asSharedFlow()

    val countEvents = MutableSharedFlow<Result<Int>>()
    val countFlow = countEvents.asRepositoryResultSharedFlow()

    val statusEvents = MutableSharedFlow<PositionedValue<Int>>()
    val statusFlow = statusEvents.asSharedFlow()


}

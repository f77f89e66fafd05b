/*
 * Keeps a shared flow of Boolean results for adding a host, and offers it to observers through the
 * flow made by asRepositoryResultSharedFlow.
 */
package com.alnonix.lmiotappv4.ui.device.add.vm

import androidx.lifecycle.ViewModel
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import app.ui.Result
import kotlinx.coroutines.flow.MutableSharedFlow
import app.repository.HostRepository

class DeviceHostAddViewModel(
    val hostRepository: HostRepository
): ViewModel() {

    val hostResult = MutableSharedFlow<Result<Boolean>>()
    val hostResultFlow = hostResult.asRepositoryResultSharedFlow()

}

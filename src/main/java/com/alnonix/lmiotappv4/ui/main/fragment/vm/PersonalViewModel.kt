package com.alnonix.lmiotappv4.ui.main.fragment.vm

import androidx.lifecycle.ViewModel
import app.repository.CommonRepository
import app.repository.DeviceRepository
import app.repository.UserRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import kotlinx.coroutines.flow.*

class PersonalViewModel(
    val userRepository: UserRepository,
    val commonRepository: CommonRepository,
    val deviceRepository: DeviceRepository
): ViewModel() {

    // This holds no current value; a collector sees only names emitted after it subscribes.
    val nameState = MutableSharedFlow<String?>()
    val nameFlow = nameState.asSharedFlow()

    val resultEvents = MutableSharedFlow<Result<Unit>>()
    val resultFlow = resultEvents.asRepositoryResultSharedFlow()

}

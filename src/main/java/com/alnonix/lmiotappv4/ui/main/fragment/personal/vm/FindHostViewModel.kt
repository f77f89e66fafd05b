/*
 * Offers hosts in two ways: results emitted into hostsFlow, exposed through hostsResult, and a
 * stream taken directly from hostRepository.observeHosts().
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal.vm

import androidx.lifecycle.ViewModel
import app.repository.HostRepository
import app.repository.MainRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Host
import kotlinx.coroutines.flow.MutableSharedFlow

/** 查询主机 ViewModel */
class FindHostViewModel(
    val mainRepository: MainRepository,
    val hostRepository: HostRepository
) : ViewModel() {
    val hostsFlow = MutableSharedFlow<Result<List<Host>>>()
    val hostsResult = hostsFlow.asRepositoryResultSharedFlow()
    /**
     * Obtained once, when this ViewModel is constructed.
     */
    val hostsStateFlow = hostRepository.observeHosts()
}

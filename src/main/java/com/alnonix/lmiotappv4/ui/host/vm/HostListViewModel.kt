/*
 * Exposes the repository's observed host list as a Flow, obtained once when the view model is
 * built.
 */
package com.alnonix.lmiotappv4.ui.host.vm

import androidx.lifecycle.ViewModel
import app.repository.HostRepository
import com.alnonix.lmiotappv4.model.Host
import kotlinx.coroutines.flow.Flow

class HostListViewModel(repository: HostRepository) : ViewModel() {
    /**
     * 网关列表
     */
    val hostListFlow: Flow<List<Host>> = repository.observeHosts()
}

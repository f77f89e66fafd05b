/*
 * Observes one host row from the database for the id held in selectedId, and renames hosts through
 * the same DAO.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.home.vm

import androidx.lifecycle.ViewModel
import com.alnonix.lmiotappv4.model.Host
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import app.repository.HostRepository

class HomeSettingsViewModel(
    private val hostRepository: HostRepository,
) : ViewModel() {
    val selectedId = MutableStateFlow<String?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val host: Flow<Host> = selectedId.asStateFlow().filterNotNull().flatMapLatest {
        hostRepository.appDatabase.hostDao().observeHost(it).filterNotNull()
    }

    /**
     * No scope is launched here, so callers must invoke it from their own coroutine.
     */
    suspend fun updateHost(id: String, name: String) {
        hostRepository.appDatabase.hostDao().updateHost(id, name)
    }
}

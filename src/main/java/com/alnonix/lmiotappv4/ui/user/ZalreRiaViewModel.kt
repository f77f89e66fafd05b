package com.alnonix.lmiotappv4.ui.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.host.HostUserList
import com.taltatro.mqtt.sdk.constant.ThirdPartyUserType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.repository.HostRepository
import app.ui.Result

@HiltViewModel
class ZalreRiaViewModel @Inject constructor(
    private val hostRepository: HostRepository
) : ViewModel() {

    /**
     * These flows have no replay. A value emitted while nothing is collecting is dropped.
     */
    private val _users =
        MutableSharedFlow<Result<HostUserList.Recv>>()
    val users = _users.asRepositoryResultSharedFlow()

    private val _countResult = MutableSharedFlow<Result<Int>>()
    val countResult = _countResult.asRepositoryResultSharedFlow()

    private val _idResult = MutableSharedFlow<Result<Int>>()
    val idResult = _idResult.asRepositoryResultSharedFlow()

    private val _addResult = MutableSharedFlow<Result<Unit>>()
    val addResult = _addResult.asRepositoryResultSharedFlow()

    private val _updateResult = MutableSharedFlow<Result<Unit>>()
    /**
     * Exposed read-only with asSharedFlow, unlike the other results above. The activity handles
     * Failure and Success itself.
     */
    val updateResult = _updateResult.asSharedFlow()

    fun getUsers(hostId: String) {
        viewModelScope.launch {
            _users.emit(hostRepository.getUserList(hostId))
        }
    }

    fun createOtherUser(
        hostId: String,
        userId: String,
        userName: String,
        userType: ThirdPartyUserType
    ) {
        viewModelScope.launch {
            // The repository call finishes before anything is emitted. Each call produces exactly
            // one result.
            _updateResult.emit(hostRepository.createOtherUser(hostId, userId, userName, userType))
        }
    }
}

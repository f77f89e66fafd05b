package com.alnonix.lmiotappv4.ui.user

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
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
    val hostRepository: HostRepository
) : ViewModel() {

    /**
     * These flows have no replay. A value emitted while nothing is collecting is dropped.
     */
    private val _users =
        MutableSharedFlow<Result<HostUserList.Recv>>()
    val users = _users.asRepositoryResultSharedFlow()

    val mutableCountResult = MutableSharedFlow<Result<Int>>()
    val countResult = mutableCountResult.asRepositoryResultSharedFlow()

    val mutableIdResult = MutableSharedFlow<Result<Int>>()
    val idResult = mutableIdResult.asRepositoryResultSharedFlow()

    val mutableAddResult = MutableSharedFlow<Result<Unit>>()
    val addResult = mutableAddResult.asRepositoryResultSharedFlow()

    val mutableUpdateResult = MutableSharedFlow<Result<Unit>>()
    /**
     * Exposed read-only with asSharedFlow, unlike the other results above. The activity handles
     * Failure and Success itself.
     */
    val updateResult = mutableUpdateResult.asSharedFlow()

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
            mutableUpdateResult.emit(hostRepository.createOtherUser(hostId, userId, userName, userType))
        }
    }

    fun agreeUser(hostId: String, userId: String, viewHolder: RecyclerView.ViewHolder) {
        viewModelScope.launch { app.zalreria.handlers.agreeUser(this@ZalreRiaViewModel, hostId, userId, viewHolder) }
    }

    /** A refused request leaves the list like a removed user (idResult carries the row). */
    fun refuseUser(hostId: String, userId: String, viewHolder: RecyclerView.ViewHolder) {
        viewModelScope.launch {
            val position = viewHolder.bindingAdapterPosition
            when (val result = hostRepository.dealAuthorization(hostId, userId, false)) {
                is Result.Failure -> mutableIdResult.emit(Result.Failure(result.throwable, position))
                is Result.Success -> mutableIdResult.emit(Result.Success(position))
            }
        }
    }

    fun removeUser(hostId: String, userId: String, viewHolder: RecyclerView.ViewHolder) {
        viewModelScope.launch { app.zalreria.handlers.removeUser(this@ZalreRiaViewModel, hostId, userId, viewHolder) }
    }

    fun transfer(hostId: String, userId: String, deleteSelf: Boolean) {
        viewModelScope.launch { app.zalreria.handlers.transfer(this@ZalreRiaViewModel, hostId, userId, deleteSelf) }
    }
}

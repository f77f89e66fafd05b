/*
 * Backs the gateway detail screen. Each query or command result is emitted into an internal
 * MutableSharedFlow and exposed through a public read-only counterpart that the UI collects.
 * getHostDetail loads the whole page in one viewModelScope coroutine. Removal, reboot, rename,
 * time, type and security-mode changes are suspend functions run in the caller's coroutine,
 * through a Continuation built with this view model or an app.host.coroutines extension. The flows
 * have no replay and no buffer, so an emit waits for every current collector and is lost if nobody
 * collects yet.
 */
package com.alnonix.lmiotappv4.ui.host.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.host.coroutines.RenameHostContinuation
import app.host.coroutines.SetHostTimeContinuation
import app.host.coroutines.SetHostTypeContinuation
import app.host.coroutines.SetSecurityStateModeContinuation
import app.host.coroutines.SetSlaveHostTypeContinuation
import app.host.coroutines.getHostSecurityStateCoroutine
import app.host.coroutines.getHostVersionCoroutine
import app.host.coroutines.rebootHostCoroutine
import app.host.coroutines.removeHostCoroutine
import app.repository.HostRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Host
import com.taltatro.mqtt.sdk.bean.host.HostDetail
import com.taltatro.mqtt.sdk.bean.host.HostSecurity
import com.taltatro.mqtt.sdk.bean.host.HostTime
import com.taltatro.mqtt.sdk.bean.host.HostType
import com.taltatro.mqtt.sdk.bean.host.HostUserList
import com.taltatro.mqtt.sdk.bean.host.HostVersion
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HostDetailViewModel(internal val hostRepository: HostRepository) : ViewModel() {
    /**
     * 网关详情结果
     */
    internal val hostDetailFlow = MutableSharedFlow<Result<HostDetail.Recv?>>()
    val hostDetailResults = hostDetailFlow.asRepositoryResultSharedFlow()

    /**
     * 网关版本结果
     */
    internal val hostVersionFlow = MutableSharedFlow<Result<HostVersion.Recv?>>()
    val hostVersionResults = hostVersionFlow.asRepositoryResultSharedFlow()

    /**
     * 网关时间结果
     */
    internal val hostTimeFlow = MutableSharedFlow<Result<HostTime.Recv>>()
    val hostTimeResults = hostTimeFlow.asRepositoryResultSharedFlow()

    /**
     * 网关类型结果
     */
    internal val hostTypeFlow = MutableSharedFlow<Result<HostType.Recv>>()
    val hostTypeResults = hostTypeFlow.asRepositoryResultSharedFlow()

    /**
     * 网关安防结果
     */
    internal val hostSecurityFlow = MutableSharedFlow<Result<HostSecurity.Recv>>()
    val hostSecurityResults = hostSecurityFlow.asRepositoryResultSharedFlow()

    /**
     * 网关状态结果（从本地数据库读取）
     */
    internal val hostStatusFlow = MutableSharedFlow<Int>()
    /**
     * Exposed with plain asSharedFlow rather than the repository-result extension because it
     * carries a raw Int, the device count read from the local database, not a Result.
     */
    val hostStatusResults = hostStatusFlow.asSharedFlow()

    /**
     * 网关名称结果
     */
    internal val hostNameFlow = MutableSharedFlow<Result<String>>()
    val hostNameResults = hostNameFlow.asRepositoryResultSharedFlow()

    /**
     * 移除网关结果
     */
    internal val removeHostFlow = MutableSharedFlow<Result<Unit>>()
    val removeHostResults = removeHostFlow.asRepositoryResultSharedFlow()

    /**
     * 网关重启结果
     */
    internal val rebootHostFlow = MutableSharedFlow<Result<Unit>>()
    val rebootHostResults = rebootHostFlow.asRepositoryResultSharedFlow()

    /**
     * 网关重置结果
     */
    internal val resetHostFlow = MutableSharedFlow<Result<Unit>>()
    val resetHostResults = resetHostFlow.asRepositoryResultSharedFlow()

    /**
     * 网关更新结果
     */
    internal val updateHostFlow = MutableSharedFlow<Result<Unit>>()
    val updateHostResults = updateHostFlow.asRepositoryResultSharedFlow()

    /**
     * 移除网关状态：1为成功，-1为失败，-2为存在2个或以上用户
     */
    internal val removeStatusFlow = MutableSharedFlow<Result<Int>>()
    /**
     * Values here are always wrapped in Result.Success, even for failures, so the UI reads the
     * outcome from the Int code rather than from the Result type.
     */
    val removeStatusResults = removeStatusFlow.asSharedFlow()

    /**
     * 网关升级结果
     */
    internal val upgradeHostFlow = MutableSharedFlow<Result<Unit>>()
    val upgradeHostResults = upgradeHostFlow.asRepositoryResultSharedFlow()

    /**
     * 先查询网关用户列表，只有一个用户时才移除网关
     */
    suspend fun adminRemoveHost(host: Host) {
        // Outcomes: a failed user-list query or a null list emits -1, and more than one user emits
        // -2 with the host kept. An empty or single-user list falls through to normalRemoveHost,
        // which emits 1 or -1. For example, three users yield -2 and no removal request is sent.
        // Result variants other than Success and Failure emit nothing.
        when (val result = hostRepository.getUserList(host.id)) {
            is Result.Failure -> removeStatusFlow.emit(Result.Success(-1))
            is Result.Success -> {
                val userList: List<HostUserList.Recv.User>? = result.value.userList
                if (userList == null) {
                    removeStatusFlow.emit(Result.Success(-1))
                } else if (userList.size > 1) {
                    removeStatusFlow.emit(Result.Success(-2))
                } else {
                    normalRemoveHost(host)
                }
            }
            else -> Unit
        }
    }

    /**
     * Requests run strictly one after another, each awaiting its answer before the next, with 10
     * ms pauses between them, about 50 ms in total. Because emit waits for collectors, a slow
     * subscriber delays the later queries. The coroutine is cancelled when the view model is
     * cleared.
     */
    fun getHostDetail(hostId: String) {
        viewModelScope.launch {
            hostDetailFlow.emit(hostRepository.getHostDetail(hostId))
            delay(10L)
            hostStatusFlow.emit(hostRepository.appDatabase.deviceDao().getDeviceCount(hostId))
            delay(10L)
            hostVersionFlow.emit(hostRepository.getHostVersion(hostId))
            delay(10L)
            hostTimeFlow.emit(hostRepository.getHostTime(hostId))
            delay(10L)
            hostSecurityFlow.emit(hostRepository.getHostSecurityMode(hostId))
            delay(10L)
            hostTypeFlow.emit(hostRepository.getHostType(hostId))
        }
    }

    /**
     * Maps the removal response to 1 on success and -1 on failure. Any other Result variant leaves
     * removeStatusFlow silent.
     */
    suspend fun normalRemoveHost(host: Host) {
        when (hostRepository.removeHost(host.id)) {
            is Result.Failure -> removeStatusFlow.emit(Result.Success(-1))
            is Result.Success -> removeStatusFlow.emit(Result.Success(1))
            else -> Unit
        }
    }

    /**
     * Admins go through the user-count check, other users remove the host directly.
     */
    suspend fun removeHost(host: Host) = removeHostCoroutine(host)

    /**
     * Unlike the other operations, this is not a suspend function. It launches in viewModelScope,
     * so callers cannot await it and it outlives the calling coroutine until the view model is
     * cleared.
     */
    fun getHostVersion(hostId: String) {
        viewModelScope.launch { getHostVersionCoroutine(hostId) }
    }

    suspend fun loadSecurityState(hostId: String) = getHostSecurityStateCoroutine(hostId)

    suspend fun rebootHost(hostId: String) = rebootHostCoroutine(hostId)

    /**
     * Each call builds a fresh Continuation with this view model and the arguments, then runs it
     * in the caller's coroutine. The setters below follow the same pattern.
     */
    suspend fun rename(hostId: String, name: String) = RenameHostContinuation(this, hostId, name).run()

    suspend fun settime(hostId: String, date: Date) = SetHostTimeContinuation(this, hostId, date).run()

    suspend fun setType(hostId: String, type: String) = SetHostTypeContinuation(this, hostId, type).run()

    suspend fun setMode(hostId: String, mode: Boolean) = SetSecurityStateModeContinuation(this, hostId, mode).run()

    suspend fun setHostSub(hostId: String, type: String) = SetSlaveHostTypeContinuation(this, hostId, type).run()
}

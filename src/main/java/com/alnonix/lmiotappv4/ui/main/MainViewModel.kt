/*
 * Coordinates the main screen's startup: connecting to the MQTT server, logging into the cloud,
 * choosing and logging into a host, and reporting each stage through state and shared flows. Once
 * MQTT connects, startInitialization runs local default-host selection concurrently with the cloud
 * login; when no local host exists, the cloud's backed-up host list is fetched and saved, and a
 * host is logged into. loginHost stores the chosen id, makes it the MQTT main host, emits login
 * states, then publishes the host entity through the replayed main-host flow, which statusDrawable
 * reads. The in-memory hostList and the needsBackup flag are shared by the host-list observer,
 * getHostList and backupHostList, so a list seen before a cloud session exists is backed up after
 * cloud login.
 */
package com.alnonix.lmiotappv4.ui.main

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.data.host.HostLoginState
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Host
import com.taltatro.mqtt.sdk.ConnectOption
import com.taltatro.mqtt.sdk.TaltatroMqtt
import com.taltatro.mqtt.sdk.api.UdpApi
import app.device2.ConnectionState
import app.device2.HostState
import app.device2.DeviceIdentity
import app.bell.DataStoreUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mqtt.MqttServiceImpl
import provider.MqttServiceProviderImpl
import app.repository.AreaRepository
import app.repository.DeviceRepository
import app.repository.HostRepository
import app.repository.MainRepository
import repository.MqttConnectCallback
import app.repository.SceneRepository
import app.ui.Result
import ui.main.MqttMonitorCallback
import ui.main.syncData

class MainViewModel(
    application: Application,
    private val mainRepository: MainRepository,
    val hostRepository: HostRepository,
    val deviceRepository: DeviceRepository,
    val areaRepository: AreaRepository,
    val sceneRepository: SceneRepository
) : AndroidViewModel(application) {

    /**
     * Registers the MQTT service provider, and a monitor callback that holds this view model, with
     * UdpApi as soon as the view model is created.
     */
    init {
        UdpApi.setMqttServiceProvider(MqttServiceProviderImpl())
        UdpApi.setMonitorCallback(MqttMonitorCallback(this))
    }

    //region mqtt连接相关
    val _conection = MutableStateFlow(ConnectionState.INIT)
    val connectionStateFlow = _conection.asStateFlow()
    /**
     * Mirrors the flow for synchronous reads by statusDrawable; it starts at CONNECTING while the
     * flow starts at INIT, so each state-changing callback sets both.
     */
    var connectionStatus: ConnectionState = ConnectionState.CONNECTING
    fun connectMqtt() {
        val connectOption = ConnectOption()
        // Fall back to the OEM server when no server address is stored
        var serverUri = DataStoreUtils.readSync(DataStoreUtils.mqttServerIp)
        // A null or an empty stored address both trigger the fallback, while user name and
        // password default to an empty string instead.
        if (serverUri.isNullOrEmpty()) {
            serverUri = DeviceIdentity.getServerIp()
        }
        connectOption.serverUri = serverUri
        connectOption.userName = DataStoreUtils
            .readSync(DataStoreUtils.mqttServerUserId) ?: ""
        connectOption.password = DataStoreUtils
            .readSync(DataStoreUtils.mqttServerUserPwd) ?: ""
        // onInit and onLostInitiative change nothing. On success, host data loading starts through
        // startInitialization(false) before the state becomes CONNECTED; failure and loss only
        // update the state.
        val mqttConnectCallback = MqttConnectCallback(onInit = {
        }, onConnecting = {
            _conection.value = ConnectionState.CONNECTING
            connectionStatus = ConnectionState.CONNECTING
        }, onConnected = {
            //connectionMqtt成功后开始请求数据
            startInitialization(false)
            _conection.value = ConnectionState.CONNECTED
            connectionStatus = ConnectionState.CONNECTED
        }, onFailure = { _, _ ->
            _conection.value = ConnectionState.FAILURE
            connectionStatus = ConnectionState.FAILURE
        }, onMqttLost = { _, _ ->
            _conection.value = ConnectionState.LOST
            connectionStatus = ConnectionState.LOST
        }, onLostInitiative = {
        })
        // Connection results arrive later through the callback, not from this call.
        TaltatroMqtt.getInstance().connectMainServer(
            MqttServiceImpl(
                connectOption
            ), mqttConnectCallback
        )
    }
    //endregion

    val _refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventsFlow = _refreshEvents.asSharedFlow()

    //region 设置云登录相关
    private val _cloudState = MutableStateFlow<HostState>(HostState.INIT_CLOUD)
    val cloudLoginStateFlow = _cloudState.asStateFlow()
    //endregion

    //region 设置主机登录相关
    private val _hostLoginEvents = MutableStateFlow(HostLoginState(null, HostState.INIT_HOST))
    val hostLoginStateFlow = _hostLoginEvents.asStateFlow()
    //endregion

    //region 拉取账户下的主机列表
    private val _mainHostEvents = MutableSharedFlow<Host?>(replay = 1)
    val mainHostFlow = _mainHostEvents.asSharedFlow()

    private val hostList = mutableListOf<Host>()
    /**
     * The mapping runs only while the flow is collected, and identical consecutive lists are
     * dropped. For each new list a backup is launched without being awaited, and hostList is
     * replaced synchronously, so backupHostList and selectHostAt read the latest hosts.
     */
    val hostListFlow: Flow<List<Host>> = hostRepository.observeHosts()
        .distinctUntilChanged()
        .map { hosts ->
            viewModelScope.launch {
                // Without a cloud session the backup is postponed until the cloud login
                val cloudSessionId = mainRepository.cloudGateway.cloudSessionId
                // With no session, the flag lets backupHostList, which initialize calls after a
                // successful cloud login, upload hostList later.
                if (cloudSessionId.isNullOrEmpty())
                    { needsBackup = true }
                else
                {
                    mainRepository.backupHostList(hosts)
                }
            }
            hostList.clear();hostList.addAll(hosts)
            hosts
        }
    private var needsBackup = false
    fun setMainHost(hostId: String?) {
        viewModelScope.launch {
            TaltatroMqtt.getInstance().setMainHost(hostId)
            // Only a null id is emitted here; for a real id the caller emits the host entity once
            // it is loaded.
            if (hostId == null) {
                _mainHostEvents.emit(null)
            }
        }
    }

    /**
     * The flag is cleared only after the upload returns, so it stays set if the call throws.
     */
    private suspend fun backupHostList() {
        if (needsBackup) {
            mainRepository.backupHostList(hostList)
            needsBackup = false
        }
    }

    fun loginHost(hostId: String) {
        viewModelScope.launch {
            // The id is persisted before the login attempt, so it becomes the default for later
            // selections even if this login fails.
            DataStoreUtils.write(DataStoreUtils.currentHostId, hostId)
            _hostLoginEvents.emit(HostLoginState(hostId, HostState.LOGGING_HOST))
            when (val resource = hostRepository.loginHost(hostId)) {
                is Result.Success -> {
                    // setMainHost launches its own coroutine, so the main-host change may still be
                    // pending when LOGGED_HOST is emitted.
                    setMainHost(hostId)
                    _hostLoginEvents.emit(HostLoginState(hostId, HostState.LOGGED_HOST))
                    val host = loginAndFetchHost(hostId)
                    ready = true
                    // The sync runs in its own coroutine so the host is emitted without waiting
                    // for it.
                    viewModelScope.launch {
                        syncData(hostId)
                    }
                    // The flow replays its last value, which statusDrawable reads from the replay
                    // cache.
                    _mainHostEvents.emit(host)
                    // Register the host id as push alias
                    withContext(Dispatchers.Main) {
                        val context = getApplication<Application>()
                        // The explicit component restricts delivery to that receiver in this
                        // package.
                        val intent = Intent("com.alnonix.lmiotappv4.data.push.INTENT_FILTER").apply {
                            putExtra("alias", hostId)
                            component = ComponentName(
                                context.packageName,
                                "com.alnonix.lmiotappv4.broadcast.AliasTagSettingsReceiver"
                            )
                        }
                        context.sendBroadcast(intent)
                    }
                }
                is Result.Failure -> {
                    // The server error code travels as the exception message. For example, "10026"
                    // gives MARK_ERROR_HOST, and a null or unlisted message falls through to
                    // FAILED_HOST.
                    val errorCode = resource.throwable.message
                    when {
                        "10025".equals(errorCode, false) -> {
                            _hostLoginEvents.emit(
                                HostLoginState(
                                    hostId,
                                    HostState.WAIT_AUTHORIZE_HOST
                                )
                            )
                        }
                        "10026".equals(errorCode, false) -> {
                            _hostLoginEvents.emit(
                                HostLoginState(
                                    hostId,
                                    HostState.MARK_ERROR_HOST
                                )
                            )
                        }
                        "10001".equals(errorCode, false)
                                // The infix or evaluates both comparisons; either code maps to
                                // PERMISSION_LOSE.
                                or "10002".equals(errorCode, false) -> {
                            _hostLoginEvents.emit(
                                HostLoginState(
                                    hostId,
                                    HostState.PERMISSION_LOSE
                                )
                            )
                        }

                        else -> {
                            _hostLoginEvents.emit(HostLoginState(hostId, HostState.FAILED_HOST))
                        }
                    }
                    // Even after a failed login, the host becomes the MQTT main host and its
                    // stored entity, or null, is published.
                    setMainHost(hostId)
                    _mainHostEvents.emit(loginAndFetchHost(hostId))
                }
                else -> {

                }
            }
        }
    }

    /**
     * For an empty id, or an id with no stored host, it clears the main host, which also emits
     * null on the main-host flow, and returns null. Otherwise it returns the stored host.
     */
    private suspend fun loginAndFetchHost(hostId: String): Host? =
        withContext(viewModelScope.coroutineContext) {
            if (hostId.isEmpty()) {
                setMainHost(null)
                return@withContext null
            } else {
                val hostEntity = hostRepository.getHost(hostId)
                if (hostEntity == null) {
                    setMainHost(null)
                    return@withContext null
                }
                return@withContext hostEntity
            }
        }


    var pendingConnect = false
    /**
     * index must lie within hostList. loginAndFetchHost("") always yields null, so null is
     * emitted, along with the one from setMainHost(null), before the new login; pendingConnect is
     * reset once loginHost has launched, not when the login finishes.
     */
    private fun selectHostAt(index: Int) {
        viewModelScope.launch {
            _mainHostEvents.emit(loginAndFetchHost(""))
            loginHost(hostList[index].id)
            pendingConnect = false
        }
    }

    /**
     * Returns true as soon as a login is launched, not when it completes. The stored current id
     * wins if it is in the local list; otherwise the first host is used. For example, stored "b"
     * with local [a, b] logs into b, while stored "c" logs into a.
     */
    suspend fun selectDefaultHost(): Boolean {
        val localHosts = hostRepository.appDatabase.hostDao().getAllHosts()
        if (localHosts.isNullOrEmpty()) {
            return false
        } else {
            val defaultHostId =
                DataStoreUtils.readSync(DataStoreUtils.currentHostId) ?: ""
            if (localHosts.map { it.id }.contains(defaultHostId)) {
                loginHost(defaultHostId)
            } else {
                loginHost(localHosts[0].id)
            }
            return true
        }
    }

    //endregion

    suspend fun initialize(deferred: Deferred<Boolean>?) {
        _cloudState.value = HostState.LOGGING_CLOUD
        // The cloud state moves to LOGGING, then LOGGED or FAILED. If the deferred reports that a
        // local host was selected, only a pending backup runs; if it is null or false, the cloud
        // backup list is fetched and logged into first.
        when (val resource = mainRepository.loginCloud()) {
            is Result.Success -> {
                _cloudState.value = HostState.LOGGED_CLOUD
                if (deferred?.await() == true) backupHostList() else {
                    getHostList()
                    backupHostList()
                }
            }
            is Result.Failure -> _cloudState.value = HostState.FAILED_CLOUD
        }
    }

    fun startInitialization(pendingConnect: Boolean) {
        this.pendingConnect = pendingConnect
        viewModelScope.launch {
            // Running the local selection alongside the cloud login lets a stored host log in
            // without waiting for the cloud.
            val isHasLocalHostListDeferred = async { selectDefaultHost() }
            initialize(isHasLocalHostListDeferred)
        }
    }

    private suspend fun getHostList() {
        when (val resource = mainRepository.getBackupHostList()) {
            is Result.Success -> {
                val hosts = resource.value
                // An empty cloud list means the account has no host, so EMPTY_HOST and a null main
                // host are emitted.
                if (hosts.isEmpty()) {
                    _hostLoginEvents.emit(HostLoginState(null, HostState.EMPTY_HOST))
                    _mainHostEvents.emit(null)
                } else {
                    // Saved locally and copied to hostList before the login, so the backupHostList
                    // that follows in initialize works on this list.
                    hostRepository.saveHosts(hosts)
                    hostList.clear();hostList.addAll(hosts)
                    val defaultHostId =
                        DataStoreUtils.readSync(DataStoreUtils.currentHostId) ?: ""
                    if (hosts.map { it.id }.contains(defaultHostId)) {
                        loginHost(defaultHostId)
                    } else {
                        loginHost(hosts[0].id)
                    }
                }
            }
            is Result.Failure -> {
                _hostLoginEvents.emit(HostLoginState(null, HostState.FAILED_HOST))
                _mainHostEvents.emit(null)
            }
        }
    }

    /**
     * Starts true and is set true again after each successful host login.
     */
    var ready = true

    //region 状态提示
    private val mConnectDrawable: GradientDrawable by unsafeLazy {
        // A 4dp circle whose corner radius is half its size, created once and recoloured by
        // statusDrawable.
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            val size = 4.dp.toInt()
            setBounds(0, 0, size, size)
            setSize(size, size)
            cornerRadius = 2.dp
            setColor(Color.RED)
        }
    }

    private val _loading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> get() = _loading

    val statusDrawable: Drawable
        get() {
            // Recolours and returns the same drawable on every read, so references handed out
            // earlier change colour too.
            val GatewaysId: Set<String> =
                UdpApi.getLanHostIds()
            // An empty replay cache, meaning nothing has been emitted yet, yields "", and a
            // replayed null host yields null; either is then looked up in the LAN id set as is.
            val useGatewayId: String? = if (_mainHostEvents.replayCache.isEmpty()) "" else _mainHostEvents.replayCache[0]?.id
            // Green means MQTT is connected and the current host is on the LAN; cyan means
            // connected but not on the LAN; yellow means LAN only; red means neither. Together the
            // four branches cover every combination.
            if (connectionStatus == ConnectionState.CONNECTED && GatewaysId.contains(useGatewayId)) {
                mConnectDrawable.setColor(Color.GREEN)
            } else if (connectionStatus == ConnectionState.CONNECTED && !GatewaysId.contains(
                    useGatewayId
                )
            ) {
                mConnectDrawable.setColor(Color.CYAN)
            } else if (connectionStatus != ConnectionState.CONNECTED && GatewaysId.contains(
                    useGatewayId
                )
            ) {
                mConnectDrawable.setColor(Color.YELLOW)
            } else if (connectionStatus != ConnectionState.CONNECTED && !GatewaysId.contains(
                    useGatewayId
                )
            ) {
                mConnectDrawable.setColor(Color.RED)
            }
            return mConnectDrawable
        }
    //endregion

}

/*
 * Turns control, naming, learning and child-device requests for an infrared forwarder into
 * repository calls, each launched in viewModelScope, and pushes each returned Result into its own
 * MutableSharedFlow. Screens collect the paired *Results streams built with
 * asRepositoryResultSharedFlow. Every shared flow here except brandsFlow has replay 0, so a value
 * emitted while nothing collects is lost. deviceChildren instead observes the local database and
 * re-queries whenever selectedDevice changes. Plain collections hold matching and brand data that
 * screens sharing this view model read and write directly.
 */
package com.alnonix.lmiotappv4.ui.device.control.vm

import kotlinx.coroutines.flow.map
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DeviceInfraredRepository
import app.ui.Result
import com.alnonix.lmiotappv4.data.infraredtransponder.Brand
import com.alnonix.lmiotappv4.data.infraredtransponder.Remote
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderCode
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderFit
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearing
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

/**
 * repository is public because deviceChildren and callers reach its database directly.
 */
class DeviceControlInfraredViewModel(
    application: Application,
    val repository: DeviceInfraredRepository
) : AndroidViewModel(application) {
    private val controlChildFlow = MutableSharedFlow<Result<Unit>>()
    val controlChildResults = controlChildFlow.asRepositoryResultSharedFlow()
    private val renameChildFlow = MutableSharedFlow<Result<Unit>>()
    val renameChildResults = renameChildFlow.asRepositoryResultSharedFlow()
    private val removeChildFlow = MutableSharedFlow<Result<Unit>>()
    val removeChildResults = removeChildFlow.asRepositoryResultSharedFlow()
    val learnStatusFlow = MutableSharedFlow<Result<Unit>>()
    val learnStatusResults = learnStatusFlow.asRepositoryResultSharedFlow()
    private val childrenFlow = MutableSharedFlow<Result<List<Device>>>()
    val childrenResults = childrenFlow.asRepositoryResultSharedFlow()
    val sendCodeFlow = MutableSharedFlow<Result<InfraredForwarderCode.Recv>>()
    val sendCodeResults = sendCodeFlow.asRepositoryResultSharedFlow()

    /**
     * A null keyId is sent as an empty string, so the repository never receives null.
     */
    fun controlChildKey(hostId: String, deviceId: String, typeId: String, keyId: String?) {
        viewModelScope.launch {
            controlChildFlow.emit(
                repository.controlKey(hostId, deviceId, typeId, keyId.orEmpty())
            )
        }
    }

    fun renameChild(hostId: String, deviceId: String, typeId: String, newName: String) {
        viewModelScope.launch {
            renameChildFlow.emit(
                repository.setChildName(hostId, deviceId, typeId, newName)
            )
        }
    }

    fun removeChild(hostId: String, deviceId: String, typeId: String) {
        viewModelScope.launch {
            removeChildFlow.emit(
                repository.removeChild(hostId, deviceId, typeId)
            )
        }
    }

    fun addChild(hostId: String, deviceId: String, typeId: String, typeName: String) {
        viewModelScope.launch {
            addChildFlow.emit(
                repository.addChild(hostId, deviceId, typeId, typeName)
            )
        }
    }

    /**
     * Repository failures and successes are mapped to a list of learned keys. A failure keeps only
     * its throwable and passes null as the second argument. A success emits only the config list
     * of the received value.
     */
    fun getLearnKeys(hostId: String, deviceId: String, typeId: String) {
        viewModelScope.launch {

            when (val result = repository.getLearnedKeys(hostId, deviceId, typeId)) {
                is Result.Failure -> {
                    learnedKeysFlow.emit(Result.Failure(result.throwable, null))
                }
                is Result.Success -> {
                    learnedKeysFlow.emit(Result.Success(result.value.config))
                }
            }
        }
    }

    /**
     * insertToDb is passed unchanged to repository.getChildren, and the whole Result is emitted
     * as-is.
     */
    fun getChildren(hostId: String, deviceId: String, insertToDb: Boolean) {
        viewModelScope.launch {
            childrenFlow.emit(
                repository.getChildren(hostId, deviceId, insertToDb)
            )
        }
    }

    /**
     * Starts as null, so deviceChildren stays silent until a device is assigned here.
     */
    val selectedDevice = MutableStateFlow<Device?>(null)
    /**
     * Nothing is emitted until a device is selected. flatMapLatest cancels the previous query when
     * the selection changes. The prefix filter matches ids of the form "<deviceId>-…", so deviceId
     * "A1" matches "A1-3" but not "A10".
     */
    val deviceChildren = selectedDevice.filterNotNull().flatMapLatest { device ->
        repository.database.deviceDao()
            .observeAllDevices(device.hostId)
            .map { list -> list.orEmpty().filter { it.deviceId.startsWith("${device.deviceId}-") } }
    }
    /**
     * remotesByType, remotes, configs and configsByKey are ordinary mutable collections. Changing
     * them does not notify any collector, so the readers must fetch them again after the writers
     * update them.
     */
    val remotesByType = HashMap<String, ArrayList<Remote>>()
    val remotes = arrayListOf<Remote>()
    /**
     * configs is a var, so callers can replace the whole list as well as change its contents.
     */
    var configs = arrayListOf<InfraredForwarderFit.Recv.Config>()//匹配的配置列表
    val configsByKey = HashMap<String, List<InfraredForwarderFit.Recv.Config>>()

    val addRemoteFlow = MutableSharedFlow<Result<Unit>>()
    val addRemoteResults = addRemoteFlow.asRepositoryResultSharedFlow()
    private val addChildFlow = MutableSharedFlow<Result<Unit>>()
    val addChildResults = addChildFlow.asRepositoryResultSharedFlow()
    /**
     * argsFlow has no replay, so a Bundle reaches only collectors that are active when it is
     * emitted.
     */
    val argsFlow = MutableSharedFlow<Bundle>()
    val args = argsFlow.asSharedFlow()

    /**
     * With replay = 1, a collector that subscribes late still receives the most recent brand list.
     * brandListFlow below has no replay and gives it only to current collectors.
     */
    val brandsFlow = MutableSharedFlow<List<Brand>>(replay = 1)
    val brands = brandsFlow.asSharedFlow()

    val brandListFlow = MutableSharedFlow<List<Brand>>()
    val brandList = brandListFlow.asSharedFlow()

    /**
     * The type parameter is a list of fit configs, which may be stored in configs or configsByKey
     * once received.
     */
    val fitConfigsFlow = MutableSharedFlow<Result<List<InfraredForwarderFit.Recv.Config>>>()
    val fitConfigsResults = fitConfigsFlow.asRepositoryResultSharedFlow()

    val updateFlow = MutableSharedFlow<Result<Unit>>()
    val updateResults = updateFlow.asRepositoryResultSharedFlow()
    val learnStartFlow = MutableSharedFlow<Result<InfraredForwarderLearing.Recv>>()
    val learnStartResults = learnStartFlow.asRepositoryResultSharedFlow()
    val learnResultFlow = MutableSharedFlow<Result<InfraredForwarderLearing.Recv>>()
    val learnResultResults = learnResultFlow.asRepositoryResultSharedFlow()
    val saveFlow = MutableSharedFlow<Result<Unit>>()
    val saveResults = saveFlow.asRepositoryResultSharedFlow()
    /**
     * Filled only by getLearnKeys, which unwraps the config list from the repository's
     * learned-keys response.
     */
    private val learnedKeysFlow =
        MutableSharedFlow<Result<List<InfraredForwarderLearnedKeys.Recv.Key>>>()
    val learnedKeysResults = learnedKeysFlow.asRepositoryResultSharedFlow()
}

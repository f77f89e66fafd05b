/*
 * Holds test-screen data fetched from repositories and exposes it as flows. Each fetch method
 * launches in viewModelScope and emits into a MutableSharedFlow, and callers collect its read-only
 * view. These flows have no replay, so only collectors active at emit time receive a value.
 * Devices instead follow hostIdFlow, and setting a new host id switches the observed device
 * stream.
 */
package com.alnonix.lmiotappv4.ui.test

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.alnonix.client.AppNetworkApi
import app.repository.AutoRepository
import app.repository.CommonRepository
import app.repository.DeviceRepository
import app.repository.SceneRepository
import com.microsoft.appcenter.crashes.model.ErrorReport
import app.ui.Result
import com.alnonix.lmiotappv4.model.Auto
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.model.mapper.toDbAuto
import com.alnonix.lmiotappv4.network.http.bean.alnonix.FirTestAppUpdate
import com.taltatro.mqtt.sdk.bean.auto.AutoList
import com.taltatro.mqtt.sdk.bean.host.ObjectRecord
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class TestViewModel(
    application: Application, val alnonixService: AppNetworkApi,
    private val deviceRepository: DeviceRepository,
    private val autoRepository: AutoRepository,
    val commonRepository: CommonRepository,
    val sceneRepository: SceneRepository
) : AndroidViewModel(application) {

    val mutableAppUpdate = MutableSharedFlow<FirTestAppUpdate>()
    val appUpdate = mutableAppUpdate.asSharedFlow()

    val mutableUri = MutableSharedFlow<Uri>()
    val uri = mutableUri.asSharedFlow()

    val mutableScenes = MutableSharedFlow<List<Scene>>()
    val scenes = mutableScenes.asSharedFlow()

    private val mutableAutos = MutableSharedFlow<List<Auto>>()
    val autos = mutableAutos.asSharedFlow()

    private val mutableRecords = MutableSharedFlow<List<ObjectRecord.Recv.Record>>()
    val records = mutableRecords.asSharedFlow()

    val mutableResult = MutableSharedFlow<ErrorReport>()
    val result = mutableResult.asSharedFlow()

    /**
     * Starts as null, so devices emits nothing until a host id is set.
     */
    val hostIdFlow = MutableStateFlow<String?>(null)

    // Devices of the latest non-null host id
    val devices = hostIdFlow.filterNotNull().flatMapLatest { deviceRepository.observeDevices(it) }

    /**
     * Emits the host's automations converted by toDbAuto, or an empty list when the request fails
     * or the reply has no config, so each call ends in exactly one list emission.
     */
    fun getAutos(hostId: String) {
        viewModelScope.launch {
            when (val result = autoRepository.getAutoList(hostId)) {
                is Result.Failure -> {
                    mutableAutos.emit(emptyList())
                }
                is Result.Success -> {
                    mutableAutos.emit((result.value as AutoList.Recv).getConfig()
                        ?.map { it.toDbAuto() } ?: emptyList())
                }
            }
        }
    }

    /**
     * Requests the object's records with the third argument set to true and emits the reply's
     * config list. A failure and a null config both emit an empty list, so collectors cannot tell
     * an empty history from an error.
     */
    fun getRecords(hostId: String, objId: String) {
        viewModelScope.launch {
            when (val result = deviceRepository.getDeviceRecord(hostId, objId, true)) {
                is Result.Failure -> {
                    mutableRecords.emit(emptyList())
                }
                is Result.Success -> {
                    mutableRecords.emit((result.value as ObjectRecord.Recv).getConfig() ?: emptyList())
                }
            }
        }
    }
}

/*
 * Holds one device's observed state and the GalriRix lock password commands. Each public task
 * method starts its own coroutine on viewModelScope, so the work is cancelled when the view model
 * is cleared, and overlapping calls run in no fixed order. Each task object gets this view model
 * itself, and with it the event flows; screens collect the matching Results flows. The list of
 * lock ids kept on the phone is read and written synchronously through DataStoreUtils, outside any
 * coroutine.
 */
package com.alnonix.lmiotappv4.ui.device.control.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.bell.DataStoreUtils
import app.galririx.DeviceGalriRixRepository
import app.galririx.task.AddUserTask
import app.galririx.task.DeleteUserTask
import app.galririx.task.GetCachedUserTask
import app.galririx.task.SetFreezeTask
import app.galririx.task.SyncUserDataTask
import app.repository.DeviceRepository
import app.ui.PositionedValue
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.device.galririx.GalriRixPasswordRecv
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * GalriRix lock passwords of one device (deviceIdFlow): each *Task call runs its app.galririx.task
 * class, which emits the repository's answer to the matching *Events flow.
 */
class DeviceControlGalriRixViewModel(
    application: Application,
    val deviceRepository: DeviceRepository,
    val deviceGalriRixRepository: DeviceGalriRixRepository
) : AndroidViewModel(application) {
    /**
     * Starts as the empty string. Setting a device id here is what makes currentDevice follow that
     * device.
     */
    val deviceIdFlow = MutableStateFlow("")
    /**
     * flatMapLatest drops the observation of the previous id whenever deviceIdFlow changes, so
     * currentDevice only reflects the latest id.
     */
    val currentDevice = deviceIdFlow.flatMapLatest { deviceRepository.observeDevice(it) }

    /**
     * MutableSharedFlow() has no replay, so a collector that starts late sees only results emitted
     * after it began. Each Results flow is built from the Events flow above it.
     */
    val unitEvents = MutableSharedFlow<Result<Unit>>()
    val unitResults = unitEvents.asRepositoryResultSharedFlow()
    val passwordEvents = MutableSharedFlow<Result<GalriRixPasswordRecv>>()
    val passwordResults = passwordEvents.asRepositoryResultSharedFlow()
    val intEvents = MutableSharedFlow<Result<Int>>()
    val intResults = intEvents.asRepositoryResultSharedFlow()
    val integerListEvents = MutableSharedFlow<Result<PositionedValue<Int>>>()
    val integerListResults = integerListEvents.asRepositoryResultSharedFlow()
    val clearEvents = MutableSharedFlow<Result<Unit>>()
    val clearResults = clearEvents.asRepositoryResultSharedFlow()

    fun addUserTask(
        hostId: String, deviceId: String, deviceType: String, zoneId: String, password: String,
        permission: String, startTime: String, endTime: String
    ) {
        // The task runs only inside this launch. run() is called once, and the task object is not
        // kept afterwards.
        viewModelScope.launch {
            AddUserTask(this@DeviceControlGalriRixViewModel, hostId, deviceId, deviceType, zoneId, password, permission, startTime, endTime).run()
        }
    }

    fun syncUserDataTask(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
        viewModelScope.launch { SyncUserDataTask(this@DeviceControlGalriRixViewModel, hostId, deviceId, deviceType, zoneId).run() }
    }

    fun getCachedUserTask(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
        viewModelScope.launch { GetCachedUserTask(this@DeviceControlGalriRixViewModel, hostId, deviceId, deviceType, zoneId).run() }
    }

    /**
     * The ViewHolder and lockUserId are handed to SetFreezeTask as they are. This view model does
     * not store either of them.
     */
    fun setFreezeTask(
        hostId: String, deviceId: String, deviceType: String, zoneId: String, freeze: Boolean,
        lockUserId: String, holder: RecyclerView.ViewHolder
    ) {
        viewModelScope.launch {
            SetFreezeTask(this@DeviceControlGalriRixViewModel, hostId, deviceId, deviceType, zoneId, freeze, lockUserId, holder).run()
        }
    }

    fun deleteUserTask(
        hostId: String, deviceId: String, deviceType: String, zoneId: String, permission: String,
        lockUserId: String, holder: RecyclerView.ViewHolder
    ) {
        viewModelScope.launch {
            DeleteUserTask(this@DeviceControlGalriRixViewModel, hostId, deviceId, deviceType, zoneId, permission, lockUserId, holder).run()
        }
    }

    /**
     * Returns the empty string when nothing is stored, so callers can split the result without a
     * null check.
     */
    fun getDeviceIds(): String = DataStoreUtils.readSync(DataStoreUtils.spExtraGalriRixList) ?: ""

    /**
     * Replaces the whole stored string. To add one id, the caller must write the old list with
     * that id appended.
     */
    fun saveDeviceIds(ids: String) {
        DataStoreUtils.writeSync(DataStoreUtils.spExtraGalriRixList, ids)
    }
}

/*
 * Backs a device detail screen: once a caller sets selectedDevice, three derived flows follow that
 * device's live record, its home item and its host's areas, and each switches to the new device
 * when the selection changes. Commands such as control, attribute change, removal and QR code
 * generation run as coroutines in viewModelScope. Those that publish an outcome emit it on a
 * MutableSharedFlow, which is exposed through its paired Flow property. Collectors should
 * subscribe to a result flow before triggering its command.
 */
package com.alnonix.lmiotappv4.ui.device.detail.vm

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AreaRepository
import app.repository.CommonRepository
import app.repository.DeviceRepository
import app.repository.HomeRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.HomeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class DeviceDetailViewModel(
    val deviceRepository: DeviceRepository,
    val homeRepository: HomeRepository,
    val areaRepository: AreaRepository,
    val commonRepository: CommonRepository,
) : ViewModel() {

    /**
     * Starts null, and every derived flow below stays silent until a non-null device is set; only
     * deviceId and hostId of the value are read.
     */
    val selectedDevice = MutableStateFlow<Device?>(null)

    /**
     * flatMapLatest cancels the observation of the previously selected device. The second
     * filterNotNull drops null records coming from the repository, so subscribers only ever
     * receive a Device.
     */
    val deviceState: Flow<Device> = selectedDevice
        .filterNotNull()
        .flatMapLatest { deviceRepository.observeDevice(it.deviceId) }
        .filterNotNull()

    /**
     * Unlike deviceState this keeps nulls, so a device with no matching home item emits null.
     */
    val homeItem: Flow<HomeItem?> = selectedDevice
        .filterNotNull()
        .flatMapLatest { homeRepository.database.homeItemDao().observeItem(it.hostId, it.deviceId) }

    /**
     * Keyed by hostId only, so choosing another device on the same host restarts the same area
     * query.
     */
    val areas: Flow<List<Area>> = selectedDevice
        .filterNotNull()
        .flatMapLatest { areaRepository.observeAreas(it.hostId) }


    /**
     * Created with no replay, so a result emitted while nobody collects is lost; the same holds
     * for every result flow below.
     */
    val nameResult = MutableSharedFlow<Result<String>>()
    val nameResultFlow = nameResult.asRepositoryResultSharedFlow()

    val aliasResult = MutableSharedFlow<Result<String>>()
    val aliasResultFlow = aliasResult.asRepositoryResultSharedFlow()

    val powerResult = MutableSharedFlow<Result<Unit>>()
    val powerResultFlow = powerResult.asRepositoryResultSharedFlow()

    val modeResult = MutableSharedFlow<Result<Unit>>()
    val modeResultFlow = modeResult.asRepositoryResultSharedFlow()

    val removeResult = MutableSharedFlow<Result<Unit>>()
    val removeResultFlow = removeResult.asRepositoryResultSharedFlow()

    val qrCodeBitmap = MutableSharedFlow<Bitmap>()
    val qrCodeBitmapFlow = qrCodeBitmap.asSharedFlow()


    // 设备控制_结果
    val controlResult = MutableSharedFlow<Result<Unit>>()
    val controlResultFlow = controlResult.asRepositoryResultSharedFlow()
    /**
     * A null controlKey is sent as an empty string. The call returns at once, and the Result lands
     * on controlResult later.
     */
    fun controlDevice(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        controlKey: String?,
        controlValue: String
    ) {
        viewModelScope.launch {
            deviceRepository.controlDeviceByState(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                controlKey.orEmpty(),
                controlValue
            )
                .let { controlResult.emit(it) }
        }
    }

    // 设备动作_结果
    val actionResult = MutableSharedFlow<Result<Unit>>()
    val actionResultFlow = actionResult.asRepositoryResultSharedFlow()

    //设备属性数据变化_结果
    val changeAttributeResult = MutableSharedFlow<Result<Unit>>()
    val changeAttributeResultFlow = changeAttributeResult.asRepositoryResultSharedFlow()
    fun changeDeviceAttribute(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        controlKey: String,
        controlValue: String
    ) {
        viewModelScope.launch {
            deviceRepository.changeDeviceAttribute(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                controlKey,
                controlValue
            ).let {
                changeAttributeResult.emit(it)
            }
        }
    }

    fun getDeviceState(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String
    ) {
        // Launched in viewModelScope, so the request is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch {
            deviceRepository.getDeviceStatus(hostId, deviceId, deviceType, zoneId)
        }
    }

    fun removeDevice(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        communication: String?
    ) {
        // A null communication is sent as an empty string, as controlKey is in controlDevice.
        viewModelScope.launch {
            deviceRepository.removeDevice(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                communication.orEmpty()
            )
                .let { removeResult.emit(it) }
        }
    }

    fun generateQRCodeBitmap(content: String, size: Int) {
        viewModelScope.launch {
            // Each call emits one Bitmap on qrCodeBitmap, which has no replay, so a late
            // subscriber misses it.
            commonRepository.generateQRCodeBitmap(content, size)
                .let { qrCodeBitmap.emit(it) }
        }
    }

    fun updateDeviceInfo(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
        viewModelScope.launch {
            // Hands this ViewModel itself to app.devicesync.updateDeviceInfo together with the
            // device keys.
            app.devicesync.updateDeviceInfo(this@DeviceDetailViewModel, hostId, deviceId, deviceType, zoneId)
        }
    }
}

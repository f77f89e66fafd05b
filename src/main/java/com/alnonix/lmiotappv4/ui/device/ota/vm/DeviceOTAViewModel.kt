/*
 * Fetches a host's device list, reduces it to the online zigbee devices eligible for a firmware
 * upgrade, and asks the host whether a device upgrade is in progress. Each public method launches
 * a coroutine in viewModelScope and emits its outcome as a Result into a private or public
 * MutableSharedFlow. Screens read the matching read-only flows, which come from
 * asRepositoryResultSharedFlow.
 */
package com.alnonix.lmiotappv4.ui.device.ota.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DeviceRepository
import app.repository.HostRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.mapper.toDbDevice
import com.alnonix.lmiotappv4.network.http.bean.host.OtaFile
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceList
import com.taltatro.mqtt.sdk.bean.host.HasDeviceOtaUpdating
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 设备固件升级视图模型
 */
class DeviceOTAViewModel(
    val deviceRepository: DeviceRepository,
    private val hostRepository: HostRepository
) : ViewModel() {

    val mutableOtaFilesResult = MutableSharedFlow<Result<List<OtaFile>>>()
    val otaFilesResult = mutableOtaFilesResult.asRepositoryResultSharedFlow()

    val mutableUpdateResult = MutableSharedFlow<Result<Unit>>()
    val updateResult = mutableUpdateResult.asRepositoryResultSharedFlow()

    /**
     * 所有需要进行固件升级的设备列表
     */
    private val mutableOtaDeviceListResult = MutableSharedFlow<Result<List<Device>>>()
    val otaDeviceListResult = mutableOtaDeviceListResult.asRepositoryResultSharedFlow()

    /**
     * 检查升级状态结果
     */
    private val mutableHasUpdatingResult = MutableSharedFlow<Result<HasDeviceOtaUpdating.Recv>>()
    val hasUpdatingResult = mutableHasUpdatingResult.asRepositoryResultSharedFlow()

    /**
     * 获取所有需要进行固件升级的设备列表
     * @param hostId String
     */
    fun fetchMustCheckOtaDeviceList(hostId: String) {
        viewModelScope.launch {
            // Keyed by MAC so that each MAC yields at most one device in the output.
            val collectMac = mutableMapOf<String, DeviceList.Recv.Device>()

            //过滤掉重复MAC的设备
            when(val deviceListResult = deviceRepository.getHostDevices(hostId)) {
                is Result.Failure -> mutableOtaDeviceListResult.emit(Result.Failure(deviceListResult.throwable, null))
                is Result.Success -> {
                    val deviceList = deviceListResult.value.config
                    // A missing config is reported as a Failure carrying a NullPointerException,
                    // and filtering is skipped.
                    if(deviceList == null) {
                        mutableOtaDeviceListResult.emit(Result.Failure(NullPointerException("Device list is null"), null))
                        return@launch
                    }

                    // Devices with a null mac are dropped here and never reach the output.
                    deviceList.forEach {
                        val mac = it.mac ?: return@forEach
                        val maybe = collectMac[mac]
                        if(maybe == null) {
                            collectMac[mac] = it
                        } else {
                            if(maybe.mac > mac)
                                collectMac[mac] = it
                        }
                    }

                    //只需要 ZIGBEE 设备, 且非 sceneSwitch或sensor
                    val filterDevices = mutableListOf<DeviceList.Recv.Device>()
                    collectMac.values.forEach {
                        // The lookup key is deviceType followed by zoneId, with a null part
                        // treated as empty; for example, deviceType "abc" with a null zoneId gives
                        // the key "abc".
                        val appType = DeviceTypeUtils.getInstant()
                            .getAppDeviceType((it.deviceType ?: "") + (it.zoneId ?: ""))

                        // communicationMode must contain "zigbee" in any letter case, and a null
                        // mode fails the test; online must equal "online" exactly.
                        if(
                            it.communicationMode?.contains("zigbee", true) == true
                            && appType != "sceneSwitch"
                            && appType != "sensor"
                            && "online" == it.online
                        ) {
                            filterDevices.add(it)
                        }
                    }

                    val data = filterDevices.map {
                        it.toDbDevice(hostId)
                    }

                    // Success is emitted even when no device passed the filter, so the list can be
                    // empty.
                    mutableOtaDeviceListResult.emit(Result.Success(data))
                }
            }
        }
    }

    /**
     * 检查设备是否在升级列表中
     */
    fun hasDeviceOtaUpdating(hostId: String) {
        viewModelScope.launch {
            // The repository's Result, whether success or failure, is forwarded unchanged.
            val data = hostRepository.hasDeviceOtaUpdating(hostId)
            mutableHasUpdatingResult.emit(data)
        }
    }
}

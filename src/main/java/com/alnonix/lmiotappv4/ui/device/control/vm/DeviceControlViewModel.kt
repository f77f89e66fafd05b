/*
 * Connects a device-control screen to DeviceRepository. Each command method launches a coroutine
 * in viewModelScope, waits for the repository call, and emits its Result on one of four shared
 * flows that the screen collects. Setting selectedHostId switches selectedDevice to the
 * repository's observation for that host. Separate calls run as independent coroutines, so their
 * results can arrive in any order, and unfinished work is cancelled when the view model is
 * cleared.
 */
package com.alnonix.lmiotappv4.ui.device.control.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DeviceRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.host.ObjectRecord
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class DeviceControlViewModel(val repository: DeviceRepository) : ViewModel() {

    /**
     * The value starts as null, so selectedDevice observes an empty host id until a host is set.
     * StateFlow ignores an assignment equal to the current value, so setting the same host again
     * does not restart the observation.
     */
    val selectedHostId = MutableStateFlow<String?>(null)
    //值变化时重新订阅对应的设备
    val selectedDevice = selectedHostId.flatMapLatest { hostId ->
        repository.observeDevice(hostId.orEmpty())
    }


    /**
     * With no replay or buffer, a result emitted while nothing collects is lost, and emit suspends
     * until the current collectors receive it. Both controlDevice overloads emit here, so a
     * collector cannot tell which overload produced a result.
     */
    private val _controlResults = MutableSharedFlow<Result<Unit>>()
    val controlResults = _controlResults.asRepositoryResultSharedFlow()

    private val _deviceRecords = MutableSharedFlow<Result<ObjectRecord.Recv>>()
    val deviceRecords = _deviceRecords.asRepositoryResultSharedFlow()

    private val _attributeResults = MutableSharedFlow<Result<Unit>>()
    val attributeResults = _attributeResults.asRepositoryResultSharedFlow()

    val _electricBoxResults = MutableSharedFlow<Result<Unit>>()
    val electricBoxResults = _electricBoxResults.asRepositoryResultSharedFlow()


    fun changeDeviceAttribute(
        hostId: String, deviceId: String?, deviceType: String,
        zoneId: String, key: String, value: String
    ) {
        // The result is emitted only after the repository call returns. If the scope is cancelled
        // before then, nothing is emitted.
        viewModelScope.launch {
            // A null deviceId is sent empty.
            repository.changeDeviceAttribute(
                hostId,
                deviceId.orEmpty(),
                deviceType,
                zoneId,
                key, value
            ).also {
                //发送
                _attributeResults.emit(it)
            }
        }
    }

    /**
     * 控制指定类型设备
     * @param [hostId]         受控设备所属网关
     * @param [deviceId]       设备ID
     * @param [deviceType]     设备类型
     * @param [zoneId]         设备所属区域
     * @param [controlType]    控制类型，可为空
     * @param [controlValue]   控制值
     */
    fun controlDevice(
        hostId: String, deviceId: String, deviceType: String,
        zoneId: String, controlType: String?, controlValue: String
    ) {
        viewModelScope.launch {
            // A null controlType is sent as an empty string. For example, controlDevice(h, d, t,
            // z, null, "1") sends "" and "1".
            repository.controlDeviceByState(
                hostId,
                deviceId,
                deviceType,
                zoneId, controlType.orEmpty(), controlValue
            ).also {
                _controlResults.emit(it)
            }
        }
    }

    /**
     * 控制设备
     * @param [hostId]     受控设备所属网关
     * @param [deviceId]   设备ID
     * @param [deviceType] 设备类型
     * @param [zoneId]     所在区域
     * @param [controlMap] 状态
     */
    fun controlDevice(
        hostId: String, deviceId: String, deviceType: String,
        zoneId: String, controlMap: HashMap<String, String>?
    ) {
        viewModelScope.launch {
            // A null controlMap sends an empty one.
            repository.controlDeviceWithParams(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                controlMap ?: hashMapOf()
            ).also {
                _controlResults.emit(it)
            }
        }
    }

    //电箱开关控制
    fun controlElectricBox(
        hostId: String, deviceId: String, deviceType: String,
        zoneId: String, on: Boolean
    ) {
        viewModelScope.launch {
            repository.controlElectricBox(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                on
            ).also {
                _electricBoxResults.emit(it)
            }
        }
    }

    /**
     * 获取设备记录
     */
    fun getDeviceRecord(hostId: String, deviceId: String?) {
        viewModelScope.launch {
            // A null deviceId is requested as an empty id. The third argument is always true.
            repository.getDeviceRecord(
                hostId,
                deviceId.orEmpty(),
                true
            ).also {
                _deviceRecords.emit(it)
            }
        }
    }

    //获取设备状态
    fun getDeviceState(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
        viewModelScope.launch {
            // The value this call returns is not emitted on any flow here, so callers get no
            // result from this method.
            repository.getDeviceStatus(
                hostId,
                deviceId,
                deviceType,
                zoneId
            )
        }
    }

    //获取电箱状态
    fun getElectricBoxState(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
        viewModelScope.launch {
            // As with getDeviceState, the returned value is discarded.
            repository.getElectricBoxState(
                hostId,
                deviceId,
                deviceType,
                zoneId
            )
        }
    }
}

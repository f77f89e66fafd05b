/*
 * Starts the QR-scan operations (host registration, adding devices, adding cameras, host web
 * login) as coroutines and exposes their outcomes as five read-only result streams. Each public
 * method builds a task object from the app.qr package, passing it this ViewModel and its
 * arguments, and runs it in viewModelScope, so the work is cancelled when the ViewModel is
 * cleared. The repositories and the mutable event flows are internal rather than private, so code
 * outside this class but in the same module can reach them. Screens collect only the SharedFlow
 * views.
 */
package com.alnonix.lmiotappv4.ui.qr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.qr.AddCameraDeviceTask
import app.qr.AddCameraDeviceToHostTask
import app.qr.AddDeviceByQrTask
import app.qr.HostWebLoginTask
import app.qr.RegisterHostTask
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2Publish
import com.taltatro.mqtt.sdk.bean.device.DeviceAddByQrPublish
import kotlinx.coroutines.launch
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.repository.DeviceRepository
import app.repository.HostRepository
import app.ui.Result

class QrScanViewModel(
    internal val hostRepository: HostRepository,
    internal val deviceRepository: DeviceRepository,
) : ViewModel() {

    /**
     * Created with default settings: no replay and no buffer. A result emitted while nothing
     * collects is lost, and a late collector does not see earlier results.
     */
    internal val intEvents = MutableSharedFlow<Result<Int>>()
    val intResults: SharedFlow<Result<Int>> = intEvents.asRepositoryResultSharedFlow()

    internal val saveEvents = MutableSharedFlow<Result<Unit>>()
    val saveResults: SharedFlow<Result<Unit>> = saveEvents.asRepositoryResultSharedFlow()

    internal val updateEvents = MutableSharedFlow<Result<Unit>>()
    val updateResults: SharedFlow<Result<Unit>> = updateEvents.asRepositoryResultSharedFlow()

    internal val wifiAddEvents = MutableSharedFlow<Result<WifiDeviceAdd.Recv>>()
    val wifiAddResults: SharedFlow<Result<WifiDeviceAdd.Recv>> = wifiAddEvents.asRepositoryResultSharedFlow()

    internal val bindEvents = MutableSharedFlow<Result<Unit>>()
    val bindResults: SharedFlow<Result<Unit>> = bindEvents.asRepositoryResultSharedFlow()

    /**
     * Each call launches a separate coroutine, so repeated calls are not merged and may run at the
     * same time.
     */
    fun registerHost(hostId: String) {
        viewModelScope.launch { RegisterHostTask(this@QrScanViewModel, hostId).run() }
    }

    fun addDeviceByQr(hostId: String, publish: DeviceAddByQrPublish) {
        viewModelScope.launch { AddDeviceByQrTask(this@QrScanViewModel, hostId, publish).run() }
    }

    fun hostWebLogin(hostId: String) {
        viewModelScope.launch { HostWebLoginTask(this@QrScanViewModel, hostId).run() }
    }

    fun addCameraDevice(hostId: String, cameraId: String, cameraName: String) {
        viewModelScope.launch { AddCameraDeviceTask(this@QrScanViewModel, hostId, cameraId, cameraName).run() }
    }

    fun addCameraDeviceToHost(hostId: String, config: DeviceAdd2Publish.Config) {
        viewModelScope.launch { AddCameraDeviceToHostTask(this@QrScanViewModel, hostId, config).run() }
    }
}

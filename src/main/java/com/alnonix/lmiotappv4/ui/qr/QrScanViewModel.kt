package com.alnonix.lmiotappv4.ui.qr

import androidx.lifecycle.ViewModel
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.repository.DeviceRepository
import app.repository.HostRepository
import app.ui.Result

class QrScanViewModel(
    private val hostRepository: HostRepository,
    private val deviceRepository: DeviceRepository,
) : ViewModel() {

    /**
     * Each channel is private and exposed only as a read-only SharedFlow, so only this class can
     * emit results. With no replay, an event emitted while nothing collects is not kept for later
     * collectors.
     */
    private val intEvents = MutableSharedFlow<Result<Int>>()
    val intResults: SharedFlow<Result<Int>> = intEvents.asRepositoryResultSharedFlow()

    private val saveEvents = MutableSharedFlow<Result<Unit>>()
    val saveResults: SharedFlow<Result<Unit>> = saveEvents.asRepositoryResultSharedFlow()

    private val updateEvents = MutableSharedFlow<Result<Unit>>()
    val updateResults: SharedFlow<Result<Unit>> = updateEvents.asRepositoryResultSharedFlow()

    private val wifiAddEvents = MutableSharedFlow<Result<WifiDeviceAdd.Recv>>()
    val wifiAddResults: SharedFlow<Result<WifiDeviceAdd.Recv>> = wifiAddEvents.asRepositoryResultSharedFlow()

    private val bindEvents = MutableSharedFlow<Result<Unit>>()
    val bindResults: SharedFlow<Result<Unit>> = bindEvents.asRepositoryResultSharedFlow()
}

package com.taltatro.mivera.vm

import androidx.lifecycle.ViewModel
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.repository2.WifiDeviceAdder
import app.ui.Result

/**
 * addResult starts as null (loading), so collectors see null before any result is set.
 */
class AddDeviceViewModel(val repository: WifiDeviceAdder) : ViewModel() {
    val mutableAddResult =
        MutableStateFlow<Result<WifiDevice>?>(null)
    val addResult: StateFlow<Result<WifiDevice>?> = mutableAddResult
}

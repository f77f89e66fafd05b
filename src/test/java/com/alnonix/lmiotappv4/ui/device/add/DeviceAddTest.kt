package com.alnonix.lmiotappv4.ui.device.add

import app.devicecontrol.DeviceTestSupport
import app.repository.GatewaySession
import app.ui.Result
import com.alnonix.lmiotappv4.ui.device.add.vm.DeviceNormalAddViewModel
import deviceadd.closeSearchCoroutine
import deviceadd.searchDevicesCoroutine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 4: join mode opens on the gateway stand-in for a device type and closes again. */
@RunWith(RobolectricTestRunner::class)
class DeviceAddTest {
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun joinModeOpensAndCloses() {
        val viewModel = DeviceNormalAddViewModel(DeviceTestSupport.deviceRepository(), DeviceTestSupport.areaRepository())
        assertTrue(DeviceTestSupport.first(viewModel.addDeviceResultFlow) {
            viewModel.viewModelScope.launch { viewModel.searchDevicesCoroutine(DeviceTestSupport.HOST, "switch", "light_1") }
        } is Result.Success)
        assertTrue(DeviceTestSupport.first(viewModel.retryAddResultFlow) {
            viewModel.viewModelScope.launch { viewModel.closeSearchCoroutine(DeviceTestSupport.HOST) }
        } is Result.Success)
    }
}

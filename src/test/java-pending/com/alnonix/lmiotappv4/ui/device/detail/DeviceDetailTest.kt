package com.alnonix.lmiotappv4.ui.device.detail

import app.devicecontrol.DeviceTestSupport
import app.devicesync.renameDeviceAction
import app.repository.GatewaySession
import app.repository.CommonRepository
import app.repository.HomeRepository
import org.robolectric.RuntimeEnvironment
import app.ui.Result
import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceDetailViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 3: the detail screen's rename goes to the gateway stand-in and the stored device follows. */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailTest {
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun renameIsAcceptedAndStored() = runBlocking {
        val repository = DeviceTestSupport.deviceRepository()
        assertTrue(repository.syncDevices(DeviceTestSupport.HOST, false) is Result.Success)
        val viewModel = DeviceDetailViewModel(
            repository, HomeRepository(DeviceTestSupport.database), DeviceTestSupport.areaRepository(),
            CommonRepository(RuntimeEnvironment.getApplication())
        )
        renameDeviceAction(viewModel, DeviceTestSupport.HOST, DeviceTestSupport.CURTAIN, "zigbee", "Window")
        val stored = DeviceTestSupport.database.deviceDao().getDeviceById(DeviceTestSupport.CURTAIN)
        assertEquals("Window", stored!!.deviceName)
    }
}

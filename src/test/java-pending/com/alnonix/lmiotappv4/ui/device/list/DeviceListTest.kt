package com.alnonix.lmiotappv4.ui.device.list

import app.devicecontrol.DeviceTestSupport
import app.devicelist.actions.DeviceTypeComparator
import app.repository.GatewaySession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: the device list syncs the gateway stand-in's devices, searches and sorts them. */
@RunWith(RobolectricTestRunner::class)
class DeviceListTest {
    private var connected = false

    @Before
    fun open() {
        connected = GatewaySession.open()
    }

    @After
    fun close() = GatewaySession.close(connected)

    @Test
    fun refreshSyncsTheGatewaysDevicesAndSearchFilters() = runBlocking {
        val viewModel = DeviceListViewModel(DeviceTestSupport.deviceRepository())
        viewModel.searchText.value = DeviceTestSupport.HOST
        viewModel.searchDevices()
        viewModel.searchDevices("")
        DeviceTestSupport.until { runBlocking { viewModel.deviceListFlow.first().size == 3 } }
        viewModel.searchDevices("D1002")
        assertEquals(listOf("D1002"), viewModel.deviceListFlow.first().map { it.deviceId })
        val all = DeviceTestSupport.database.deviceDao().getDevicesByHome(DeviceTestSupport.HOST)
        assertEquals(listOf("curtain", "sensor", "switch"), all.sortedWith(DeviceTypeComparator).map { it.deviceType })
    }
}

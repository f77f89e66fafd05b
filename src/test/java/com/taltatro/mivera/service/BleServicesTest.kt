/*
 * Tests the two BLE services against devices that BleDeviceStandIn sets up on Robolectric's
 * Bluetooth adapter: BluetoothService over a BluFi client, and TaltatroBluetoothService over
 * GattConnection. Each test builds and creates the service, attaches a listener, and then repeats
 * by hand the wiring that a service activity's connectDevice does. After each step the main looper
 * is idled so posted work runs before the asserts. The last test checks that a write the stack
 * refuses returns false within 5 s instead of blocking.
 */
package com.taltatro.mivera.service

import android.bluetooth.BluetoothManager
import android.content.Context
import ble.gatt.GattConnection
import blufi.espressif.BlufiClient
import mivera.callback.DeviceStateListener
import mivera.callback.TaltatroStateListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowLooper
import protocol.PacketUtils
import command.CommandPayload
import standin.ble.BleDeviceStandIn
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BleServicesTest {
    /**
     * Read per use, so each test gets the adapter of its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val adapter get() = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    @Test
    fun blufiSwitchReachesTheServiceListenersAsReadyThenReplies() {
        shadowOf(adapter).setEnabled(true)
        val switch = BleDeviceStandIn.wifiSwitch(adapter, "24:0A:C4:00:00:01", 1)
        val controller = Robolectric.buildService(BluetoothService::class.java)
        val service = controller.get()
        controller.create()
        val events = ArrayList<String>()
        // Every callback is recorded as text so the whole sequence is compared in one assert.
        // onConnecting is recorded too, so the expected list also proves it was never called.
        service.callbacks.add(object : DeviceStateListener {
            override fun onConnecting(state: Int) { events.add("connecting $state") }
            override fun onConnectState(state: Int) { events.add("state $state") }
            override fun onConfigWifiResult(state: Int) { events.add("wifi $state") }
            override fun onPostMessageResult(state: Int, data: ByteArray) { events.add("data " + data.joinToString(" ") { "%02x".format(it) }) }
        })
        // what BluetoothServiceActivity.connectDevice does with the service's helper
        val helper = service.blufiConnection()
        val client = BlufiClient(helper.context, service.bluetoothAdapter.getRemoteDevice(switch.address))
        helper.client = client
        client.setGattCallback(helper.gattCallback)
        client.setBlufiCallback(helper.blufiCallback)
        client.connect()
        // The connection completes through posted callbacks, so the service state reads 1 only
        // after the looper has idled.
        ShadowLooper.idleMainLooper()
        assertEquals(1, service.state)
        // The reply comes back through onPostMessageResult; the expected list holds one state
        // event and one data event, with no wifi event.
        client.postCustomData(byteArrayOf(0x44, 0x88.toByte()))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("state 1", "data 00 88 02 01 24 0a c4 11 22 31"), events)
        // Destroyed so the service's onDestroy runs before the next test.
        controller.destroy()
    }

    @Test
    fun meshLightWritesGoThroughGattConnectionAndNotificationsComeBack() {
        shadowOf(adapter).setEnabled(true)
        val light = BleDeviceStandIn.meshLight(adapter, "A4:C1:38:00:00:02")
        val controller = Robolectric.buildService(TaltatroBluetoothService::class.java)
        val service = controller.get()
        controller.create()
        val states = ArrayList<Int>()
        val responses = ArrayList<ByteArray>()
        // Only connection states and responses are kept; onConnecting is ignored here.
        service.listeners.add(object : TaltatroStateListener {
            override fun onConnecting(state: Int) {}
            override fun onConnectState(state: Int) { states.add(state) }
            override fun onResponse(data: ByteArray) { responses.add(data) }
        })
        // what TaltatroBluetoothServiceActivity.connectDevice and writeData do
        val device = service.adapterLazy.value.getRemoteDevice(light.address)
        val gatt = connectedGatt(service, device)
        // A single 1 means the connection reported its state exactly once.
        assertEquals(listOf(1), states)
        // The light's level is expected to become 0x4B, the value in the payload's third array.
        val frame = PacketUtils.pack("0220", "01", 1, CommandPayload(byteArrayOf(0x00, 0x08), byteArrayOf(0x00, 0x00), byteArrayOf(0x00, 0x4B)))
        // writeCharacteristicAndWait waits for the write to finish, so it runs on the connection's
        // own executor and the test waits at most 5 s for the future.
        gatt.executor.submit { gatt.writeCharacteristicAndWait(frame, service.characteristic!!) }.get(5, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()
        assertEquals(0x4B, light.level)
        // The light echoes the written frame as a notification, so the one response must equal the
        // frame byte for byte.
        assertArrayEquals(frame, responses.single())
    }

    @Test
    fun aWriteTheStackRefusesReturnsFalseInsteadOfWaitingForever() {
        shadowOf(adapter).setEnabled(true)
        val light = BleDeviceStandIn.meshLight(adapter, "A4:C1:38:00:00:04")
        val controller = Robolectric.buildService(TaltatroBluetoothService::class.java)
        val service = controller.get()
        controller.create()
        val device = service.adapterLazy.value.getRemoteDevice(light.address)
        val gatt = connectedGatt(service, device)
        // the stack is busy (ERROR_GATT_WRITE_REQUEST_BUSY): writeCharacteristic returns false and no callback follows
        Shadow.extract<ShadowBluetoothGatt>(gatt.gatt).setWriteCharacteristicResult(201)
        val frame = PacketUtils.pack("0220", "01", 1, CommandPayload(byteArrayOf(0x00, 0x06), byteArrayOf(0x00, 0x00), byteArrayOf(0x01)))
        assertFalse(gatt.executor.submit<Boolean> { gatt.writeCharacteristicAndWait(frame, service.characteristic!!) }.get(5, TimeUnit.SECONDS))
    }

    /** What TaltatroBluetoothServiceActivity.connectDevice does: a GattConnection on the service's helper, connected. */
    private fun connectedGatt(service: TaltatroBluetoothService, device: android.bluetooth.BluetoothDevice): GattConnection {
        // The connection becomes the helper's callback and shares the helper's listener and
        // external callback, so its events reach the service's listeners.
        val gatt = GattConnection(service.bluetooth.context, device)
        service.bluetooth.callback = gatt
        gatt.listener = service.bluetooth.listener
        gatt.externalCallback = service.bluetooth.externalCallback
        // autoConnect false asks for a direct connection; gatt.callback receives the connection
        // events.
        gatt.gatt = device.connectGatt(app, false, gatt.callback)
        ShadowLooper.idleMainLooper()
        return gatt
    }
}

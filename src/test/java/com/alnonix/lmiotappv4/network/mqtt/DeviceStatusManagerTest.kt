/*
 * Tests DeviceStatusManager, a single shared store of device states. saveState seeds a device's
 * cached state. notifyListeners parses a JSON report, merges it into the cache and posts it on the
 * main looper to listeners tied to a lifecycle owner. saveCache writes the cache to a file that
 * LoadCacheCoroutine reads back. Because the manager is shared, each test uses its own device ids,
 * and the owners are paused or stopped so that their listeners stop hearing reports.
 */
package com.alnonix.lmiotappv4.network.mqtt

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.bell.PropertyFile
import app.device2.LoadCacheCoroutine
import com.google.gson.Gson
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * DeviceStatusManager as AlarmService feeds it (the JSON of each DeviceStateRecv report) and as
 * BaseApplication/AlarmService keep its cache file.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceStatusManagerTest {

    /**
     * Builds a report by serialising a DeviceStateRecv with Gson after setting its id and applying
     * whatever fill sets.
     */
    private fun report(id: String, fill: DeviceStateRecv.() -> Unit): String =
        Gson().toJson(DeviceStateRecv().apply { this.id = id; fill() })

    /**
     * This is a lifecycle owner the test moves by hand; it starts in RESUMED, so listeners added
     * to it are active at once.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun reportMergesIntoCachedStateAndReachesListenersUntilOwnerPauses() {
        DeviceStatusManager.saveState("D1", DeviceStateRecv().apply { rssi = -50; onOrOff = "0"; lumin = "30" })
        val owner = Owner()
        val heard = mutableListOf<String>()
        DeviceStatusManager.addListener(owner, "D1") { id, state -> heard.add("$id ${state.onOrOff} ${state.rssi} ${state.lumin}") }

        // a report without rssi (MAX_VALUE) and lumin keeps the cached ones
        DeviceStatusManager.notifyListeners(report("D1") { onOrOff = "1" })
        // Listeners are called through the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        // Worked example: the cache holds rssi -50 and lumin 30, and the report sets only onOrOff
        // 1, so the listener sees 1, -50 and 30.
        assertEquals(listOf("D1 1 -50 30"), heard)
        assertEquals("1", DeviceStatusManager.getState("D1")!!.onOrOff)

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        DeviceStatusManager.notifyListeners(report("D1") { onOrOff = "0" })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, heard.size)
        // After ON_PAUSE the listener hears nothing more, yet the cache still takes the new value
        // 0.
        assertEquals("0", DeviceStatusManager.getState("D1")!!.onOrOff)
    }

    @Test
    fun reportWithoutIdOrNotJsonNotifiesNoOne() {
        val owner = Owner()
        val heard = mutableListOf<String>()
        DeviceStatusManager.addListener(owner) { id, _ -> heard.add(id) }
        // Both JSON with no id and text that is not JSON are dropped without reaching any listener
        // and without the call throwing.
        DeviceStatusManager.notifyListeners("{\"onoff\":\"1\"}")
        DeviceStatusManager.notifyListeners("not json")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), heard)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    @Test
    fun savedCacheLoadsBack() = runBlocking {
        DeviceStatusManager.saveState("D3", DeviceStateRecv().apply { onOrOff = "1" })
        val file = File(DeviceStatusManager.cachePath, "device_state_cache.cache")
        file.delete()
        DeviceStatusManager.saveCache()
        // The file is polled up to 50 times, 100 ms apart (about five seconds), rather than
        // assuming the write is done when saveCache returns.
        for (i in 0 until 50) if (!file.exists() || file.length() == 0L) Thread.sleep(100)
        // Each entry starts a line with the device id and a colon, so D3 may be on the first line
        // or a later one.
        assertTrue(file.readText().startsWith("D3:") || file.readText().contains("\nD3:"))

        DeviceStatusManager.removeState("D3")
        assertNull(DeviceStatusManager.getState("D3"))
        LoadCacheCoroutine.load(PropertyFile.PropertyFileBuilder().combinePath(DeviceStatusManager.cachePath, "device_state_cache.cache"))
        // After D3 is removed from memory, loading the file restores its saved onOrOff.
        assertEquals("1", DeviceStatusManager.getState("D3")!!.onOrOff)
    }
}

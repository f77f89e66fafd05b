/*
 * Keeps an in-memory cache of device state as JSON objects keyed by device id, and passes incoming
 * state messages on to listeners. A raw message goes through notifyListeners. It merges the
 * message over the cached state, stores the result, converts it to DeviceStateRecv and calls the
 * listeners for that id on the main thread. Listeners tied to a LifecycleOwner are removed when
 * that owner reaches its chosen event, or on pause or stop by default. saveState, updateValue and
 * removeState edit the cache without notifying anyone.
 */
package com.alnonix.lmiotappv4.network.mqtt

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

import com.alnonix.lmiotappv4.BaseApplication
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.bell.GsonAdapters
import app.bell.StringAdapterFactory
import app.device2.DeviceStatusCacheSaver

/**
 * 设备信息管理类
 */
object DeviceStatusManager: LifecycleEventObserver {
    /**
     * Read once, when the object is first used, so BaseApplication.instance must already be set by
     * then.
     */
    val cachePath = BaseApplication.instance.cacheDir.absolutePath

    /**
     * Listeners per device id; the empty-string key holds listeners for every device.
     */
    private val idListeners = HashMap<String, MutableList<Function2<String, DeviceStateRecv, kotlin.Unit>>>()
    /**
     * Holds one listener per owner: binding a second listener to the same owner replaces the
     * tracked one, so only the latest is removed on unbind.
     */
    private val lifecycleListeners = HashMap<LifecycleOwner, Function2<String, DeviceStateRecv, kotlin.Unit>>()
    /**
     * Owners whose listener is dropped at a specific event instead of the default pause or stop.
     */
    private val lifecycleEvents = HashMap<LifecycleOwner, Lifecycle.Event>()
    internal val deviceStates = java.util.Collections.synchronizedMap(HashMap<String, JsonObject>())
    val scope = CoroutineScope(Dispatchers.IO)

    fun bindLifecycle(owner: LifecycleOwner, event: Lifecycle.Event? = null, listener: Function2<String, DeviceStateRecv, kotlin.Unit>) {
        lifecycleListeners[owner] = listener
        owner.lifecycle.addObserver(this)
        event?.let { lifecycleEvents[owner] = it }
    }

    /**
     * There is no duplicate check here, so adding the same listener twice for one id makes it run
     * twice per update.
     */
    fun addListener(owner: LifecycleOwner? = null, id: String, event: Lifecycle.Event? = null, listener: Function2<String, DeviceStateRecv, kotlin.Unit>) {
        owner?.let { bindLifecycle(it, event, listener) }
        val listeners = idListeners[id]
        if (listeners == null) {
            idListeners[id] = mutableListOf(listener)
        } else {
            listeners.add(listener)
        }
    }

    /**
     * Keys present in the message win, and keys it lacks are copied from the cache; an rssi of
     * Int.MAX_VALUE also takes the cached value. Example: cache {id:a, rssi:-60, power:on} and
     * message {id:a, rssi:2147483647} give {id:a, rssi:-60, power:on}.
     */
    private fun mergeState(state: String?): DeviceStateRecv? {
        return try {
            val state = JsonParser.parseString(state).asJsonObject
            val deviceId = state.get("id").asString

            // 获取全局缓存的状态
            val global = deviceStates[deviceId]

            // 遍历全局状态中的所有参数
            global?.keySet()?.forEach { key ->
                if ("rssi".equals(key, false)) {
                    if (state.has(key).not() || state.get(key).asInt == Int.MAX_VALUE) {
                        state.add(key, global.get(key))
                    }
                } else if (state.has(key).not()) {
                    state.add(key, global.get(key))
                }
            }

            // 更新全局缓存
            deviceStates[deviceId] = state

            // The merged state stays cached even if this conversion fails and null is returned.
            try {
                (GsonAdapters.gson ?: GsonBuilder().registerTypeAdapterFactory(StringAdapterFactory()).create().also { GsonAdapters.gson = it })
                    .fromJson(state, DeviceStateRecv::class.java)
            } catch (e: Exception) {
                null
            }
        } catch (e: Exception) {
            // Unparsable JSON, a missing id, or an rssi that can't be read as an int lands here
            // and leaves the cache unchanged.
            e.printStackTrace()
            null
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // When an owner has a chosen event, every other event is ignored, including pause and
        // stop.
        lifecycleEvents[source]?.also {
            if (it == event) unbindLifecycle(source)
            return
        }
        when (event) {
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                unbindLifecycle(source)
            }
            else -> {}
        }
    }

    /**
     * Registers for updates from all devices; a listener already in that list is not added again.
     */
    fun addListener(owner: LifecycleOwner? = null, event: Lifecycle.Event? = null, listener: Function2<String, DeviceStateRecv, kotlin.Unit>) {
        owner?.let { bindLifecycle(it, event, listener) }
        val listeners = idListeners[""]
        if (listeners == null) {
            idListeners[""] = mutableListOf(listener)
        } else if (listeners.contains(listener).not()) {
            listeners.add(listener)
        }
    }

    /**
     * Decodes a fresh DeviceStateRecv from the cached JSON on each call, or returns null if the
     * device isn't cached or decoding fails.
     */
    fun getState(deviceId: String): DeviceStateRecv? {
        return deviceStates[deviceId]?.let {
            try {
                (GsonAdapters.gson ?: GsonBuilder().registerTypeAdapterFactory(StringAdapterFactory()).create().also { GsonAdapters.gson = it })
                    .fromJson(it, DeviceStateRecv::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun notifyListeners(state: String?) {
        mergeState(state)?.also { recv ->
            scope.launch(Dispatchers.Main) {
                // Device-specific listeners run before the all-device ones.
                idListeners[recv.id]?.forEach { listener ->
                    listener(recv.id, recv)
                }
                idListeners[""]?.forEach { listener ->
                    listener(recv.id, recv)
                }
            }
        }
    }

    private fun unbindLifecycle(owner: LifecycleOwner) {
        // Removes the owner's listener from every id list, at most one occurrence per list.
        lifecycleListeners[owner]?.apply {
            idListeners.forEach { entry ->
                if (entry.value.contains(this)) {
                    entry.value.remove(this)
                }
            }
        }
        owner.lifecycle.removeObserver(this)
        lifecycleListeners.remove(owner)
        lifecycleEvents.remove(owner)
    }

    /**
     * Sets the id on the caller's object, then merges it like an incoming message, but calls no
     * listeners.
     */
    fun saveState(deviceId: String?, recv: DeviceStateRecv) {
        recv.id = deviceId
        val state = (GsonAdapters.gson ?: GsonBuilder().registerTypeAdapterFactory(StringAdapterFactory()).create().also { GsonAdapters.gson = it })
            .toJson(recv)
        mergeState(state)
    }

    fun updateValue(deviceId: String?, key: String?, value: String) {
        // Only devices already in the cache are changed; the value is stored as a JSON string.
        deviceStates[deviceId]?.add(key, JsonPrimitive(value))
    }

    fun removeState(deviceId: String) {
        deviceStates.remove(deviceId)
    }

    /**
     * Returns the live synchronized map, not a copy.
     */
    fun getDeviceStates(): MutableMap<String, JsonObject> = deviceStates

    /**
     * Writes the cached states to the cache file (DeviceStatusCacheSaver) in this object's scope.
     */
    fun saveCache() {
        // Runs on the IO dispatcher and returns before the file is written.
        scope.launch { DeviceStatusCacheSaver().save() }
    }
}

/*
 * Persists a snapshot of DeviceStatusManager's per-device JSON state to a cache file. save first
 * collects every entry into a PropertyFile, serialising each JsonObject to a JSON string under its
 * key. It then writes that file as one key:value line per entry.
 */
package app.device2

import app.bell.GsonAdapters
import app.bell.PropertyFile
import app.bell.StringAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

class DeviceStatusCacheSaver {
    object CacheFileWriter {
        fun write(file: PropertyFile) {
            val map = file.map
            // An empty snapshot writes nothing and leaves any existing cache file untouched.
            if (map.isNotEmpty()) {
                val f = File(file.path)
                // Deleting and recreating the file replaces old content rather than appending to
                // it.
                if (f.exists()) {
                    f.delete()
                }

                f.createNewFile()
                val writer = BufferedWriter(FileWriter(f))

                // 每行格式: key:value
                for ((key, value) in map) {
                    writer.write("$key:$value")
                    writer.newLine()
                }

                writer.close()
            }
        }
    }

    object CacheSnapshotCollector {
        fun collect(): PropertyFile {
            val hashMap = HashMap<String, String>()
            val path = DeviceStatusManager.cachePath + File.separator + "device_state_cache.cache"
            // The loop walks a copy, so later changes to the manager's map do not reach this
            // iteration.
            val thisCopy: HashMap<String, JsonObject> = HashMap(DeviceStatusManager.getDeviceStates())
            val iterator: Iterator<*> = thisCopy.entries.iterator()

            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                val key = entry.key

                // The shared Gson is built once on first need, with StringAdapterFactory
                // registered, and stored back into GsonAdapters for later calls.
                val gson: Gson = GsonAdapters.gson ?: {
                    val builder = GsonBuilder()
                    builder.registerTypeAdapterFactory(StringAdapterFactory())
                    val instance = builder.create()
                    GsonAdapters.gson = instance
                    instance
                }()

                val value = entry.value
                val json = gson.toJson(value)
                hashMap[key as String] = json
            }

            return PropertyFile(path, hashMap)
        }
    }

    suspend fun save() {
        this.write(this.collect())
    }

    private fun collect(): PropertyFile {
        return CacheSnapshotCollector.collect()
    }

    private fun write(file: PropertyFile) {
        CacheFileWriter.write(file)
    }
}

/*
 * Reads a key/value map from the editor's path, or from PropertyFile.cachedPath when that is null.
 * It stores each value in DeviceStatusManager's state map, parsed as a JSON object, replacing any
 * existing entry for that key.
 */
package app.device2

import app.bell.PropertyFile
import com.google.gson.JsonParser
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager

object LoadCacheCoroutine {
    // 加载缓存
    suspend fun load(editor: PropertyFile.PropertyFileBuilder) {
        val path = editor.path
        val map: Map<String, String>? = if (path != null) {
            editor.reader.readProperties(path)
        } else {
            editor.reader.readProperties(PropertyFile.cachedPath!!)
        }

        map?.forEach { (key, value) ->
            DeviceStatusManager.getDeviceStates().set(key, JsonParser.parseString(value as String).asJsonObject)
        }
    }
}

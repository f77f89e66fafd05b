/*
 * Applies host push messages about devices and scenes to the local database: operCode "002"
 * renames the object, "003" deletes it, and other codes are ignored. Writes are fire-and-forget
 * coroutines on the IO dispatcher in a lazily created scope, so the handlers return before the
 * database changes.
 */
package push

import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.alnonix.lmiotappv4.push.bean.HostMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class PushHandler(val database: AppDatabase) {
    val scope by unsafeLazy { CoroutineScope(Dispatchers.IO) }

    fun onDeviceMessage(message: HostMessage) {
        // A message lacking either objId or objName is dropped, even a "003" delete that needs
        // only the id.
        val objId = message.objId ?: return
        val objName = message.objName ?: return
        when (message.operCode) {
            "001" -> {}
            "002" -> {
                scope.launch { database.deviceDao().updateDeviceNameFields(objId, objName) }
            }

            "003" -> {
                scope.launch { database.deviceDao().delete(objId) }
            }
        }
    }

    fun onSceneMessage(message: HostMessage) {
        val objId = message.objId ?: return
        val objName = message.objName ?: return
        when (message.operCode) {
            "001" -> {}
            "002" -> {
                scope.launch { database.sceneDao().updateName(objId, objName) }
            }

            "003" -> {
                scope.launch { database.sceneDao().delete(objId) }
            }
        }
    }

}

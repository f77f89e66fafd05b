/*
 * Writes a camera's password through DataStoreUtils under the key that cameraKey builds from the
 * camera id.
 */
package app.ui.deviceadd

import app.bell.DataStoreUtils

suspend fun saveCameraPassword(cameraId: String, cameraPassword: String) {
    val dataStore = DataStoreUtils
    dataStore.write(
        dataStore.cameraKey(cameraId), cameraPassword
    )
}

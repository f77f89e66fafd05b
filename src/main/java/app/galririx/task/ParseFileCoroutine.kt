/*
 * Reads a file from the application's assets and returns its contents as a UTF-8 string.
 */
package app.galririx.task

import android.app.Application
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel

suspend fun DeviceControlInfraredViewModel.parserFile(fileName: String): String? {
    return try {
        getApplication<Application>().resources.assets.open(fileName).use { inputStream ->
            inputStream.readBytes().toString(Charsets.UTF_8)
        }
    } catch (e: Exception) {
        // Any failure to open or read the asset returns null instead of throwing.
        null
    }
}

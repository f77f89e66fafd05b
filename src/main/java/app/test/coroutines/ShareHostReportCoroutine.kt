/*
 * Writes the given lines to a report file under the app's external files directory and emits a
 * shareable Uri for it to mutableUri. The file is first made to exist, then deleted and written
 * again in append mode. On API 22 and lower the Uri is a plain file Uri, otherwise a FileProvider
 * content Uri.
 */
package app.test.coroutines

import android.app.Application
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.alnonix.lmiotappv4.ui.test.TestViewModel
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

suspend fun TestViewModel.shareHostReportData(data: List<String>) {
    val application = getApplication<Application>()
    val filePath = "${application.getExternalFilesDir()}/TEST_HOST_DATA_REPORT.txt"
    val file = File(filePath)
    val created = when {
        file.exists() -> true
        else -> file.createNewFile()
    }
    // Stops silently if the file neither existed nor could be created.
    if (!created) return
    // Drop any previous report; the writer below creates the file again
    val deleted = when {
        file.delete() -> true
        else -> file.createNewFile()
    }
    if (!deleted) return
    val builder = StringBuilder().apply {
        // Each item ends with a newline, so an empty list writes an empty file.
        for (item in data) append(item).append('\n')
    }
    var fileWriter: FileWriter? = null
    var writer: BufferedWriter? = null
    try {
        fileWriter = FileWriter(file, true)
        writer = BufferedWriter(fileWriter)
        writer.write(builder.toString())
        writer.flush()
        val uri = when {
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 -> Uri.fromFile(file)
            else -> FileProvider.getUriForFile(
                application,
                application.getString(R.string.file_provider_authorities),
                file
            )
        }
        mutableUri.emit(uri)
    } catch (e: Exception) {
        // A write or Uri failure is only printed, and nothing is emitted.
        e.printStackTrace()
    } finally {
        fileWriter?.close()
        writer?.close()
    }
}

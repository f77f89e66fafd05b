/*
 * Decodes a QR code from an image file on the IO dispatcher, then passes the decoded text to the
 * activity's scan result callback.
 */
package app.qr

import com.king.zxing.util.CodeUtils
import com.alnonix.lmiotappv4.ui.qr.QrScanActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File

suspend fun CoroutineScope.ParsePhotoFileCoroutine(
    activity: QrScanActivity,
    file: File
) {
    val result = async(Dispatchers.IO) {
        CodeUtils.parseQRCodeResult(file.absolutePath)
    }
    activity.onScanResultCallback(result.await())
}

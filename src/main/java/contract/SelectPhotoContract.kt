package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import java.io.File

/**
 * Picks one picture from the gallery and hands it back as a file in the cache directory (null
 * when nothing was picked or it could not be read).
 */
class SelectPhotoContract : ActivityResultContract<Unit, File?>() {
    private var context: Context? = null

    override fun createIntent(context: Context, input: Unit): Intent {
        this.context = context.applicationContext
        return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): File? {
        val uri = intent?.data
        val context = context
        if (resultCode != Activity.RESULT_OK || uri == null || context == null) return null
        return try {
            val file = File(context.cacheDir, "select_photo_${System.currentTimeMillis()}")
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file
        } catch (e: Exception) {
            null
        }
    }
}

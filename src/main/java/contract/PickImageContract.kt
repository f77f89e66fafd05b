package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks one picture from the gallery and hands it back decoded (null when nothing was picked or
 * it could not be read). Used for the home and area backgrounds.
 */
class PickImageContract : ActivityResultContract<Unit, Bitmap?>() {
    private var context: Context? = null

    override fun createIntent(context: Context, input: Unit): Intent {
        this.context = context.applicationContext
        return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Bitmap? {
        val uri = intent?.data
        val context = context
        if (resultCode != Activity.RESULT_OK || uri == null || context == null) return null
        return try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }
}

package app.util

import android.graphics.Bitmap
import android.os.Build

object BitmapUtils {

    /** Bytes held by the bitmap; before API 19 that is its byte count. */
    @JvmStatic
    fun getAllocationByteCountCompat(bitmap: Bitmap): Int {
        return if (Build.VERSION.SDK_INT >= 19) bitmap.allocationByteCount else bitmap.byteCount
    }
}

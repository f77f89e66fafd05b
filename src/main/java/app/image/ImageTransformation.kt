/*
 * Contract for suspending bitmap transformations that draw on a Coil BitmapPool and expose a key.
 */
package app.image

import android.graphics.Bitmap
import coil.bitmap.BitmapPool
import coil.size.Size

/**
 * An interface for transforming [Bitmap]s.
 */
interface ImageTransformation {

    suspend fun transform(pool: BitmapPool, inputBitmap: Bitmap, size: Size): Bitmap

    fun key(): String
}

/*
 * Pools bitmaps by allocation byte size so a request can reuse a bitmap of the same or a somewhat
 * larger size. put files a bitmap in the GroupedMap under its byte count and raises that size's
 * count in sizeCounts. getBitmap and removeLast take a bitmap out and lower the count, so
 * sizeCounts must stay in step with bitmaps. The sorted counts let getBitmap find the smallest
 * pooled size at or above a request.
 */
package app.bitmap

import android.graphics.Bitmap
import android.os.Build
import app.collection.GroupedMap
import app.util.BitmapUtils
import java.util.TreeMap

class BitmapSizeStrategy {

    @JvmField
    val bitmaps = GroupedMap<Int, Bitmap>()
    @JvmField
    val sizeCounts = TreeMap<Int, Int>()

    /**
     * Returns the requested byte size in brackets, computed as width times height times bytes per
     * pixel; for example, 10×10 RGB_565 gives "[200]".
     */
    fun toKey(width: Int, height: Int, config: Bitmap.Config): String {
        // Bytes per pixel of the config.
        return "[" + (width * height * when {
            config == Bitmap.Config.ALPHA_8 -> 1
            config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
            Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }) + "]"
    }

    fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        var key = width * height * when {
            config == Bitmap.Config.ALPHA_8 -> 1
            config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
            Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
        // Use a larger pooled size only if it is at most four times the requested size.
        val bestSize = sizeCounts.ceilingKey(key)
        // Example: a 100×100 ARGB_8888 request needs 40000 bytes, so a pooled size of 160000 is
        // taken, while 160004 is too big and the exact key 40000 is kept.
        if (bestSize != null && bestSize <= key * 4) {
            key = bestSize
        }
        val result = bitmaps.removeLast(key)
        if (result != null) {
            // The count is lowered under the pooled size actually used, not the requested one.
            decrementSizeCount(key)
            result.reconfigure(width, height, config)
        }
        return result
    }

    fun put(bitmap: Bitmap) {
        val size = BitmapUtils.getAllocationByteCountCompat(bitmap)
        bitmaps.put(size, bitmap)
        // Update the count for this size.
        val current = sizeCounts[size]
        sizeCounts[size] = if (current == null) 1 else current + 1
    }

    fun removeLast(): Bitmap? {
        val removed = bitmaps.removeLast()
        if (removed != null) {
            decrementSizeCount(removed.allocationByteCount)
        }
        return removed
    }

    fun describe(bitmap: Bitmap): String {
        return "[" + BitmapUtils.getAllocationByteCountCompat(bitmap) + "]"
    }

    fun decrementSizeCount(bitmapSize: Int) {
        // getValue throws if the size has no count, so only sizes that were counted on put may be
        // decremented here.
        val current = sizeCounts.getValue(bitmapSize)
        if (current == 1) {
            sizeCounts.remove(bitmapSize)
        } else {
            sizeCounts[bitmapSize] = current - 1
        }
    }

    override fun toString(): String {
        return buildString {
            append("SizeStrategy: entries=").append(bitmaps).append(", sizes=").append(sizeCounts)
        }
    }
}

package app.bitmap

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The byte-size bitmap pool: reuse of pooled bitmaps up to four times the requested size. */
@RunWith(RobolectricTestRunner::class)
class BitmapSizeStrategyTest {

    @Test
    fun reusesAPooledBitmapAtMostFourTimesTheRequestedSize() {
        val strategy = BitmapSizeStrategy()
        val pooled = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        strategy.put(pooled)
        assertEquals("[40000]", strategy.describe(pooled))
        assertEquals("[20000]", strategy.toKey(100, 100, Bitmap.Config.RGB_565))

        // 10x10 ARGB_8888 is 400 bytes: a 40000-byte bitmap is too large to hand out.
        assertNull(strategy.getBitmap(10, 10, Bitmap.Config.ARGB_8888))
        // 50x50 ARGB_8888 is 10000 bytes: exactly a quarter, so the pooled bitmap is reused.
        val reused = strategy.getBitmap(50, 50, Bitmap.Config.ARGB_8888)
        assertSame(pooled, reused)
        assertEquals(50, reused!!.width)
        assertEquals(0, strategy.sizeCounts.size)
        assertNull(strategy.removeLast())
    }

    @Test
    fun removeLastTakesFromTheSizeUsedLongestAgo() {
        val strategy = BitmapSizeStrategy()
        val small = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        val large = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        strategy.put(small)
        strategy.put(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        strategy.put(large)
        // Reading the 400-byte size marks it as just used, so the 1600-byte one goes first.
        strategy.getBitmap(10, 10, Bitmap.Config.ARGB_8888)
        assertSame(large, strategy.removeLast())
        assertSame(small, strategy.removeLast())
        assertNull(strategy.removeLast())
        assertEquals(0, strategy.sizeCounts.size)
    }
}

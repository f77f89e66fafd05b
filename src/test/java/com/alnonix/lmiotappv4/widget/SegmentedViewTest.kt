package com.alnonix.lmiotappv4.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SegmentedViewTest {
    /** The cable protector's segmented bar is laid out and drawn before it holds any item. */
    @Test
    fun laidOutAndDrawnWithNoItems() {
        val view = SegmentedView(RuntimeEnvironment.getApplication(), null)
        view.layout(0, 0, 300, 40)
        view.draw(Canvas(Bitmap.createBitmap(300, 40, Bitmap.Config.ARGB_8888)))
        assertEquals(300, view.width)
    }
}

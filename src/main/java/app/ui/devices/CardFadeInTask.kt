/*
 * Runnable meant for posting, which runs animateScale(1f, 1f, 200L) on its view.
 */
package app.ui.devices

import android.view.View
import app.util.animateScale

class CardFadeInTask(private val view: View)  : Runnable {
    override fun run() {
        // 200ms
        view.animateScale(1f, 1f, 200L)
    }
}

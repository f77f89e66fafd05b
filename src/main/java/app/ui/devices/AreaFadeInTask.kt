/*
 * Runnable that calls animateScale(1f, 1f, 200L) on its view when run.
 */
package app.ui.devices

import android.view.View
import app.util.animateScale

class AreaFadeInTask(private val view: View)  : Runnable {
    override fun run() {
        view.animateScale(1f, 1f, 200L)
    }
}

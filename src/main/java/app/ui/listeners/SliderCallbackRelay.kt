package app.ui.listeners

import com.alnonix.lmiotappv4.widget.SeekBar
import com.alnonix.lmiotappv4.widget.VerticalSeekBar

/**
 * Feeds both slider types into two callbacks: live changes go to verticalCallback, stop or release
 * events to seekBarCallback. Double progress of the vertical slider is passed on as Float.
 */
class SliderCallbackRelay(
    private val verticalCallback: (Float, Int) -> Unit,
    private val seekBarCallback: (Float, Int) -> Unit,
) :
    SeekBar.OnProgressChangeListener, VerticalSeekBar.OnProgressChangeListener {

    override fun onTrackingStopped(progress: Float, percent: Int) {
        seekBarCallback.invoke(progress, percent)
    }

    override fun onProgressChanged(progress: Float, percent: Int) {
        verticalCallback.invoke(progress, percent)
    }

    override fun onProgressChanged(progress: Double, percent: Int) {
        verticalCallback.invoke(progress.toFloat(), percent)
    }

    override fun onProgressReleased(progress: Double, percent: Int) {
        seekBarCallback.invoke(progress.toFloat(), percent)
    }

}

package app.ui.adapter

import android.widget.CompoundButton
import com.alnonix.lmiotappv4.model.Voice

/**
 * Switch listener of a custom-voice row: hands the row's voice, the new state and the bind-time
 * position to the adapter's onSwitchChanged.
 */
class SwitchLoopModeCallback(
    private val adapter: CustomVoiceAdapter,
    private val voice: Voice,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        adapter.onSwitchChanged?.invoke(voice, isChecked, position)
    }
}

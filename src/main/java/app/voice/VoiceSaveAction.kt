package app.voice

import com.alnonix.lmiotappv4.model.Voice
import com.alnonix.lmiotappv4.ui.main.fragment.voice.VoiceCustomActivity
import com.afollestad.materialdialogs.MaterialDialog as InputDialog

/**
 * Ignores the dialog it receives and only deletes the voice given at construction.
 */
class VoiceSaveAction(private val activity: VoiceCustomActivity, private val voice: Voice) : (InputDialog) -> Unit {
    override fun invoke(it: InputDialog) {
        activity.viewModel.deleteVoice(voice)
    }
}

/*
 * Turns each voice result into an action. A non-null Voice runs its scene, or reports that it is
 * disabled. A null value makes the fragment's command text be matched against keywords for opening
 * or closing a named device, or for executing a named scene. Actions run as tasks in the voice
 * view model's scope, and failures are added to the message list and spoken aloud.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.has
import com.alnonix.lmiotappv4.model.Voice
import app.bell.DateFormats
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.voice.SpeechHelper
import app.viewmodel.task.VoiceCloseDeviceTask
import app.viewmodel.task.VoiceControlSceneFromVoiceTask
import app.viewmodel.task.VoiceControlSceneTask
import app.viewmodel.task.VoiceOpenDeviceTask
import java.util.Date

class VoiceFlowCollector(
    private val fragment: VoiceFragment
) : FlowCollector<Voice?> {

    override suspend fun emit(value: Voice?) {
        if (value != null) {
            // A disabled Voice only adds the not-enabled message with the current time and speaks
            // it. No task starts.
            if (!value.isEnable) {
                val message = fragment.getString(R.string.main_voice_not_enable)
                fragment.addMessage(2, message, DateFormats.run { Date().formatDateTime() })
                SpeechHelper.speak(message)
                return
            }
            val sceneId = value.sceneId
            val voiceViewModel = fragment.voiceViewModel
            val hostId = value.hostId
            val command = fragment.command
            // The task is launched in viewModelScope rather than awaited, so emit returns at once
            // and the task does not depend on the collecting coroutine staying active.
            voiceViewModel.viewModelScope.launch {
                VoiceControlSceneFromVoiceTask(
                    voiceViewModel,
                    hostId,
                    sceneId,
                    command
                )
            }
            return
        }

        val command = fragment.command
        // replace strips every occurrence, so "打开台灯" yields "台灯", which must equal a deviceName
        // exactly. A bare "打开" leaves an empty name and is reported as unsupported.
        if (command.has("打开")) {
            val name = command.replace("打开", "")
            if (name.isEmpty()) {
                fragment.showNotSupported()
                return
            }
            val deviceKey = fragment.devices.find { it.deviceName == name }
            if (deviceKey == null) {
                // Unknown device: report it, then keep checking the other commands
                val message = fragment.getString(R.string.main_voice_on_failure, name)
                fragment.addMessage(2, message)
                SpeechHelper.speak(message)
                // Scrolls to the last item so the failure message just added is visible.
                fragment.viewBinding.recyclerView.scrollToPosition(fragment.adapter.itemCount - 1)
            } else {
                val voiceViewModel = fragment.voiceViewModel
                val hostId = deviceKey.hostId
                voiceViewModel.viewModelScope.launch {
                    VoiceOpenDeviceTask(
                        deviceKey,
                        voiceViewModel,
                        hostId,
                    )
                }
                return
            }
        }
        // This works the same way as opening. A command that failed the device lookup above also
        // reaches this check and the scene check, so a command holding several keywords can add
        // several failure messages.
        if (command.has("关闭")) {
            val name = command.replace("关闭", "")
            if (name.isEmpty()) {
                fragment.showNotSupported()
                return
            }
            val deviceKey = fragment.devices.find { it.deviceName == name }
            if (deviceKey == null) {
                // Unknown device: report it, then keep checking the other commands
                val message = fragment.getString(R.string.main_voice_on_failure, name)
                fragment.addMessage(2, message)
                SpeechHelper.speak(message)
                fragment.viewBinding.recyclerView.scrollToPosition(fragment.adapter.itemCount - 1)
            } else {
                val voiceViewModel = fragment.voiceViewModel
                val hostId = deviceKey.hostId
                voiceViewModel.viewModelScope.launch {
                    VoiceCloseDeviceTask(
                        deviceKey,
                        voiceViewModel,
                        hostId,
                    )
                }
                return
            }
        }
        // A command with none of the three keywords passes this block and nothing happens.
        if (command.has("执行")) {
            // Both "执行" and "情景" are removed, so "执行回家情景" gives "回家" for the exact scene-name
            // match. Unlike the device lookups, a missing scene ends the call.
            val name = command.replace("执行", "").replace("情景", "")
            if (name.isEmpty()) {
                fragment.showNotSupported()
                return
            }
            val scene = fragment.scenes.find { it.name == name }
            if (scene == null) {
                val message = fragment.getString(R.string.main_voice_execute_failure, name)
                fragment.addMessage(2, message)
                SpeechHelper.speak(message)
                fragment.viewBinding.recyclerView.scrollToPosition(fragment.adapter.itemCount - 1)
                return
            }
            val voiceViewModel = fragment.voiceViewModel
            val hostId = scene.hostId
            voiceViewModel.viewModelScope.launch {
                VoiceControlSceneTask(
                    voiceViewModel,
                    hostId,
                    scene,
                )
            }
            return
        }
    }
}

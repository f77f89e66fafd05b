/*
 * Runs the repository's message handling for one host and emits its result unchanged on the view
 * model's update flow.
 */
package app.personal.coroutines

import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.MessageHistoryViewModel
import com.taltatro.mqtt.sdk.bean.msg.Msg

suspend fun dealMessageCoroutine(
    model: MessageHistoryViewModel,
    hostId: String,
    messageList: List<Msg>
) {
    model.updateState.emit(model.messageRepository.dealMessage(hostId, messageList))
}

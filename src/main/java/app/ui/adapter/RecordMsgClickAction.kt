/*
 * A click handler that opens RecordActivity for a message's object, passing the literal 1, the
 * adapter's hostId, the message's objId and objName, and an empty string where the device variant
 * passes combineType.
 */
package app.ui.adapter

import android.view.View
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity
import com.taltatro.mqtt.sdk.bean.msg.Msg

class RecordMsgClickAction(
    private val holder: MsgHistoryAdapter.MsgHolder,
    private val adapter: MsgHistoryAdapter,
    private val msg: Msg
) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = holder.binding.contentLayout.context
        RecordActivity.start(
            context,
            1,
            adapter.hostId,
            msg.objId,
            "",
            msg.objName
        )
    }
}

/*
 * Forwards a clicked view and the load-more holder's position at click time to the adapter's
 * clickListener, if one is set.
 */
package app.ui.adapter

import android.view.View
import app.ui.adapter.MsgHistoryAdapter as ChatHistoryAdapter

class VoiceCustomActionClick(
    private val adapter: ChatHistoryAdapter,
    private val holder: ChatHistoryAdapter.LoadMoreHolder
) : Function1<View, Unit> {

    override operator fun invoke(p1: View) {
        adapter.clickListener?.invoke(p1, holder.adapterPosition)
    }
}

package app.ui.adapter

import android.view.View
import app.ui.list.SecurityViewHolder

/**
 * Long-click handler of the custom-voice rows (adapter, holder, position) and of the security row
 * (holder, position, item); both consume the long press.
 */
class SwitchLoopModeCancelHandler private constructor(
    private val adapter: CustomVoiceAdapter?,
    private val holder: Any,
    private val position: Int,
    private val data: TypedListItem?
) : View.OnLongClickListener {

    constructor(adapter: CustomVoiceAdapter, holder: CustomVoiceAdapter.CustomVoiceViewHolder, position: Int) :
        this(adapter, holder, position, null)

    constructor(holder: SecurityViewHolder, position: Int, data: TypedListItem) : this(null, holder, position, data)

    override fun onLongClick(v: View): Boolean {
        if (adapter != null) {
            adapter.onItemLongClick?.invoke((holder as CustomVoiceAdapter.CustomVoiceViewHolder).root, position)
        } else {
            val securityHolder = holder as SecurityViewHolder
            securityHolder.onItemLongClick.invoke(position, securityHolder.itemView, data!!)
        }
        return true
    }
}

/*
 * Adapts ItemTouchHelper drag and swipe gestures on a RecyclerView to a SwipeListener and passes
 * it adapter positions.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

open class SwipeCallback(private val state: SwipeListener)
    : ItemTouchHelper.Callback() {
//    接口
    interface SwipeListener {
        fun onItemSwiped(position: Int)
        fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Grid layouts allow dragging in all four directions and no swiping. Other layouts drag
        // vertically and swipe horizontally to either side.
        return if (recyclerView.layoutManager is GridLayoutManager) {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
            makeMovementFlags(dragFlags,0)
        } else {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            val swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
            makeMovementFlags(dragFlags, swipeFlags)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The listener's return value tells ItemTouchHelper whether the move happened.
        // adapterPosition can be NO_POSITION while an update is pending.
        return state.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        state.onItemSwiped(viewHolder.adapterPosition)
    }
}

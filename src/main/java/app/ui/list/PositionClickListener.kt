/*
 * Forwards a click with its fixed position to the adapter's onItemClick, if set.
 */
package app.ui.list

import android.view.View

class PositionClickListener(private val adapter : RecordListAdapter, private val position : Int) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick?.invoke(view,position)
    }
}

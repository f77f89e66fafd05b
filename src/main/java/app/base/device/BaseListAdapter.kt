/*
 * Keeps rows in a mutable list behind a RecyclerView adapter. `setData` replaces all items and
 * redraws every row, with no diffing.
 */
package app.base.device

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

// 通用列表适配器基类
abstract class BaseListAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {
    val items = ArrayList<T>()

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(data: List<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}

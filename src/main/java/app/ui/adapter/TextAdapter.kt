/*
 * Shows each string in a padded, full-width TextView, followed by a second line that counts down
 * from the item count to 1.
 */
package app.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import com.alnonix.lmiotappv4.extensions.dp

class TextAdapter : BaseListAdapter<RecyclerView.ViewHolder, String>() {
    private val padding: Int = 16.dp.toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        }
        return TextViewHolder(textView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TextViewHolder
        // With 3 items, position 0 shows "text\n3" and position 2 shows "text\n1".
        viewHolder.textView.text = "${items[position]}\n${itemCount - position}"
    }

    inner class TextViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}

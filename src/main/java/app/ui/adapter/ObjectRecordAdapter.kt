/*
 * Shows object records as padded, full-width TextViews built in code, one multi-line text block
 * per record. Items are typed Any and cast at bind time, so an item of any other type throws
 * ClassCastException.
 */
package app.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import com.alnonix.lmiotappv4.extensions.dp
import com.taltatro.mqtt.sdk.bean.host.ObjectRecord

class ObjectRecordAdapter : BaseListAdapter<ObjectRecordAdapter.RecordViewHolder, Any>() {

    inner class RecordViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * 16 dp is converted to pixels once per adapter and used on all four sides of every row.
     */
    val padding = 16.dp.toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder =
        RecordViewHolder(
            TextView(parent.context).apply {
                /**
                 * Full width and wrap-content height let the multi-line text set the row height.
                 */
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(padding, padding, padding, padding)
            }
        )

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        items[position].let {
            val item = it as ObjectRecord.Recv.Record
            // trimIndent removes the shared leading indentation and the blank first and last
            // lines, leaving one labelled field per line.
            val recordText = """
        时间: ${item.execTime}
        设备名字:${item.name}
        ID:${item.id}
        类型:${item.recordType}
        执行类型:${item.recordType}
        执行状态:${item.reportStatus}
        上报时间:${item.reportTime}
        上报状态:${item.status}
        """.trimIndent()
            holder.textView.text = recordText
        }
    }
}

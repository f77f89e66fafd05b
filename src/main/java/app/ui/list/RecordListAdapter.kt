/*
 * Binds a list of Record items into rows of item_rv_record. Each row shows the record's date and
 * time. It also shows an icon chosen by the entry at index 1 of the list that parseNBLockRecord
 * returns, the trimmed entry at index 3, and a label whose visibility depends on index 0.
 * nameCache is passed into every parse call, so the same map is shared by all rows. Clicks on the
 * label go to onItemClick with the position the row was bound at.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.host.Record
import com.alnonix.lmiotappv4.databinding.ItemRvRecordBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.visible

/**
 * 开锁记录列表
 */
class RecordListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing data read directly by getItemCount and onBindViewHolder, so a replaced list only
     * appears once the adapter is notified.
     */
    var records: List<Record> = emptyList()

    /**
     * Handed to parseNBLockRecord on every bind; one map shared by all rows.
     */
    var nameCache = hashMapOf<String, String>()

    /**
     * Optional; while null, label clicks do nothing.
     */
    var onItemClick: ((view: View, position: Int) -> Unit)? = null

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecordViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_rv_record, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates RecordViewHolder.
        holder as RecordViewHolder
        val record = records[position]
        holder.binding.apply {
            dateTv.text = record.showOffDate
            dateTimeTv.text = record.showOffTime
            // with(Record) brings the Record companion into scope so its member extension can be
            // called; the result is indexed at 0, 1 and 3, so it must hold at least four entries.
            val strings = with(Record) { record.parseNBLockRecord(root.context, nameCache) }
            // strings[1] is the unlock way code
            when (strings[1]) {
                "00" -> {
                    iconIv.visible()
                    iconIv.setImageResource(R.drawable.ic_device_nb_un_lock_way_1)
                }
                "01" -> {
                    iconIv.visible()
                    iconIv.setImageResource(R.drawable.ic_device_nb_un_lock_way_2)
                }
                "02" -> {
                    iconIv.visible()
                    iconIv.setImageResource(R.drawable.ic_device_nb_un_lock_way_3)
                }
                "03" -> {
                    iconIv.visible()
                    iconIv.setImageResource(R.drawable.ic_device_nb_un_lock_way_4)
                }
                "05" -> {
                    iconIv.visible()
                    iconIv.setImageResource(R.drawable.ic_device_nb_un_lock_way_5)
                }
                else -> {
                    // Any other code, for example "04", hides the icon and clears its drawable, so
                    // a recycled row shows no icon left from an earlier record.
                    iconIv.gone()
                    iconIv.setImageDrawable(null)
                }
            }
            recordTv.text = strings[3].trim()
            // The comparison is case-sensitive: "app" hides the label, but "APP" or any other
            // non-empty value shows it.
            if (strings[0].isEmpty() || "app".equals(strings[0], false)) {
                labelTv.gone()
            } else {
                labelTv.visible()
            }
            // Set on every bind, replacing the listener from the row's earlier binding.
            labelTv.clickWithTrigger { onItemClick?.invoke(it, position) }
        }
    }

    inner class RecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemRvRecordBinding.bind(view)
    }
}

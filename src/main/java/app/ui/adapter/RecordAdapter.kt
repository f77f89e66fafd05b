/*
 * Shows a device's history records, each with its date and time, and builds the record text
 * according to displayMode. Mode 1 shows one fixed string. Mode 2 asks SensorAlarmNotifier to
 * describe the status for deviceId. Mode 3 parses a lock record using lockNames, and any other
 * value leaves the text empty. displayMode, deviceId and lockNames must be set before binding,
 * because changing them does not refresh the list.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.host.Record
import com.alnonix.lmiotappv4.databinding.ItemRvRecordBinding
import device.sensoralarm.SensorAlarmNotifier

/**
 * 功能说明：设备记录 Adapter
 */
class RecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var records = emptyList<Record>()
    var displayMode: Int = 0
    var deviceId = ""
    // 用户名信息
    var lockNames = hashMapOf<String, String>()

    override fun getItemCount(): Int = records.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RecordViewHolder
        val bean = records[position]
        viewHolder.binding.dateTv.setText(bean.showOffDate)
        viewHolder.binding.dateTimeTv.setText(bean.showOffTime)
        when (displayMode) {
            1 -> {
                viewHolder.binding.recordTv.setText(R.string.record_auto_show)
            }
            // The record's status and recordType go to createRecord together with deviceId. The
            // returned object then describes itself using the row's context.
            2 -> {
                val valueStr = bean.status
                val recordType = bean.recordType
                val record =
                        SensorAlarmNotifier.createRecord(deviceId, recordType, valueStr)
                val recordDesc = record.describe(viewHolder.binding.root.context)
                viewHolder.binding.recordTv.setText(recordDesc)
            }
            3 -> {
                // with(Record) brings Record's companion into scope, so its member extension
                // parseZigbeeLockRecord can be called on bean. The result supplies both an icon
                // resource and the description text.
                val lockRecord = with(Record) { bean.parseZigbeeLockRecord(viewHolder.binding.root.context, lockNames) }
                viewHolder.binding.iconIv.visibility = View.VISIBLE
                viewHolder.binding.iconIv.setImageResource(lockRecord.iconResId)
                viewHolder.binding.recordTv.setText(lockRecord.desc)
            }
            else -> viewHolder.binding.recordTv.setText("")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_record, parent, false)
        return RecordViewHolder(view)
    }

    inner class RecordViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding = ItemRvRecordBinding.bind(view)
    }
}

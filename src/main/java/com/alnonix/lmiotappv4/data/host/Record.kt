/*
 * Converts lock and device history from the MQTT SDK (ObjectRecord.Recv.Record and
 * NBLockState.Recv) into app-side Record rows, then turns single rows into lock-log text.
 * handleRecordData and handleNBRecordData reverse the incoming list in place and split each "date
 * time" string at its spaces. They show the localized date only when it differs from the previous
 * row's date, so each run of same-day rows carries one date header. The extensions
 * parseNBLockRecord and parseZigbeeLockRecord then read a built Record and resolve user codes
 * through a caller-supplied label map.
 */
package com.alnonix.lmiotappv4.data.host

import android.content.Context
import app.bell.DateFormats
import app.device.LockState
import com.alnonix.lmiotappv4.R
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockState
import com.taltatro.mqtt.sdk.bean.host.ObjectRecord
import java.util.HashMap

/**
 * showOffDate holds the localized date, or "" when the row shares its date with the row before it;
 * showOffTime holds the time part of the timestamp.
 */
data class Record(
    val id: String,
    val name: String,
    val status: String,
    val recordType: String,
    val execTime: String,
    val reportTime: String,
    val reportStatus: String,
    var showOffDate: String = "",
    var showOffTime: String = "",
) {

    /**
     * The defaults (icon way_1, empty desc) are what the Zigbee parser returns for an empty status
     * or an unrecognized format.
     */
    data class LockRecord(
        var iconResId: Int = R.drawable.ic_device_nb_un_lock_way_1,
        var desc: String = "",
    )

    companion object {

        //region --公式化记录数据--

        /**
         * 处理记录数据
         * 显示的日期和上一条记录的日期作对比，日期相同就不显示
         */
        fun handleRecordData(context: Context, records: MutableList<ObjectRecord.Recv.Record>): List<Record> {
            // An empty input returns a new empty list and leaves the caller's list untouched.
            if (records.isEmpty()) {
                return mutableListOf()
            }
            // Reversing mutates the caller's list, and the index - 1 lookup below compares against
            // the row before it in this reversed order.
            records.reverse()
            val newRecordList = mutableListOf<Record>()
            records.forEachIndexed { index, element ->
                val dateTime = element.execTime
                val dateTimes = dateTime.split(" ")
                // The text before the first space becomes the date and the text after it becomes
                // the time; anything after a second space is dropped.
                val doubleDateTime = dateTimes[0] to dateTimes[1]
                var appRecord: Record? = null

                // Trace with reversed times "A 08:00", "A 09:30" and "B 23:00": rows 0 and 2 get a
                // localized date, and row 1 gets "" because its date matches row 0.
                if (index == 0) {
                    appRecord = toAppRecord(
                        element,
                        DateFormats.run { doubleDateTime.first.localizeDate(context) },
                        doubleDateTime.second,
                    )
                } else {
                    val beforeDoubleDateTime = records[index - 1].execTime.split(" ")[0]
                    // The comparison uses the previous row's raw date text, not its localized
                    // form, and it is case-sensitive.
                    if (beforeDoubleDateTime.equals(doubleDateTime.first, false)) {
                        appRecord = toAppRecord(
                            element,
                            "",
                            doubleDateTime.second,
                        )
                    } else {
                        appRecord = toAppRecord(
                            element,
                            DateFormats.run { doubleDateTime.first.localizeDate(context) },
                            doubleDateTime.second,
                        )
                    }
                }
                newRecordList.add(appRecord)
            }
            return newRecordList
        }

        /**
         * Every null SDK field becomes "", so Record never holds nulls.
         */
        private fun toAppRecord(
            execRecord: ObjectRecord.Recv.Record,
            firstTime: String = "",
            lastTime: String = "",
        ): Record {
            return Record(
                execRecord.id ?: "",
                execRecord.name ?: "",
                execRecord.status ?: "",
                execRecord.recordType ?: "",
                execRecord.execTime ?: "",
                execRecord.reportTime ?: "",
                execRecord.reportStatus ?: "",
                firstTime,
                lastTime,
            )
        }

        /** nb*/
        fun handleNBRecordData(context: Context, records: MutableList<NBLockState.Recv>): List<Record> {
            if (records.isEmpty()) {
                return mutableListOf()
            }
            // This follows the same date-grouping steps as handleRecordData but reads dateTime
            // from NB lock state messages.
            records.reverse()
            val newRecordList = mutableListOf<Record>()
            records.forEachIndexed { index, element ->
                val dateTime = element.dateTime
                val dateTimes = dateTime.split(" ")
                val doubleDateTime = dateTimes[0] to dateTimes[1]
                var appRecord: Record? = null

                if (index == 0) {
                    appRecord = toAppRecord(
                        element,
                        DateFormats.run { doubleDateTime.first.localizeDate(context) },
                        doubleDateTime.second,
                    )
                } else {
                    val beforeDoubleDateTime = records[index - 1].dateTime.split(" ")[0]
                    if (beforeDoubleDateTime.equals(doubleDateTime.first, false)) {
                        appRecord = toAppRecord(
                            element,
                            "",
                            doubleDateTime.second,
                        )
                    } else {
                        appRecord = toAppRecord(
                            element,
                            DateFormats.run { doubleDateTime.first.localizeDate(context) },
                            doubleDateTime.second,
                        )
                    }
                }
                newRecordList.add(appRecord)
            }
            return newRecordList
        }

        private fun toAppRecord(
            execRecord: NBLockState.Recv,
            firstTime: String = "",
            lastTime: String = "",
        ): Record {
            // For NB records, id and recordType stay empty, userCode becomes name, value becomes
            // status, dateTime fills both time fields, and lockWay becomes reportStatus.
            // parseNBLockRecord relies on this mapping.
            return Record(
                "",
                execRecord.userCode ?: "",
                execRecord.value ?: "",
                "",
                execRecord.dateTime ?: "",
                execRecord.dateTime ?: "",
                execRecord.lockWay ?: "",
                firstTime,
                lastTime,
            )
        }
        //endregion

        //region --具体处理锁记录--

        /** nb-iot锁记录 */
        fun Record.parseNBLockRecord(context: Context, userLabelMap: HashMap<String, String>): Array<String> {
            // The result holds four slots: user label, lock way, raw status, and the combined
            // display line.
            val nr1 = arrayOf("", "", "", "")
            // If the user code has no label in the map, the raw code is shown.
            val userLabel = userLabelMap[this.name] ?: this.name
            nr1[0] = userLabel
            nr1[1] = this.reportStatus
            nr1[2] = this.status
            // Only an exact lowercase "on" counts as success; any other value, including "", gives
            // the failure text.
            val statusText = if ("on".equals(this.status, false)) {
                context.getString(R.string.device_lock_lock_way_success)
            } else {
                context.getString(R.string.device_lock_lock_way_failure)
            }
            val wayText = LockState.fromName(this.reportStatus).nbTextRestId
            nr1[3] = "$userLabel\n${context.getString(wayText)} $statusText"
            return nr1
        }

        /** zigbee锁记录 */
        fun Record.parseZigbeeLockRecord(context: Context, hostUserMap: HashMap<String, String>): LockRecord {
            // For Zigbee, status carries the whole event string, and the number of '#'-separated
            // parts selects the format.
            val record = this.status
            if (record.isEmpty()) {
                return LockRecord()
            }
            // A string with no '#' is treated as a single LockState name.
            if (!record.contains("#")) {
                val desc = context.getString(LockState.fromName(record).textResId)
                return LockRecord(desc = desc)
            }
            val srs = record.split("#")
            return if (srs.size == 3) { //老版本
                oldZigbeeLock(context, srs, hostUserMap)
            } else if (srs.size == 4) { //新版本
                newZigbeeLock(context, srs, hostUserMap)
            } else { //其他的设备
                LockRecord()
            }
        }

        /** 老版本zigbee锁 */
        private fun oldZigbeeLock(
            context: Context,
            srs: List<String>,
            userLabelMap: HashMap<String, String>,
        ): LockRecord {
            var user = srs[0]
            return LockRecord().run {
                // In the old format, a 4-character user code is read as hex and turned into a
                // decimal string, so "000A" becomes "10". A code that is not valid hex is kept as
                // is, and the lookup falls back to "" when no label matches.
                if (srs[0].length == 4) {
                    user = user.toIntOrNull(16)?.toString() ?: user
                }
                val status = srs[1]
                this.desc = context.getString(LockState.fromName(status).textResId)
                // The user line is added only when the label map has entries.
                if (userLabelMap.isNotEmpty()) {
                    this.desc += "\n${context.getString(R.string.device_lock_lock_user, userLabelMap[user] ?: "")}"
                }
                this
            }
        }

        /** 新版zigbee锁 */
        private fun newZigbeeLock(
            context: Context,
            srs: List<String>,
            userLabelMap: HashMap<String, String>,
        ): LockRecord {
            val lr = LockRecord()
            // In the new format the parts are user, way, event kind and detail. The kind is
            // matched case-insensitively, and any other kind leaves the default icon and desc.
            when (srs[2].lowercase()) {
                "warning" -> {
                    lr.desc = context.getString(LockState.fromName(srs[3].lowercase()).textResId)
                }
                "lock", "unlock" -> {
                    val lockWay = LockState.fromName(srs[1].lowercase())
                    // Only ways _01, _02, _03 and _05 get their own icons; every other way falls
                    // back to way_1.
                    lr.iconResId = when (lockWay) {
                        LockState._01 -> R.drawable.ic_device_nb_un_lock_way_2
                        LockState._02 -> R.drawable.ic_device_nb_un_lock_way_3
                        LockState._03 -> R.drawable.ic_device_nb_un_lock_way_4
                        LockState._05 -> R.drawable.ic_device_nb_un_lock_way_5
                        else -> R.drawable.ic_device_nb_un_lock_way_1
                    }
                    val resId = lockWay.textResId
                    lr.desc = if (userLabelMap.isNotEmpty()) {
                        // With way "00" the raw user code is looked up as a label. Otherwise the
                        // code is shown as a decoded hex number, so "0C" shows 12. A code that is
                        // not valid hex shows "".
                        val user: Any = if ("00" == srs[1]) {
                            userLabelMap[srs[0]] ?: ""
                        } else {
                            srs[0].toIntOrNull(16) ?: ""
                        }
                        "${context.getString(resId)}\n${context.getString(R.string.device_lock_lock_user, user)}"
                    } else {
                        context.getString(resId)
                    }
                }
                "user" -> {
                    lr.iconResId = R.drawable.ic_device_nb_un_lock_way_3
                    // A detail other than add, delete or edit leaves desc empty, but the user line
                    // below can still be appended.
                    lr.desc = when (srs[3].lowercase()) {
                        "add" -> context.getString(R.string.device_lock_lock_user_add)
                        "delete" -> context.getString(R.string.device_lock_lock_user_delete)
                        "edit" -> context.getString(R.string.device_lock_lock_user_edit)
                        else -> ""
                    }
                    if (userLabelMap.isNotEmpty()) {
                        // The user here is always shown as the decoded hex number and is not
                        // looked up in the map.
                        val user: Any = srs[0].toIntOrNull(16) ?: ""
                        lr.desc += "\n${context.getString(R.string.device_lock_lock_user, user)}"
                    }
                }
            }
            return lr
        }

        //endregion
    }
}

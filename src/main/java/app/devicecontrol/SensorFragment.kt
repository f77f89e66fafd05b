/*
 * Shows a sensor device's control page: header info, the current and previous report, a connection
 * label, broken and low-power markers, and extra readings that depend on the device subtype.
 * showDevice and updateDeviceState branch on deviceSubtype, which stays empty, matching no subtype
 * case, until onViewCreated sets it from combineType. Stored records arrive through
 * viewModel.deviceRecords and live pushes through updateDeviceState. Both are rendered by
 * showRecord, and both write lastReportTime, which updateDeviceState compares against to skip
 * repeated reports. online is written by showDevice and updateDeviceState and read by showRecord
 * to pick the connection text and icon.
 */
package app.devicecontrol

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import app.ui.Result
import app.ui.errorMessage
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlSensorBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.setDrawable
import com.alnonix.lmiotappv4.extensions.toDeviceStateRecv
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity
import device.sensoralarm.SensorAlarmNotifier
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import com.taltatro.mqtt.sdk.bean.host.ObjectRecord
import kotlinx.coroutines.launch

/**
 * 传感器
 */
class SensorFragment :
    BaseDeviceFragment(R.layout.fragment_device_control_sensor),
    DeviceCallback {
        /**
         * The binding is built by bind on requireView, so reading it is only valid while the
         * fragment has a view.
         */
        val mViewBinding: FragmentDeviceControlSensorBinding by FragmentViewBindingDelegate { fragment: Fragment ->
            FragmentDeviceControlSensorBinding.bind(fragment.requireView())
        }

        /**
         * Assigns this fragment to controller and starts with autoRefresh off; showDevice turns it
         * on only for the subtypes whose readings it requests.
         */
        init {
            controller = this
            autoRefresh = false
        }

        /**
         * 传感器类型
         */
        var deviceSubtype = ""

        /**
         * 设备在线状态
         */
        var online = false

        /**
         * 历史记录是否有数据
         */
        var previousMsgShown = false

        /**
         * 记录接收到的状态上报时间
         */
        var lastReportTime = ""

        /**
         * 打开运行记录页面
         */
        private fun openRecordPage() {
            // Nothing opens when device is null; otherwise the record page gets the fixed value 2
            // plus the host id, device id, combined type and name taken from the device.
            device?.run {
                RecordActivity.start(
                    requireActivity(),
                    2,
                    hostId,
                    deviceId,
                    combineType(),
                    deviceName
                )
            }
        }

        /**
         * Requests the latest stored record, whose result is handled by the deviceRecords
         * collector started in onViewCreated rather than here.
         */
        override fun showDevice(device: Device) {
            mViewBinding.header.deviceIconIv.setImageResource(device.logo())
            mViewBinding.header.deviceNameTv.text = device.deviceName
            mViewBinding.header.deviceAreaTv.text = device.areaName(requireActivity())
            // Only the exact, case-sensitive value "offline" counts as offline; any other value,
            // including null, sets online to true.
            online = !("offline".equals(device.online, false))

            // 获取最近一次记录
            viewModel.getDeviceRecord(device.hostId, deviceId)
            // 自动获取传感器数据
            autoRefresh = when (deviceSubtype) {
                "airQuality_1", "temAndHum", "airQuality" -> {
                    // For the three subtypes with sensor readings, the current state is requested
                    // at once and autoRefresh becomes true; every other subtype, including an
                    // empty deviceSubtype, gets false.
                    viewModel.getDeviceState(
                        device.hostId,
                        device.deviceId,
                        device.deviceType,
                        device.zoneId
                    )
                    true
                }

                else -> false
            }
        }

        /**
         * Handles a pushed state in two parts: the report status, then subtype-specific readings
         * into stateTv. A null status.online counts as online, and subtypes not listed below leave
         * stateTv unchanged.
         */
        override fun updateDeviceState(status: DeviceStateRecv) {
            online = ("offline".equals(status.online ?: "online", false)).not()
            // 更新当前值
            if (TextUtils.equals(lastReportTime, status.sensorReportTime ?: "").not()) {
                // 数据有更新，刷新状态显示
                if (null != status.sensorReportStatus) {
                    // A report is new only when sensorReportTime differs from lastReportTime, with
                    // null compared as empty; a null sensorReportStatus also skips rendering and
                    // leaves lastReportTime as it was.
                    val record = ObjectRecord.Recv.Record().apply {
                        // Once a previous message has been shown, the current text moves into
                        // previousMsgTv before showRecord overwrites currentMsgTv, so the old
                        // current report becomes the previous one.
                        if (previousMsgShown) {
                            // 可能有历史数据，需要更新
                            mViewBinding.previousMsgTv.text = mViewBinding.currentMsgTv.text
                        }
                        // Pushed fields are copied into a record so pushed and stored reports
                        // share the showRecord path; nulls become empty strings, and execTime is
                        // left unset, so the time prefix shown is empty.
                        recordType = status.sensorReportStatusType ?: ""
                        reportStatus = status.sensorReportStatus ?: ""
                        reportTime = status.sensorReportTime ?: ""
                    }
                    showRecord(record)
                    // Stored only after rendering, so a later push carrying the same time is
                    // ignored.
                    lastReportTime = status.sensorReportTime ?: ""
                }
            }

            // 更新其他数据项
            when (deviceSubtype) {
                "temAndHum" -> {
                    // 温湿度
                    val temp = SensorAlarmNotifier.formatSensorValue(status.temp ?: "")
                    val hum = SensorAlarmNotifier.formatSensorValue(status.hum ?: "")
                    // lit is the lumen flag from the auto device type's special data; an unknown
                    // type or a missing flag gives an empty string and no brightness line.
                    val lit = DeviceTypeUtils.getInstant()
                        .getAutoDeviceType(combineType)?.special?.lumen ?: ""
                    var lux: String? = null
                    if ("1".equals(lit, false)) {
                        // Lumen is parsed as base 16, so "1A" becomes "26"; a value that is not
                        // valid hex leaves lux null and the brightness line is omitted.
                        lux = status.lumen?.toIntOrNull(16)?.toString()
                    }
                    // Lines are joined with newlines: temperature, humidity, then brightness when
                    // present.
                    var data = getString(R.string.device_control_sensor_record_temp, temp) + "\n" +
                            getString(R.string.device_control_sensor_record_hum, hum)
                    lux?.let {
                        // 支持显示亮度传感器数据
                        data += "\n" + getString(R.string.device_control_sensor_record_lumen, it)
                    }
                    mViewBinding.stateTv.text = data
                }

                "airQuality_1" -> {
                    // 空气检测仪
                    val temp = status.temp ?: "--"
                    // Missing readings show as "--" and are not passed through formatSensorValue;
                    // the PM2.5 line text comes from getPm25Description.
                    val hum = status.hum ?: "--"
                    val pm25 = status.pm25 ?: "--"
                    mViewBinding.stateTv.text = getString(R.string.device_control_sensor_record_temp, temp) + "\n" +
                            getString(R.string.device_control_sensor_record_hum, hum) + "\n" +
                            SensorAlarmNotifier.getPm25Description(requireActivity(), pm25)
                }

                "airQuality" -> {
                    // stateTv gets the PM2.5 description, a newline, then the VOC level: "01",
                    // "02" and "03" map to excellent, good and bad, and any other or missing value
                    // maps to the no-data string.
                    mViewBinding.stateTv.text =
                        "${SensorAlarmNotifier.getPm25Description(requireActivity(), status.pm25 ?: "")}\n" +
                        when(status.voc ?: "") {
                            "01" -> requireActivity().getString(R.string.device_control_sensor_record_voc_excellent)
                            "02" -> requireActivity().getString(R.string.device_control_sensor_record_voc_good)
                            "03" -> requireActivity().getString(R.string.device_control_sensor_record_voc_bad)
                            else -> requireActivity().getString(R.string.device_control_sensor_record_voc_no)
                    }
                }

                "humanBodyInfrared" -> {
                    // 人体感应器
                    val lux = status.lumen?.toIntOrNull()?.toString()
                    // Lumen is parsed as decimal here, so "26" shows as 26, while "1A" or a
                    // missing value leaves stateTv untouched; the text starts with a newline.
                    lux?.run {
                        mViewBinding.stateTv.text = "\n" + getString(
                            R.string.device_control_sensor_record_lumen,
                            this
                        )
                    }
                }
            }
        }

        override fun getDetailView(): View {
            return mViewBinding.detailBtn
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // 设备实际的类型
            deviceSubtype = DeviceTypeUtils.getInstant().getAppDeviceSubtype(combineType)
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                // Collection runs while the fragment view lifecycle is at least CREATED and ends
                // when the view is destroyed.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // Failures show a toast with the error message, and any other Result type is
                    // ignored.
                    viewModel.deviceRecords.collect { result ->
                        when (result) {
                            is Result.Failure -> {
                                toast(result.errorMessage())
                            }

                            is Result.Success -> {
                                val config = result.value.config
                                // A null or empty config shows the no-record text and leaves
                                // previousMsgShown false, so later pushes do not move text into
                                // previousMsgTv.
                                if (config.isNullOrEmpty()) {
                                    mViewBinding.currentMsgTv.setText(R.string.device_control_sensor_no_record)
                                } else {
                                    // 显示当前状态
                                    val firstRecord = config[config.size - 1]
                                    // The last element of config is the current record and the one
                                    // before it is the previous: with three records, index 2 is
                                    // shown as current and index 1 as previous.
                                    showRecord(firstRecord)
                                    // Storing its reportTime makes updateDeviceState skip a later
                                    // push that carries the same time.
                                    lastReportTime = firstRecord.reportTime ?: ""
                                    // 保存状态
                                    DeviceStatusManager.saveState(deviceId, firstRecord.toDeviceStateRecv())
                                    // 显示前一条记录
                                    val previous: ObjectRecord.Recv.Record? = if (config.size > 1) {
                                        config[config.size - 2]
                                    } else {
                                        null
                                    }
                                    // With a single record, the previous line shows the no-record
                                    // text.
                                    if (previous == null) {
                                        mViewBinding.previousMsgTv.setText(R.string.device_control_sensor_no_record)
                                    } else {
                                        // 前一条记录存在
                                        val alarmRecord = SensorAlarmNotifier.createRecord(
                                            combineType,
                                            previous.recordType ?: "",
                                            previous.reportStatus ?: ""
                                        )
                                        // The previous record is described as in showRecord, but
                                        // always with the fragment's combineType rather than the
                                        // device's.
                                        val status =
                                            getString(
                                                R.string.device_control_sensor_status,
                                                alarmRecord.describe(requireActivity())
                                            )
                                        mViewBinding.previousMsgTv.text =
                                            (previous.execTime?.trim() ?: "") + " \n" + status
                                    }
                                    // Set even when only one record existed, so the next new push
                                    // moves the current text into previousMsgTv.
                                    previousMsgShown = true
                                }
                            }

                            else -> Unit
                        }
                    }
                }
            }

            // Both the previous-message title and its text open the record page.
            mViewBinding.previousMsgTitle.clickWithTrigger {
                // 打开记录页面
                openRecordPage()
            }
            mViewBinding.previousMsgTv.clickWithTrigger {
                // 打开记录页面
                openRecordPage()
            }
        }

        /**
         * Renders one record into currentMsgTv, connectTv, brokenTv and lowPowerTv; the status
         * comes from createRecord, using the device's combined type when device is set and falling
         * back to combineType.
         */
        @SuppressLint("SetTextI18n")
        fun showRecord(record: ObjectRecord.Recv.Record) {
            val alarmRecord = SensorAlarmNotifier.createRecord(
                device?.combineType() ?: combineType,
                record.recordType ?: "",
                record.reportStatus ?: ""
            )
            val status =
                getString(R.string.device_control_sensor_status, alarmRecord.describe(requireActivity()))
            mViewBinding.currentMsgTv.text = (record.execTime?.trim() ?: "") + " \n" + status
            // Spaces in the report time become line breaks, so "A B" shows as "A" and "B" on two
            // lines under each label.
            val time = (record.reportTime?.trim() ?: "").replace(" ", "\r\n")
            // The connection label and icon follow online as last set by showDevice or
            // updateDeviceState, not any field of the record.
            mViewBinding.connectTv.text = getString(
                if (online) {
                    R.string.device_control_sensor_connect
                } else {
                    R.string.device_control_sensor_disconnect
                }
            ) + " \n" + time
            val connectIcon = if (online) {
                R.drawable.ic_device_state_sensor_connect
            } else {
                R.drawable.ic_device_state_sensor_disconnect
            }
            mViewBinding.connectTv.setDrawable(
                null,
                ContextCompat.getDrawable(requireActivity(), connectIcon),
                null,
                null
            )
            mViewBinding.brokenTv.run {
                // INVISIBLE rather than GONE keeps the marker's space reserved, so the layout does
                // not shift when an alarm appears; the text is updated even while hidden.
                visibility = if (alarmRecord.brokenAlarm) View.VISIBLE else View.INVISIBLE
                text = getString(R.string.device_control_sensor_broken) + " \n" + time
            }

            // The low-power marker follows alarmRecord.lowPower and uses the same time text as the
            // broken marker.
            mViewBinding.lowPowerTv.run {
                visibility = if (alarmRecord.lowPower) View.VISIBLE else View.INVISIBLE
                text = getString(R.string.device_control_sensor_low_power) + " \n" + time
            }
        }
}

/*
 * Lists the devices under one host that have newer firmware on the server, and runs an
 * over-the-air update for a chosen device while showing its progress in a modal dialog. initData
 * reads the host id, starts three collectors on view-model flows, and then requests the device
 * list. A successful list starts checkDeviceOta, binds AlarmService once, asks whether an update
 * is already running, and stores the list in mDeviceList. OTA file results are then matched
 * against that stored list to fill firmwareFiles and the adapter. Progress statuses from
 * hasUpdatingResult go through handleOtaMessage, which keeps otaUpdating, the dialog and the
 * adapter list in step.
 */
package com.alnonix.lmiotappv4.ui.device.ota

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.Result
import app.ui.adapter.ListDividerDecoration
import app.ui.adapter.OtaDeviceAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityDevicesOtaBinding
import com.alnonix.lmiotappv4.databinding.OtaUpdateDialogBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.http.bean.host.OtaFile
import com.alnonix.lmiotappv4.service.AlarmService
import com.alnonix.lmiotappv4.ui.device.ota.vm.DeviceOTAViewModel
import com.taltatro.mqtt.sdk.bean.device.DeviceOta
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ota.OtaConfirmAction
import ota2.checkDeviceOta
import ota2.updateDeviceInfo
import otareport.OtaReportRunnable

@AndroidEntryPoint
class DeviceOtaListActivity : Hilt_DeviceOtaListActivity() {

    companion object {
        /**
         * Intent extra key read in initData to find the host whose devices are listed.
         */
        const val HOST_ID: String = "hostId"
    }

    /**
     * Stays empty when the extra is missing, and is still passed unchanged to every view-model
     * fetch.
     */
    private var hostId: String = ""

    private val mViewBinding by ActivityViewBinding(ActivityDevicesOtaBinding::class.java, this)
    private val deviceAdapter = OtaDeviceAdapter()
    val viewModel: DeviceOTAViewModel by viewModels()
    /**
     * Assigned only on a successful device-list result; the OTA file matching and the device-name
     * lookup in handleOtaMessage both read it, so they need that result to have arrived first.
     */
    private lateinit var mDeviceList: List<Device>
    /**
     * Starts as null and is set only by handleOtaMessage. The item click handler reads it: null
     * asks the user to wait for the state check, true refuses, and false opens the confirm dialog.
     */
    var otaUpdating: Boolean? = null

    /**
     * These views stay null until the dialog binding is inflated, so the safe calls in
     * handleOtaMessage do nothing before the first showUpdateDialog.
     */
    private var progressBar: ProgressBar? = null
    private var updateStateTextView: TextView? = null
    /**
     * Inflated on first access in showUpdateDialog, and captures the two views as a side effect;
     * every dialog built afterwards reuses this same root view.
     */
    private val updateDialogBindingDelegate = unsafeLazy {
        OtaUpdateDialogBinding.inflate(layoutInflater).also {
            progressBar = it.progressBar
            updateStateTextView = it.updateStateTv
        }
    }

    //key:device,value:需要升级的固件文件
    private val firmwareFiles = mutableMapOf<Device, OtaFile>()

    /**
     * Passes each report, together with this activity, to an OtaReportRunnable that runs on the UI
     * thread.
     */
    inner class AlarmReportListener : AlarmService.AlarmBinder.OtaListener {
        override fun onOtaReport(report: DeviceOta.Report) {
            this@DeviceOtaListActivity.runOnUiThread(
                OtaReportRunnable(
                    report,
                    this@DeviceOtaListActivity
                )
            )
        }
    }

    /**
     * One shared instance, so the object added in onServiceConnected is the same one removed in
     * onServiceDisconnected and onDestroy.
     */
    private val alarmReportListener = AlarmReportListener()
    private var alarmServiceBinder: AlarmService.AlarmBinder? = null
    /**
     * Set true as soon as bindService is requested, before the connection callback runs; it stops
     * a refresh from binding a second time and tells onDestroy whether to unbind.
     */
    private var serviceBound = false

    inner class AlarmServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            // The cast holds only if AlarmService returns its AlarmBinder from onBind.
            alarmServiceBinder = service as AlarmService.AlarmBinder
            alarmServiceBinder!!.otaListeners.add(alarmReportListener)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            alarmServiceBinder?.otaListeners?.remove(alarmReportListener)
        }
    }

    private val serviceConnection = AlarmServiceConnection()
    private var otaDialog: MaterialDialog? = null

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed by hand here because unbindService does not trigger
        // onServiceDisconnected.
        if (serviceBound) {
            alarmServiceBinder?.otaListeners?.remove(alarmReportListener)
            unbindService(serviceConnection)
            serviceBound = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        hostId = intent.getStringExtra(HOST_ID) ?: ""
        lifecycleScope.launch {
            // repeatOnLifecycle with CREATED keeps collecting until the activity is destroyed, so
            // results that arrive while it is in the background still update its state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.hasUpdatingResult.collect {
                    when (it) {
                        is Result.Success -> {
                            // Missing fields become an empty id, an empty status and a percent of
                            // -1.
                            val otaReportMessage = with(it.value) {
                                OTAMessage(this.deviceId ?: "", this.status ?: "", this.percent?.toInt() ?: -1)
                            }
                            handleOtaMessage(otaReportMessage)
                        }
                        is Result.Failure -> {

                        }
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.otaFilesResult.collect {
                    if (it is Result.Success) {
                        // Cleared on every result, so a device that no longer needs an update
                        // drops out after a refresh.
                        firmwareFiles.clear()
                        val otaFiles = it.value
                        // A device needs an update when the server firmware is newer and image type and device id match
                        for (otaFile in otaFiles) {
                            for (device in mDeviceList) {
                                // Versions are compared as integers, so server "12" beats device
                                // "9". A version that does not parse, such as "1.2", skips that
                                // pair through continue.
                                val firmwareVersionFromServer =
                                    otaFile.firmwareVersion?.toIntOrNull() ?: continue
                                val firmwareVersionFromDevice =
                                    device.firmwareVersion?.toIntOrNull() ?: continue
                                if (firmwareVersionFromServer > firmwareVersionFromDevice) {
                                    if (otaFile.imageType == device.imageType && device.deviceId == otaFile.deviceId) {
                                        firmwareFiles[device] = otaFile
                                        // Ends the device loop, so each file is matched to at most
                                        // one device; a later matching file for the same device
                                        // overwrites the earlier one.
                                        break
                                    }
                                }
                            }
                        }
                        // mutableMapOf keeps insertion order, so the list follows the order of the
                        // server files. The adapter gets its own mutable copy, and
                        // handleOtaMessage later removes finished devices from it.
                        val devices: MutableList<Device> = firmwareFiles.keys.toMutableList()

                        val otaTipTextView = mViewBinding.otaTipTextView
                        if (devices.isEmpty()) {
                            otaTipTextView.visible()
                            otaTipTextView.setText(R.string.device_detail_ota_not_need_update)
                        } else {
                            deviceAdapter.devices = devices
                            deviceAdapter.notifyDataSetChanged()
                            otaTipTextView.gone()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.otaDeviceListResult.collect {
                    when (it) {
                        is Result.Success -> {
                            val devices = it.value
                            // Launched in viewModelScope, so the check is tied to the view model
                            // and not to this lifecycle collector.
                            viewModel.viewModelScope.launch { checkDeviceOta(viewModel, devices) }

                            // The service is bound only after the first successful device list.
                            if (!serviceBound) {
                                val intent =
                                    Intent(this@DeviceOtaListActivity, AlarmService::class.java)
                                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                                serviceBound = true
                            }
                            // The answer comes back through hasUpdatingResult and is turned into
                            // an OTAMessage for handleOtaMessage.
                            viewModel.hasDeviceOtaUpdating(hostId)
                            mDeviceList = devices
                        }
                        is Result.Failure -> {
                            mViewBinding.otaTipTextView.setText(R.string.device_detail_ota_check_failed)
                        }
                        else -> {}
                    }
                    // Runs for every result, including those that fall into else.
                    mViewBinding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }

        // First fetch; pulling to refresh repeats the same call.
        viewModel.fetchMustCheckOtaDeviceList(hostId)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        val toolBar = mViewBinding.toolBar
        setSupportActionBar(toolBar.toolbar)
        enableHomeAsUp()
        setFullScreenTopPadding(toolBar)

        with(mViewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@DeviceOtaListActivity)
            adapter = deviceAdapter
            addItemDecoration(ListDividerDecoration(this@DeviceOtaListActivity))
        }

        deviceAdapter.itemClickListener = { _, pos ->
            if (otaUpdating == null) {
                toast(R.string.device_detail_ota_check_device_ota_state)
            } else if (otaUpdating == true) {
                toast(R.string.device_detail_ota_update)
            } else {
                val deviceSelected = deviceAdapter.devices[pos]
                // If the selected device has no firmware entry, the click does nothing.
                firmwareFiles[deviceSelected]?.also { otaFile ->
                    val message = "${otaFile.versionDesc}\n${otaFile.versionDate}"
                    MaterialDialog(this@DeviceOtaListActivity).show {
                        title(R.string.device_detail_ota)
                        message(text = message)
                        positiveButton(
                            R.string.ok,
                            click = OtaConfirmAction(
                                this@DeviceOtaListActivity,
                                deviceSelected,
                                otaFile
                            )
                        )
                        negativeButton(R.string.cancel)
                    }
                }
            }
        }

        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.fetchMustCheckOtaDeviceList(hostId)
        }
    }

    /**
     * The status string picks the branch in handleOtaMessage; the id and percent are used only by
     * some statuses.
     */
    data class OTAMessage(val deviceId: String, val status: String, val percent: Int)

    fun handleOtaMessage(otaMessage: OTAMessage) {
        /**
         * Any status not listed below is ignored.
         */
        when (otaMessage.status) {
            //执行中
            "otaUpdating", "otaStarted" -> {
                val percent = otaMessage.percent
                // Only readings below 100 are drawn; completion is signalled separately by
                // otaSuccess. For example, a percent of 45 shows "45%" and sets the bar to 45.
                if (percent < 100) {
                    if (otaUpdating != true) {
                        otaUpdating = true
                    }
                    // The dialog is built once. Later messages reuse it and show it again if it
                    // was dismissed.
                    if (otaDialog == null) {
                        val deviceName = mDeviceList.firstOrNull {
                            it.deviceId == otaMessage.deviceId
                        }?.deviceName
                        showUpdateDialog(deviceName ?: "")
                    } else if (!otaDialog!!.isShowing) {
                        otaDialog!!.show()
                    }
                    updateStateTextView?.setText(
                        getString(
                            R.string.device_detail_ota_update_state_download_ota_pack,
                            "${percent}%"
                        )
                    )
                    progressBar?.progress = percent
                }
            }
            //升级完成
            "otaSuccess" -> {
                otaUpdating = true
                toast(R.string.device_ota_update_finished)
                otaDialog?.dismiss()
                //查找到升级完成的设备，更新固件版本信息
                val deviceFinish = deviceAdapter.devices.firstOrNull {
                    it.deviceId == otaMessage.deviceId
                }
                deviceFinish?.also { device ->
                    val deviceInFirmwareFiles = firmwareFiles[device]!!
                    device.firmwareVersion = deviceInFirmwareFiles.firmwareVersion
                    device.dateCode = deviceInFirmwareFiles.versionDate
                    viewModel.viewModelScope.launch { updateDeviceInfo(viewModel, device) }
                    deviceAdapter.devices.remove(device)
                    deviceAdapter.notifyDataSetChanged()
                }
                // Ends as false, so the next item click opens the confirm dialog.
                otaUpdating = false
            }
            "otaReTimeout" -> {
                // Each failure status clears otaUpdating so that another update can be started,
                // and showErrorDialog replaces the progress dialog with an error message.
                updateStateTextView?.setText(R.string.device_detail_ota_update_state_device_restart_timeout)
                otaUpdating = false
                showErrorDialog(R.string.device_detail_ota_update_state_device_restart_timeout)
            }
            "otaFailed" -> {
                otaUpdating = false
                showErrorDialog(R.string.device_ota_update_failed)
            }
            "otaNoresponse" -> {
                updateStateTextView?.setText(R.string.device_ota_update_failed)
                otaUpdating = false
                showErrorDialog(R.string.device_ota_update_no_response)
            }
            "md5error" -> {
                updateStateTextView?.setText(R.string.device_ota_update_failed)
                otaUpdating = false
                showErrorDialog(R.string.device_ota_update_md5_error)
            }
            "otaNoupdate" -> {
                // Only lifts the updating flag; no dialog is shown or closed.
                otaUpdating = false
            }
            "otaFinished" -> {
                // Intermediate stages only change the status text and leave otaUpdating as it is.
                updateStateTextView?.setText(R.string.device_detail_ota_update_state_ota_pack_downloaded)
            }
            "otaRestarting" -> {
                updateStateTextView?.setText(R.string.device_detail_ota_update_state_device_restarting)
            }
        }
    }

    private fun showErrorDialog(errorMessageRes: Int) {
        // dismiss keeps the otaDialog reference, so a later progress message shows the same dialog
        // again instead of building a new one.
        otaDialog?.dismiss()
        MaterialDialog(this).show {
            title(R.string.device_detail_ota)
            message(errorMessageRes)
            positiveButton(R.string.ok)
        }
    }

    fun showUpdateDialog(deviceName: String) {
        val dialog = MaterialDialog(this)
        dialog.title(text = getString(R.string.device_detail_ota_update_with, deviceName))
        dialog.customView(view = updateDialogBindingDelegate.value.root, horizontalPadding = true)
        // The user cannot close it; only handleOtaMessage, through otaSuccess or showErrorDialog,
        // dismisses it.
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        otaDialog = dialog
        dialog.show()
        // In handleOtaMessage this text is replaced straight away by the download percentage.
        updateStateTextView?.setText(R.string.device_detail_ota_update)
    }
}

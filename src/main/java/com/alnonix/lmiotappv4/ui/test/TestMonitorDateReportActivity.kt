/*
 * Shows a live, newest-first text log of device events and lets the user pause, clear and share
 * it. Device add and remove events arrive through a listener attached to the bound AlarmService
 * binder, and status reports arrive through DeviceStatusManager. Three boolean flags, set by
 * switches in a full-height bottom-sheet settings dialog, decide which kinds of event are logged.
 * A set of device ids, edited through the dialog's device list, drops status reports for chosen
 * devices. The view model supplies the device list and, after a share request, a Uri that opens a
 * share chooser.
 */
package com.alnonix.lmiotappv4.ui.test

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Resources
import android.os.IBinder
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.test.coroutines.shareHostReportData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.GsonBuilder
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityTestMonitorDateReportBinding
import com.alnonix.lmiotappv4.databinding.ActivityTestMonitorDateReportSettingsBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.service.AlarmService
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2HostRecv
import dagger.hilt.android.AndroidEntryPoint
import app.bell.GsonAdapters as GsonHolder
import app.bell.StringAdapterFactory
import app.ui.adapter.DeviceSwitchAdapter
import app.ui.adapter.ListDividerDecoration
import app.ui.adapter.TextAdapter
import app.ui.listeners.ThemedBottomSheetDialog
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TestMonitorDateReportActivity :
    Hilt_TestMonitorDateReportActivity() {

    private val mViewBinding by ActivityViewBinding(ActivityTestMonitorDateReportBinding::class.java, this)

    /**
     * Holds the log lines with index 0 as the newest entry; appendLog writes here and the share
     * button sends these items.
     */
    private val logAdapter = TextAdapter()
    /**
     * Inflated on first access, which happens in initView when the settings root gets its bottom
     * margin, not when the dialog is first opened.
     */
    private val settingsBinding by unsafeLazy {
        ActivityTestMonitorDateReportSettingsBinding.inflate(
            layoutInflater
        )
    }
    private val settingsDialog by unsafeLazy {
        ThemedBottomSheetDialog(this)
    }
    /**
     * Full display height from system resources, used so the settings sheet fills the screen
     * height.
     */
    private val screenHeight by unsafeLazy {
        Resources.getSystem().displayMetrics.heightPixels
    }

    // Ids of devices whose status reports are not logged
    private val filteredDeviceIds = HashSet<String>()
    /**
     * A checked device has its id removed from filteredDeviceIds so its statuses are logged again.
     * Example: unchecking device "A" adds "A", and later status reports for "A" fail the check in
     * the status listener.
     */
    private val deviceFilterAdapter = DeviceSwitchAdapter(onCheckedChange = { id, status ->
        if (status) {
            filteredDeviceIds.remove(id)
        } else {
            filteredDeviceIds.add(id)
        }
    })

    private val viewModel: TestViewModel by viewModels()

    /**
     * Clearing both adapters detaches the RecyclerViews from adapter objects that are fields of
     * this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.recyclerView.adapter = null
        settingsBinding.recyclerView.adapter = null
    }

    /**
     * Null until the service connects; onServiceDisconnected does nothing, so the last binder is
     * kept until the next connection replaces it.
     */
    private var alarmBinder: AlarmService.AlarmBinder? = null
    private var paused = false
    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Registering deviceListener here routes the service's add and remove callbacks into
            // the log.
            alarmBinder = service as AlarmService.AlarmBinder?
            alarmBinder?.deviceListeners?.add(deviceListener)
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }
    }

    override fun onStart() {
        super.onStart()
        // Bound on every start and unbound in onStop; BIND_AUTO_CREATE creates the service if it
        // is not running.
        bindService(
            Intent(
                this@TestMonitorDateReportActivity,
                AlarmService::class.java
            ),
            serviceConnection,
            BIND_AUTO_CREATE
        )
        // A status is logged only when logDeviceStatus is true and its device id is not in
        // filteredDeviceIds.
        DeviceStatusManager.addListener(this) { id, status ->
            if (logDeviceStatus && !filteredDeviceIds.contains(id)) {
                appendLog("设备状态 ${status.toJsonString()}")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The listener is removed before unbinding so the binder stops calling into this activity
        // while it is stopped.
        alarmBinder?.deviceListeners?.remove(deviceListener)
        unbindService(serviceConnection)
    }

    private val deviceListener = object : AlarmService.AlarmBinder.DeviceListener {

        // Each callback is gated by its own flag, which is read when the event arrives, not when
        // the listener is made.
        override fun onAdd(hostId: String, addDevice: DeviceAdd2HostRecv.AddDevice) {
            if (logDeviceAdd) {
                appendLog("添加设备 ${addDevice.toJsonString()}")
            }
        }

        override fun onRemove(hostId: String, addDevice: DeviceAdd2HostRecv.AddDevice) {
            if (logDeviceRemove) {
                appendLog("删除设备 ${addDevice.toJsonString()}")
            }
        }
    }

    override fun initData() {
        // A missing "hostId" extra leaves the view model's host id unchanged.
        intent.getStringExtra("hostId")?.let { viewModel.hostIdFlow.value = it }
        lifecycle.coroutineScope.launch {
            // Collection runs while the lifecycle is at least CREATED, so it continues across stop
            // and start until the activity is destroyed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each Uri emitted after a share request opens a chooser, and the loading dialog
                // shown by the share button is dismissed here.
                viewModel.uri.collect {
                    Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_STREAM, it)
                        type = "text/plain"
                    }.let {
                        Intent.createChooser(it, "分享...")
                    }.also {
                        startActivity(it)
                    }
                    dismissLoadingDialog()
                }
            }
        }
    }

    /**
     * All three flags start true, so every event kind is logged until a settings switch turns it
     * off.
     */
    var logDeviceAdd = true
    var logDeviceRemove = true
    var logDeviceStatus = true

    override fun initView() {
        setFullScreenTopPadding(mViewBinding.toolbar)
        setFullScreenBottomMargin(mViewBinding.root)
        setSupportActionBar(mViewBinding.toolbar.toolbar)
        enableHomeAsUp()
        setTitle("监测数据上报")

        mViewBinding.recyclerView.addItemDecoration(
            ListDividerDecoration(
                this@TestMonitorDateReportActivity
            )
        )
        mViewBinding.recyclerView.adapter = logAdapter

        mViewBinding.shareBtn.clickWithTrigger {
            logAdapter.items.let {
                // The loading dialog is only shown when there are lines to share, because only an
                // emitted Uri dismisses it.
                if (it.isNotEmpty()) {
                    showLoadingDialog()
                    viewModel.viewModelScope.launch { viewModel.shareHostReportData(it) }
                }
            }
        }
        mViewBinding.clearBtn.clickWithTrigger {
            logAdapter.setData(emptyList())
        }

        // While paused, appendLog drops new entries; they are not kept for later.
        mViewBinding.pauseBtn.clickWithTrigger {
            paused = !paused
            if (paused) {
                mViewBinding.pauseBtn.text = "开始"
            } else {
                mViewBinding.pauseBtn.text = "暂停"
            }
        }

        mViewBinding.settingBtn.clickWithTrigger {
            // Each click sets the content view again, removes dimming, sets the sheet's height to
            // the screen height and expands it. show is skipped if the dialog is already visible.
            settingsDialog.setContentView(settingsBinding.root)
            settingsDialog.window?.setDimAmount(0f)
            settingsBinding.root.layoutParams = (settingsBinding.root.layoutParams).apply {
                height = screenHeight
            }
            settingsDialog.findViewById<View>(R.id.design_bottom_sheet)
                ?.let {
                    BottomSheetBehavior.from(it)
                        .state = BottomSheetBehavior.STATE_EXPANDED
                }
            if (settingsDialog.isShowing.not()) {
                settingsDialog.show()
            }
        }
        setFullScreenBottomMargin(settingsBinding.root)
        settingsBinding.backIv.clickWithTrigger {
            settingsDialog.dismiss()
        }
        settingsBinding.deviceAddSwitch.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                logDeviceAdd = isChecked
            }
        })
        settingsBinding.deviceRemoveSwitch.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                logDeviceRemove = isChecked
            }
        })
        settingsBinding.deviceStatusSwitch.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                logDeviceStatus = isChecked
            }
        })
        // Redraws the list with resetChecks set, then adds every listed device id to the filter so
        // statuses from all listed devices stop being logged. The redraw is skipped when the list
        // is empty.
        settingsBinding.deviceFilterAllBtn.clickWithTrigger {
            deviceFilterAdapter.resetChecks = true
            if (deviceFilterAdapter.itemCount > 0) {
                deviceFilterAdapter.notifyDataSetChanged()
            }
            filteredDeviceIds.addAll(deviceFilterAdapter.items.map { it.deviceId })
        }
        settingsBinding.recyclerView.addItemDecoration(
            ListDividerDecoration(
                this@TestMonitorDateReportActivity
            )
        )
        settingsBinding.recyclerView.adapter = deviceFilterAdapter
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each emitted device list replaces the filter adapter's data; ids already in
                // filteredDeviceIds stay there.
                viewModel.devices.collect {
                    deviceFilterAdapter.setData(it)
                }
            }
        }

    }

    /**
     * Inserting at index 0 keeps the newest entry at the top, and the whole list is redrawn for
     * each line.
     */
    private fun appendLog(log: String) {
        if (paused.not()) {
            logAdapter.items.add(0, log)
            logAdapter.notifyDataSetChanged()
        }
    }

    // Serializes with the shared Gson instance, creating it on first use
    private fun Any.toJsonString(): String {
        // Builds the Gson instance with StringAdapterFactory only when GsonHolder has none, then
        // stores it so later calls reuse it.
        val gson = GsonHolder.gson ?: GsonBuilder()
            .registerTypeAdapterFactory(StringAdapterFactory())
            .create()
            .also { GsonHolder.gson = it }
        return gson.toJson(this)
    }
}

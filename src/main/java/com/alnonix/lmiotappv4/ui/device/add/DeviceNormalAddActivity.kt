/*
 * Runs the screen shown while a host searches for newly joined devices. initData reads the host
 * id, binds AlarmService, asks the view model to start a search and collects four view model flows
 * that refill the area list or show result toasts. Each device the service reports through
 * deviceAddListener is appended to a local list, and refreshDeviceList draws a card for the newest
 * one only, with rename, area choice and, for switch types, a toggle test. Back presses pop the
 * newest device and show the one before it until none remain. onStop asks the view model to close
 * the search, and onDestroy detaches the listener and unbinds the service.
 */
package com.alnonix.lmiotappv4.ui.device.add

import deviceadd.closeSearchCoroutine
import deviceadd.controlDeviceCoroutine
import deviceadd.searchDevicesCoroutine
import androidx.lifecycle.viewModelScope
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.device.inject.AreaSelectCallback
import app.device.inject.RenameDeviceCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.base.BaseActivity
import com.alnonix.lmiotappv4.data.js.DeviceAddTypes
import com.alnonix.lmiotappv4.databinding.ActivityDeviceAddNormalBinding
import com.alnonix.lmiotappv4.databinding.ViewDeviceNormalAddShowBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.appDeviceType
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.mapper.toDbDevice
import com.alnonix.lmiotappv4.service.AlarmService
import com.alnonix.lmiotappv4.ui.device.add.vm.DeviceNormalAddViewModel
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2HostRecv
import app.ui.Result
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 描述：设备普通添加
 */
@AndroidEntryPoint
class DeviceNormalAddActivity : Hilt_DeviceNormalAddActivity() {
    private val binding by ActivityViewBinding(ActivityDeviceAddNormalBinding::class.java, this)
    val viewModel by viewModels<DeviceNormalAddViewModel>()

    /* 点击的设备名字 */
    private var nameTv: TextView? = null
    /**
     * nameTv and areaTv keep the text views tapped last, so the rename and area result collectors
     * can write the new value straight into the visible card.
     */
    private var areaTv: TextView? = null

    /**
     * hostId comes from the intent in initData; a missing extra finishes the screen before
     * bindService runs, so onDestroy uses isInitialized to decide whether there is a binding to
     * undo.
     */
    private lateinit var hostId: String
    private var alarmBinder: AlarmService.AlarmBinder? = null
    /**
     * The last element is always the device whose card is on screen; the service listener appends
     * and onBackPressed removes from the end.
     */
    private val devices: ArrayList<Device> = arrayListOf()
    /**
     * Refilled from viewModel.areaList; the area dialog lists these names and ignores taps while
     * the list is empty.
     */
    val areas: ArrayList<Area> = arrayListOf()

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {}
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The listener is registered only once the binder exists, so devices reported before
            // the connection completes are not seen here.
            alarmBinder = service as AlarmService.AlarmBinder?
            alarmBinder?.deviceListeners?.add(deviceAddListener)
        }
    }

    private val deviceAddListener = object : AlarmService.AlarmBinder.DeviceListener {
        override fun onAdd(app: String, device: DeviceAdd2HostRecv.AddDevice) {
            val t = device.toDbDevice(app)
            // Duplicates are detected through Device equality; a device reported twice is not
            // appended again, but the card is still redrawn for the newest entry.
            if (!devices.contains(t)) {
                devices.add(t)
            }
            refreshDeviceList()
        }

        // Removal reports are ignored, so the list changes only through onBackPressed.
        override fun onRemove(app: String, device: DeviceAdd2HostRecv.AddDevice) {}
    }

    @SuppressLint("SetTextI18n")
    private fun refreshDeviceList() {
        // The searching ripple stops as soon as one device is shown.
        binding.rippleView.stopRipple()
        // Shows the total found, for example "3个" with three devices in the list.
        binding.countTv.text = "${devices.size}个"

        // Old views are cleared first so the layout holds exactly one card.
        binding.deviceShowLayout.removeAllViews()
        binding.deviceShowLayout.visibility = View.VISIBLE

        val showBinding = ViewDeviceNormalAddShowBinding.inflate(layoutInflater)
        binding.deviceShowLayout.addView(showBinding.root)

        // Callers reach this only with a non-empty list: onAdd has just ensured the device is
        // present and onBackPressed checks the size.
        val device = devices[devices.size - 1]
        showBinding.titleTv.text = "${device.deviceName}\n${getString(R.string.device_add_normal_local_join_net_success)}"
        showBinding.iconIv.setImageResource(device.logo())
        showBinding.renameTv.text = device.deviceName
        showBinding.areaSettingsTv.text = device.areaName(this)

        // Any type name containing "switch" gets the test button; other types keep its space but
        // hide it.
        if (device.appDeviceType().contains("switch")) {
            showBinding.lightTestBtn.visibility = View.VISIBLE
            showBinding.lightTestBtn.clickWithTrigger(1000) {
                // Sends an "onoff" "toggle" command through the view model so the user can watch
                // the new device respond.
                viewModel.viewModelScope.launch { viewModel.controlDeviceCoroutine(device, "onoff", "toggle") }
            }
        } else {
            showBinding.lightTestBtn.visibility = View.INVISIBLE
        }

        showBinding.renameTv.clickWithTrigger {
            nameTv = it as TextView
            val dialog = MaterialDialog(this, ModalDialog)
            dialog.lifecycleOwner(this)
            dialog.title(R.string.scene_list_menu_rename)
            dialog.simpleInput(
                hintRes = R.string.device_list_search_hint,
                prefill = device.deviceName,
                callback = RenameDeviceCallback(this, device)
            )
            dialog.show()
        }

        showBinding.areaSettingsTv.clickWithTrigger {
            // With no areas loaded yet, tapping does nothing instead of opening an empty list.
            if (areas.isEmpty()) {
                return@clickWithTrigger
            }
            areaTv = it as TextView
            val dialog = MaterialDialog(this, ModalDialog)
            dialog.lifecycleOwner(this)
            dialog.title(R.string.device_add_normal_local_area_settings_title)
            dialog.listItems(
                items = areas.map { it.name },
                selection = AreaSelectCallback(this, device)
            )
            dialog.show()
        }

        // Finishing a card reuses the back logic, moving to the previous device or closing the
        // screen.
        showBinding.completeBtn.clickWithTrigger { onBackPressed() }
    }


    override fun onBackPressed() {
        // Example: with two devices, back drops the second and redraws the first; the next back
        // drops the first, the list is empty, and the activity closes.
        if (devices.size > 0) {
            devices.removeAt(devices.size - 1)
        }
        if (devices.size > 0) {
            refreshDeviceList()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaching the listener stops the service from calling into this finished screen.
        alarmBinder?.deviceListeners?.remove(deviceAddListener)
        if (::hostId.isInitialized) {
            unbindService(serviceConnection)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.rippleView.stopRipple()
    }

    override fun onResume() {
        super.onResume()
        binding.rippleView.startRipple()
    }

    override fun onStop() {
        super.onStop()
        // Runs in the view model scope, so the close request is not cancelled with the activity's
        // lifecycle; it repeats each time the screen stops.
        viewModel.viewModelScope.launch { viewModel.closeSearchCoroutine(hostId) }
        binding.rippleView.resetRipple()
    }

    override fun initData() {
        // Without a hostId the screen shows a hint and finishes, and the return skips every step
        // below, including binding the service.
        hostId = intent.getStringExtra("hostId") ?: run {
            toast(R.string.device_add_host_first)
            finish()
            return
        }
        // The host id is handed to the view model before the collectors below start.
        viewModel.areaKeyState.value = hostId

        lifecycle.coroutineScope.launch {
            // CREATED keeps each collector running from creation until destroy, so results still
            // arrive while the screen is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.areaList.collect {
                    areas.clear()
                    areas.addAll(it)
                }
            }
        }
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.addDeviceResultFlow.collect {
                    when (it) {
                        is Result.Failure -> toast(R.string.device_add_normal_local_search_start_failure)
                        is Result.Success -> {
                            // The start toast appears only when the status text is contained in
                            // "SUCCESS", such as "SUCCESS" itself; other statuses stay silent.
                            if ("SUCCESS".contains(it.value.status)) {
                                toast(R.string.device_add_normal_local_search_start)
                            }
                        }
                    }
                }
            }
        }
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.nameResultFlow.collect {
                    when (it) {
                        is Result.Failure -> toast(R.string.operation_failure)
                        is Result.Success -> {
                            nameTv?.text = it.value
                            toast(R.string.operation_success)
                        }
                    }
                }
            }
        }
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.tokenResultFlow.collect {
                    when (it) {
                        is Result.Failure -> toast(R.string.operation_failure)
                        is Result.Success -> {
                            areaTv?.text = it.value
                            toast(R.string.operation_success)
                        }
                    }
                }
            }
        }

        val intent = Intent(this, AlarmService::class.java)
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        // A missing extra becomes an empty list, in which case no search is started.
        val types = this.intent.getParcelableArrayListExtra<DeviceAddTypes>("deviceTypes") ?: arrayListOf()
        if (types.isNotEmpty()) {
            // Only the first type entry is searched; a null deviceType or zoneId is sent as an
            // empty string.
            viewModel.viewModelScope.launch { viewModel.searchDevicesCoroutine(hostId, types[0].deviceType ?: "", types[0].zoneId ?: "") }
        }
    }

    override fun initView() {
        setFullScreenTopPadding(binding.toolbar)
        setFullScreenBottomMargin(binding.root)
        // The count label also gets top padding so it sits below the status bar in full-screen
        // layout.
        setFullScreenTopPadding(binding.countTv)
        setSupportActionBar(binding.toolbar.toolbar)
        enableHomeAsUp()

    }

    companion object {
        /**
         * The extra keys here must match those read in initData: "hostId" and "deviceTypes".
         */
        fun start(context: Context, hostId: String, deviceTypes: ArrayList<DeviceAddTypes>, redirectType: String?) {
            val starter = Intent(context, DeviceNormalAddActivity::class.java)
                .putExtra("hostId", hostId)
                .putExtra("deviceTypes", deviceTypes)
                .putExtra("redirectType", redirectType)
            context.startActivity(starter)
        }
    }
}

/*
 * Lets the user pick another device on the same host to bind to a given device, or to unbind it.
 * The device and an integer flag arrive as intent extras. The flag decides which candidates pass
 * the list filter, whether the view model's bind results are applied, and whether a request waits
 * behind a notice dialog. Bind reports come from the view model result flows and from
 * AlarmService's offline mutual control listener. Both paths go through handleBindResult, which
 * updates the adapter selection and the unbind menu item, then re-reads status. With flag 4, a
 * request is only sent when DeviceStatusManager calls back for this device.
 */
package com.alnonix.lmiotappv4.ui.device.detail.activity

import app.devicesync.bindDeviceAction
import app.devicesync.unbindDeviceAction
import androidx.lifecycle.viewModelScope
import app.ui.adapter.DeviceSelectAdapter
import app.ui.adapter.ListDividerDecoration
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityDeviceBindBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.appDeviceType
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.dateCodeToInt
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.setShowAsAction
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.service.AlarmService
import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceBindViewModel
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceBindRecv
import app.ui.Result
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 设备绑定
 */
@AndroidEntryPoint
class DeviceBindActivity : Hilt_DeviceBindActivity() {

    companion object Starter {
        /**
         * Writes the extras under the keys "device" and "flag", which initData reads back. The
         * device must be Serializable because initData casts the extra back to Device.
         */
        fun start(context: Context, device: Device, flag: Int) {
            val intent = Intent(context, DeviceBindActivity::class.java)
            intent.putExtra("device", device as Serializable)
            intent.putExtra("flag", flag)
            context.startActivity(intent)
        }

        /**
         * Reports for any other device id are ignored and leave bindPending untouched. Status
         * "bindsuccess" selects switchBind0, and "unbindsuccess" clears the selection. Any other
         * status shows the failure toast, including "timeout" from the failure branches and a null
         * status (turned into "" by orEmpty).
         */
        private fun handleBindResult(activity: DeviceBindActivity, bindRecv: DeviceBindRecv) {
            if (!TextUtils.equals(activity.mDevice.deviceId, bindRecv.deviceId)) {
                return
            }
            val bindDeviceId = bindRecv.switchBind0
            when (bindRecv.status.orEmpty()) {
                // 绑定成功
                "bindsuccess" -> {
                    // A non-empty selection makes the rebuilt options menu show the unbind item.
                    // refreshBindState then asks for fresh device status.
                    activity.mAdapter.setSelectedDeviceId(bindDeviceId)
                    activity.invalidateOptionsMenu()
                    activity.refreshBindState()
                }
                // 解绑成功
                "unbindsuccess" -> {
                    activity.mAdapter.setSelectedDeviceId("")
                    activity.invalidateOptionsMenu()
                    activity.refreshBindState()
                }
                else -> activity.toast(R.string.operation_failure)
            }
            // Clearing this stops the onResume status listener from sending the same request
            // again.
            activity.bindPending = false
        }
    }

    private val mViewBinding: ActivityDeviceBindBinding by ActivityViewBinding(ActivityDeviceBindBinding::class.java, this)
    private val viewModel: DeviceBindViewModel by viewModels()
    private lateinit var mDevice: Device
    /**
     * Delegates.notNull throws if this is read before initData assigns it.
     */
    private var mFlag by Delegates.notNull<Int>()
    private lateinit var mAdapter: DeviceSelectAdapter
    private lateinit var mDeviceList: List<Device>
    /**
     * While true, the DeviceStatusManager callback registered in onResume sends the pending
     * request. It is set only on the flag 4 paths.
     */
    private var bindPending: Boolean = false
    /**
     * Chooses the pending action: true means bind to mNeedBindDeviceId, false means unbind.
     */
    private var fromDeviceList: Boolean = false
    private var deviceName: String = ""
    /**
     * Set on item click, and read when the result flows build a bind report.
     */
    lateinit var mNeedBindDeviceId: String
    /**
     * One instance is mutated and reused for every report built from the view model result flows.
     */
    private val bindRecv: DeviceBindRecv = DeviceBindRecv()
    private var bindListening: Boolean = false
    /**
     * Created once on first use and shown only for flag 4. Cancel clears bindPending so a later
     * status callback sends nothing.
     */
    private val noticeDialog by unsafeLazy {
        MaterialDialog(this).apply {
            lifecycleOwner(this@DeviceBindActivity)
            title(R.string.notice)
            message(R.string.device_bind_sensor_action)
            negativeButton(R.string.cancel) {
                bindPending = false
                it.dismiss()
            }
        }
    }
    private var alarmBinder: AlarmService.AlarmBinder? = null

    override fun initData() {
        mDevice = intent.getSerializableExtra("device") as Device
        mFlag = intent.getIntExtra("flag", 0)
        // Only flags 1 and 2 apply bind and unbind results from the view model. With other flags
        // only AlarmService reports reach handleBindResult.
        bindListening = mFlag == 1 || mFlag == 2

        // Setting the host id feeds devicesByHost, which the collector below filters.
        viewModel.hostIdFlow.value = mDevice.hostId
        lifecycleScope.launch {
            // repeatOnLifecycle with CREATED keeps collecting from creation until destroy, and
            // restarts if the lifecycle returns to CREATED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.devicesByHost.collect { list ->
                    val devices = mutableListOf<Device>()
                    list.forEach { item ->
                        val validDevice = when (mFlag) {
                            1 ->
                                "curtain" == item.appDeviceType() && DeviceTypeUtils.getInstant().supportProgress(item.combineType())
                            2 ->
                                DeviceTypeUtils.getInstant().getAppDeviceSubtype(item.combineType()) == "485AC_1"
                            3, 4 -> {
                                val versionDate = item.dateCodeToInt()
                                DeviceTypeUtils.getInstant().supportMutualControl(item.combineType())
                                        && versionDate >= 200827
                                        && item.communicationMode == "zigbee"
                                        && item.deviceId != mDevice.deviceId
                            }
                            6 -> {
                                val versionDate = item.dateCodeToInt()
                                TextUtils.equals(DeviceTypeUtils.getInstant().getAppDeviceSubtype(item.combineType()), "thermostat_7")
                                        && versionDate >= 21_02_01
                            }
                            5 -> {
                                val versionDate = item.dateCodeToInt()
                                TextUtils.equals(DeviceTypeUtils.getInstant().getAppDeviceSubtype(item.combineType()), "thermostat_6")
                                        && versionDate >= 21_02_01
                            }
                            else -> false
                        }
                        if (validDevice) {
                            devices.add(item)
                        }
                    }
                    // Kept separately because the click handler indexes this list by adapter
                    // position.
                    mDeviceList = devices
                    mAdapter.devices = mDeviceList
                    mAdapter.notifyDataSetChanged()

                    // A cached state for the device sets the selection at once. Without one,
                    // status is requested from the view model instead.
                    val deviceState = DeviceStatusManager.getState(mDevice.deviceId)
                    if (deviceState == null) {
                        refreshBindState()
                    } else {
                        // Assigns the field directly and then notifies the whole list, where other
                        // paths call setSelectedDeviceId.
                        mAdapter.selectedDeviceId = deviceState.switchBind0.orEmpty()
                        mAdapter.notifyDataSetChanged()
                        invalidateOptionsMenu()
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Null states are skipped, so the selection only changes when a state is present.
                viewModel.deviceState.collect { state ->
                    if (state != null) {
                        mAdapter.setSelectedDeviceId(state.switchBind0.orEmpty())
                        invalidateOptionsMenu()
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each result becomes a report for this device with mNeedBindDeviceId as the
                // target. Failure maps to "timeout", so handleBindResult shows the failure toast.
                viewModel.bindResults.collect { result ->
                    when (result) {
                        is Result.Failure -> {
                            if (bindListening) {
                                bindRecv.deviceId = mDevice.deviceId
                                bindRecv.switchBind0 = mNeedBindDeviceId
                                bindRecv.status = "timeout"
                                handleBindResult(this@DeviceBindActivity, bindRecv)
                            }
                        }
                        is Result.Success -> {
                            if (bindListening) {
                                bindRecv.deviceId = mDevice.deviceId
                                bindRecv.switchBind0 = mNeedBindDeviceId
                                bindRecv.status = "bindsuccess"
                                handleBindResult(this@DeviceBindActivity, bindRecv)
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.unbindResults.collect { result ->
                    when (result) {
                        is Result.Failure -> {
                            if (bindListening) {
                                bindRecv.deviceId = mDevice.deviceId
                                // Unbind reports carry an empty target. On success this clears the
                                // selection in handleBindResult.
                                bindRecv.switchBind0 = ""
                                bindRecv.status = "timeout"
                                handleBindResult(this@DeviceBindActivity, bindRecv)
                            }
                        }
                        is Result.Success -> {
                            if (bindListening) {
                                bindRecv.deviceId = mDevice.deviceId
                                bindRecv.switchBind0 = ""
                                bindRecv.status = "unbindsuccess"
                                handleBindResult(this@DeviceBindActivity, bindRecv)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        mViewBinding.apply {
            setFullScreenTopPadding(toolbar)
            setFullScreenBottomMargin(root)
            setSupportActionBar(toolbar.toolbar)
            enableHomeAsUp()

            // With flag 4 the click arms a pending bind and shows the notice dialog, and the
            // request waits for the status callback. Other flags ask for confirmation and send at
            // once.
            mAdapter = DeviceSelectAdapter().apply {
                onItemClickListener = { _, position ->
                    val device = mDeviceList[position]
                    mNeedBindDeviceId = device.deviceId
                    deviceName = device.deviceName
                    if (mFlag == 4) {
                        fromDeviceList = true
                        bindPending = true
                        noticeDialog.show()
                    } else {
                        MaterialDialog(this@DeviceBindActivity, ModalDialog).show {
                            lifecycleOwner(this@DeviceBindActivity)
                            title(R.string.notice)
                            message(text = getString(R.string.device_bind_whether_to_bind, deviceName))
                            positiveButton(R.string.ok) {
                                sendBindRequest(mNeedBindDeviceId)
                            }
                            negativeButton(R.string.cancel)
                        }
                    }
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(this@DeviceBindActivity)
            recyclerView.addItemDecoration(ListDividerDecoration(this@DeviceBindActivity))
            recyclerView.adapter = mAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // An empty selection takes the branch without the unbind item. A non-empty one adds an
        // item whose id is the string resource id, which onOptionsItemSelected matches.
        if (mAdapter.selectedDeviceId.isEmpty()) {
            if (menu.size() != 0 && menu.getItem(0) != null) {
                menu.removeItem(0)
            }
        } else {
            menu.add(0, R.string.device_bind_unbind, 0, R.string.device_bind_unbind).setShowAsAction()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.string.device_bind_unbind) {
            // The flag 4 unbind mirrors the bind path: fromDeviceList false makes the status
            // callback send an unbind.
            if (mFlag == 4) {
                fromDeviceList = false
                bindPending = true
                noticeDialog.show()
            } else {
                MaterialDialog(this, ModalDialog).show {
                    lifecycleOwner(this@DeviceBindActivity)
                    title(R.string.notice)
                    message(text = getString(R.string.device_bind_whether_to_unbind))
                    positiveButton(R.string.ok) {
                        sendUnbindRequest()
                    }
                    negativeButton(R.string.cancel)
                }
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Registered with this activity as owner. On each callback it dismisses the notice dialog
        // and, if a request is pending, sends a bind or unbind according to fromDeviceList.
        DeviceStatusManager.addListener(this, mDevice.deviceId) { _, _ ->
            if (noticeDialog.isShowing) {
                noticeDialog.dismiss()
            }
            if (bindPending) {
                if (fromDeviceList) {
                    sendBindRequest(mNeedBindDeviceId)
                } else {
                    sendUnbindRequest()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener before unbinding, so a late report does not reach this activity
        // through the binder.
        alarmBinder?.offlineMutualControlListeners?.remove(alarmListener)
        unbindService(serviceConnection)
    }

    override fun onStart() {
        super.onStart()
        // The connection is asynchronous. The alarm listener is only added once onServiceConnected
        // runs.
        bindService(Intent(this, AlarmService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The binder is cast to AlarmBinder. A null binder leaves alarmBinder null, and no
            // listener is added.
            alarmBinder = service as AlarmService.AlarmBinder?
            alarmBinder?.offlineMutualControlListeners?.add(alarmListener)
        }
    }

    private val alarmListener: AlarmService.AlarmBinder.OfflineMutualControlListener =
        object : AlarmService.AlarmBinder.OfflineMutualControlListener {

            // Service reports share handleBindResult, which drops those for other device ids.
            override fun onBindReport(recv: DeviceBindRecv) {
                handleBindResult(this@DeviceBindActivity, recv)
            }
        }

    fun sendUnbindRequest() {
        // Launched in the view model's scope instead of lifecycleScope, passing this device's
        // host, id, type and zone.
        viewModel.viewModelScope.launch { unbindDeviceAction(viewModel, mDevice.hostId, mDevice.deviceId, mDevice.deviceType, mDevice.zoneId) }
    }

    private fun refreshBindState() {
        // Requests status for this device by host, id, type and zone. Its flag-filtered callers
        // rely on this to refresh the selection after a bind or unbind.
        viewModel.getDeviceStatus(mDevice.hostId, mDevice.deviceId, mDevice.deviceType, mDevice.zoneId)
    }

    fun sendBindRequest(needToDeviceId: String) {
        // Same identifiers as the unbind request, plus the target device id chosen in the list.
        viewModel.viewModelScope.launch { bindDeviceAction(viewModel, mDevice.hostId, mDevice.deviceId, mDevice.deviceType, mDevice.zoneId, needToDeviceId) }
    }
}

/*
 * Shows one device passed in the launching intent and keeps its screen in step with the view model
 * and the live device status. onCreate installs a FunctionFragmentFactory before the fragment
 * manager restores anything; initView reads the device, starts one collector per view-model flow
 * and asks the view model for state and info; initData fills the views, wires the dialogs and
 * places a panel fragment chosen by device type and subtype. mDevice, mDeviceName, mAreaList and
 * mIsShowOnHome are shared by these steps and by the handler objects given `this`. initData
 * returns early unless initView has set mDevice, and onResume then adds a status listener that
 * refreshes signal strength and the version date.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import app.ui.Result
import app.ui.errorMessage
import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.base.BaseActivity
import com.alnonix.lmiotappv4.databinding.ActivityDeviceDetailBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.appDeviceSubtype
import com.alnonix.lmiotappv4.extensions.appDeviceType
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.rssiValue
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.rssiText
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.sevenClicks
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceDetailViewModel
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import dagger.hilt.android.AndroidEntryPoint
import app.devicedetail.CheckedChangeListener
import app.devicedetail.DeviceDetailAreaSelectHandler
import app.devicedetail.DeviceDetailAreaSyncHandler
import app.devicedetail.DeviceDetailCommunicationModeHandler
import app.devicedetail.DeviceDetailHelper
import app.devicedetail.DeviceDetailRenameHandler
import app.devicedetail.DeviceDetailZoneHandler
import app.device.alarm.AudibleAlarmFragment
import app.device.alarm.BindThermostatFragment
import app.device.alarm.BlankPanel
import app.device.alarm.CameraPanel
import app.device.alarm.CurtainPanel
import app.device.alarm.DeviceHistoryItem
import app.device.alarm.DeviceRecordItem
import app.device.alarm.FunAirCleanerFragment
import app.device.alarm.FunSocketFragment
import app.device.alarm.FunctionFragmentFactory
import app.device.alarm.HistoryBindFragment
import app.device.alarm.HumanPresenceSetting
import app.device.alarm.GalriRixControlItem
import app.device.alarm.LightColorSetting
import app.device.alarm.MeterAddressFragment
import app.device.alarm.MutualControlItem
import app.device.alarm.NbLockControlItem
import app.device.alarm.TimeSyncFragment
import kotlinx.coroutines.launch
import app.device2.DeviceIdentity
import kotlin.properties.Delegates

/**
 * Description: 设备详情
 */
@AndroidEntryPoint
class DeviceDetailActivity : Hilt_DeviceDetailActivity() {
    companion object {
        /**
         * The device travels as a serializable extra under "EXTRA_DEVICE", the same key read back
         * in onCreate and initView. A null device is still put into the intent, and initView then
         * finishes the screen.
         */
        fun start(context: Context, device: Device?) {
            val starter = Intent(context, DeviceDetailActivity::class.java)
                .putExtra("EXTRA_DEVICE", device)
            context.startActivity(starter)
        }
    }
    val mViewBinding by ActivityViewBinding(ActivityDeviceDetailBinding::class.java, this)
    /**
     * Set from the intent device in initView. It pre-fills the rename dialog and is the text the
     * name views fall back to when an update fails.
     */
    lateinit var mDeviceName: String
    val viewModel by viewModels<DeviceDetailViewModel>()
    lateinit var mDevice: Device
    private val deviceDetailHelper: DeviceDetailHelper by unsafeLazy { DeviceDetailHelper(this) }
    /**
     * Filled only by the areas collector. The area button reads it to build the choice dialog.
     */
    lateinit var mAreaList: List<Area>
    /**
     * Every assignment is written straight into the switch. A programmatic change of isChecked
     * also fires the switch's checked-change listener, but only when the checked state actually
     * changes.
     */
    var mIsShowOnHome by Delegates.observable(false) { _, _, newValue ->
        mViewBinding.showOnHomePageBtn.isChecked = newValue
    }
    /**
     * Called with true when the view model reports a home item and false when it reports null.
     */
    fun updateShowOnHomePage(showOnHomePage: Boolean) {
        this.mIsShowOnHome = showOnHomePage
    }

    // Remove and reboot: success shows its message and closes the screen.
    private fun handleOperationResult(result: Result<Unit>, @StringRes successRes: Int) {
        // A failure only shows the error text, so the screen stays open for another try. Only
        // success closes it.
        when (result) {
            is Result.Failure -> toast(result.errorMessage())
            is Result.Success -> {
                toast(successRes)
                finish()
            }
        }
    }

    // Area set: the new area name is shown.
    private fun handleAreaResult(result: Result<String>) {
        // The success value is the area name itself and goes straight into areaTv.
        when (result) {
            is Result.Failure -> toast(R.string.device_detail_area_set_fail)
            is Result.Success -> {
                mViewBinding.areaTv.text = result.value
                toast(R.string.operation_success)
            }
        }
    }

    // A failure shows failRes and runs onFailure.
    private fun <T> handleSimpleResult(result: Result<T>, @StringRes failRes: Int, onFailure: () -> Unit) {
        // onFailure puts the cached mDeviceName back into a name view, so text typed or set before
        // the failure does not stay on screen.
        when (result) {
            is Result.Failure -> {
                toast(failRes)
                onFailure()
            }
            is Result.Success -> toast(R.string.operation_success)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored function fragments are built by this factory during super.onCreate.
        (intent.getSerializableExtra("EXTRA_DEVICE") as Device?)?.let {
            // Without the extra, the default factory stays in place, and initView then finishes
            // the activity.
            supportFragmentManager.fragmentFactory = FunctionFragmentFactory(it)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // A missing device finishes the activity and leaves mDevice uninitialized. The check at
        // the start of initData relies on that.
        mDevice = intent.getSerializableExtra("EXTRA_DEVICE") as Device? ?: run {
            finish()
            return
        }
        mDeviceName = mDevice.deviceName
        with(viewModel) {
            // The view model is given the device before any collector starts and before the two
            // requests at the end of this block.
            selectedDevice.value = mDevice
            lifecycle.coroutineScope.launch {
                // The CREATED state keeps every collector running until the activity is destroyed,
                // including while it is stopped in the background, and restarts them only if the
                // lifecycle drops below CREATED.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    deviceState.collect {
                        // A device without a (secondary) area shows the "no area" text.
                        it.secondaryAreaName.let { name ->
                            mViewBinding.areaTv.text =
                                if (name.isNullOrEmpty()) getString(R.string.device_area_null) else name
                        }
                        // The new name is written into the previous instance before the reference
                        // is swapped. Any object still holding that instance, such as a panel
                        // fragment built from it, then sees the new name.
                        mDevice.deviceName = it.deviceName
                        mDevice = it
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    areas.collect {
                        this@DeviceDetailActivity.mAreaList = it
                    }
                }
            }

            // 监听设备是否在主页显示
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // The device counts as shown on the home page exactly when the view model has
                    // a home item for it.
                    homeItem.collect { updateShowOnHomePage(it != null) }
                }
            }

            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    removeResultFlow.collect {
                        handleOperationResult(it, R.string.device_detail_remove_success)
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    modeResultFlow.collect {
                        handleOperationResult(it, R.string.device_detail_reset_success)
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    aliasResultFlow.collect {
                        handleAreaResult(it)
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    powerResultFlow.collect {
                        handleSimpleResult(it, R.string.device_detail_rename_fail) { mViewBinding.deviceNameTv.text = mDeviceName }
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    nameResultFlow.collect {
                        handleSimpleResult(it, R.string.device_detail_area_set_fail) { mViewBinding.deviceNameTv2.text = mDeviceName }
                    }
                }
            }
            // Both calls pass the same four identifiers of the intent device: host, device id,
            // type and zone.
            getDeviceState(mDevice.hostId, mDevice.deviceId, mDevice.deviceType, mDevice.zoneId)
            updateDeviceInfo(mDevice.hostId, mDevice.deviceId, mDevice.deviceType, mDevice.zoneId)
        }
    }

    override fun initData() {
        // This covers the path where initView finished the activity because the intent had no
        // device.
        if (!::mDevice.isInitialized) return
        val binding = mViewBinding
        setSupportActionBar(binding.toolbar.toolbar)
        enableHomeAsUp()
        // Padding and margin keep the content clear of the system bars when the layout draws full
        // screen.
        setFullScreenTopPadding(binding.toolbar)
        setFullScreenBottomMargin(binding.root)
        //设置 logo
        binding.deviceIconIv.setImageResource(mDevice.logo())
        //设置设备名称
        binding.deviceNameTv.text = mDevice.deviceName
        binding.deviceNameTv2.text = mDevice.deviceName
        // The input starts with the cached name. The entered text is handled by
        // DeviceDetailRenameHandler, which gets the activity.
        binding.renameBtn.clickWithTrigger {
            MaterialDialog(this, ModalDialog)
                .title(R.string.device_detail_rename)
                .simpleInput(
                    hintRes = R.string.device_list_search_hint,
                    prefill = mDeviceName,
                    callback = DeviceDetailRenameHandler(this)
                )
                .negativeButton(R.string.cancel)
                .show()
        }
        //设置区域名称
        binding.areaTv.text = mDevice.areaName(this)
        //设置所属区域
        binding.areaResetBtn.clickWithTrigger {
            // With no areas there is nothing to pick, so the user only gets the "no area" message.
            if (mAreaList.isEmpty()) {
                toast(R.string.device_area_null)
                return@clickWithTrigger
            }
            // The list shows area names in mAreaList order. The same list is the one a selection
            // index would point into.
            MaterialDialog(this, ModalDialog)
                .title(R.string.device_detail_set_area)
                .listItemsSingleChoice(
                    items = mAreaList.map { it.name },
                    selection = DeviceDetailAreaSelectHandler(this),
                )
                .positiveButton(R.string.ok)
                .negativeButton(R.string.cancel)
                .neutralButton(
                    R.string.device_detail_remove_from_area,
                    click = DeviceDetailAreaSyncHandler(this)
                )
                .show()
        }
        //是否在首页显示
        binding.showOnHomePageBtn.setOnCheckedChangeListener(
            CheckedChangeListener(
                this,
                0
            )
        )
        //重启设备 - 七连击
        binding.rssiLayout.sevenClicks {
            showMessageDialog(
                message = getString(R.string.device_detail_reboot),
                positive = DeviceDetailZoneHandler(this)
            )
        }
        // A non-empty manufacturer from the company config wins. Otherwise the device's own
        // manufacturer name is used, and null becomes "". With an empty config name and a null
        // manufacturer, both format arguments are empty strings.
        binding.manufacturerTv.text =
            getString(
                R.string.device_detail_manufacturer,
                DeviceIdentity.mOEM.getCompanyConfig().manufacturer
                    .ifEmpty { mDevice.manufacturerName.orEmpty() },
                mDevice.modelId.orEmpty()
            )
        //删除设备
        binding.removeBtn.clickWithTrigger {
            showMessageDialog(message = getString(R.string.device_detail_remove),
                positive = DeviceDetailCommunicationModeHandler(this))
        }

        showDeviceDetail()

        //加载不同设备功能的fragment
        val device = mDevice
        // Panels are chosen by type first and then by subtype, and null means no panel is placed.
        // Example: type "sensor" with a subtype other than "doorsensor" or "humanPresence" falls
        // to DeviceRecordItem. Type "camera" with any subtype other than "vst_camera" gets
        // nothing.
        val deviceType = device.appDeviceType()
        val deviceSubtype = device.appDeviceSubtype()
        val fragment = when (deviceType) {
            "gateLock" -> {
                when (deviceSubtype) {
                    "gateLock_zigbee_jd" -> GalriRixControlItem(device)
                    "gateLock_zigbee" -> DeviceHistoryItem(device)
                    "gateLock_nbiot" -> NbLockControlItem(device)
                    else -> null
                }
            }
            "camera" -> {
                if (deviceSubtype == "vst_camera") {
                    CameraPanel(device)
                } else {
                    null
                }
            }
            "sensor" -> {
                when (deviceSubtype) {
                    "doorsensor" -> HistoryBindFragment(device)
                    "humanPresence" -> HumanPresenceSetting(device)
                    else -> DeviceRecordItem(device)
                }
            }
            "socket" -> FunSocketFragment(device)
            "switch" -> {
                when (deviceSubtype) {
                    "electric", "lightElectric" -> FunSocketFragment(
                        device
                    )
                    "" -> {
                        if (DeviceTypeUtils.getInstant().supportMutualControl(device.combineType())) {
                            MutualControlItem(device)
                        } else {
                            BlankPanel(device)
                        }
                    }
                    "light" -> {
                        // A light on the "485" communication mode gets the mutual-control panel
                        // instead of colour settings.
                        if ("485" == device.communicationMode) {
                            MutualControlItem(device)
                        } else {
                            LightColorSetting(device)
                        }
                    }
                    "cct", "color", "rgbcw", "light_sensor" -> {
                        val supportLight =
                            DeviceTypeUtils.getInstant().supportLight(device.combineType())
                        val supportColor =
                            DeviceTypeUtils.getInstant().supportColor(device.combineType())
                        // Either light support or colour support is enough for the colour panel. A
                        // device with neither gets the blank panel.
                        if (supportLight || supportColor) {
                            LightColorSetting(device)
                        } else {
                            BlankPanel(device)
                        }
                    }
                    else -> BlankPanel(device)
                }
            }
            "ammeter" -> MeterAddressFragment(device)
            "acoustoOpticAlarm" -> AudibleAlarmFragment(device)
            "sceneSwitch" -> BlankPanel(device)
            "bed" -> {
                TimeSyncFragment(device)
            }
            "powerCtl" -> BlankPanel(device)
            "thermostat" -> {
                // These are exact, case-sensitive matches. For these three subtypes the binding
                // panel depends on the current live state, not on the type table.
                if ("thermostat_14".equals(deviceSubtype, ignoreCase = false) || "thermostat_15".equals(deviceSubtype, ignoreCase = false) || "thermostat_16".equals(deviceSubtype, ignoreCase = false)) {
                    // 存在switchBind0 才加载绑定功能界面
                    val state = DeviceStatusManager.getState(device.deviceId)
                    if ((state != null) && (state.switchBind0 != null)) {
                        BindThermostatFragment(device)
                    } else {
                        null
                    }
                } else {
                    // All other thermostats ask DeviceTypeUtils whether their combined type
                    // supports binding.
                    if (DeviceTypeUtils.getInstant().supportBind(device.combineType())) BindThermostatFragment(
                        device
                    ) else null
                }
            }
            "airCleaner" -> FunAirCleanerFragment(device)
            "curtain" -> {
                CurtainPanel(device)
            }
            else -> null
        }

        // Without a panel the frame keeps whatever it already holds, and the helper is not given a
        // fragment.
        if (fragment == null) {
            return
        }
        deviceDetailHelper.helper = fragment
        val targetFragment = fragment
        val factory = FunctionFragmentFactory(mDevice)
        // The fragment manager needs this factory to recreate the function fragments, which take
        // the device as a constructor argument. It is also set in onCreate so that restored
        // fragments can be built.
        supportFragmentManager.fragmentFactory = factory
        supportFragmentManager.commit {
            // replace removes any fragment already in frameLayout, including one restored after
            // recreation, so only the newly chosen panel stays.
            replace(R.id.frameLayout, targetFragment)
        }
    }

    private fun showDeviceDetail() {
        // The text has one line per field, each ended by a newline. The type line adds deviceType
        // and zoneId inside brackets with no separator between them.
        val sb = StringBuilder()
        sb.append(getString(R.string.device_detail_device_type))
        sb.append(
            DeviceTypeUtils.getInstant().getDeviceTypeName(mDevice.combineType())
        )
        sb.append("(")
        sb.append(mDevice.deviceType)
        sb.append(mDevice.zoneId)
        sb.append(")")
        sb.append('\n')
        sb.append(getString(R.string.device_detail_device_serial_number))
        sb.append(mDevice.deviceId)
        sb.append('\n')
        // An empty communication mode is replaced by the add-device type that DeviceTypeUtils
        // gives for the combined type, so this line always has a value.
        var communicationMode = mDevice.communicationMode
        if (TextUtils.isEmpty(communicationMode)) {
            communicationMode = DeviceTypeUtils.getInstant().getAddDeviceType(mDevice.combineType())
        }
        sb.append(getString(R.string.device_detail_device_communication_mode))
        sb.append(communicationMode)
        sb.append('\n')
        // The join date and version date lines are left out entirely when their values are null or
        // empty, rather than shown blank.
        if (!TextUtils.isEmpty(mDevice.createDate)) {
            sb.append(getString(R.string.device_detail_device_join_net_date))
            sb.append(mDevice.createDate)
            sb.append('\n')
        }
        mDevice.dateCode?.let { dateCode ->
            if(dateCode.isNotEmpty()) {
                sb.append(getString(R.string.device_detail_device_version_date))
                sb.append(dateCode)
                sb.append('\n')
            }
        }
        // This is rebuilt from mDevice on each call. onResume calls it again when a newer date
        // code arrives.
        mViewBinding.deviceDetailTv.text = sb
    }

    override fun onResume() {
       super.onResume()
        // Only "zigbee", matched exactly, reports a real signal value. Every other mode shows
        // strength 5 with empty text.
        DeviceStatusManager.addListener(this, mDevice.deviceId) { _, state ->
            if ("zigbee".equals(mDevice.communicationMode, ignoreCase = false)) {
                mViewBinding.rssiSignalStrengthView.signalStrength =
                    state.rssiValue
                mViewBinding.rssiTv.text = state.rssiText(this)
            } else {
                mViewBinding.rssiSignalStrengthView.signalStrength = 5
                mViewBinding.rssiTv.text = ""
            }
            // A status date code that is empty or null never overwrites the stored one. Example: a
            // stored null and an incoming "A" differ, so mDevice takes "A" and the detail text is
            // redrawn. A second "A" changes nothing.
            state.dateCode?.let { dateCode ->
                if (dateCode.isNotEmpty()) {
                    if (!TextUtils.equals(mDevice.dateCode, state.dateCode)) {
                        mDevice.dateCode = state.dateCode
                        showDeviceDetail()
                    }
                }
            }
        }
    }
}

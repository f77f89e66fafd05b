/*
 * Shows the mutual control groups on one device's host and lets the user add selected devices to
 * this device's group, delete a group, or remove a device from a group. initView starts the flow
 * collectors. devicesByHost fills supportDevices with devices that support mutual control and then
 * loads the groups. groupResults rebuilds the adapter list from those groups and the ungrouped
 * devices. The add, update, remove and mode results toast, reload or dismiss the loading dialog.
 * User actions only launch view-model calls, and groupId, groupName and the adapter's selection
 * are rewritten by each group result and read when submitting.
 */
package com.alnonix.lmiotappv4.ui.device.detail.activity

import app.devicesync.addDevicesToMutualGroup
import app.devicesync.getMutualControlGroupsDevices
import app.devicesync.removeDeviceFromMutualControlGroup
import app.devicesync.removeMutualControlGroup
import injection.MutualControlRenameAction
import app.ui.adapter.ListDividerDecoration
import app.ui.adapter.MutualControlAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import java.io.Serializable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityMutualControlBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.detail.vm.MutualControlViewModel
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import dagger.hilt.android.AndroidEntryPoint
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlinx.coroutines.launch
import app.ui.Result
import app.ui.errorMessage

/**
 * 互控界面
 */
@AndroidEntryPoint
class MutualControlActivity : Hilt_MutualControlActivity() {

    companion object {
        /**
         * Casting to Serializable picks the Serializable putExtra overload under the key "device",
         * which initView reads back with getSerializableExtra.
         */
        fun start(context: Context, device: Device) {
            val intent = Intent(context, MutualControlActivity::class.java)
            intent.putExtra("device", device as Serializable)
            context.startActivity(intent)
        }
    }

    /**
     * View binding for the screen, used in initData for the toolbar, insets and RecyclerView.
     */
    private val mViewBinding by ActivityViewBinding(ActivityMutualControlBinding::class.java, this)
    /**
     * Set from the intent in initView. If the extra is missing, the activity finishes before it is
     * assigned.
     */
    lateinit var mDevice: Device
    private val adapter by unsafeLazy { MutualControlAdapter() }
    private val viewModelLazy by viewModels<MutualControlViewModel>()
    /**
     * Devices of the host that support mutual control, keyed by deviceId. The devicesByHost
     * collector adds or overwrites entries, and the grouping step copies this map to find
     * ungrouped devices.
     */
    private var supportDevices = hashMapOf<String, Device>()
    /**
     * Device rows per group id, plus the key "UN_MUTUAL_DEVICES" for supported devices in no
     * group. Cleared and refilled on every successful group result.
     */
    private val groupedDevices = hashMapOf<String, List<MutualControlAdapter.GroupDeviceItem>>()
    /**
     * Copy of mDevice.deviceId, used to pick the current device's row and group and to leave it
     * out of the ungrouped list.
     */
    private var currentDeviceId = ""
    /**
     * Id of the group holding the current device, or empty when it is in none. An empty value
     * makes submitMutualGroup ask for a group name instead of adding devices.
     */
    var groupId = ""
    private var groupName = ""

    @JvmName("adapter") private inline fun getAdapter() = adapter
    fun getViewModel() = viewModelLazy

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds one always-visible action with group 0, item id 0 and order 0.
        // onOptionsItemSelected matches it by id 0.
        menu.add(
            0,
            0,
            0, getString(R.string.device_switch_mutual_control_cur_device_enable_title)
        )
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                // reservedCount is 1 when the device has no group, or else the size of its group's
                // row list, so the action is refused once that count reaches 5.
                if (getAdapter().reservedCount >= 5) {
                    toast(R.string.device_switch_mutual_control_max_device_count)
                    return true
                }
                // bindType 0 sends only the selected devices. The current device is added only
                // when bindType is 1.
                submitMutualGroup(0)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initView() {
        // Without a device extra the activity finishes, and the return skips every collector
        // below.
        mDevice = intent.getSerializableExtra("device") as Device? ?: run {
            finish()
            return
        }
        currentDeviceId = mDevice.deviceId
        val viewModel = getViewModel()
        // Hands the host id to the view model before any collector starts.
        viewModel.hostIdFlow.value = mDevice.hostId
        lifecycle.coroutineScope.launch {
            // With CREATED, each collector runs from creation until the activity is destroyed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // 联控组以及组内设备获取完成后分组
                viewModel.groupResults.collect {
                    when (it) {
                        is Result.Failure -> toast(it.errorMessage())
                        is Result.Success -> {
                            // Worked example: supportDevices {A current, B, C, D}, groups G1 [A,
                            // B] and G2 [C, E]. E is dropped as unknown, B and C leave the
                            // ungrouped copy, and A is filtered out later. That gives G1 [A, B],
                            // G2 [C] and ungrouped [D], with groupId G1 and reservedCount 2.
                            val groups = it.value
                            // Reset so that if the current device is no longer in any group, the
                            // list falls back to the no-group header.
                            groupId = ""
                            groupName = ""
                            groupedDevices.clear()
                            // 复制全量 排除已在联控组中的设备 剩下的设备为未联控设备
                            val unMutualDevices = HashMap(supportDevices)
                            groups.forEach { group ->
                                val devices = arrayListOf<MutualControlAdapter.GroupDeviceItem>()
                                for (d in group.deviceList) {
                                    val deviceId = d.deviceId
                                    val groupName = d.groupName
                                    val groupId = d.groupId
                                    val item = MutualControlAdapter.GroupDeviceItem(
                                        deviceId = deviceId,
                                        groupId = groupId,
                                        groupName = groupName,
                                        type = 3
                                    )
                                    if (d.deviceId == currentDeviceId) { // 当前设备所在联控组
                                        item.name = "${mDevice.deviceName}(当前设备)"
                                        item.type = 1
                                        // The current device's group becomes the screen's group.
                                        // If the device appears in several groups, the last one
                                        // processed wins.
                                        this@MutualControlActivity.groupId = group.id
                                        this@MutualControlActivity.groupName = group.name
                                        devices.add(item)
                                    } else { // 其他设备所在联控组
                                        // Members of any group that are missing from
                                        // supportDevices get no row at all.
                                        val dev = supportDevices[d.deviceId]
                                        if (dev != null) { // 设备已被查询到
                                            item.name = dev.deviceName
                                            item.type = 1
                                            // The current device is not removed here. It is
                                            // skipped when the ungrouped rows are built.
                                            unMutualDevices.remove(d.deviceId)
                                            devices.add(item)
                                        }
                                    }
                                }
                                // Stored under group.id, the same id written to groupId above, so
                                // the later groupedDevices[groupId]!! lookup always finds an entry
                                // when groupId is set.
                                groupedDevices[group.id] = devices
                            }
                            // 获取未联控的设备
                            val unMutualDevices0 =
                                arrayListOf<MutualControlAdapter.GroupDeviceItem>()
                            unMutualDevices.values.forEach { unMutualDevice ->
                                if (unMutualDevice.deviceId != currentDeviceId) {
                                    unMutualDevices0.add(
                                        MutualControlAdapter.GroupDeviceItem(
                                            name = unMutualDevice.deviceName,
                                            deviceId = unMutualDevice.deviceId,
                                            type = 2
                                        )
                                    )
                                }
                            }
                            // The ungrouped list is kept under a fixed key, which the loop over
                            // other groups skips.
                            groupedDevices["UN_MUTUAL_DEVICES"] =
                                unMutualDevices0

                            // Row order: the current group's header and members (or the no-group
                            // header), then a type 4 row, then the ungrouped devices, then each
                            // other non-empty group with its own header.
                            val ds = arrayListOf<MutualControlAdapter.GroupDeviceItem>()
                            val item = MutualControlAdapter.GroupDeviceItem(
                                type = 3
                            )

                            // 对UI数据重新组装下
                            if (groupId.isEmpty()) {
                                item.groupName =
                                    getString(R.string.device_switch_mutual_control_cur_device_disable)
                                item.groupId = ""
                                ds.add(item)
                                // With no group, one slot is counted before the 5-device limit in
                                // onOptionsItemSelected.
                                getAdapter().reservedCount = 1 // 码值位占用
                            } else {
                                item.groupName = "$groupName".plus(
                                    getString(R.string.device_switch_mutual_control_cur_device_enable)
                                )
                                item.groupId = groupId
                                ds.add(item)
                                ds.addAll(groupedDevices[groupId] ?: listOf())
                                // Counts every row of the current group, including the current
                                // device.
                                getAdapter().reservedCount = groupedDevices[groupId]!!.size
                            }
                            ds.add(
                                MutualControlAdapter.GroupDeviceItem(
                                    type = 4
                                )
                            )
                            ds.addAll(groupedDevices["UN_MUTUAL_DEVICES"]!!)
                            // Other groups follow HashMap iteration order, not the order the
                            // groups were received in.
                            groupedDevices.forEach { (key, value) ->
                                if (!TextUtils.equals(key, "UN_MUTUAL_DEVICES") && key != groupId && value.isNotEmpty()) {
                                    // The header takes the group id and name from the first member
                                    // row, not from the group object.
                                    val groupId = value[0].groupId
                                    val groupName = value[0].groupName
                                    ds.add(
                                        MutualControlAdapter.GroupDeviceItem(
                                            groupId = groupId,
                                            groupName = groupName,
                                            type = 3
                                        )
                                    )
                                    ds.addAll(value)
                                }
                            }

                            // Clears selection flags on the old rows and the selection map, so no
                            // selection carries over to the rebuilt list.
                            getAdapter().items.forEach { adapterItem ->
                                adapterItem.isSelect = false
                            }
                            getAdapter().selectedDevices.clear()
                            getAdapter().items = ds
                            getAdapter().notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.devicesByHost.collect { devices ->
                    // 可互控的设备
                    devices
                        .filter {
                            // Only device types for which DeviceTypeUtils reports mutual-control
                            // support are kept.
                            DeviceTypeUtils.getInstant().supportMutualControl(it.combineType())
                        }
                        .forEach {
                            supportDevices[it.deviceId] = it
                        }
                    // 当可互控设备有变化时 重新加载互控信息
                    loadMutualControlGroups()
                }
            }
        }
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.addResults.collect {
                    // Closes the loading dialog opened by submitMutualGroup, whatever the result.
                    dismissLoadingDialog()
                    when (it) {
                        is Result.Failure -> toast(it.errorMessage())
                        is Result.Success -> {
                            // On success, submission runs again with bindType 1, so the request
                            // then leads with currentDeviceId before the selected ids.
                            submitMutualGroup(1)
                        }
                    }
                }
            }
        }
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.updateResults.collect {
                    when (it) {
                        is Result.Failure -> toast(it.errorMessage())
                        is Result.Success -> {
                            toast(R.string.delete_mutual_group)
                            // Reloads groups so groupResults rebuilds the list with the change.
                            loadMutualControlGroups()
                        }
                    }
                    // Dismissed after the toast or reload for both outcomes. It pairs with
                    // showLoadingDialog in the item click handlers.
                    dismissLoadingDialog()
                }
            }
        }
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.removeResults.collect {
                    when (it) {
                        is Result.Failure -> toast(it.errorMessage())
                        is Result.Success -> {
                            toast(R.string.create_mutual_group)
                            // Same pattern as the other result collectors: toast and reload on
                            // success, an error toast on failure, then dismiss.
                            loadMutualControlGroups()
                        }
                    }
                    dismissLoadingDialog()
                }
            }
        }
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.modeResults.collect {
                    when (it) {
                        is Result.Failure -> toast(it.errorMessage())
                        is Result.Success -> {
                            toast(R.string.delete_device)
                            // Reloads the groups after a success. A failure only shows the error
                            // toast.
                            loadMutualControlGroups()
                        }
                    }
                    dismissLoadingDialog()
                }
            }
        }

    }

    override fun initData() {
        setSupportActionBar(mViewBinding.toolbar.toolbar)
        enableHomeAsUp()
        mViewBinding.run {
            // Pads the toolbar and offsets the root so content clears the system bars in
            // full-screen layout.
            setFullScreenTopPadding(toolbar)
            setFullScreenBottomMargin(root)
            recyclerView.adapter = getAdapter()
            recyclerView.addItemDecoration(
                ListDividerDecoration(this@MutualControlActivity)
            )
            recyclerView.layoutManager = LinearLayoutManager(this@MutualControlActivity)
        }
        getAdapter().apply {
            // Handles clicks on child views of a row. pos indexes the adapter's current items,
            // which groupResults replaces wholesale.
            onItemClick = { v: View, pos: Int ->
                val item = getAdapter().items[pos]
                when (v.id) {
                    R.id.delete_textView -> {
                        // Comes from the tapped row, so the delete action applies to the group
                        // that row belongs to.
                        val groupId = item.groupId
                        showLoadingDialog()
                        val viewModel = getViewModel()
                        val hostId = mDevice.hostId
                        // Launched on the view model's scope so the call is not tied to this
                        // activity instance. Its outcome arrives through the collected result
                        // flows.
                        viewModel.viewModelScope.launch {
                            removeMutualControlGroup(viewModel, hostId, groupId)
                        }
                    }

                    R.id.device_remove_iv -> {
                        showLoadingDialog()
                        val viewModel = getViewModel()
                        val hostId = mDevice.hostId
                        val groupId = item.groupId
                        // Removes only the tapped device, sent as a one-element list.
                        val deviceIds = arrayListOf(item.deviceId)
                        viewModel.viewModelScope.launch {
                            removeDeviceFromMutualControlGroup(
                                viewModel, hostId,
                                groupId,
                                deviceIds
                            )
                        }
                    }
                }

            }
        }
    }

    private fun loadMutualControlGroups() {
        // With no supported devices known yet, a hint is shown and no request is made. The next
        // devicesByHost emission tries again.
        if (supportDevices.isEmpty()) {
            toast(R.string.device_switch_mutual_control_no_support_device)
            return
        }
        val viewModel = getViewModel()
        val hostId = mDevice.hostId
        // Nothing is returned here. The list changes only when groupResults emits.
        viewModel.viewModelScope.launch { getMutualControlGroupsDevices(viewModel, hostId = hostId) }
    }

    /**
     * 添加设备到设备组
     */
    private fun submitMutualGroup(bindType: Int) {
        // Map filled by the adapter from user selection and cleared whenever the list is rebuilt.
        val selectedDevices = getAdapter().selectedDevices
        if (selectedDevices.isEmpty()) {
            toast(R.string.device_switch_mutual_control_select_device)
            return
        }
        // With no current group, the user is asked for a group name first. The dialog callback
        // receives this activity, and nothing is sent here.
        if (groupId.isEmpty()) {
            val hintGroupName = R.string.device_switch_mutual_control_hint_group_name
            InputDialog(this@MutualControlActivity, AlarmDialogCallback).apply {
                setTitle(hintGroupName)
            }.simpleInput(getString(hintGroupName), callback = MutualControlRenameAction(this)).apply {
                positiveButton(text = getString(R.string.ok))
                negativeButton(text = getString(R.string.cancel))
            }.show()
            return
        }
        val deviceIds = ArrayList<String>()
        if (bindType == 1) {
            // Puts the current device first when this call comes from a successful add result.
            deviceIds.add(currentDeviceId)
        }
        for (k in selectedDevices.entries) {
            deviceIds.add(k.value.deviceId)
        }
        if (deviceIds.isNotEmpty()) {
            showLoadingDialog()
            val viewModel = getViewModel()
            val hostId = mDevice.hostId
            // Copies groupId so the coroutine uses the group as it was at submission, even if a
            // group result resets the field meanwhile.
            val currentGroupId = groupId
            viewModel.viewModelScope.launch {
                // Adds the listed devices to the current group. The result comes back on
                // addResults, whose collector dismisses the loading dialog.
                addDevicesToMutualGroup(
                    viewModel, hostId = hostId,
                    groupId = currentGroupId,
                    deviceIds = deviceIds,
                )
            }
        }
    }
}

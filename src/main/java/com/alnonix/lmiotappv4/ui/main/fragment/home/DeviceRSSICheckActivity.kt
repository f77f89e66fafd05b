/*
 * Shows the devices of one host in a vertical list, along with each device's live state. initData
 * reads the host id from the intent and gives it to the view model. It then collects the view
 * model's device list: each emitted list replaces the adapter contents and asks the view model to
 * fetch states for those devices. While resumed, a status listener pushes single state changes
 * into matching rows.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.home

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.adapter.DeviceListAdapter
import app.ui.adapter.ListDividerDecoration

import com.alnonix.lmiotappv4.databinding.ActivityDeviceRssiCheckBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.ui.main.fragment.home.vm.DeviceRssiCheckViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeviceRSSICheckActivity : Hilt_DeviceRSSICheckActivity() {

    private val mViewBinding by ActivityViewBinding(ActivityDeviceRssiCheckBinding::class.java, this)
    private val adapter by unsafeLazy { DeviceListAdapter() }
    private val viewModel by viewModels<DeviceRssiCheckViewModel>()
    /**
     * Assigned in initData from the intent; reading it before then throws.
     */
    private lateinit var mHostId: String

    override fun onResume() {
        super.onResume()
        //监听所有设备状态变化
        DeviceStatusManager.addListener(this) { id, state ->
            adapter.items.forEachIndexed { index, device ->
                if (device.deviceId == id) {
                    adapter.updateDeviceState(index, state)
                }
            }
        }
    }

    override fun initData() {
        // The launching intent must carry a "hostId" extra, or the non-null assertion throws.
        mHostId = intent.getStringExtra("hostId")!!
        viewModel.apply {
            selectedId.value = mHostId
            // Collect the device list while the activity is at least CREATED
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    devices.collect { list ->
                        adapter.setData(list)
                        // States are requested again for each new list, using the same host id.
                        fetchDeviceStates(mHostId, list)
                    }
                }
            }
        }
    }

    override fun initView() {
        setSupportActionBar(mViewBinding.toolbar)
        enableHomeAsUp()
        mViewBinding.apply {
            setFullScreenTopPadding(appbarLayout)
            setFullScreenBottomMargin(root)
            recyclerView.apply {
                // The qualified this is needed because, inside recyclerView.apply, a bare adapter
                // names the RecyclerView's own property.
                adapter = this@DeviceRSSICheckActivity.adapter
                layoutManager = LinearLayoutManager(this@DeviceRSSICheckActivity, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(ListDividerDecoration(this@DeviceRSSICheckActivity))
            }
        }
    }

    companion object
}

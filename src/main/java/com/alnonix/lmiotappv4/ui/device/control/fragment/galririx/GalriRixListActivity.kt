/*
 * Shows the lock ids saved on this phone. initData asks for the location permission, and once it
 * is granted the base class calls refreshView. The pull gesture, loadDevices and refreshData all
 * end in the same loadLocks.
 */
package com.alnonix.lmiotappv4.ui.device.control.fragment.galririx

import androidx.activity.viewModels
import com.alnonix.lmiotappv4.databinding.ActivityDeviceLockJdListBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlGalriRixViewModel

/**
 * The GalriRix locks kept on this phone (their ids saved as one comma-terminated string). Pull to
 * refresh reloads them.
 */
class GalriRixListActivity : Hilt_GalriRixListActivity() {

    private val mViewBinding by ActivityViewBinding(ActivityDeviceLockJdListBinding::class.java, this)
    val viewModel by viewModels<DeviceControlGalriRixViewModel>()
    val locks = ArrayList<String>()

    override fun initView() {
        setSupportActionBar(mViewBinding.toolbar.toolbar)
        enableHomeAsUp()
        mViewBinding.refreshLayout.setOnRefreshListener { refreshData() }
    }

    override fun initData() {
        requestLocationPermissions()
    }

    override fun refreshView() {
        loadLocks()
    }

    fun loadLocks() {
        // Cleared first, so each reload replaces the ids instead of adding duplicates.
        locks.clear()
        // A saved "a,b," splits into "a", "b" and an empty tail, which the filter drops. An empty
        // saved string gives no locks.
        locks.addAll(viewModel.getDeviceIds().split(",").filter { it.isNotEmpty() })
        mViewBinding.refreshLayout.isRefreshing = false
    }

    fun loadDevices() {
        loadLocks()
    }

    fun refreshData() {
        loadLocks()
    }
}

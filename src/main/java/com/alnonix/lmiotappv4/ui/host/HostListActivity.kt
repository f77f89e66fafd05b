/*
 * Shows the view model's hosts in a vertical RecyclerView, opening a settings screen for a tapped
 * host and an add-host screen from a button. initData collects the host flow and stores each
 * emitted list in hostList and in the adapter before redrawing every row. Item clicks then index
 * into that same stored list.
 */
package com.alnonix.lmiotappv4.ui.host

import app.ui.adapter.ListDividerDecoration
import app.ui.adapter.SlaveHostAdapter
import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnonix.lmiotappv4.databinding.ActivityHostListBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.device.add.DeviceHostAddActivity
import com.alnonix.lmiotappv4.ui.host.vm.HostListViewModel
import com.alnonix.lmiotappv4.ui.main.fragment.home.HomeSettingsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HostListActivity : Hilt_HostListActivity() {

    companion object

    private val mViewBinding: ActivityHostListBinding by ActivityViewBinding(ActivityHostListBinding::class.java, this)
    private val adapter: SlaveHostAdapter by unsafeLazy { SlaveHostAdapter() }
    private val viewModel: HostListViewModel by viewModels()

    /**
     * Assigned only inside the collector in initData, together with adapter.hosts, so an adapter
     * position always points at the same host here.
     */
    private lateinit var hostList: List<Host>

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        lifecycle.coroutineScope.launch {
            // With CREATED, collection starts once the activity is created and is cancelled only
            // when it is destroyed, so updates keep arriving while the screen is stopped in the
            // background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.hostListFlow.collect {
                    hostList = it
                    adapter.hosts = hostList
                    // Redraws every row because no diff is computed, which is why the lint warning
                    // is suppressed above.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initView() {
        setSupportActionBar(mViewBinding.toolbar)
        enableHomeAsUp()
        setFullScreenTopPadding(mViewBinding.appbarLayout)
        setFullScreenBottomMargin(mViewBinding.root)

        mViewBinding.recyclerView.addItemDecoration(ListDividerDecoration(this))
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mViewBinding.recyclerView.adapter = adapter

        // The position comes from the adapter and indexes hostList, the list the adapter is
        // currently showing.
        adapter.onItemClick = { _, position ->
            HomeSettingsActivity.start(this, hostList[position])
        }

        mViewBinding.addHostButton.clickWithTrigger {
            startActivity(Intent(this, DeviceHostAddActivity::class.java))
        }
    }
}

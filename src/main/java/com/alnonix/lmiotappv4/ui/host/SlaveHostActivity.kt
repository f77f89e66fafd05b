/*
 * Lets the user manage the sub-gateways ("slaves") of the host whose id arrives as the "hostId"
 * intent extra. initView binds HostReportService and wires the buttons: start or stop a search,
 * read the child list, sync, and, in mode 124, reset the group gateway. Search reports reach the
 * service listener and are appended to searchResults, which backs the search dialog. initData
 * collects five view-model flows whose results rebuild or edit searchResults and childHostList,
 * show or dismiss the dialogs, and toast the outcome. mHostId must be set before any click handler
 * runs, because every handler reads it.
 */
package com.alnonix.lmiotappv4.ui.host

import com.alnonix.lmiotappv4.base.BaseActivity
import app.ui.adapter.ListDividerDecoration
import app.ui.adapter.SlaveHostListAdapter
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivitySlaveHostBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import app.ui.errorMessage
import com.alnonix.lmiotappv4.extensions.has
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.service.HostReportService
import com.alnonix.lmiotappv4.ui.host.vm.SlaveHostViewModel
import com.taltatro.mqtt.sdk.bean.host.HostSlave
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSearch
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSync
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.Result
import kotlin.properties.Delegates
import app.host.actions.SlaveHostItemAction
import app.host.actions.SlaveHostRefresh
import app.host.actions.SlaveHostSearchItemClick
import app.host.coroutines.getChildHostList
import app.host.coroutines.syncChildHost

@AndroidEntryPoint
class SlaveHostActivity : Hilt_SlaveHostActivity() {
    /**
     * Created on first use; every new search report replaces its slaves with searchResults and
     * redraws the whole list.
     */
    private val searchAdapter by unsafeLazy { SlaveHostListAdapter() }
    /**
     * Filled by search reports and cleared at each new search; a successful countResults value is
     * read as an index into it.
     */
    internal var searchResults = mutableListOf<HostSlave>()

    private val childAdapter by unsafeLazy { SlaveHostListAdapter() }
    /**
     * Rebuilt from each successful slaveListResults, appended to by successful adds, and shortened
     * by successful removals.
     */
    internal var childHostList = mutableListOf<HostSlave>()

    private val viewModel: SlaveHostViewModel by viewModels()
    private val mViewBinding by ActivityViewBinding(ActivitySlaveHostBinding::class.java, this)

    /**
     * Reading this before initData assigns it throws IllegalStateException.
     */
    private var mMode: Int by Delegates.notNull()
    /**
     * Kept so the countResults collector can close it after an add attempt; closing it also stops
     * the search.
     */
    private var searchDialog: MaterialDialog? = null
    /**
     * Kept so the stateResults collector can close the removal dialog after a remove attempt.
     */
    private var childHostDialog: MaterialDialog? = null
    internal lateinit var mHostId: String
    /**
     * Assigned only in onServiceConnected, so onDestroy must check isInitialized before using it.
     */
    private lateinit var mBinder: HostReportService.HostReportBinder
    /**
     * On connect, registers slaveListener with the binder; a disconnect leaves mBinder and the
     * listener as they are.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            mBinder = service as HostReportService.HostReportBinder
            mBinder.addHostSlaveListeners(slaveListener)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }
    /**
     * Turns each search report into a HostSlave row; sync reports are ignored.
     */
    private val slaveListener = object : HostReportService.HostReportBinder.HostSlaveListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSearchChildHost2(recv: HostSlaveSearch.Recv) {
            //不处理设备重复上报
            val slave = HostSlave()
            slave.slaveId = recv.slaveId
            slave.slaveIp = recv.slaveIp
            slave.slaveName = recv.slaveName
            slave.slaveZigbeeMac = recv.slaveZigbeeMac

            //目标网关id
            slave.masterId = recv.hostId
            // Keyed on slaveId, so reports A, B, A leave two rows, A and B.
            if (!searchResults.map { it.slaveId }.has(slave.slaveId)) {
                searchResults.add(slave)
                searchAdapter.slaves = searchResults
                searchAdapter.notifyDataSetChanged()
            } else Unit
        }

        override fun onSyncChildHost(recv: HostSlaveSync.Recv) = Unit
    }

    /**
     * The listener is removed only if the binder ever arrived; the connection is unbound in every
     * case.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::mBinder.isInitialized) mBinder.removeHostSlaveListeners(slaveListener)
        unbindService(serviceConnection)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Without a hostId the activity finishes and none of the collectors below are started.
        mHostId = intent.getStringExtra("hostId") ?: return finish()
        // 123 is the fallback; only 124 reveals the reset entry.
        mMode = intent.getIntExtra("EXTRA_MODE", 123)
        //组网关模式下才显示恢复普通网关入口 (initView runs first, so it is set here)
        mViewBinding.groupResetHostLayout.isVisible = mMode == 124
        viewModel.run {
            // repeatOnLifecycle(CREATED) keeps this collection running from creation until
            // destroy, so results still arrive while the activity is stopped.
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    slaveListResults.collect {
                        when (it) {
                            is Result.Success -> {
                                //显示子网关列表
                                childHostList.clear()
                                // A null config counts as an empty list, which gives the "empty"
                                // toast instead of a dialog.
                                childHostList.addAll(it.value.config ?: emptyList())
                                childAdapter.slaves = childHostList
                                childAdapter.notifyDataSetChanged()
                                // A fresh view and dialog are built on every success; each new
                                // RecyclerView reuses the same childAdapter.
                                val view = LayoutInflater.from(this@SlaveHostActivity).inflate(
                                    R.layout.dialog_slave_host_list,
                                    mViewBinding.root,
                                    false
                                )
                                view.findViewById<RecyclerView>(R.id.recyclerView).apply {
                                    layoutManager = LinearLayoutManager(context)
                                    adapter = childAdapter
                                    addItemDecoration(ListDividerDecoration(this@SlaveHostActivity))
                                }
                                if (!childHostList.isEmpty()) {
                                    // Clicking a row in this dialog goes to SlaveHostItemAction,
                                    // which has this activity as its context.
                                    childHostDialog = MaterialDialog(this@SlaveHostActivity, ModalDialog).apply {
                                        lifecycleOwner(this@SlaveHostActivity)
                                        title(text = "子网关列表(点击可移除子网关)")
                                        customView(view = view)
                                    }.apply {
                                        //点击移除子网关
                                        childAdapter.itemClickListener = SlaveHostItemAction(this@SlaveHostActivity)
                                    }
                                    childHostDialog?.show()
                                } else toast(R.string.slave_host_child_host_list_empty)
                            }
                            is Result.Failure -> toast(it.errorMessage())
                            else -> Unit
                        }
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    countResults.collect {
                        when (it) {
                            is Result.Success -> {
                                // The value is an index into searchResults: with 3 results, 2 adds
                                // searchResults[2] to childHostList, while 5 adds nothing and
                                // shows the same toast.
                                if (it.value < searchResults.size) {
                                    childHostList.add(searchResults[it.value])
                                    toast(R.string.slave_host_add_slave_host_successed)
                                } else toast(R.string.slave_host_add_slave_host_successed)
                            }
                            is Result.Failure -> toast(it.errorMessage())
                            else -> Unit
                        }
                        // Runs after success, failure or any other result alike, and its onDismiss
                        // sends the stop-search request.
                        searchDialog?.dismiss()
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    stateResults.collect {
                        when (it) {
                            is Result.Success -> {
                                // The value indexes childHostList: with 4 entries, 1 removes the
                                // first element equal to childHostList[1].
                                if (it.value < childHostList.size) {
                                    childHostList.remove(childHostList[it.value])
                                    toast(R.string.slave_host_remove_slave_host_successed)
                                } else toast(R.string.slave_host_remove_slave_host_successed)
                            }
                            is Result.Failure -> toast(it.errorMessage())
                            else -> Unit
                        }
                        //关闭移除对话框
                        childHostDialog?.dismiss()
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // A successful update reports RESULT_OK to the caller and closes the screen;
                    // the loading dialog is dismissed on every result.
                    updateResults.collect {
                        when (it) {
                            is Result.Success -> {
                                toast(R.string.operation_success)
                                setResult(RESULT_OK)
                                finish()
                            }
                            is Result.Failure -> toast(R.string.operation_failure)
                            else -> Unit
                        }
                        dismissLoadingDialog()
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // Only toasts; it leaves both lists and both dialogs untouched.
                    slaveResults.collect {
                        when (it) {
                            is Result.Success -> toast(R.string.operation_success)
                            is Result.Failure -> toast(it.errorMessage())
                        }
                    }
                }
            }
        }
    }

    /**
     * BIND_AUTO_CREATE starts HostReportService if it is not running; slaveListener is registered
     * only once the connection callback fires.
     */
    override fun initView() {
        setSupportActionBar(mViewBinding.toolbar)
        enableHomeAsUp()

        bindService(
            Intent(this, HostReportService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )

        mViewBinding.run {
            setFullScreenTopPadding(appbarLayout)
            setFullScreenBottomMargin(root)

            // Clears earlier results, asks the host to start searching, then opens a dialog bound
            // to searchAdapter.
            startSearchSlaveHostLayout.clickWithTrigger {
                toast(R.string.start_search)
                searchResults.clear()
                //开始搜索子设备
                viewModel.searchChildHost(mHostId, true)
                //显示搜索到的子网关
                val view = LayoutInflater.from(this@SlaveHostActivity)
                    .inflate(R.layout.dialog_slave_host_list, mViewBinding.root, false)
                view.findViewById<RecyclerView>(R.id.recyclerView).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = searchAdapter
                    addItemDecoration(ListDividerDecoration(this@SlaveHostActivity))
                }
                searchDialog = MaterialDialog(this@SlaveHostActivity, ModalDialog).apply {
                    lifecycleOwner(this@SlaveHostActivity)
                    title(text = "正在搜索子网关(点击可添加子网关)")
                    customView(view = view)
                    // Fires on every dismissal (back, outside tap, or after an add), so the search
                    // is stopped whenever the dialog closes.
                    onDismiss {
                        //结束搜索
                        viewModel.searchChildHost(mHostId, false)
                    }
                }.apply {
                    // Clicking a search row goes to SlaveHostSearchItemClick with this activity.
                    searchAdapter.itemClickListener = SlaveHostSearchItemClick(this@SlaveHostActivity)
                }
                searchDialog?.show()
            }
            // Stops the search without closing the search dialog.
            stopSearchSlaveHostLayout.clickWithTrigger {
                toast(R.string.stop_search)
                viewModel.searchChildHost(mHostId, false)
            }
            readSearchSlaveHostListLayout.clickWithTrigger {
                // Launched in lifecycleScope, so the request is cancelled with the activity; its
                // result is shown by the slaveListResults collector.
                lifecycleScope.launch { viewModel.getChildHostList(mHostId) }
            }
            syncSlaveHostLayout.clickWithTrigger {
                toast(R.string.slave_host_sync_child_host_data)
                // Asks for a sync of child-host data with the arguments "device" and "all".
                lifecycleScope.launch { viewModel.syncChildHost(mHostId, "device", "all") }
            }
            // This entry is visible only in mode 124; confirming runs SlaveHostRefresh with this
            // activity.
            groupResetHostLayout.clickWithTrigger {
                MaterialDialog(this@SlaveHostActivity, ModalDialog).show {
                    title(R.string.notice)
                    message(text = "是否将组网关恢复普通网关？")
                    positiveButton(R.string.ok, click = SlaveHostRefresh(this@SlaveHostActivity))
                    negativeButton(R.string.cancel)
                }
            }
        }
    }

    /**
     * Gives code outside this class access to the activity-scoped view model.
     */
    fun obtainViewModel() = viewModel

    companion object
}

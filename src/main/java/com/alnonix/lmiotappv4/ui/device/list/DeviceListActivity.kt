/*
 * Shows the devices of one host in a pull-to-refresh list. Two view model flows deliver the list
 * and the fetch result, and each delivered list is re-sorted by the mode picked in a popup menu.
 * While the find dialog is open, status changes pushed by the bound alarm service start a
 * DeviceSearchCoroutine. Per-device states from DeviceStatusManager redraw only the matching row.
 * onDestroy releases the adapter, the pending dialog dismiss, the status listener and the service
 * binding.
 */
package com.alnonix.lmiotappv4.ui.device.list

import android.annotation.SuppressLint
import android.content.Intent
import android.content.ServiceConnection
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.base.BaseActivity
import com.alnonix.lmiotappv4.databinding.ActivityDeviceListBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomPadding
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.service.AlarmService
import com.alnonix.lmiotappv4.service.AlarmService.AlarmBinder
import com.alnonix.lmiotappv4.service.AlarmService.AlarmBinder.StatusListener
import com.alnonix.lmiotappv4.ui.device.ota.DeviceOtaListActivity
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity
import com.alnonix.lmiotappv4.utils.PinyinSearchHelper
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import dagger.hilt.android.AndroidEntryPoint
import app.devicelist.actions.DeviceClickHandler
import app.devicelist.actions.DeviceSearchCoroutine
import app.devicelist.actions.DeviceSwitchHandler
import app.devicelist.actions.DeviceTypeComparator
import java.util.Collections
import kotlinx.coroutines.launch
import app.ui.adapter.HomeListAdapter
import app.ui.adapter.ListDividerDecoration
import app.ui.Result
import sorting.DeviceNameComparator

/**
 * Implements StatusListener so that the alarm service binder can push device state changes into
 * onStatusChanged.
 */
@AndroidEntryPoint
class DeviceListActivity :
    Hilt_DeviceListActivity(),
    StatusListener {

    companion object

    private val mViewBinding: ActivityDeviceListBinding by ActivityViewBinding(
        ActivityDeviceListBinding::class.java,
        this
    )
    val viewModel by viewModels<DeviceListViewModel>()

    /**
     * Set in initData from the "hostId" extra, or to an empty string when that extra is absent; it
     * is passed on to the add and OTA screens.
     */
    lateinit var mHostId: String
    /**
     * Holds the last emitted list in arrival order; every sort reads from it, so switching sort
     * mode reorders without another fetch.
     */
    private lateinit var mDeviceList: List<Device>
    // made here: initView (which runs first) hands it to the RecyclerView, initData joins its handlers
    private val mAdapter = HomeListAdapter()

    /**
     * Gates onStatusChanged, which ignores all status pushes unless this is true.
     */
    var finding = false
    /**
     * Built on first use and tied to this activity's lifecycle; the same dialog instance is reused
     * for every find.
     */
    val findDialog: MaterialDialog by unsafeLazy {
        MaterialDialog(this).lifecycleOwner(this)
            .title(R.string.device_list_find)
            .positiveButton(R.string.device_list_find_click)
            .negativeButton(R.string.cancel)
            .onShow {
                finding = true
                // Auto-dismisses the dialog after 30 * 1000 ms, which is 30 seconds. The callback
                // is posted on the toolbar, so the handler cleanup in onDestroy drops it if the
                // screen closes first.
                mViewBinding.toolbar.postDelayed({
                    it.dismiss()
                }, 30 * 1000)
            }.onDismiss {
                finding = false
            }
    }

    private var serviceConnection: ServiceConnection? = null
    private var alarmService: AlarmBinder? = null
    /**
     * Status pushes without an id are dropped; each accepted push starts its own coroutine in
     * lifecycleScope, so unfinished searches are cancelled with the activity.
     */
    override fun onStatusChanged(recv: DeviceStateRecv) {
        if (finding) {
            val id = recv.id ?: return
            lifecycleScope.launch {
                DeviceSearchCoroutine(this@DeviceListActivity, id, recv).run()
            }
        }
    }

    // Matches the item ids of the sort popup menu
    @JvmField var sortMode = 1

    /**
     * Builds the displayed order from mDeviceList without changing it; mode 1 and any unknown mode
     * keep the emitted order.
     */
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("NotifyDataSetChanged")
    fun refreshDeviceList() {
        // Nothing is shown until the first list emission sets mDeviceList.
        if (!::mDeviceList.isInitialized) return
        val list = when (sortMode) {
            2 -> {
                // Wraps each device in a pinyin weight entry, sorts the entries by their natural
                // order, then unwraps data back to Device; this cast is the unchecked one being
                // suppressed.
                val weightList = PinyinSearchHelper.createPinyinList(
                    mDeviceList
                )
                // An empty or one-item list is already in order, so sorting is skipped.
                if (weightList.size > 1) {
                    Collections.sort(weightList)
                }
                weightList.map {
                    it.data as Device
                }
            }
            3 -> {
                // sortedWith returns a new list and is stable, so devices that compare equal keep
                // their emitted order.
                mDeviceList.sortedWith(DeviceNameComparator)
            }
            4 -> {
                mDeviceList.sortedWith(DeviceTypeComparator)
            }
            else -> {
                mDeviceList
            }
        }
        // Replaces the whole list and redraws every row, so each sort change rebinds all items.
        mAdapter.items = list
        mAdapter.notifyDataSetChanged()
    }

    /**
     * @see R.menu.device_list_menu
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.device_list_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the adapter lets the RecyclerView release its view holders while the adapter
        // field lives on.
        mViewBinding.recyclerView.adapter = null
        mViewBinding.toolbar.handler?.removeCallbacksAndMessages(null)
        // The listener is removed before unbinding, so no more status pushes reach this destroyed
        // activity.
        alarmService?.removeStatusListener(this)
        alarmService = null
        serviceConnection?.let {
            unbindService(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        mHostId = intent.getStringExtra("hostId").orEmpty()
        mAdapter.onItemChecked = DeviceSwitchHandler(this)
        mAdapter.onItemAction = DeviceClickHandler(this)

        // searchText is given the host id before the first searchDevices call with an empty query.
        viewModel.searchText.value = mHostId
        viewModel.searchDevices("")

        lifecycleScope.launch {
            // With state CREATED, collection runs until the activity is destroyed, so lists
            // emitted while stopped are still stored and sorted.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.deviceListFlow.collect {
                    // Any list emission ends the refresh spinner, whatever started the fetch.
                    mViewBinding.refreshLayout.isRefreshing = false
                    mDeviceList = it
                    refreshDeviceList()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.deviceListResult.collect {
                    // Only failures show a message, but every result stops the spinner.
                    if (it is Result.Failure) {
                        toast(R.string.device_list_get_failure)
                    }
                    mViewBinding.refreshLayout.isRefreshing = false
                }
            }
        }
        // The returned connection is kept only so onDestroy can unbind it. On connect the binder
        // is stored and this activity registered; on disconnect the listener is removed.
        serviceConnection = AlarmService.bindAlarmService(this, { _, binder ->
            val alarmBinder = binder as AlarmBinder?
            alarmService = alarmBinder
            alarmBinder?.statusListeners?.add(this)
        }, { _ ->
            alarmService?.removeStatusListener(this)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_device_sort -> {
                // Item ids 1 to 4 become sortMode directly, and the list is re-sorted as soon as
                // one is picked.
                PopupMenu(
                    this,
                    mViewBinding.toolbar.toolbar,
                    Gravity.END or Gravity.BOTTOM
                ).apply {
                    menu.add(0, 1, 0, getString(R.string.sort_default))
                    menu.add(0, 2, 0, getString(R.string.sort_name))
                    menu.add(0, 3, 0, getString(R.string.sort_area))
                    menu.add(0, 4, 0, getString(R.string.sort_type))
                    setOnMenuItemClickListener {
                        sortMode = it.itemId
                        refreshDeviceList()
                        return@setOnMenuItemClickListener true
                    }
                    show()
                }
                true
            }
            R.id.menu_device_add -> {
                DeviceAddActivity.start(this, mHostId, "")
                true
            }
            R.id.menu_device_find -> {
                // Set before show so that pushes arriving before onShow runs are already handled.
                finding = true
                findDialog.show()
                true
            }
            R.id.menu_device_ota -> {
                startActivity(
                    Intent(this, DeviceOtaListActivity::class.java)
                        .putExtra("hostId", mHostId)
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Redraws all rows after returning to the screen, then subscribes to per-device state
        // updates.
        mAdapter.notifyDataSetChanged()
        // Each update scans the displayed items for the matching deviceId and redraws that row
        // with the state as payload, stopping at the first match. For items [A, B, C] and an
        // update for B, the call is notifyItemChanged(1, state); an unknown id changes nothing.
        DeviceStatusManager.bindLifecycle(this) { id, state ->
            mAdapter.items.forEachIndexed { index, it ->
                if ((it as Device).deviceId == id) {
                    mAdapter.notifyItemChanged(index, state)
                    return@bindLifecycle
                }
            }
        }
    }


    override fun initView() {
        mViewBinding.apply {
            setSupportActionBar(toolbar.toolbar)
            enableHomeAsUp()

            setFullScreenTopPadding(toolbar)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@DeviceListActivity)
                addItemDecoration(
                    ListDividerDecoration(
                        this@DeviceListActivity
                    )
                )
                adapter = mAdapter
            }
            setFullScreenBottomPadding(mViewBinding.root)
            // A pull calls searchDevices with no argument, unlike the text watcher, which always
            // passes the current text.
            refreshLayout.setOnRefreshListener {
                viewModel.searchDevices()
            }
            searchEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every text change runs a new search with the full current text, not just the
                    // changed characters.
                    viewModel.searchDevices(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        }
    }
}

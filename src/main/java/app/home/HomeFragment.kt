/*
 * Renders the home screen for the bound host: header background, connection text, situation text
 * and a list of scenes, devices and areas topped by a header row and an optional security banner
 * row. observeViewModels collects view-model flows under repeatOnLifecycle, directly or through
 * the RepeatCollect helpers. Items from homeItemsFlow get HeaderItem in front and, while
 * headerLoaded is true, OptionalItem at index 1, and are kept in items so indexes match adapter
 * positions. headerLoaded comes from two DataStore flags in refreshData and from securityModeFlow.
 * Host changes run through onHostIdChanged, bindHost and clearHost, which choose between the empty
 * and content layouts.
 */
package app.home

import app.ui.adapter.HomeListAdapter
import app.ui.adapter.ListDividerDecoration
import app.ui.adapter.TypedListItem
import android.annotation.SuppressLint
import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentHomeBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.getHostBackgroundFile
import com.alnonix.lmiotappv4.extensions.getStatusBarHeight
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.setDrawable
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.area.AreaDetailActivity
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity
import com.alnonix.lmiotappv4.ui.html.SceneAddActivity
import com.alnonix.lmiotappv4.ui.main.fragment.home.HomeSettingsActivity
import com.alnonix.lmiotappv4.ui.main.fragment.home.ImportActivity
import com.alnonix.lmiotappv4.ui.main.fragment.home.PendingTaskActivity
import com.alnonix.lmiotappv4.ui.main.fragment.personal.MessageHistoryActivity
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import app.bell.DataStoreUtils
import app.ui.home.HeaderItem
import app.ui.home.OptionalItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.Lifecycle.State
import app.device2.HostState
import app.ui.viewtype.ImportViewType

class HomeFragment : BaseLayoutSubFragment(R.layout.fragment_home) {

    /**
     * The bind lambda calls requireView(), which throws if it runs while the fragment has no view,
     * so the binding is only usable between view creation and destruction.
     */
    val mViewBinding by FragmentViewBindingDelegate { fragment: HomeFragment -> FragmentHomeBinding.bind(fragment.requireView()) }

    val adapter = HomeListAdapter()
    /**
     * The list last handed to the adapter, including the header rows; onDeviceStateChanged uses
     * its indexes as adapter positions.
     */
    var items: MutableList<TypedListItem> = mutableListOf()

    /**
     * True while an OptionalItem row belongs at index 1; RepeatCollect9 reads it when it rebuilds
     * items.
     */
    var headerLoaded = false

    /**
     * Holds the current-host-id collector so a later setHeaderBackground call can cancel it before
     * starting another.
     */
    private var headerBackgroundJob: Job? = null

    private fun requestCloudSync(hostId: String) {
        // 仅云端登录时才能同步
        if (cloudLoginState == HostState.LOGGED_CLOUD) {
            homeViewModel.getUnReadMessageCount(hostId)
        }
    }

    fun updateConnectIcon() {
        with(mViewBinding) {
            hostConnectTv.setDrawable(right = mainViewModel.statusDrawable)
        }
    }

    override fun refreshData(refresh: Boolean) {
        // Both flags must be true to keep the banner. With neither flag stored, showSecurity
        // defaults to true and homeShowSecurity to false, so headerLoaded becomes false and the
        // banner row is removed. The Boolean `and` evaluates both reads.
        headerLoaded = DataStoreUtils.readSync(DataStoreUtils.showSecurity) ?: true
        headerLoaded = headerLoaded and (DataStoreUtils.readSync(DataStoreUtils.homeShowSecurity) ?: false)
        if (!headerLoaded) {
            resetCloudBanner()
        }
        host?.let { host ->
            homeViewModel.getHostSecurityState(host.id)
            requestCloudSync(host.id)

            // Only a pull-to-refresh (refresh = true) asks for device status, and only for the
            // Device rows currently in the adapter; onResume passes false.
            if (refresh) {
                homeViewModel.getDeviceStatus(
                    host.id,
                    adapter.items.filterIsInstance(Device::class.java)
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetCloudBanner() {
        headerLoaded = false
        // The banner can only sit at index 1, behind the header row, so only that slot is checked.
        // A list with just the header is left alone.
        if (items.isNotEmpty() && items.size > 1 && items[1] is OptionalItem) {
            items.removeAt(1)
            adapter.notifyDataSetChanged()
        }
        // Runs even when no row was removed, so the stored homeShowSecurity flag is set to false
        // in every case.
        removeSecurityItem()
    }

    /**
     * Picks the image in three cases: a null or empty id and an id without a stored background
     * file both get the bundled default, and an id with an existing file gets that file. Using the
     * current drawable as the Coil placeholder keeps the old picture on screen until the new one
     * loads.
     */
    private fun loadHeaderBackground(hostId: String?) {
        if (hostId.isNullOrEmpty()) {
            val backgroundIv = mViewBinding.backgroundIv
            backgroundIv.load(R.drawable.pic_fragment_home_header_bg) {
                placeholder(backgroundIv.drawable)
            }
        } else {
            val file = requireActivity().getHostBackgroundFile(hostId)
            if (file.exists()) {
                val backgroundIv = mViewBinding.backgroundIv
                backgroundIv.load(file) {
                    placeholder(backgroundIv.drawable)
                }
            } else {
                val backgroundIv = mViewBinding.backgroundIv
                backgroundIv.load(R.drawable.pic_fragment_home_header_bg) {
                    placeholder(backgroundIv.drawable)
                }
            }
        }
    }

    private fun setHeaderBackground() {
        // After the host list was shown, the background follows the stored current host id instead
        // of host. It reloads on every emitted id for as long as the view's lifecycleScope is active.
        if (hostListVisible) {
            // The flag is cleared at once, so later calls such as onResume take the host?.id
            // branch. The collector started here keeps running until cancelled or until the view's
            // scope ends.
            hostListVisible = false
            // Cancelling first prevents two collectors from loading backgrounds into the same
            // ImageView at the same time.
            headerBackgroundJob?.cancel()
            headerBackgroundJob = viewLifecycleOwner.lifecycleScope.launch {
                DataStoreUtils.observe(DataStoreUtils.currentHostId).collect {
                    loadHeaderBackground(it)
                }
            }
        } else {
            loadHeaderBackground(host?.id)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onHostIdChanged(hostId: String) {
        super.onHostIdChanged(hostId)
        with(mViewBinding) {
            // The situation text is redrawn before the list is cleared, with whatever counters are
            // set at this moment.
            bindSituationText(hostMsgTv)

            // On a host change the list is emptied and both the empty and content layouts are
            // hidden. bindHost or clearHost then decides which one to show.
            adapter.items = emptyList()
            adapter.notifyDataSetChanged()

            hostEmptyLayout.gone()
            refreshLayout.gone()
            titleTv.setText(R.string.home)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModels() {
        super.observeViewModels()
        val lifecycle = viewLifecycleOwner.lifecycle
        with(homeViewModel) {
            lifecycle.coroutineScope.launch {
                // Each collector starts when the view reaches its given state and is cancelled
                // when it drops below that state.
                RepeatCollect7(lifecycle, Lifecycle.State.CREATED, unReadCountFlow)
            }

            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    securityModeFlow.collect {
                        // Only the value 1 turns the banner on. For example, 0 sets headerLoaded
                        // and hostSwitching to false and removes the banner row. The next
                        // homeItemsFlow emission then rebuilds the list without it.
                        headerLoaded = it == 1
                        // hostSwitching mirrors the security mode so the OptionalItem click can
                        // send the opposite value.
                        hostSwitching = headerLoaded
                        if (!headerLoaded) {
                            resetCloudBanner()
                        }
                    }
                }
            }

            setHostId(null)

            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostDetailFlow.collect {
                        // Null emissions are ignored, so the screen keeps its last bound host
                        // until a non-null Host arrives.
                        if (it != null) bindHost(it)
                    }
                }
            }

            lifecycle.coroutineScope.launch {
                RepeatCollect6(lifecycle, Lifecycle.State.CREATED, hostDevicesCountFlow)
            }

            lifecycle.coroutineScope.launch {
                RepeatCollect8(lifecycle, Lifecycle.State.CREATED, hostNotSetAreaDevicesCountFlow)
            }

            lifecycle.coroutineScope.launch {
                // Unlike the other collectors, this one runs only while the view is at least
                // STARTED, so scene-count updates stop while the fragment is stopped.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    hostNotSetAreaScenesCountFlow.collect {
                        unsetAreaSceneCount = it
                        bindSituationText(mViewBinding.hostMsgTv)
                    }
                }
            }

            lifecycle.coroutineScope.launch {
                // Keeps a mutable copy so resetCloudBanner can remove the banner row. Indexes in
                // items must match adapter positions, because onDeviceStateChanged passes them
                // straight to the adapter.
                RepeatCollect9(lifecycle, Lifecycle.State.CREATED, homeItemsFlow)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindHost(cHost: Host) {
        // host is assigned before the login check, so it is set even on the logged-out path.
        host = cHost
        val hostId = cHost.id
        // Only LOGGED_HOST shows the content layout. Any other state resets all four counters to
        // 0, hides both layouts and empties the list, and clearHost is the path that shows the
        // empty layout.
        if (hostLoginState == HostState.LOGGED_HOST) {
            with(mViewBinding) {
                hostEmptyLayout.gone()
                refreshLayout.visible()

                hostConnectTv.text = getString(R.string.main_home_host_bound, cHost.name)
                updateConnectIcon()

                setHeaderBackground()

                // The cloud sync request and the security-state request run on every bind, so a
                // host emission also refreshes the unread count and banner state.
                requestCloudSync(hostId)
                homeViewModel.getHostSecurityState(hostId)
            }
        } else {
            hostDeviceCount = 0
            unsetAreaDeviceCount = 0
            unsetAreaSceneCount = 0
            unreadMessageCount = 0

            with(mViewBinding) {
                bindSituationText(hostMsgTv)

                hostEmptyLayout.gone()
                refreshLayout.gone()
                titleTv.setText(R.string.home)

                adapter.items = emptyList()
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setHeaderBackground()
        // Passes false, so resuming reloads flags and security state but does not request device
        // status.
        refreshData(false)
    }

    override fun initListeners() {
        with(mViewBinding) {
            toolbar.setOnMenuItemClickListener {
                // Every toolbar menu item opens the add-device screen; with no bound host an empty
                // id is passed.
                DeviceAddActivity.start(requireActivity(), host?.id ?: "", "")
                true
            }

            hostListIconIv.clickWithTrigger {
                showHostListDialog()
            }
            titleTv.clickWithTrigger {
                host?.let { openHostSettings(it) }
            }
            hostMsgTv.clickWithTrigger {
                host?.let {
                    val context = requireActivity()
                    val intent = Intent(context, PendingTaskActivity::class.java)
                    intent.putExtra("hostId", it.id)
                    context.startActivity(intent)
                }
            }
            hostMenuBtn.clickWithTrigger {
                if (host != null) {
                    showHostMenu()
                }
            }
            hostEmptyBtn.clickWithTrigger {
                DeviceAddActivity.start(requireActivity(), host?.id ?: "", "")
            }

            // For Device rows, state true sends an onoff toggle, and state false opens the control
            // screen for the device's combined type. For Area rows, the clicked view's id chooses
            // all-on or all-off, and clicks on any other view do nothing.
            adapter.onItemChecked = { position, view, item, state ->
                when (item) {
                    is Scene -> homeViewModel.controlScene(item.hostId, item.id)
                    is Device -> {
                        if (state) {
                            homeViewModel.controlDevice(
                                item.hostId,
                                item.deviceId,
                                item.deviceType,
                                item.zoneId,
                                "onoff",
                                "toggle"
                            )
                        } else {
                            DeviceControlActivity.start(requireActivity(), item.deviceId, item.combineType())
                        }
                    }
                    is Area -> {
                        if (view.id == R.id.item_rv_area_second_all_on) {
                            homeViewModel.controlArea(item.hostId, item.id, item.parentId, true)
                        } else if (view.id == R.id.item_rv_area_second_all_off) {
                            homeViewModel.controlArea(item.hostId, item.id, item.parentId, false)
                        }
                    }
                    is OptionalItem -> {
                        host?.run {
                            // Sends the opposite of the current mode and then asks for the
                            // security state again. For example, with hostSwitching true it sends
                            // false.
                            val switching = hostSwitching
                            homeViewModel.setSecurityStateMode(id, !switching)
                            homeViewModel.getHostSecurityState(id)
                        }
                    }
                    is HeaderItem -> {
                        host?.let { MessageHistoryActivity.start(requireActivity(), it.id) }
                    }
                    is ImportViewType -> {
                        host?.let { ImportActivity.start(requireActivity(), it.id, 1) }
                    }
                }
            }

            adapter.onItemAction = { _, _, item ->
                when (item) {
                    is Scene -> {
                        SceneAddActivity.start(requireActivity(), item.hostId, 2, item)
                    }
                    is Device -> {
                        DeviceDetailActivity.start(requireActivity(), item)
                    }
                    is Area -> {
                        val context = requireActivity()
                        val intent = Intent(context, AreaDetailActivity::class.java)
                        intent.putExtra("area", item)
                        context.startActivity(intent)
                    }
                    is OptionalItem -> {
                        // Dismissing the banner removes the row and stores homeShowSecurity as
                        // false, so later refreshData calls keep it hidden.
                        resetCloudBanner()
                    }
                }
            }
        }
    }

    override fun initViews() {
        with(mViewBinding) {
            val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
            // Grows the toolbar by the status bar height and pads its top by the same amount, so
            // its content keeps the original height below the status bar. For example, 168 + 72 =
            // 240 px tall with 72 px top padding.
            params.height = params.height + requireActivity().getStatusBarHeight()
            toolbar.setPadding(0, requireActivity().getStatusBarHeight(), 0, 0)

            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.addItemDecoration(ListDividerDecoration(requireActivity()))
            recyclerView.adapter = adapter

            // A pull-to-refresh calls refreshData(true); the spinner is stopped only when
            // RepeatCollect9 handles the next item list.
            refreshLayout.setOnRefreshListener { refreshData(true) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun clearHost() {
        super.clearHost()
        with(mViewBinding) {
            bindSituationText(hostMsgTv)

            adapter.items = emptyList()
            adapter.notifyDataSetChanged()

            // This is the only path shown that makes the empty layout visible; the connection text
            // shows the no-host string.
            hostEmptyLayout.visible()
            refreshLayout.gone()
            titleTv.setText(R.string.home)

            onHostChanged(getString(R.string.main_home_host_empty))
        }
    }

    override fun onDeviceStateChanged(deviceId: String, deviceState: DeviceStateRecv) {
        // Scans every row because a device id may appear more than once. The payload lets the
        // adapter update just the state of each matching row. With the header and banner present,
        // the first device from the flow sits at position 2.
        items.forEachIndexed { index, item ->
            if (item is Device) {
                if (item.deviceId == deviceId) {
                    adapter.notifyItemChanged(index, deviceState)
                }
            }
        }
    }

    override fun onHostChanged(text: String) {
        mViewBinding.hostConnectTv.text = text
        updateConnectIcon()
    }

    override fun openHostSettings(host: Host) {
        HomeSettingsActivity.start(requireActivity(), host)
    }

    override fun onHostRefresh() {
        host?.let { requestCloudSync(it.id) }
    }

    private fun removeSecurityItem() {
        // Uses the fragment's lifecycleScope rather than the view's, so the write is tied to the
        // fragment and not to its view.
        lifecycleScope.launch {
            DataStoreUtils.write(DataStoreUtils.homeShowSecurity, false)
        }
    }
}

suspend fun HomeFragment.`RepeatCollect5`(
    lifecycle: Lifecycle, 
    minState: State, 
    flow: Flow<Host?>
) {
  // Collects into a HostSelectionEmitter while the lifecycle is at least minState, and restarts
  // collection each time it comes back to that state.
  lifecycle.repeatOnLifecycle(minState) { flow.collect(HostSelectionEmitter()) }
}

suspend fun HomeFragment.`RepeatCollect6`(
    lifecycle: Lifecycle, 
    minState: State, 
    flow: Flow<Any?>
) {
  lifecycle.repeatOnLifecycle(minState) {
    flow.collect(object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
          // Every value must be a Number and is narrowed with toInt(); for example, a Long 12
          // becomes 12. No text is redrawn here, unlike the other count collectors.
          hostDeviceCount = (value as Number).toInt()
        }
      })
  }
}

suspend fun HomeFragment.`RepeatCollect7`(
    lifecycle: Lifecycle, 
    minState: State, 
    flow: Flow<Any?>
) {
  lifecycle.repeatOnLifecycle(minState) {
    flow.collect(object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
          // Stores the unread count and redraws the situation text on each emission.
          unreadMessageCount = (value as Number).toInt()
          bindSituationText(mViewBinding.hostMsgTv)
        }
      })
  }
}

suspend fun HomeFragment.`RepeatCollect8`(
    lifecycle: Lifecycle, 
    minState: State, 
    flow: Flow<Any?>
) {
  lifecycle.repeatOnLifecycle(minState) {
    flow.collect(object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
          // Stores the count of devices without an area and redraws the situation text so it
          // reflects the new count.
          unsetAreaDeviceCount = (value as Number).toInt()
          bindSituationText(mViewBinding.hostMsgTv)
        }
      })
  }
}

suspend fun HomeFragment.`RepeatCollect9`(
    lifecycle: Lifecycle, 
    minState: State, 
    flow: Flow<Any?>
) {
  lifecycle.repeatOnLifecycle(minState) {
    flow.collect(object : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
          // Each emission replaces items with a new mutable copy. For example, [d1, d2] with
          // headerLoaded true becomes [HeaderItem, OptionalItem, d1, d2], and with headerLoaded
          // false it becomes [HeaderItem, d1, d2].
          items = (value as List<TypedListItem>).toMutableList()
          // Header first, then the optional item when enabled
          items.add(0, HeaderItem())
          if (headerLoaded) items.add(1, OptionalItem())
          adapter.items = items
          adapter.notifyDataSetChanged()
          // run() is called directly on the collecting coroutine rather than posted, so the
          // refresh spinner stops right after the adapter is notified.
          RefreshStopRunnable(this@RepeatCollect9).run()
      }
    })
  }
}

/**
 * Wraps the step that ends the refresh indicator as a Runnable, reading the binding through the
 * given fragment, so it must run while that fragment has a view.
 */
class RefreshStopRunnable(private val fragment: HomeFragment) : Runnable {
    override fun run() {
        fragment.mViewBinding.refreshLayout.isRefreshing = false
    }
}

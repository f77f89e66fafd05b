/*
 * Drives the home screen for the selected host: title and host name, a background image, a status
 * line, and a four-column grid of host items such as devices, scenes and a header.
 * observeViewModels collects flows from homeViewModel into counters and flags, and collects the
 * local view model's item list into items, which is then handed to the adapter. setHost records
 * the host, asks for its items and, once the host is logged in, shows the list and requests
 * security and cloud state. Clicks on grid items become device or scene commands or open other
 * screens. The items list is shared by the span lookup, the security header update and the device
 * state notifications, and all of them assume its indexes match adapter positions.
 */
package app.area.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.alnonix.lmiotappv4.extensions.getHomeName
import com.alnonix.lmiotappv4.extensions.getStatusBarHeight
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.setDrawable
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity
import com.alnonix.lmiotappv4.ui.html.SceneAddActivity
import com.alnonix.lmiotappv4.ui.main.fragment.home.ImportActivity
import com.alnonix.lmiotappv4.ui.main.fragment.home.PendingTaskActivity
import com.alnonix.zigbee_four.R
import com.taltatro.app.oem.taltatro.databinding.FragmentTaltatroHomeBinding
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroHomeSettingsActivity
import com.taltatro.app.oem.taltatro.ui.vm.TaltatroHomeViewModel
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import app.bell.DataStoreUtils
import app.home.HomeHostFragment
import app.adapter.ItemListAdapter
import app.ui.home.HomeHeaderItem
import app.device2.HostState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.adapter.TypedListItem
import app.ui.adapter.HomeViewType as ViewHolderType

class TaltatroHomeFragment : HomeHostFragment(R.layout.fragment_taltatro_home) {

    /**
     * The binding is built from requireView(), so reading it before the view is created or after
     * it is destroyed throws.
     */
    val mViewBinding by FragmentViewBindingDelegate { fragment -> FragmentTaltatroHomeBinding.bind(fragment.requireView()) }
    /**
     * Refilled on every hostItemListFlow emission. The security header is looked up at index 1,
     * and span sizes and device state notifications use the same indexes.
     */
    private val items = mutableListOf<TypedListItem>()
    val adapter by lazy {
        ItemListAdapter()
    }
    private val viewModel by viewModels<TaltatroHomeViewModel>()

    override fun onHostRefresh() {
        // Puts the main view model's status drawable into the third slot of the connection text's
        // drawables, leaving the other three empty.
        mViewBinding.hostConnectTv.setDrawable(null, null, mainViewModel.statusDrawable, null)
    }

    fun requestHostSync(hostId: String) {
        // Asks for the host's security state, which comes back through securityModeFlow.
        homeViewModel.getHostSecurityState(hostId)
    }

    fun requestCloudState(hostId: String) {
        // The unread message count is requested only while logged in to the cloud; in any other
        // login state this does nothing.
        if (cloudLoginState == HostState.LOGGED_CLOUD) {
            homeViewModel.getUnReadMessageCount(hostId)
        }
    }

    /**
     * Does nothing without a host. When force is true it also requests status for every Device
     * currently in the adapter, so onResume, which passes false, skips that request.
     */
    fun refreshHost(force: Boolean) {
        host?.let { host ->
            requestHostSync(host.id)
            requestCloudState(host.id)
            if (force) {
                homeViewModel.getDeviceStatus(host.id, adapter.items.filterIsInstance<Device>())
            }
        }
    }

    fun setBackground() {
        // While the host list flag is set, the flag is cleared and the current host id in
        // DataStore is collected, so the background reloads on each stored change. Otherwise the
        // current host's background loads once.
        if (hostListVisible) {
            hostListVisible = false
            // This runs in the fragment's lifecycleScope, not the view's, so it can outlive the
            // view; that is why the null view check is needed below.
            lifecycleScope.launch {
                DataStoreUtils.observe(DataStoreUtils.currentHostId).collect {
                    withContext(Dispatchers.Main) {
                        // The event payload is a host id. Without a view there is nothing to load into.
                        if (view != null) loadBackground(it)
                    }
                }
            }
        } else {
            loadBackground(host?.id)
        }
    }

    fun loadBackground(hostId: String?) {
        // Null or empty ids get the header picture. Any other id is looked up as host_bg/<id>.jpg
        // under the external files directory, so id "abc" reads host_bg/abc.jpg, and the default
        // picture is used when that file is missing.
        if (hostId.isNullOrEmpty()) {
            mViewBinding.backgroundImageView.let { imageView ->
                imageView.load(R.drawable.pic_fragment_home_header_bg) { placeholder(imageView.drawable) }
            }
        } else {
            File(requireActivity().getExternalFilesDir(), "/host_bg/${hostId}.jpg").run {
                val imageView = mViewBinding.backgroundImageView
                if (exists()) {
                    // Using the current drawable as the placeholder keeps the old image visible
                    // until the new one is loaded.
                    imageView.load(this) { placeholder(imageView.drawable) }
                } else {
                    imageView.load(R.drawable.default_bg) { placeholder(imageView.drawable) }
                }
            }
        }
    }

    /**
     * After the base switch, both the empty layout and the list are hidden and the title resets to
     * the generic home text until host details or setHost fill them in again.
     */
    override fun switchHost(hostId: String) {
        super.switchHost(hostId)
        bindSituationText(mViewBinding.hostMsgTv)
        mViewBinding.run {
            hostEmptyLayout.gone()
            refreshLayout.gone()
            titleTv.setText(R.string.home)
            hostNameTv.setText(R.string.home)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModels() {
        super.observeViewModels()
        homeViewModel.run {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection starts once the view is created and stops when it is destroyed.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    unReadCountFlow.collect {
                        unreadMessageCount = it
                        bindSituationText(mViewBinding.hostMsgTv)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    securityModeFlow.collect {
                        // The size check keeps index 1 valid. The string payload lets the adapter
                        // rebind only the header instead of the whole item.
                        if (items.size > 1 && items[1] is HomeHeaderItem) {
                            (items[1] as HomeHeaderItem).securityState = it
                            adapter.notifyItemChanged(1, "getHostSecurityState")
                        }
                        // 0 clears hostSwitching and 1 sets it. Any other value, for example 2,
                        // leaves it as it was. The security item click later sends the opposite of
                        // this flag.
                        hostSwitching = when (it) {
                            0 -> false
                            1 -> true
                            else -> hostSwitching
                        }
                        if (mViewBinding.refreshLayout.isRefreshing) {
                            // The refresh spinner stops 700 ms after a security state arrives, so
                            // a pull to refresh ends once the host has answered.
                            mViewBinding.refreshLayout.postDelayed({ mViewBinding.refreshLayout.isRefreshing = false }, 700)
                        }
                    }
                }
            }
            setHostId(null)
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostDetailFlow.collect {
                        onHostCollected(it)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostDevicesCountFlow.collect {
                        hostDeviceCount = it
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostNotSetAreaDevicesCountFlow.collect {
                        unsetAreaDeviceCount = it
                        bindSituationText(mViewBinding.hostMsgTv)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostNotSetAreaScenesCountFlow.collect {
                        unsetAreaSceneCount = it
                        bindSituationText(mViewBinding.hostMsgTv)
                    }
                }
            }
        }
        viewModel.run {
            // Items are first loaded with no host id. setHost loads them again for the real host.
            loadHostItems(null)
            // The import action reads host when clicked, not now, and expects a host to be
            // set by then.
            headerItem.value = HomeHeaderItem(null, false, { ImportActivity.start(requireActivity(), host!!.id, 5) })
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostItemListFlow.collect {
                        // Items are cleared before each emission, and the new ones are kept only
                        // while the main login state is LOGGED_HOST, so in any other state the
                        // grid empties.
                        items.clear()
                        if (mainViewModel.hostLoginStateFlow.value.state == HostState.LOGGED_HOST) {
                            items.addAll(it)
                        }
                        adapter.items = items
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Ignored unless the host is logged in and details arrived. Name, IP, user type and home name
     * are copied onto the current host object, and an empty homeName falls back to getHomeName for
     * both labels.
     */
    private fun onHostCollected(it: Host?) {
        if (hostLoginState == HostState.LOGGED_HOST && it != null) {
            host?.run {
                name = it.name
                hostIp = it.hostIp
                userTypeCode = it.userTypeCode
                homeName = it.homeName
            }
            mViewBinding.run {
                onHostChanged(getString(R.string.main_home_host_bound, it.name))
                val name = it.getHomeName(requireActivity())
                hostNameTv.setText(it.homeName.ifEmpty { name })
                titleTv.setText(it.homeName.ifEmpty { name })
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setHost(host: Host) {
        this.host = host
        homeViewModel.setHostId(host.id)
        host.id.run {
            viewModel.loadHostItems(this)
            if (hostLoginState == HostState.LOGGED_HOST) {
                mViewBinding.run {
                    hostEmptyLayout.gone()
                    refreshLayout.visible()
                    refreshLayout.isEnabled = true
                    hostConnectTv.setText(getString(R.string.main_home_host_bound, host.name))
                    onHostRefresh()
                    setBackground()
                }
                requestHostSync(this)
                requestCloudState(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A non-forced refresh, so device status is not requested here.
        refreshHost(false)
        setBackground()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initListeners() {
        mViewBinding.run {
            toolbar.setOnMenuItemClickListener(HomeToolbarListener(this@TaltatroHomeFragment))
            hostListIconIv.clickWithTrigger {
                showHostListDialog()
            }
            titleTv.clickWithTrigger {
                // Opening settings from the title or host name is blocked while the host login is
                // in progress.
                if (hostLoginState != HostState.LOGGING_HOST) {
                    host?.let { TaltatroHomeSettingsActivity.start(requireActivity(), it) }
                }
            }
            hostNameTv.clickWithTrigger {
                if (hostLoginState != HostState.LOGGING_HOST) {
                    host?.let { TaltatroHomeSettingsActivity.start(requireActivity(), it) }
                }
            }
            appBarLayout.addOnOffsetChangedListener(HomeAppBarOffsetListener(mViewBinding))
            hostMsgTv.clickWithTrigger {
                // The pending task screen opens only if requireHostLogin returns true, and it
                // receives the host id under the "hostId" extra.
                if (requireHostLogin()) {
                    host?.let { host ->
                        val context: Context = requireActivity()
                        val intent = Intent(context, PendingTaskActivity::class.java)
                        intent.putExtra("hostId", host.id)
                        context.startActivity(intent)
                    }
                }
            }
            refreshLayout.setOnRefreshListener(HomeToolbarListener(this@TaltatroHomeFragment))
            hostMenuBtn.clickWithTrigger {
                host?.run { showHostMenu() }
            }
            hostEmptyBtn.clickWithTrigger {
                requireActivity().run {
                    // With no host, an empty string is passed as the host id.
                    DeviceAddActivity.start(this, host?.id ?: "", "")
                }
            }
        }
        // A switch tap on a device toggles "onoff" through homeViewModel, and any other tap opens
        // the control screen with the combined type. Security taps send the opposite of
        // hostSwitching, then request sync so securityModeFlow reports the new mode. Scene taps
        // run the scene.
        adapter.onItemClick = { _, _, item, isSwitchClick ->
            when (item.viewHolderType) {
                ViewHolderType.DEVICE -> {
                    item as Device
                    if (isSwitchClick) {
                        homeViewModel.controlDevice(item.hostId, item.deviceId, item.deviceType, item.zoneId, "onoff", "toggle")
                    } else {
                        DeviceControlActivity.start(requireActivity(), item.deviceId, item.combineType())
                    }
                }
                ViewHolderType.IMPORT -> {
                    host?.run { ImportActivity.start(requireActivity(), id, 6) }
                }
                ViewHolderType.SECURITY -> {
                    host?.run {
                        homeViewModel.setSecurityStateMode(id, !hostSwitching)
                        requestHostSync(id)
                    }
                }
                ViewHolderType.SCENE -> {
                    item as Scene
                    homeViewModel.controlScene(item.hostId, item.id)
                }
                else -> {

                }
            }
        }
        // A long press on a device opens its detail screen unless its communication mode is
        // "ble_wifi" or "ble_mesh". Scenes open the scene editor in mode 2. The handler always
        // returns true, so the long press counts as handled.
        adapter.onItemLongClick = { _, _, item, _ ->
            when (item.viewHolderType) {
                ViewHolderType.DEVICE -> {
                    item as Device
                    if (item.communicationMode != "ble_wifi" && item.communicationMode != "ble_mesh") {
                        DeviceDetailActivity.start(requireActivity(), item)
                    }
                }
                ViewHolderType.IMPORT -> {
                    host?.run { ImportActivity.start(requireActivity(), id, 6) }
                }
                ViewHolderType.SCENE -> {
                    item as Scene
                    SceneAddActivity.start(requireActivity(), item.hostId, 2, item)
                }
                else -> {

                }
            }
            true
        }
    }

    override fun initViews() {
        mViewBinding.run {
            // The status bar height is added to the toolbar's height and top padding and to the
            // message layout's top margin. For example, a 56 px toolbar under a 24 px status bar
            // becomes 80 px tall with 24 px of top padding.
            val statusBarHeight = requireActivity().getStatusBarHeight()
            (toolbar.layoutParams as ViewGroup.MarginLayoutParams).height += statusBarHeight
            toolbar.setPadding(0, statusBarHeight, 0, 0)
            (messageLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin += statusBarHeight
            val manager = GridLayoutManager(requireActivity(), 4)
            recyclerView.layoutManager = manager
            // With four spans, PARTITION and SCENE items fill a whole row, and every other type
            // takes one span, so four fit per row.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (items[position].viewHolderType) {
                        ViewHolderType.PARTITION, ViewHolderType.SCENE -> 4
                        else -> 1
                    }
                }
            }
            // Without an item animator, the payload notifications rebind in place with no change
            // animation.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
        }
    }

    override fun openHostSettings(host: Host) {
        TaltatroHomeSettingsActivity.start(requireActivity(), host)
    }

    /**
     * The adapter gets a new empty list while items itself is left as it is, and the empty host
     * layout replaces the list.
     */
    override fun clearHost() {
        super.clearHost()
        mViewBinding.run {
            bindSituationText(hostMsgTv)
            adapter.items = mutableListOf()
            hostEmptyLayout.visible()
            refreshLayout.gone()
            titleTv.setText(R.string.home)
            onHostChanged(getString(R.string.main_home_host_empty))
        }
    }

    override fun onDeviceStateChanged(deviceId: String, recv: DeviceStateRecv) {
        // Every position whose Device matches the id is notified with the received state as
        // payload, so duplicates of one device all update.
        items.forEachIndexed { index, item ->
            if (item is Device && item.deviceId == deviceId) {
                adapter.notifyItemChanged(index, recv)
            }
        }
    }

    override fun onHostChanged(text: String) {
        mViewBinding.hostConnectTv.setText(text)
        onHostRefresh()
    }

    override fun refreshData(refresh: Boolean) {
        // The refresh flag is not used. Only the cloud unread count is requested, and only when a
        // host is set.
        host?.let { requestCloudState(it.id) }
    }
}

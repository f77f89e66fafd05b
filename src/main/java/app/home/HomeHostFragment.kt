/*
 * Abstract base fragment for the home screen that keeps track of the selected host and its login
 * state, and offers host actions through two bottom sheets. onViewCreated runs initViews,
 * initListeners and observeViewModels in that order, then binds HostReportService and registers a
 * device status listener; onDestroyView removes the listener from the binder and unbinds the
 * service. The flows of MainViewModel and HomeViewModel are collected under the view lifecycle
 * into shared fields (hostLoginState, host, hostList, the counters and selectedHostIndex). Those
 * fields are then read by the menu clicks, requireHostLogin and bindSituationText. Subclasses
 * supply the UI through the abstract hooks, and the protected collect helpers let them feed their
 * own flows into the same emitters.
 */
package app.home

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.device2.HostState
import app.ui.adapter.HomeHostListAdapter
import app.ui.adapter.ListDividerDecoration
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.king.zxing.util.CodeUtils
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.BottomDialogHomeHostControlBinding
import com.alnonix.lmiotappv4.databinding.BottomDialogHomeHostListBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.isAdmin
import com.alnonix.lmiotappv4.extensions.isNightMode
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.service.HostReportService
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.alnonix.lmiotappv4.ui.host.HostListActivity
import com.alnonix.lmiotappv4.ui.main.MainViewModel
import com.alnonix.lmiotappv4.ui.main.fragment.vm.HomeViewModel
import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import com.taltatro.mqtt.sdk.constant.HostAuthorizationResult
import kotlinx.coroutines.launch
import com.alnonix.lmiotappv4.data.host.HostLoginState
import ui.dialog2.attachLifecycle
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class HomeHostFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    val homeViewModel: HomeViewModel by viewModels()
    protected val mainViewModel: MainViewModel by activityViewModels()


    /**
     * The binding is inflated on first use from the activity's inflater, so it needs an attached
     * fragment. The same binding is then reused for every opening of the host menu sheet, because
     * that sheet is built only once.
     */
    private val hostControlBinding by unsafeLazy {
        BottomDialogHomeHostControlBinding.inflate(LayoutInflater.from(requireActivity()))
    }
    /**
     * This one adapter backs the host list sheet. The hostListFlow collector and
     * showHostListDialog both replace its hosts.
     */
    protected val hostListAdapter = HomeHostListAdapter()

    /**
     * Only LoginStateEmitter writes this field. requireHostLogin and bindSituationText treat any
     * value other than LOGGED_HOST as not logged in.
     */
    protected var hostLoginState: HostState = HostState.LOGGING_HOST
    var cloudLoginState: HostState = HostState.LOGGING_CLOUD
    protected var hostList: List<Host> = emptyList()

    /**
     * The JVM names keep the generated setter, which takes a Host?, from clashing with the
     * protected setHost(Host) below, since both would compile to the same JVM signature.
     */
    @get:JvmName("getCurrentHost") @set:JvmName("assignHost") var host: Host? = null
    /**
     * Despite its name, this holds the size of the host list seen by the previous HostListEmitter
     * emission, and -1 before the first one. onAuthorizationResult also reads it as that count.
     */
    protected var selectedHostIndex: Int = -1

    /**
     * It is true until HostListEmitter first sees a size change. That first change is consumed
     * without switching or clearing the host.
     */
    private var showHostMenuFlag = true
    protected var hostListVisible = true
    protected var hostSwitching = false

    /**
     * These four counters are zeroed by clearHost and switchHost. The menu message and
     * bindSituationText read them.
     */
    var hostDeviceCount = 0
    var unsetAreaDeviceCount = 0
    var unsetAreaSceneCount = 0
    var unreadMessageCount = 0

    /**
     * Both sheets are created on their first show and then reused. dismissDialogs only hides them.
     */
    private var hostMenuDialog: BottomSheetDialog? = null
    private var hostListDialog: BottomSheetDialog? = null

    // Closes the host menu and host list sheets.
    fun dismissDialogs() {
        hostMenuDialog?.dismiss()
        hostListDialog?.dismiss()
    }


    /**
     * This stays null until the service connects. onDestroyView uses a safe call, so unbinding
     * before a connection does not need the binder.
     */
    private var hostReportBinder: HostReportService.HostReportBinder? = null
    private val hostReportConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The IBinder is cast to the service's binder type, and the home listener is
            // registered right away so authorization events reach this fragment.
            hostReportBinder = service as HostReportService.HostReportBinder
            hostReportBinder!!.addHomeHostListeners(hostReportListener)
        }

        override fun onServiceDisconnected(name: ComponentName?) {

        }
    }

    private val hostReportListener: HostReportService.HostReportBinder.HomeHostListener = object :
        HostReportService.HostReportBinder.HomeHostListener {
        // The prompt appears only when the request concerns the host shown now. Its positive
        // button opens ZalreRiaActivity for the current host id, read at click time.
        override fun onApplyAuthorization(hostId: String, hostName: String) {
            if (TextUtils.equals(hostId, host?.id)) {
                MaterialDialog(requireActivity()).show {
                    lifecycleOwner(viewLifecycleOwner)

                    title(R.string.notice)
                    message(
                        text = getString(
                            R.string.main_home_host_authorize_apply,
                            hostName,
                            hostId
                        )
                    )

                    positiveButton(R.string.main_home_host_authorize_apply_deal) {
                        host?.let {
                            ZalreRiaActivity.start(requireActivity(), it.id, 0, null)
                        }
                    }
                    negativeButton(R.string.main_home_host_authorize_apply_deal_wait)
                }
            }
        }

        override fun onAuthorizationResult(hostId: String, result: HostAuthorizationResult) {
            // For agree, the list size decides the switch. With exactly one host, the fragment
            // always switches to hostId. With two or more, it switches only if hostId is the
            // current host. With zero or -1, it does not switch. The notice is shown in every
            // agree case.
            when (result) {
                HostAuthorizationResult.agree -> {
                    when (selectedHostIndex) {
                        1 -> {
                            switchHost(hostId)
                        }
                        in 2..Int.MAX_VALUE -> {
                            if (TextUtils.equals(hostId, host?.id)) {
                                switchHost(hostId)
                            }
                        }
                    }
                    MaterialDialog(requireActivity()).show {
                        lifecycleOwner(viewLifecycleOwner)

                        title(R.string.notice)
                        message(
                            text = getString(
                                R.string.main_home_host_authorize_agree,
                                hostId
                            )
                        )
                        positiveButton(R.string.ok)
                    }
                }
                // For reject, the host is deleted before the notice is shown. For delete, the
                // notice comes first. Other results are ignored.
                HostAuthorizationResult.reject -> {
                    homeViewModel.deleteHost(hostId)
                    MaterialDialog(requireActivity()).show {
                        lifecycleOwner(viewLifecycleOwner)
                        title(R.string.notice)
                        message(
                            text = getString(
                                R.string.main_home_host_authorize_reject,
                                hostId
                            )
                        )
                        positiveButton(R.string.ok)
                    }
                }
                HostAuthorizationResult.delete -> {
                    MaterialDialog(requireActivity()).show {
                        lifecycleOwner(viewLifecycleOwner)
                        title(R.string.notice)
                        message(
                            text = getString(
                                R.string.main_home_host_authorize_delete,
                                hostId
                            )
                        )
                        positiveButton(R.string.ok)
                    }
                    homeViewModel.deleteHost(hostId)
                }
                else -> {
                }
            }
        }

        // An overdue session for the current host is renewed by logging into the same host again
        // through switchHost.
        override fun onSessionOverdue(hostId: String) {
            if (TextUtils.equals(hostId, host?.id)) {
                switchHost(hostId)
            }
        }

        // The switch happens only for the current host, but the admin notice is shown whatever
        // hostId is.
        override fun onTransferAdmin(hostId: String) {
            if (TextUtils.equals(hostId, host?.id)) {
                switchHost(hostId)
            }
            MaterialDialog(requireActivity()).show {
                lifecycleOwner(viewLifecycleOwner)

                title(R.string.notice)
                message(
                    text = getString(
                        R.string.main_home_host_authorize_become_admin,
                        hostId
                    )
                )
                positiveButton(R.string.ok)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before unbinding. This mirrors the registration in
        // onServiceConnected and the bindService call in onViewCreated, so each view creation
        // binds once and each view destruction unbinds once.
        hostReportBinder?.removeHomeHostListeners(hostReportListener)
        requireActivity().unbindService(hostReportConnection)
    }

    // Host controls
    abstract fun openHostSettings(host: Host)
    abstract fun initViews()
    abstract fun initListeners()
    abstract fun refreshData(refresh: Boolean = false)
    abstract fun onHostChanged(text: String)
    open fun onHostIdChanged(hostId: String) {}
    abstract fun onDeviceStateChanged(deviceId: String, state: DeviceStateRecv)
    abstract fun onHostRefresh()

    // Observers
    open fun observeViewModels() {
        // Every collector below uses the view lifecycle and the CREATED state. Each runs while the
        // view exists and is cancelled when the view lifecycle is destroyed.
        val lifecycle = viewLifecycleOwner.lifecycle
        mainViewModel.apply {
            lifecycle.coroutineScope.launch {
                // These collectors follow the view lifecycle, not the fragment lifecycle. They run
                // from CREATED and stop when the view is destroyed.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    connectionStateFlow.collect {
                        // Any connection state change reloads data through refreshData with its
                        // default refresh = false.
                        refreshData()
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    cloudLoginStateFlow.collect { state ->
                        cloudLoginState = state
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostLoginStateFlow.collect {
                        // The emitter is called directly for each value, so hostLoginState and the
                        // status text are updated before onHostIdChanged is told the id of the
                        // current host, if there is one.
                        LoginStateEmitter().emit(it)
                        host?.let { onHostIdChanged(it.id) }
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // The selected host drives setHost or clearHost, and then a rebind of the host
                    // menu.
                    mainHostFlow.collect(HostSelectionEmitter())
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    refreshEventsFlow.collect {
                        refreshData()
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // The list and the adapter are updated before HostListEmitter compares the new
                    // size with selectedHostIndex. An empty list also closes the list sheet and
                    // clears the host.
                    hostListFlow.collect { hosts ->
                        hostList = hosts
                        hostListAdapter.hosts = hosts
                        HostListEmitter().emit(hosts)
                        if (hosts.isEmpty()) {
                            hostListDialog?.dismiss()
                            clearHost()
                        }
                    }
                }
            }
        }
        homeViewModel.apply {
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    deviceCountHostIdFlow.collect {
                        // Each value from deviceCountHostIdFlow only triggers onHostRefresh, and
                        // only while the fragment is added.
                        ViewRefreshEmitter().emit(Unit)
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                // The view lifecycle, CREATED, hostIpFlow and this fragment are passed to
                // hostIpRepeatJob, which runs the collection of host IP results.
                hostIpRepeatJob(lifecycle, Lifecycle.State.CREATED, hostIpFlow, this@HomeHostFragment)
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostRegisterFlow.collect {
                        // Each host registration event asks the subclass to refresh through
                        // onHostRefresh.
                        onHostRefresh()
                    }
                }
            }
        }
    }

    /**
     * This resets the view model's host id and the counters but leaves hostLoginState alone. The
     * login text therefore changes only when the login state flow emits.
     */
    protected open fun clearHost() {
        homeViewModel.setHostId(null)
        host = null
        hostDeviceCount = 0
        unsetAreaDeviceCount = 0
        unsetAreaSceneCount = 0
        unreadMessageCount = 0
    }

    /**
     * This only asks MainViewModel to log into hostId and zeroes the counters, so the next counts
     * start fresh. The host field is not changed here.
     */
    open fun switchHost(hostId: String) {
        mainViewModel.loginHost(hostId)
        hostDeviceCount = 0
        unsetAreaDeviceCount = 0
        unsetAreaSceneCount = 0
        unreadMessageCount = 0
    }

    /**
     * The fragment's host and HomeViewModel's host id are set together so they stay in agreement.
     */
    protected open fun setHost(host: Host) {
        this.host = host
        homeViewModel.setHostId(host.id)
    }

    /**
     * This runs on every host selection and when the menu sheet is first built. The detail handler
     * is rebound each time so it captures the current host. The other handlers read host when
     * clicked.
     */
    private fun bindHostMenu() {
        host?.let { boundHost ->
            hostControlBinding.hostNameTv.text = boundHost.name
            hostControlBinding.hostMsgTv.text =
                getString(R.string.main_home_bottom_title_msg, boundHost.id, hostDeviceCount)
            hostControlBinding.hostDetailBtn.clickWithTrigger {
                if (requireHostLogin()) {
                    requireActivity().apply {
                        startActivity(HostDetailActivity.createIntent(this, boundHost))
                    }
                }
                hostMenuDialog?.dismiss()
            }
        }
        // With no host, the title shows the empty host text, the message is cleared, and the
        // detail button gets a handler that does nothing, which replaces the earlier one that held
        // a stale host.
        if (host == null) {
            hostControlBinding.hostNameTv.setText(R.string.main_home_host_empty)
            hostControlBinding.hostMsgTv.text = ""
            hostControlBinding.hostDetailBtn.clickWithTrigger { }
        }
        hostControlBinding.apply {
            // Switching all devices on or off needs a logged-in host. The call passes 2000 to
            // clickWithTrigger, unlike the other buttons, and the sheet is dismissed even when the
            // action is refused.
            controlOnTv.clickWithTrigger(2000) {
                if (requireHostLogin()) {
                    host?.let {
                        homeViewModel.controlAllDevices(
                            hostId = it.id,
                            on = true
                        )
                    }
                }
                hostMenuDialog?.dismiss()
            }
            controlOffTv.clickWithTrigger(2000) {
                if (requireHostLogin()) {
                    host?.let {
                        homeViewModel.controlAllDevices(
                            hostId = it.id,
                            on = false
                        )
                    }
                }
                hostMenuDialog?.dismiss()
            }
            updateTv.clickWithTrigger {
                mainViewModel.startInitialization(true)
                hostMenuDialog?.dismiss()
            }
            moreSettingsTv.clickWithTrigger {
                host?.let(::openHostSettings)
                hostMenuDialog?.dismiss()
            }
            renameTv.clickWithTrigger {
                host?.let(::openHostSettings)
                hostMenuDialog?.dismiss()
            }
            shareTv.clickWithTrigger {
                host?.let {
                    val image = ImageView(requireActivity())
                    // The QR code encodes "#Host#" followed by the host id. For id "A1" that is
                    // "#Host#A1", drawn at the size given by 220.dp.
                    val code = CodeUtils.createQRCode("#Host#${host?.id}", 220.dp.toInt())
                    image.setImageBitmap(code)
                    MaterialDialog(requireActivity()).show {
                        lifecycleOwner(viewLifecycleOwner)
                        title(R.string.home_user_share_title)
                        customView(view = image)
                        negativeButton(R.string.cancel)
                    }
                }
                hostMenuDialog?.dismiss()
            }
            userListTv.clickWithTrigger {
                if (requireHostLogin()) {
                    host?.let {
                        // Only an admin of the host can open the user list. Anyone else gets a
                        // permission toast.
                        if (it.isAdmin()) {
                            ZalreRiaActivity.start(requireActivity(), host!!.id, 0, null)
                        } else {
                            toast(R.string.host_detail_permission)
                        }
                    }
                }
                hostMenuDialog?.dismiss()
            }
            webUrlTv.clickWithTrigger {
                if (requireHostLogin()) {
                    host?.let {
                        val hostId = it.id
                        val hostIp = host?.hostIp
                        if (hostIp.isNullOrEmpty() || hostIp.contains("0.0.0.0", false)) {
                            homeViewModel.getHostIp(hostId)
                        } else {
                            showWebUrlDialog(hostIp)
                        }

                    }
                }
                hostMenuDialog?.dismiss()
            }
        }
    }

    internal fun showWebUrlDialog(url: String) {
        MaterialDialog(requireActivity()).show {
            lifecycleOwner(viewLifecycleOwner)
            title(R.string.main_home_bottom_title_web)
            message(text = url)
            positiveButton(R.string.main_home_web_to_browser) {
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://$url")))
            }
            negativeButton(R.string.cancel)
        }
    }

    /**
     * This returns true only when hostLoginState is LOGGED_HOST. Otherwise it returns false and,
     * unless msg is false, shows a toast.
     */
    fun requireHostLogin(msg: Boolean = true): Boolean {
        return if (hostLoginState != HostState.LOGGED_HOST) {
            if (msg) {
                toast(R.string.main_home_host_not_login)
            }
            false
        } else {
            true
        }
    }

    /**
     * On later calls only the message line is refreshed, so the device count is current. The click
     * handlers already follow the host through bindHostMenu.
     */
    protected fun showHostMenu() {
        hostMenuDialog?.also {
            host?.also {
                hostControlBinding.hostMsgTv.text =
                    getString(R.string.main_home_bottom_title_msg, it.id, hostDeviceCount)
            }
            it.show()
        } ?: kotlin.run {
            hostMenuDialog = BottomSheetDialog(requireActivity())
            bindHostMenu()
            hostMenuDialog?.setContentView(hostControlBinding.root)
            // The light navigation bar flag is set only in day mode on API 26 and above, and it is
            // set on the sheet's own window.
            if (!requireActivity().isNightMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                hostMenuDialog?.window?.decorView?.apply {
                    @Suppress("DEPRECATION")
                    systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
            hostMenuDialog?.show()
        }
    }

    /**
     * When the host is not logged in, this returns without touching the TextView, so whatever it
     * showed stays.
     */
    open fun bindSituationText(textView: TextView) {
        if (hostLoginState != HostState.LOGGED_HOST) {
            return
        }
        // Only counts above zero add their text, in the order device, scene, message. For example,
        // devices = 3, scenes = 0 and unread = 2 join the device text and the message text. If all
        // three are zero, the text is set to empty.
        val sb = ""
            .plus(
                if (unsetAreaDeviceCount > 0) {
                    getString(
                        R.string.main_home_host_situation_unset_area_device_count,
                        unsetAreaDeviceCount.toString()
                    )
                } else {
                    ""
                }
            )
            .plus(
                if (unsetAreaSceneCount > 0) {
                    getString(
                        R.string.main_home_host_situation_unset_area_scene_count,
                        unsetAreaSceneCount.toString()
                    )
                } else {
                    ""
                }
            )
            .plus(
                if (unreadMessageCount > 0) {
                    getString(
                        R.string.main_home_host_situation_unread_message_count,
                        unreadMessageCount.toString()
                    )
                } else {
                    ""
                }
            )
        textView.text = sb
    }

    /**
     * The first call builds the sheet, its list and the manage button that opens HostListActivity.
     * Later calls only show it again.
     */
    protected fun showHostListDialog() {
        if (hostListDialog != null) {
            hostListDialog?.show()
        } else {
            hostListDialog = BottomSheetDialog(requireActivity())
            if (!requireActivity().isNightMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                hostListDialog?.window?.decorView?.apply {
                    @Suppress("DEPRECATION")
                    systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
            val hostDialogBinding = BottomDialogHomeHostListBinding
                .inflate(requireActivity().layoutInflater)
                .apply {
                    recyclerView.setAdapter(hostListAdapter)
                    recyclerView.setLayoutManager(LinearLayoutManager(requireActivity()))
                    recyclerView.addItemDecoration(
                        ListDividerDecoration(
                            context = requireActivity()
                        )
                    )
                    hostManageTextView.clickWithTrigger {
                        val context: Context = requireActivity()
                        context.startActivity(Intent(context, HostListActivity::class.java))
                        hostListDialog?.dismiss()
                    }
                }
            hostListDialog?.setContentView(hostDialogBinding.root)
            hostListDialog?.show()
        }
        // The hosts and the item click listener are reapplied on every call, so a click uses the
        // hostList in effect at that time. It switches to the host at that position and closes the
        // sheet.
        if (hostList.isNotEmpty()) {
            hostListAdapter.apply {
                this.hosts = hostList
                itemClickListener = { _: View, position: Int ->
                    val host = hostList[position]
                    switchHost(host.id)
                    hostListDialog?.dismiss()
                }
                // This notifies changes only for positions 0 to size - 1 of the current list.
                notifyItemRangeChanged(0, hostList.size)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order here matters: the views and listeners are set up before the collectors start,
        // and the collectors can call back into the subclass hooks.
        initViews()
        initListeners()
        observeViewModels()
        requireActivity().bindService(
            Intent(requireActivity(), HostReportService::class.java),
            hostReportConnection,
            Context.BIND_AUTO_CREATE
        )
        // Device state updates are passed straight to onDeviceStateChanged. The listener is
        // registered with the view lifecycle owner and the ON_DESTROY event.
        DeviceStatusManager.addListener(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY) { id, result ->
            onDeviceStateChanged(id, result)
        }
    }

    /**
     * Subclasses use these four helpers to run their own flows through the same emitters. Each
     * call suspends until the given lifecycle is destroyed, because repeatOnLifecycle does not
     * return before then.
     */
    protected suspend fun collectLoginState(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        flow: Flow<HostLoginState>
    ) {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(LoginStateEmitter())
        }
    }

    protected suspend fun collectHostSelection(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        flow: Flow<Host?>
    ) {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(HostSelectionEmitter())
        }
    }

    protected suspend fun collectViewRefresh(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        flow: Flow<Unit>
    ) {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(ViewRefreshEmitter())
        }
    }

    protected suspend fun collectHostList(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        flow: Flow<List<Host>>
    ) {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(HostListEmitter())
        }
    }

    /**
     * Maps a HostLoginState to status text through onHostChanged. The state is stored first, so
     * requireHostLogin already sees it while the hooks run.
     */
    inner class LoginStateEmitter : FlowCollector<HostLoginState> {

        override suspend fun emit(stat: HostLoginState) = run {
            hostLoginState = stat.state
            val hostCode = stat.hostId
            // LOGGED_HOST and any other state not listed fall through to the empty else branch, so
            // they produce no status text.
            when (hostLoginState) {
                HostState.LOGGING_HOST -> {
                    onHostChanged(getString(R.string.main_home_host_login_state_logging, hostCode))
                }
                HostState.FAILED_HOST -> {
                    onHostChanged(
                        getString(
                            R.string.main_home_host_login_state_login_failure,
                            hostCode
                        )
                    )
                }
                HostState.EMPTY_HOST -> {
                    onHostChanged(getString(R.string.main_home_host_empty))
                }
                HostState.WAIT_AUTHORIZE_HOST -> {
                    onHostChanged(
                        getString(
                            R.string.main_home_host_login_state_wait_authorize,
                            stat.hostId
                        )
                    )
                }
                HostState.MARK_ERROR_HOST -> {
                    onHostChanged(getString(R.string.main_home_host_login_state_mark_error))
                }
                HostState.PERMISSION_LOSE -> {
                    // Without a host id, the lost permission dialog is skipped, because the return
                    // leaves run before any dialog is built.
                    val lostHostCode = hostCode ?: return@run
                    val dialog = InputDialog(requireActivity(), AlarmDialogCallback)
                    // The dialog is tied to the view lifecycle owner when a view exists, and to
                    // the fragment otherwise.
                    dialog.attachLifecycle(viewLifecycleOwnerLiveData.value ?: this@HomeHostFragment)
                    dialog.title(R.string.notice)
                    dialog.message(text = getString(R.string.main_home_host_login_state_remove_by_admin,
                        lostHostCode))
                    dialog.positiveButton(R.string.main_home_host_login_state_remove_by_admin_re_register,
                        click = ConfirmHostRemovalAction(this@HomeHostFragment, lostHostCode))
                    dialog.negativeButton(R.string.main_home_host_login_state_remove_by_admin_remove,
                        click = HostRemovalAction(this@HomeHostFragment, lostHostCode))
                    // The dialog cannot be cancelled, so the user must choose either
                    // ConfirmHostRemovalAction or HostRemovalAction, and both receive the lost
                    // host id.
                    dialog.cancelable(false)
                    dialog.show()

                }
                else -> {

                }
            }

        }

    }

    /**
     * A non-null host is set and null clears it. In both cases the menu is rebound so its title,
     * message and detail action match.
     */
    inner class HostSelectionEmitter : FlowCollector<Host?> {

        override suspend fun emit(entity: Host?): Unit = run {
            if (entity != null) setHost(entity)
            if (entity == null) clearHost()
            bindHostMenu()

        }

    }

    /**
     * The isAdded check stops onHostRefresh from running once the fragment is no longer attached.
     */
    private inner class ViewRefreshEmitter : FlowCollector<Unit> {

        override suspend fun emit(value: Unit): Unit = run {
            if (isAdded) onHostRefresh()
        }

    }

    /**
     * Compares the new list size with the previous size kept in selectedHostIndex, acts only when
     * the two differ, and always stores the new size at the end.
     */
    inner class HostListEmitter : FlowCollector<List<Host>> {

        override suspend fun emit(entity: List<Host>) {
            hostList = entity
            val host1Size = entity.size
            val host2Index = selectedHostIndex

            if (host2Index != host1Size) {
                // The first size change, including the one from -1 at startup, only clears the
                // flag.
                if (showHostMenuFlag) {
                    showHostMenuFlag = false
                } else if (host2Index == 0 && host1Size == 1) {
                    switchHost(entity[0].id)
                } else if (host2Index > 0 && host1Size != 0 && host1Size < host2Index) {
                    val currentHostId = host?.id
                    val hostIds = entity.map { it.id }
                    val find = hostIds.find { it.equals(currentHostId, false) }
                    if (find.isNullOrEmpty()) switchHost(entity[0].id)
                } else if (host2Index > 0 && host1Size == 0) {
                    mainViewModel.setMainHost(null)
                    clearHost()
                }
            }
            selectedHostIndex = host1Size
        }

    }
}

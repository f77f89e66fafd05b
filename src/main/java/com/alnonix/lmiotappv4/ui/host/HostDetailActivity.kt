package com.alnonix.lmiotappv4.ui.host

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.activity.viewModels
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityHostDetailBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.sevenClicks
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel
import com.alnonix.lmiotappv4.ui.host.vm.SlaveHostViewModel
import com.taltatro.mqtt.sdk.bean.host.HostType
import app.ui.Result
import app.ui.errorMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 网关详情
 */
@AndroidEntryPoint
class HostDetailActivity : LRActivity() {
    private val mViewBinding by ActivityViewBinding(ActivityHostDetailBinding::class.java, this)

    private val hostDetailViewModel by viewModels<HostDetailViewModel>()
    private val slaveHostViewModel by viewModels<SlaveHostViewModel>()

    lateinit var mHost: Host

    private var dataLoaded = false

    /**
     * Stays empty until the type list arrives, so the manufacturer picker has no items before
     * that.
     */
    private var hostTypes: List<HostType.Recv.HostTypeListItem> = emptyList()

    /**
     * These stay empty until their results arrive and are read by the click handlers in initView.
     */
    var hostVersion: String = ""

    var hostTime: String = ""

    var hostSecurity: String = ""

    var hostSub: String = ""

    /**
     * The version is queried again only when the update screen returns RESULT_OK.
     */
    private val hostVersionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                hostDetailViewModel.getHostVersion(mHost.id)
            }
        }

    /**
     * Unlike hostVersionLauncher, this refreshes the details whatever result code the launched
     * screen returns.
     */
    private val hostDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            hostDetailViewModel.getHostDetail(mHost.id)
        }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // mHost is lateinit, and initView and every handler below read it, so this must run before
        // any of them. The cast throws if the "host" extra is missing; getIntent always puts it
        // under that key.
        mHost = intent.getParcelableExtra<Host>("host") as Host
        hostDetailViewModel.run {
            lifecycleScope.launch {
                // CREATED keeps this collector running while the activity is stopped, so results
                // that arrive in the background still update the views. It is cancelled only on
                // destroy.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostDetailResults.collect {
                        when (it) {
                            is Result.Failure -> toast(it.errorMessage())
                            is Result.Success -> {
                                val data = it.value
                                val config = data.config
                                if (!config.isNullOrEmpty()) {
                                    // Only the first config entry is used. If the list is null or
                                    // empty, or that entry is null, none of the views below
                                    // change.
                                    val configInstance = config[0]
                                    if (configInstance != null) {
                                        mViewBinding.run {
                                            channelTv.text = "Zigbee Channel: ${
                                                configInstance.zigbeeChannel
                                                    ?: ""
                                            }\nZigbee Mac: ${configInstance.zigbeeMac ?: ""}"
                                            ipLocationTv.text = configInstance.ipAddr
                                            macLocationTv.text = configInstance.mac
                                        }
                                        hostSub = configInstance.hostSub
                                        // hostSub also decides what slaveHostSettingsTv does when
                                        // tapped. Only "slave" gets the resource label, and only
                                        // "group" changes the group label.
                                        when (hostSub) {
                                            "none" -> {
                                                mViewBinding.run {
                                                    slaveHostSettingsTv.text =
                                                        "主从网关设置"
                                                    groupHostSettingsTv.text = "组网关设置"
                                                }
                                            }

                                            "master" -> {
                                                mViewBinding.run {
                                                    slaveHostSettingsTv.text =
                                                        "主从网关设置"
                                                    groupHostSettingsTv.text = "组网关设置"
                                                }
                                            }

                                            "group" -> {
                                                mViewBinding.run {
                                                    slaveHostSettingsTv.text =
                                                        "主从网关设置"
                                                    groupHostSettingsTv.text =
                                                        "当前为组网关"
                                                }
                                            }

                                            "slave" -> {
                                                mViewBinding.run {
                                                    slaveHostSettingsTv.setText(
                                                        R.string.host_detail_slave_host_settings_reduction
                                                    )
                                                    groupHostSettingsTv.text = "组网关设置"
                                                }
                                            }

                                            else -> {
                                                mViewBinding.run {
                                                    slaveHostSettingsTv.text =
                                                        "主从网关设置"
                                                    groupHostSettingsTv.text = "组网关设置"
                                                }
                                            }
                                        }
                                        // This runs for every hostSub value. The slave button is
                                        // shown and the group entry and its divider are hidden
                                        // after each successful detail load.
                                        mViewBinding.run {
                                            slaveHostSettingsTv.visible()
                                            groupHostSettingsTv.gone()
                                            groupHostSettingsLine.gone()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostVersionResults.collect {
                        val loadingDialog = alert {}
                        when (it) {
                            is Result.Loading -> loadingDialog.show().also {
                                mHost.run {
                                    mViewBinding.upgradeStatusTv.text = ""
                                    mViewBinding.upgradeStatusTv.gone()
                                    mViewBinding.versionTv.text = ""
                                }
                            }
                            is Result.Failure -> {
                                if (loadingDialog.isShowing) loadingDialog.dismiss()
                            }
                            is Result.Success -> {
                                if (loadingDialog.isShowing) loadingDialog.dismiss()
                                mHost.run {
                                    // A null result leaves hostVersion and the label as they were.
                                    it.value.result?.run {
                                        hostVersion = version
                                        mViewBinding.versionTv.text = "Ver: $version"
                                    }
                                }
                            }
                        }
                    }
                }
            }

            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostTimeResults.collect {
                        val loadingDialog = alert {}
                        when (it) {
                            is Result.Loading -> loadingDialog.show().also {
                                mHost.run {
                                    mViewBinding.systemTimeLayout.click {
                                        loadingDialog.show()
                                    }
                                }
                            }

                            is Result.Failure -> {
                                if (loadingDialog.isShowing) loadingDialog.dismiss()
                            }

                            is Result.Success -> {
                                if (loadingDialog.isShowing) loadingDialog.dismiss()
                                mHost.run {
                                    mViewBinding.systemTimeTv.text = it.value.result ?: ""
                                }
                            }
                        }
                    }
                }
            }

            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostTypeResults.collect {
                        when (it) {
                            is Result.Failure -> toast(it.errorMessage())

                            is Result.Success -> {
                                // The list is kept for the manufacturer picker. The label changes
                                // only when some type's deviceId equals the host's productId.
                                hostTypes = it.value.data.toList()
                                hostTypes.find { type -> type.deviceId == mHost.productId }?.run {
                                    mViewBinding.manufacturerInfoTv.text =
                                        class_ ?: ""
                                }
                            }
                        }
                    }
                }
            }

            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostSecurityResults.collect {
                        when (it) {
                            is Result.Failure -> toast(it.errorMessage())

                            is Result.Success -> {
                                // hostSecurity drives the security menu. Any value other than
                                // "normal" is treated as the armed state.
                                hostSecurity = it.value.result!!.security ?: ""
                                // "normal" shows the disarmed state, and the switch label offers
                                // the opposite action.
                                if (it.value.result?.security == "normal") {
                                    mViewBinding.run {
                                        securityTv.text = "撤防状态"
                                        securitySwitchTv.text = "开启"
                                    }
                                } else {
                                    mViewBinding.run {
                                        securityTv.text = "布防状态"
                                        securitySwitchTv.text = "关闭"
                                    }
                                }
                            }
                        }
                    }
                }
            }

            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostStatusResults.collect {
                        // Only status 1 counts as online; every other value shows as offline in
                        // red.
                        val online = it == 1
                        mViewBinding.hostStatusTv.text = if (online) "在线" else "离线"
                        mViewBinding.hostStatusTv.setTextColor(
                            if (online) getColor(R.color.color_check) else getColor(R.color.red)
                        )
                    }
                }
            }

            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    hostNameResults.collect {
                        when (it) {
                            is Result.Failure -> toast(it.errorMessage())

                            is Result.Success -> {
                                mHost.run {
                                    mViewBinding.hostNameTv.text =
                                        it.value
                                }

                                // Lets the caller know the host name changed, even though this
                                // screen stays open.
                                setResult(Activity.RESULT_OK)

                            }
                        }
                    }
                }
            }

            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    rebootHostResults.collect {
                        when (it) {
                            is Result.Failure -> toast(it.errorMessage())
                            is Result.Success -> toast("重启请求发送成功")
                        }
                    }
                }
            }

            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    resetHostResults.collect {
                        when (it) {
                            is Result.Failure -> toast(it.errorMessage())
                            is Result.Success -> toast("删除请求发送成功")
                        }
                    }
                }
            }

            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    updateHostResults.collect {
                        when (it) {
                            is Result.Failure -> toast(it.errorMessage())
                            is Result.Success -> toast("升级请求发送成功")
                        }
                    }
                }
            }

            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    removeStatusResults.collect {
                        when (it) {
                            is Result.Failure -> toast(it.errorMessage())

                            is Result.Success -> {
                                // Removal confirmed: the caller gets RESULT_OK and this screen
                                // closes.
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }
                }
            }

            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    upgradeHostResults.collect {
                        when (it) {
                            is Result.Failure -> toast(it.errorMessage())

                            is Result.Success -> {
                                // After a successful upgrade request, the version is read again so
                                // the label matches the host.
                                getHostVersion(mHost.id)
                            }
                        }
                    }
                }
            }
        }

        // This is the first detail request, made after the collectors above have been launched.
        hostDetailViewModel.getHostDetail(mHost.id)

        slaveHostViewModel.run {
            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    removeResults.collect {
                        when (it) {
                            is Result.Failure -> toast(it.errorMessage())

                            is Result.Success -> {
                                toast("解除成功")
                                // The refresh after unbinding runs only when dataLoaded is true.
                                if (dataLoaded) hostDetailViewModel.getHostDetail(mHost.id)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        mViewBinding.run {
            setSupportActionBar(toolbar)
            enableHomeAsUp()

            setFullScreenTopPadding(appbarLayout)
            setFullScreenBottomMargin(root)

            // This reads mHost, which is set in initData.
            hostIdTv.text = mHost.id
            hostNameTv.text = mHost.name

            hostNameTv.clickWithTrigger {
                InputDialog(
                    "Host Name",
                    mHost.name
                ) {
                    mHost.run {
                        // it is the text entered in the dialog. The label is updated only when
                        // hostNameResults reports success.
                        hostDetailViewModel.updateHostName(id, it)
                    }
                }.show(supportFragmentManager)
            }

            historyTv.clickWithTrigger {
                hostDetailLauncher.launch(MessageHistoryActivity.getIntent(this@HostDetailActivity, mHost.id))
            }

            devicesLayout.clickWithTrigger {
                hostDetailLauncher.launch(DevicesActivity.getIntent(this@HostDetailActivity, mHost.id))
            }

            rssiTv.clickWithTrigger {
                alert("查询信号中...").run {
                    show()
                    uiContext.launch {
                        // The returned text is toasted and then the progress dialog is closed.
                        mHost.mac.rssiConfig().apply {
                            toast(this)
                            dismiss()
                        }
                    }
                }
            }

            firmwareVersionLayout.clickWithTrigger {
                alert {
                    // The custom container's parent may use either layout-params type, so both are
                    // checked and whichever matches gets the 16dp side margins.
                    onViewCreated { root ->
                        root.findViewById<FrameLayout>(android.R.id.custom).run {
                            (layoutParams as? LinearLayout.LayoutParams)?.run {
                                leftMargin = dp2px(16)
                                rightMargin = dp2px(16)
                            }
                            (layoutParams as? FrameLayout.LayoutParams)?.run {
                                leftMargin = dp2px(16)
                                rightMargin = dp2px(16)
                            }
                            addView(
                                TextView(context).apply {
                                    text = "发送升级指令"
                                    setTextColor(context.getColor(R.color.white))
                                    background = context.getDrawable(R.drawable.bg_blue_60_button_n)
                                    elevation = 0f
                                    stateListAnimator = null
                                    setTypeface(typeface, Typeface.BOLD)
                                    setOnClickListener {
                                        confirmUpdateVersion()
                                    }
                                },
                                FrameLayout.LayoutParams(dp2px(160), dp2px(50)).apply {
                                    topMargin = dp2px(6)
                                    gravity = Gravity.CENTER
                                }
                            )
                            addView(
                                TextView(context).apply {
                                    text = "发布升级版本"
                                    setTextColor(context.getColor(R.color.white))
                                    background = context.getDrawable(R.drawable.bg_blue_60_button_n)
                                    elevation = 0f
                                    stateListAnimator = null
                                    setTypeface(typeface, Typeface.BOLD)
                                    setOnClickListener {
                                        hostVersionLauncher.launch(
                                            HostVersionUpdateActivity.getIntent(
                                                context,
                                                mHost.id
                                            )
                                        )
                                        // The dialog is closed once the update screen has been
                                        // launched. Any refresh happens through
                                        // hostVersionLauncher's result.
                                        dismiss()
                                    }
                                },
                                FrameLayout.LayoutParams(dp2px(160), dp2px(50)).apply {
                                    topMargin = dp2px(6)
                                    bottomMargin = dp2px(6)
                                    gravity = Gravity.CENTER
                                }
                            )
                        }
                    }
                    show()
                }
            }

            systemTimeLayout.clickWithTrigger {
                hostDetailViewModel.updateHostSystemTime(mHost.id)
            }

            // This hidden action fires only after seven taps.
            communicationLayout.sevenClicks {
                hostDetailViewModel.readAttrTimeout(mHost.id)
            }

            securityLayout.clickWithTrigger {
                Dialog<Unit, Unit> {
                    // The command sent depends only on the item's position, not its label. Index 1
                    // sends 0x00 in both lists, and indices 3 to 5 can only be reached from the
                    // longer list shown when hostSecurity is not "normal".
                    val armingText = if (hostSecurity == "normal") "关闭" else "开启"
                    items = if (hostSecurity == "normal") {
                        listOf("$armingText", "禁用7619", "启用7619")
                    } else {
                        listOf("$armingText", "删除7619", "重置7619", "重启7619", "获取状态")
                    }
                    onItemClick { dialog: DialogD, _, index ->
                        when (index) {
                            0 -> hostDetailViewModel.updateHostSecurity(mHost)
                            1 -> hostDetailViewModel.updateMiLight(mHost.id, 0x00)
                            2 -> hostDetailViewModel.updateMiLight(mHost.id, 0x01)
                            3 -> hostDetailViewModel.updateMiLight(mHost.id, 0x02)
                            4 -> hostDetailViewModel.updateMiLight(mHost.id, 0x03)
                            5 -> hostDetailViewModel.updateMiLight(mHost.id, 0x04)
                        }
                    }
                }.show(supportFragmentManager)
            }

            slaveHostSettingsTv.clickWithTrigger {
                // Only "master", "none" and "slave" trigger an action. "group", any other value,
                // and the empty default before details arrive do nothing.
                if (hostSub == "master") {
                    slaveHostViewModel.slaveHostList(mHost)
                } else if (hostSub == "none") {
                    hostDetailViewModel.updateHostSubType(mHost.id, mHost)
                } else if (hostSub == "slave") {
                    hostDetailViewModel.updateHostSubPairStop(mHost.id)
                }
            }

            groupHostSettingsTv.clickWithTrigger {
                hostDetailViewModel.updateHostMode(mHost)
            }

            // Seven taps open a picker built from hostTypes. Before the type list loads, the
            // picker is empty.
            manufacturerInfoTv.sevenClicks {
                Dialog<HostType.Recv.HostTypeListItem, Unit> {
                    title = "制造商信息"
                    items = hostTypes
                    onItemClick { dialog: DialogD, item, index ->
                        hostDetailViewModel.updateHostType(mHost.id, item)
                    }
                }.show(supportFragmentManager)
            }

            rebootBtn.clickWithTrigger {
                Dialog<Unit, Unit> {
                    title = "温馨提示"
                    message = "您确定需要重启网关吗？"
                    confirm = "重启"
                    cancel = "取消"
                    confirmTextColor = ContextCompat.getColor(this@HostDetailActivity, R.color.black)
                    onConfirm {
                        // The reboot call is made directly here, not through a view-model method.
                        uiContext.launch { mHost.mac.rebootHost() }
                    }
                }.show(supportFragmentManager)
            }

            removeBtn.clickWithTrigger {
                Dialog<Unit, Unit> {
                    title = "温馨提示"
                    message = "您确定要删除网关吗？"
                    confirm = "删除"
                    cancel = "取消"
                    confirmTextColor = ContextCompat.getColor(this@HostDetailActivity, R.color.black)
                    onConfirm {
                        // The OK result and finish() happen right away, without waiting for the
                        // delete call to return.
                        hostDetailViewModel.viewModelScope.launch { mHost.id.deleteHost() }
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }.show(supportFragmentManager)
            }
        }
    }

    private fun confirmUpdateVersion() {
        Dialog<Boolean, Unit> {
            title = "发送升级指令"
            items = listOf("彩灯", "网关", "彩灯 + 网关")
            // All three choices lead to the same confirmation. The chosen item is not passed on,
            // so every choice ends in the same updateHost call.
            onItemClick { dialog: DialogD, _, _ -> confirmUpdate() }
        }.show(supportFragmentManager)
    }

    private fun confirmUpdate() {
        Dialog<Unit, Unit> {
            title = "温馨提示"
            message = "您确认要升级网关吗？"
            confirm = "确定"
            cancel = "取消"
            confirmTextColor = ContextCompat.getColor(this@HostDetailActivity, R.color.text_blue)
            onConfirm {
                hostDetailViewModel.updateHost(mHost.id)
            }
        }.show(supportFragmentManager)
    }

    companion object {
        /**
         * The extra key must stay "host" to match the read in initData.
         */
        fun getIntent(context: Context, host: Host) =
            Intent(context, HostDetailActivity::class.java)
                .putExtra("host", host)
    }
}

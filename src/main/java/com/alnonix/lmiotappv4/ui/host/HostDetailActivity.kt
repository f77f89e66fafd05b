package com.alnonix.lmiotappv4.ui.host

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.viewModels
import com.alnonix.lmiotappv4.databinding.ActivityHostDetailBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.sevenClicks
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel
import com.alnonix.lmiotappv4.ui.host.vm.SlaveHostViewModel
import com.taltatro.mqtt.sdk.bean.host.HostType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.host.actions.ArmingDialogClick
import app.host.actions.HostDeviceListClick
import app.host.actions.HostMessageHistoryClick
import app.host.actions.HostModeClick
import app.host.actions.HostRebootClick
import app.host.actions.HostRemoveClick
import app.host.actions.HostRenameClick
import app.host.actions.HostRssiCheckClick
import app.host.actions.HostTypeSelectClick
import app.host.actions.HostUpdateClick
import app.host.actions.ReadAttrTimeoutClick
import app.host.actions.SlaveModeClick
import app.host.actions.SystemTimeUpdateClick

/**
 * 网关详情
 */
@AndroidEntryPoint
class HostDetailActivity : Hilt_HostDetailActivity() {
    val mViewBinding by ActivityViewBinding(ActivityHostDetailBinding::class.java, this)

    val hostDetailViewModel by viewModels<HostDetailViewModel>()
    val slaveHostViewModel = viewModels<SlaveHostViewModel>()

    lateinit var mHost: Host

    /**
     * The host's armed state, as the last security result gave it.
     */
    var dataLoaded = false

    /**
     * Stays empty until the type list arrives, so the manufacturer picker has no items before
     * that.
     */
    var hostTypes: List<HostType.Recv.HostTypeListItem> = emptyList()

    /**
     * These stay empty until their results arrive and are read by the click handlers in initView:
     * hostSecurity holds the current firmware version, hostTime the newest one and hostVersion its
     * notes (VersionInfoResultCollector).
     */
    var hostVersion: String = ""

    var hostTime: String = ""

    var hostSecurity: String = ""

    var hostSub: String = ""

    /**
     * The version is queried again only when the update screen returns RESULT_OK.
     */
    val hostVersionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                hostDetailViewModel.getHostVersion(mHost.id)
            }
        }

    /**
     * Unlike hostVersionLauncher, this refreshes the details whatever result code the launched
     * screen returns.
     */
    val hostDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            hostDetailViewModel.getHostDetail(mHost.id)
        }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        hostDetailViewModel.run {
            // Each result stream is collected from CREATED until destroy, so results that arrive
            // while the activity is stopped still update the views.
            lifecycleScope.launch { lifecycleCollectJob(lifecycle, Lifecycle.State.CREATED, hostDetailResults) }
            lifecycleScope.launch { versionInfoLifecycleJob(lifecycle, Lifecycle.State.CREATED, hostVersionResults) }
            lifecycleScope.launch { SystemTimeLifecycleJob(lifecycle, Lifecycle.State.CREATED, hostTimeResults, this@HostDetailActivity) }
            lifecycleScope.launch { ManufacturerInfoLifecycleJob(lifecycle, Lifecycle.State.CREATED, hostTypeResults, this@HostDetailActivity) }
            lifecycleScope.launch { SecurityStateLifecycleJob(lifecycle, Lifecycle.State.CREATED, hostSecurityResults, this@HostDetailActivity) }
            lifecycleScope.launch { LifecycleStateCollector(lifecycle, Lifecycle.State.CREATED, hostStatusResults, this@HostDetailActivity) }
            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    HostNameCollectJob(hostNameResults, this@HostDetailActivity)
                }
            }
            lifecycleScope.launch { removeHostLifecycleJob(lifecycle, Lifecycle.State.CREATED, removeStatusResults) }
            // reboot and arm/disarm only report; time and sub-mode changes reload the details.
            lifecycleScope.launch { lifecycle.ResultToastLifecycle(Lifecycle.State.CREATED, updateHostResults, this@HostDetailActivity) }
            lifecycleScope.launch { lifecycle.ResultToastLifecycleB(Lifecycle.State.CREATED, removeHostResults, this@HostDetailActivity) }
            lifecycleScope.launch { LifecycleResultCollector(lifecycle, Lifecycle.State.CREATED, rebootHostResults, this@HostDetailActivity) }
            lifecycleScope.launch { LifecycleResultCollector(lifecycle, Lifecycle.State.CREATED, upgradeHostResults, this@HostDetailActivity) }
            lifecycleScope.launch { hostRefreshLifecycleJob(lifecycle, Lifecycle.State.CREATED, resetHostResults, hostDetailViewModel) }
        }
        // Setting the group mode answers on the slave view model's removeResults.
        lifecycleScope.launch {
            hostRefreshLifecycleJob(lifecycle, Lifecycle.State.CREATED, slaveHostViewModel.value.removeResults, hostDetailViewModel)
        }

        // This is the first detail request, made after the collectors above have been launched.
        hostDetailViewModel.getHostDetail(mHost.id)
    }

    override fun initView() {
        // mHost is lateinit and every handler reads it; initView runs before initData, so it is
        // read here. The cast throws if the "host" extra is missing; createIntent always puts it.
        mHost = intent.getParcelableExtra<Host>("host") as Host
        mViewBinding.run {
            setSupportActionBar(toolbar)
            enableHomeAsUp()

            setFullScreenTopPadding(appbarLayout)
            setFullScreenBottomMargin(root)

            hostIdTv.text = mHost.id
            hostNameTv.text = mHost.name

            hostNameTv.clickWithTrigger(block = HostRenameClick(this@HostDetailActivity))
            historyTv.clickWithTrigger(block = HostMessageHistoryClick(this@HostDetailActivity))
            devicesLayout.clickWithTrigger(block = HostDeviceListClick(this@HostDetailActivity))
            rssiTv.clickWithTrigger(block = HostRssiCheckClick(this@HostDetailActivity))
            firmwareVersionLayout.clickWithTrigger(block = HostUpdateClick(this@HostDetailActivity))
            systemTimeLayout.clickWithTrigger(block = SystemTimeUpdateClick(this@HostDetailActivity))
            // This hidden action fires only after seven taps.
            communicationLayout.sevenClicks(ReadAttrTimeoutClick(this@HostDetailActivity))
            securityLayout.clickWithTrigger(block = ArmingDialogClick(this@HostDetailActivity))
            slaveHostSettingsTv.clickWithTrigger(block = SlaveModeClick(this@HostDetailActivity))
            groupHostSettingsTv.clickWithTrigger(block = HostModeClick(this@HostDetailActivity))
            // Seven taps open a picker built from hostTypes. Before the type list loads, nothing
            // opens.
            manufacturerInfoTv.sevenClicks(HostTypeSelectClick(this@HostDetailActivity))
            rebootBtn.clickWithTrigger(block = HostRebootClick(this@HostDetailActivity))
            removeBtn.clickWithTrigger(block = HostRemoveClick(this@HostDetailActivity))
        }
    }

    companion object {
        /**
         * The extra key must stay "host" to match the read in initView.
         */
        fun createIntent(context: Context, host: Host) =
            Intent(context, HostDetailActivity::class.java)
                .putExtra("host", host)
    }
}

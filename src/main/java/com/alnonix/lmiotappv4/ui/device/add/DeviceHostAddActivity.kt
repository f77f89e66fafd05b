/*
 * Drives a screen for adding a hub device by finding it on the local Wi-Fi network or falling back
 * to QR scanning. When Wi-Fi is active, it starts UDP, broadcasts a search, and binds
 * HostReportService, whose listener collects replies into a map keyed by host id. Picking an id in
 * the single-choice dialog stops the search and asks the view model to add that host. The activity
 * then waits on the view model's result flow, shows a toast and closes on either outcome. The
 * searchActive flag, shared by the listener, the dialog and onDestroy, decides whether late
 * replies are still accepted.
 */
package com.alnonix.lmiotappv4.ui.device.add

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.os.IBinder
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.base.BaseActivity
import com.alnonix.lmiotappv4.databinding.ActivityDeviceAddHostBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.setShowAsAction
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.service.HostReportService
import com.alnonix.lmiotappv4.ui.device.add.vm.DeviceHostAddViewModel
import com.alnonix.lmiotappv4.ui.qr.QrScanActivity
import com.taltatro.mqtt.sdk.api.UdpApi
import com.taltatro.mqtt.sdk.bean.udp.UDPFind
import dagger.hilt.android.AndroidEntryPoint
import app.device.inject.CloseDialogCallback
import app.device.inject.QrScanDialogClick
import app.device.inject.searchHostMessage
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import app.ui.Result
import app.ui.errorMessage
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.afollestad.materialdialogs.list.updateListItemsSingleChoice
import deviceadd.tryAddHostCoroutine
import androidx.lifecycle.viewModelScope
import ui.dialog2.attachLifecycle as a

@AndroidEntryPoint
class DeviceHostAddActivity : Hilt_DeviceHostAddActivity() {

    private val mViewBinding by ActivityViewBinding(ActivityDeviceAddHostBinding::class.java, this)
    val viewModel by viewModels<DeviceHostAddViewModel>()

    /**
     * Built on first use and then reused, so each new reply refreshes the same list. The item text
     * is the host id, which is why the selection can look the entry up in mFilterHostMap directly.
     */
    private val hostSelectDialog by unsafeLazy {
        MaterialDialog(this).apply {
            a(this@DeviceHostAddActivity)
            title(R.string.host_add_host_select_host)
            listItemsSingleChoice(
                items = ArrayList(),
                selection = { dialog, _, text ->
                    dialog.dismiss()
                    hostSelectionPending = false
                    mFilterHostMap[text.toString()]?.apply {
                        mViewBinding.rippleView.stopRipple()
                        showLoadingDialog()
                        // The add call runs in the view model's scope, not the activity's, and its
                        // outcome comes back through hostResultFlow, which initView collects.
                        viewModel.viewModelScope.launch { viewModel.tryAddHostCoroutine(id, hostIp) }
                        // Tearing down UDP and clearing searchActive makes the listener drop any
                        // replies that arrive after a host has been chosen.
                        UdpApi.destroyUdp()
                        searchActive = false
                    } ?: toast(R.string.unknown_error)
                }
            )
        }
    }


    private var wifiConnected = false
    var hostSelectionPending = true

    var searchFinished = false
    private var searchActive = false

    /**
     * Set only in onServiceConnected, so onDestroy must check isInitialized in case the service
     * never connected.
     */
    private lateinit var mHostReportServiceBinder: HostReportService.HostReportBinder
    /**
     * Keyed by reply id, so repeat replies from the same host overwrite one entry. For example,
     * replies A, A, B give two list items, not three.
     */
    private val mFilterHostMap = HashMap<String, UDPFind.Recv>()

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mHostReportServiceBinder = service as HostReportService.HostReportBinder
            with(mHostReportServiceBinder) {
                addHostLanSearchListeners(hostSearchListener)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    /**
     * Replies are ignored until initData sets searchActive, and also when their id is null or
     * empty, since the id is both the map key and the text shown in the list.
     */
    private val hostSearchListener =
        HostReportService.HostReportBinder.HostLanSearchListener { recv ->
            when {
                searchActive.not() -> Unit
                recv.id.isNullOrEmpty() -> Unit
                else -> {
                    mFilterHostMap[recv.id] = recv
                    // The whole list is rebuilt from the map's values on every reply. HashMap
                    // iteration order is not insertion order, so item positions may shift between
                    // updates.
                    val keys = mFilterHostMap.values.map { it.id }
                    hostSelectDialog.updateListItemsSingleChoice(items = keys)
                    hostSelectDialog.show()
                }
            }
        }

    /**
     * The string resource id is reused as the menu item id so that onOptionsItemSelected can match
     * the re-send action against the same constant.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (searchFinished) {
            menu.clear()
        } else {
            menu.add(
                0,
                R.string.host_add_host_send_search_message_again,
                0,
                R.string.host_add_host_send_search_message_again
            ).setShowAsAction()
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The listener is removed before unbinding so the service stops calling into this destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::mHostReportServiceBinder.isInitialized) with(mHostReportServiceBinder) {
            removeHostLanSearchListeners(hostSearchListener)
        }
        unbindService(serviceConnection)
        UdpApi.destroyUdp()
        searchActive = false
    }

    /**
     * Re-sending only sends the search message again. It neither reinitialises UDP nor changes
     * searchActive.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.string.host_add_host_send_search_message_again -> {
                lifecycleScope.launch {
                    searchHostMessage(this@DeviceHostAddActivity)
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.rippleView.stopRipple()
    }

    /**
     * The ripple restarts only if Wi-Fi was detected in initData. Without Wi-Fi, it stays reset
     * behind the modal dialog.
     */
    override fun onResume() {
        super.onResume()
        if (wifiConnected) {
            mViewBinding.rippleView.startRipple()
        }
    }

    override fun onStop() {
        super.onStop()
        mViewBinding.rippleView.resetRipple()
    }

    override fun initView() {
        //获取主机添加状态
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.hostResultFlow.collect {
                    when (it) {
                        is Result.Success -> {
                            toast(R.string.host_add_host_success)
                        }
                        is Result.Failure -> {
                            toast(it.errorMessage())
                        }
                    }
                    dismissLoadingDialog()
                    finish()
                }
            }
        }

        //绑定主机扫描查找服务
        bindService(
            Intent(this@DeviceHostAddActivity, HostReportService::class.java),
            serviceConnection, BIND_AUTO_CREATE
        )
    }

    override fun initData() {
        mViewBinding.run {
            setFullScreenTopPadding(toolbar)
            setFullScreenBottomMargin(root)
            setSupportActionBar(toolbar.toolbar)
            enableHomeAsUp()
            // Leaving for the QR scanner finishes this screen, which triggers onDestroy's cleanup
            // of the listener, the service and UDP.
            qrScannerTv.clickWithTrigger {
                QrScanActivity.start(this@DeviceHostAddActivity, "")
                finish()
            }
        }

        //检测wifi是否连接
        wifiConnected = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI

        if (wifiConnected) {
            mViewBinding.rippleView.startRipple()
            UdpApi.initUpd()

            lifecycleScope.launch { searchHostMessage(this@DeviceHostAddActivity) }
            // The flag is set here, only on the Wi-Fi path, so the listener accepts nothing when
            // the device is on mobile data or offline.
            searchActive = true
        } else {
            mViewBinding.rippleView.resetRipple()

            // The dialog cannot be dismissed by back or outside taps, and noAutoDismiss keeps it
            // open after a button press. Only the button callbacks decide what happens next.
            MaterialDialog(this, ModalDialog).apply {
                a(this@DeviceHostAddActivity)
                message(R.string.host_add_host_not_wifi)
                positiveButton(R.string.host_add_host_use_qr, click = QrScanDialogClick(this@DeviceHostAddActivity))
                negativeButton(R.string.cancel, click = CloseDialogCallback(this@DeviceHostAddActivity))
                noAutoDismiss()
                cancelable(false)
                cancelOnTouchOutside(false)
                show()
            }
        }
    }

    companion object
}

/*
 * Hosts a web page that walks the user through adding a device and links that page to native code.
 * start packs a host id and a test URL into the intent, and the lazy fields read them back.
 * initView installs the toolbar and registers a DeviceAddJs bridge that carries the host id.
 * initData subscribes to the view model's flows (page URLs, progress, update URLs, add results)
 * and then asks for the page URL. addCameraByInfo shows a loading dialog, and whichever result
 * collector answers dismisses it.
 */
package com.alnonix.lmiotappv4.ui.html

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.setShowAsAction
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.ui.html.vm.AddDeviceViewModel
import com.alnonix.lmiotappv4.ui.qr.QrScanActivity
import com.alnonix.lmiotappv4.widget.AlnonixToolbar
import dagger.hilt.android.AndroidEntryPoint
import app.automation.js.DeviceAddJs
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.html.update.updateAddDeviceLocalHtmlFiles
import app.ui.Result
import app.ui.errorMessage
import app.camera.ListenerDispatcher
import app.ui.deviceadd.saveCameraPassword

@AndroidEntryPoint
class DeviceAddActivity : Hilt_DeviceAddActivity() {
    companion object {
        /**
         * The extra keys here must match the ones the lazy hostId and testUrl fields read back:
         * "hostId" and "EXTRA_TEST_URL".
         */
        fun start(context: Context, hostId: String, testUrl: String) = context.startActivity(
            Intent(context, DeviceAddActivity::class.java).apply {
                putExtra("hostId", hostId)
                putExtra("EXTRA_TEST_URL", testUrl)
            })
    }

    private val viewModel by viewModels<AddDeviceViewModel>()
    /**
     * Read from the intent on first access; a missing extra becomes an empty string rather than
     * null.
     */
    private val hostId: String by unsafeLazy { intent.getStringExtra("hostId") ?: "" }
    private val testUrl by unsafeLazy { intent.getStringExtra("EXTRA_TEST_URL") ?: "" }
    fun viewModel() = viewModel
    fun hostId() = hostId
    /**
     * Read when an add succeeds: a null cameraId skips saving the password, and a null
     * cameraPassword is saved as an empty string.
     */
    var cameraId: String? = null
    var cameraPassword: String? = null

    /**
     * Passed to sendWifiConfig after a successful add, which ignores them unless both are
     * non-empty.
     */
    var wifiSsid: String? = null
    var wifiPassword: String? = null

    /**
     * super is not called, so the system back action never closes the activity directly; the page
     * receives Return(0) instead.
     */
    override fun onBackPressed() {
        callJsFunction("Return(0)")
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires; each result goes to the
     * ListenerDispatcher's onActivityResult.
     */
    val addCameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ListenerDispatcher(this, 19)::onActivityResult)

    override fun initView() {
        AlnonixToolbar(this).apply {
            // Index 0 places the toolbar before the root's existing children.
            mViewBinding.root.addView(this, 0, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            setFullScreenTopPadding(this)
            setSupportActionBar(toolbar)
        }
        enableHomeAsUp()
        // The bridge is given this activity's host id before it is registered as the JavaScript
        // bridge.
        DeviceAddJs(this).apply {
            setHostId(this@DeviceAddActivity.hostId)
            setJsBridge(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The string resource id doubles as the menu item id
        menu.add(Menu.NONE, R.string.qr, Menu.NONE, R.string.qr).setShowAsAction()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.string.qr -> {
                // The scanner is opened with the same host id that this screen received.
                QrScanActivity.start(this, hostId)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * noRequiredHost picks the addCamera call that takes no host id; the dialog shown here is
     * dismissed by the addDeviceResults or deviceResults collector.
     */
    fun addCameraByInfo(uid: String, password: String, noRequiredHost: Boolean) {
        showLoadingDialog()
        if (noRequiredHost) {
            viewModel.addCamera(uid, password)
        } else {
            viewModel.addCamera(hostId, uid, password)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.run {
            // Each collector runs while the lifecycle is at least CREATED, so collection lasts
            // until the activity is destroyed.
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    successEvents.collect {
                        // Only the arrival of a success event matters; its value is ignored.
                        needsHistoryClear = true
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    htmlUrls.collect { url ->
                        mViewBinding.webView.loadUrl(url)
                    }
                }
            }
            // This request comes after the htmlUrls collector is launched, and the lifecycle
            // scope's immediate main dispatcher lets that collector subscribe first. An absent
            // test URL is passed as an empty string.
            loadAddDeviceHtmlUrl(testUrl)
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    progressEvents.collect { newProgress ->
                        postProgress(newProgress)
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // An empty download URL shows nothing; otherwise the update runs in the view
                    // model's scope once the dialog's action fires, so it is not tied to this
                    // collector.
                    messages.collect { downloadUrl ->
                        if (downloadUrl.isNotEmpty()) {
                            showUpdateDialog {
                                viewModel.viewModelScope.launch { viewModel.updateAddDeviceLocalHtmlFiles(downloadUrl) }
                            }
                        }
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    addDeviceResults.collect { result ->
                        when (result) {
                            is Result.Success -> {
                                toast(R.string.device_add_add_successed)
                                cameraId?.let { saveCameraPassword(it, cameraPassword.orEmpty()) }
                                sendWifiConfig(wifiSsid, wifiPassword)
                            }
                            is Result.Failure -> toast(result.errorMessage())
                        }
                        // The loading dialog that addCameraByInfo shows is dismissed on success and on
                        // failure alike.
                        dismissLoadingDialog()
                    }
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // Handled exactly like addDeviceResults: a toast, then saving the camera
                    // password and sending the Wi-Fi config on success, then dismissing the dialog
                    // either way.
                    deviceResults.collect { result ->
                        when (result) {
                            is Result.Success -> {
                                toast(R.string.device_add_add_successed)
                                cameraId?.let { saveCameraPassword(it, cameraPassword.orEmpty()) }
                                sendWifiConfig(wifiSsid, wifiPassword)
                            }
                            is Result.Failure -> toast(result.errorMessage())
                        }
                        dismissLoadingDialog()
                    }
                }
            }
        }
    }

    private fun sendWifiConfig(ssid: String?, password: String?) {
        // Both values must be non-empty; for example, ssid "Home" with password "" returns here
        // without launching anything.
        if (ssid.isNullOrEmpty() || password.isNullOrEmpty()) return
        lifecycleScope.launch {
        }
    }
}

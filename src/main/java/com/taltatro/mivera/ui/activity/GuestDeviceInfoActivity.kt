/*
 * Guest version of the device detail screen: the reset row is relabelled as removal and asks for
 * confirmation before calling the view model's removeDevice, while the share and wifi rows only
 * show a permission-denied toast. collectFlow keeps the base collection and adds one for removal
 * results, which on success also drops the device from BleMeshManager and closes the screen.
 */
package com.taltatro.mivera.ui.activity

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.taltatro.mivera.mesh.BleMeshManager
import com.taltatro.mivera.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder as CameraAlertDialogBuilder
import kotlinx.coroutines.launch
import app.ui.Result as ApiResult

/**
 * 客人账号页面设备详情
 */


class GuestDeviceInfoActivity : DeviceInfoActivity() {

    override fun applyStatusBarStyle() {
        super.applyStatusBarStyle()
        // Runs after the base setup, so this label replaces the one the layout shows.
        viewBinding.resetDeviceTv.setText(R.string.remove_device)
    }

    companion object {
    }

    override fun doOnClick(view: View) {
        when (view.id) {
            R.id.reset_device_layout -> {
                if (device != null) {
                    CameraAlertDialogBuilder(this).apply {
                        setMessage(R.string.reset_device)
                        // Removal is requested only when the user confirms; cancel just dismisses
                        // the dialog.
                        setPositiveButton(R.string.yes) { _, _ ->
                            viewModel.removeDevice(device.deviceId)
                        }
                        setNegativeButton(R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        show()
                    }
                }
            }
            R.id.shared_device_layout -> {
                showToast(getString(R.string.permission_denied))
            }
            R.id.reset_wifi_layout -> {
                showToast(getString(R.string.permission_denied))
            }
        }

    }

    override fun collectFlow() {
        // Keeps the base add-result collection; the removal collector below runs alongside it in
        // its own coroutine.
        super.collectFlow()

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.removeResult.collect {
                    when (it) {
                        is ApiResult.Success -> {
                            showToast(getString(R.string.remove_device_success))
                            // The mesh entry is removed only after removeResult reports success,
                            // and the screen then closes.
                            BleMeshManager.removeDevice(device.deviceId)
                            onBackPressed()
                        }
                        is ApiResult.Failure -> {
                            showToast(getString(R.string.delete_device_failed))
                        }
                        else -> {}
                    }
                }
            }
        }
    }


}

package com.alnonix.lmiotappv4.ui.device.control.fragment.galririx

import android.Manifest
import app.camera.ListenerDispatcher
import com.yanzhenjie.permission.AndPermission

/**
 * Base of the GalriRix lock screens reached over BLE: a BLE scan needs the location permission,
 * so the view is refreshed once it is granted; a denial shows ListenerDispatcher's dialog (retry
 * or finish).
 */
abstract class GalriRixBaseActivity : Hilt_GalriRixBaseActivity() {

    open fun refreshView() {
    }

    fun requestLocationPermissions() {
        AndPermission.with(this).runtime()
            .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .onGranted { refreshView() }
            .onDenied(ListenerDispatcher(this, 0))
            .start()
    }
}

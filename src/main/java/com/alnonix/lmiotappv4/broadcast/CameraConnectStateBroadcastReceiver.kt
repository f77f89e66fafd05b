/*
 * Listens for the camera SDK's connect-state broadcast and keeps DataStoreUtils' per-camera
 * password entry in step. State 1 stores the password sent with the broadcast under the camera's
 * key, and state -1 overwrites that entry with an empty string.
 */
package com.alnonix.lmiotappv4.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bell.DataStoreUtils

/**
 * Receives the camera SDK's connect state broadcast and stores or clears
 * the password kept for the camera.
 */
class CameraConnectStateBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "com.taltatro.camerasdk.broadcast.CAMERA_CONNECT_STATE") return

        // A missing state reads as 0, and any value other than 1 or -1 is ignored; a broadcast
        // without cameraId changes nothing.
        val state = intent.getIntExtra("state", 0)
        val cameraId = intent.getStringExtra("cameraId")
        // A missing password is stored as an empty string, the same value the -1 branch writes.
        val cameraPassword = intent.getStringExtra("cameraPassword") ?: ""

        when (state) {
            1 -> {
                // 保存摄像头密码
                if (cameraId != null) DataStoreUtils.writeSync(
                    DataStoreUtils.cameraKey(cameraId),
                    cameraPassword
                )
            }

            -1 -> {
                // 清除摄像头密码
                if (cameraId != null) DataStoreUtils.writeSync(
                    DataStoreUtils.cameraKey(cameraId),
                    ""
                )
            }
        }
    }

}

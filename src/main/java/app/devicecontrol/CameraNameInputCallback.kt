/*
 * Input callback that saves the typed text as the fragment's camera password, then launches
 * CameraPlayActivity with the camera id, that password and the device name, and dismisses the
 * dialog.
 */
package app.devicecontrol

import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.taltatro.camerasdk.ui.CameraPlayActivity

/**
 * 设置摄像机播放密码对话框的输入回调。
 */
internal class CameraNameInputCallback(
    private val fragment: CameraControlFragment,
    private val deviceName: String
) : (MaterialDialog, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, input: CharSequence) {
        fragment.cameraPassword = input.toString()
        fragment.launcher.launch(
            Intent(fragment.requireActivity(), CameraPlayActivity::class.java).also {
                it.putExtra("cameraId", fragment.deviceId)
                // The !! holds because cameraPassword was just set from the input.
                it.putExtra("cameraPwd", fragment.cameraPassword!!)
                it.putExtra("cameraName", deviceName)
            }, null
        )
        dialog.dismiss()
    }
}

/*
 * Shows a camera device by either asking for its password or opening the player. showDevice reads
 * the password stored under the fragment's deviceId. If none is stored, it shows an input dialog.
 * If one is stored, it starts CameraPlayActivity through launcher with the camera id, password and
 * name. onAttach makes the host window blurred, fully transparent and hidden, so only the dialog
 * or the player is visible. onCreate picks the theme resource that those screens use.
 */
package app.devicecontrol

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.device.BaseDeviceFragment
import app.bell.DataStoreUtils
import app.camera.ListenerDispatcher
import app.devicecontrol.jump.DeviceCallback
import executor.AppExecutors
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.isNightMode
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.utils.Theme
import com.alnonix.lmiotappv4.utils.ThemeManager
import com.taltatro.camerasdk.ui.CameraPlayActivity
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

/**
 * VST 摄像头
 */
class CameraControlFragment : BaseDeviceFragment(R.layout.fragment_device_control_camera_vst_fragment), DeviceCallback {

    /**
     * Registers the fragment as the base class's controller and turns autoRefresh off; this
     * matches updateDeviceState doing nothing.
     */
    init {
        controller = this
        autoRefresh = false
    }

    /**
     * Null or empty until showDevice reads it; an empty value counts the same as a missing one.
     */
    var cameraPassword: String? = null

    override fun updateDeviceState(status: DeviceStateRecv) {
    }

    override fun showDevice(device: Device) {
        // The key is derived from deviceId, so each camera has its own stored password; a null or
        // empty result selects the prompt branch below.
        cameraPassword = DataStoreUtils.readSync(DataStoreUtils.cameraKey(deviceId))
        if (cameraPassword.isNullOrEmpty()) {
            val name = device.deviceName
            // With cancelable and cancelOnTouchOutside both false, the dialog closes only through
            // CameraNameInputCallback or the cancel button, whose DialogCancelFinishAction handles
            // leaving.
            MaterialDialog(requireActivity(), ModalDialog)
                .title(text = name)
                .simpleInput(
                    hintRes = R.string.device_control_camera_password_hint,
                    callback = CameraNameInputCallback(this, name)
                )
                .negativeButton(R.string.cancel, click = DialogCancelFinishAction(this))
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .show()
        } else {
            val intent = Intent(requireActivity(), CameraPlayActivity::class.java)
            intent.putExtra("cameraId", device.deviceId)
            // The else branch follows the isNullOrEmpty check, so cameraPassword is non-null here
            // and the !! does not throw.
            intent.putExtra("cameraPwd", cameraPassword!!)
            intent.putExtra("cameraName", device.deviceName)
            launcher.launch(intent)
        }
    }

    override fun getDetailView(): View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The window is changed in onAttach, before onCreate, so the host never draws its own
        // content.
        try {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND
            )
            requireActivity().window.setBackgroundDrawable(
                ColorDrawable(0)
            )
            val params: WindowManager.LayoutParams = requireActivity().window.attributes
            // Alpha 0 makes the whole window invisible, and hiding decorView below also removes
            // its views from layout.
            params.alpha = 0f
            requireActivity().window.attributes = params
            requireActivity().window.decorView.gone()
        } catch (e: Exception) {
            // If any window change throws, the host is finished rather than left half-configured.
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Night mode overrides the user's chosen theme; the result is stored on the shared
        // AppExecutors instance.
        if (requireActivity().isNightMode()) {
            AppExecutors.getInstance().themeRes = Theme.NIGHT.res
        } else {
            AppExecutors.getInstance().themeRes = ThemeManager.currentTheme.res
        }
    }

    /**
     * Registered in a property initializer so it exists before the fragment reaches CREATED, as
     * the Activity Result API requires. The host activity closes whatever result the player
     * returns; ListenerDispatcher kind 11 first keeps or clears the stored password.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ListenerDispatcher(this, 11)::onActivityResult)

}

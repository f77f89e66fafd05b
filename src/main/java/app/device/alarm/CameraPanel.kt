/*
 * Adds two item rows to the device panel: one requests a QR code bitmap for this device, the other
 * overwrites the cached camera password entry after the user confirms. The QR bitmap does not come
 * back from the click. The view model emits it on qrCodeBitmapFlow, and onViewCreated collects
 * that flow and shows each bitmap in a modal dialog. A QR code only appears while that collector
 * is active.
 */
package app.device.alarm

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.bell.DataStoreUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import kotlinx.coroutines.launch

internal class CameraPanel(device: Device) : BaseDeviceFragment(device) {
    /**
     * Shared by the generation request and the ImageView layout params, so the bitmap is shown at
     * the size it was generated.
     */
    private val qrSize = 220.dp.toInt()

    override fun buildItems(layout: LinearLayout) {
        layout.addView(createItemView().apply {
            setText(R.string.device_camera_share)
            clickWithTrigger {
                // Only starts generation. The result arrives through qrCodeBitmapFlow, collected
                // in onViewCreated.
                viewModel.generateQRCodeBitmap(device.deviceId, qrSize)
            }
        })

        layout.addView(createItemView().apply {
            setText(R.string.device_camera_remove_cache_pwd)
            clickWithTrigger {
                MaterialDialog(requireActivity(), ModalDialog).run {
                    // Binds the dialog to the view lifecycle, so it is dismissed when the view is
                    // destroyed.
                    lifecycleOwner(viewLifecycleOwner)
                    title(R.string.notice)
                    message(R.string.device_camera_remove_cache_pwd)
                    positiveButton(R.string.ok) {
                        // Synchronous write, so the success toast below only shows after the
                        // stored value for this device's camera key has been replaced.
                        DataStoreUtils.writeSync(
                            DataStoreUtils.cameraKey(device.deviceId),
                            ""
                        )
                        toast(R.string.operation_success)
                    }
                    negativeButton(R.string.cancel)
                    show()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view lifecycle rather than the fragment's, because the collector uses
        // viewLifecycleOwner and requireActivity to build dialogs. repeatOnLifecycle restarts
        // collection each time the view reaches CREATED and cancels it on destroy.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Every emitted bitmap opens its own dialog, so two emissions give two stacked
                // dialogs.
                viewModel.qrCodeBitmapFlow.collect { bitmap ->
                    val imageView = ImageView(requireActivity())
                    imageView.layoutParams = ViewGroup.LayoutParams(qrSize, qrSize)
                    imageView.setImageBitmap(bitmap)

                    MaterialDialog(requireActivity(), ModalDialog).run {
                        lifecycleOwner(viewLifecycleOwner)
                        title(R.string.home_user_share_title)
                        customView(view = imageView)
                        negativeButton(R.string.cancel)
                        show()
                    }
                }
            }
        }
    }
}

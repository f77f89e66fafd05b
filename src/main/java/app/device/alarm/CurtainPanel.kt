/*
 * Shows a curtain direction row and, for device types that support binding, a row that opens the
 * bind screen. Status updates write curtainDire into direction and relabel the row. A click reads
 * direction, asks for confirmation and sends the opposite value as the "curtain_dire" attribute.
 * onCreate collects the attribute-change results. On success it calls refreshDevice, and the
 * resulting status update is what changes direction and the label.
 */
package app.device.alarm

import app.ui.errorMessage
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.stringRes
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.ui.device.detail.activity.DeviceBindActivity
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlinx.coroutines.launch

internal class CurtainPanel(device: Device) : BaseDeviceFragment(device) {
    /**
     * Created once and kept for the fragment's lifetime, so repeated buildItems calls reuse the
     * same view.
     */
    private val directionView by unsafeLazy {
        createItemView().apply {
            text = title
        }
    }
    private val title by stringRes(R.string.device_switch_curtain_reverse)
    private val forward by stringRes(R.string.device_switch_curtain_reverse_forward)
    private val reverse by stringRes(R.string.device_switch_curtain_reverse_reverse)

    /**
     * Evaluated once from the device's combined type. It gates both the bind check on click and
     * the bind row.
     */
    private val bindSupported by unsafeLazy {
        DeviceTypeUtils.getInstant().supportBind(device.combineType())
    }

    // Last reported curtain direction, "0" meaning forward
    private var direction = ""
    override fun onStatusReceived(recv: DeviceStateRecv) {
        // Null or empty values are ignored, so the label keeps the last known direction. For
        // example "0" gives "title: forward", and "1" or any other non-empty value gives "title:
        // reverse".
        recv.curtainDire?.let {
            if (it.isNotEmpty()) {
                direction = recv.curtainDire
                directionView.text = title + ": " + if (direction == "0") forward else reverse
            }
        }
    }

    override fun buildItems(layout: LinearLayout) {
        // Resets the label to the bare title on every build. The direction suffix only returns on
        // the next status update.
        directionView.setText(R.string.device_switch_curtain_reverse)
        directionView.clickWithTrigger {
            val state = DeviceStatusManager.getState(device.deviceId)
            // A missing state counts as unbound, as does an empty switchBind0.
            val isBound = !state?.switchBind0.isNullOrEmpty()
            if (bindSupported && !isBound) {
                toast(R.string.device_switch_curtain_bind_not)
                return@clickWithTrigger
            }

            // If direction is "0", it sends "1" and the notice reads forward to reverse. Any other
            // value, including before the first status arrives, sends "0" with the opposite
            // wording.
            val (switchValue, preText, afterText) = if (direction == "0") {
                Triple("1", forward, reverse)
            } else {
                Triple("0", reverse, forward)
            }

            MaterialDialog(requireActivity(), ModalDialog).run {
                title(R.string.device_switch_curtain_reverse)
                message(
                    text = getString(
                        R.string.device_switch_curtain_reverse_notice,
                        preText,
                        afterText
                    )
                )
                positiveButton(R.string.ok) {
                    // direction is not changed here. It only updates when a later status report
                    // arrives.
                    viewModel.changeDeviceAttribute(
                        device.hostId,
                        device.deviceId,
                        device.deviceType,
                        device.zoneId,
                        "curtain_dire",
                        switchValue
                    )
                }

                negativeButton(R.string.cancel)
                show()
            }
        }
        (directionView.parent as? ViewGroup)?.removeView(directionView)
        layout.addView(directionView)

        if (bindSupported) {
            layout.addView(createItemView().apply {
                setText(R.string.device_switch_curtain_bind)
                clickWithTrigger {
                    DeviceBindActivity.start(requireActivity(), device, 1)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate on the fragment lifecycle, so results are handled even while no view
        // exists.
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.changeAttributeResultFlow.collect { result ->
                    when (result) {
                        is Result.Failure -> toast(result.errorMessage())

                        is Result.Success -> {
                            toast(R.string.setting_success)
                            // Re-fetches device state so the new direction comes back through
                            // onStatusReceived.
                            refreshDevice()
                        }

                        else -> {
                        }
                    }
                }
            }
        }
        // Requests the current state at creation so the direction label can be filled in.
        refreshDevice()
    }
}

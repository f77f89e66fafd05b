/*
 * Shows live readings for an electric branch device and lets the user switch its power. showDevice
 * asks viewModel for the device state, and each resulting DeviceStateRecv goes through
 * updateDeviceState, which fills the readings and the dashboard and turns a hex warning word into
 * a warning text. updateDeviceState also caches the remote-control and power flags that the power
 * button handler set up in onViewCreated reads. isMainBranch is set in onViewCreated from the
 * device subtype and decides whether four readings or two are shown. Switching off asks for
 * confirmation first; switching on is sent at once.
 */
package app.devicecontrol

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlElectricBranchBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.digits
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

class ElectricBranchFragment :
    BaseDeviceFragment(R.layout.fragment_device_control_electric_branch), DeviceCallback {

    /**
     * Binds against requireView(), so it can only be used once the fragment's view exists, from
     * onViewCreated onward.
     */
    private val mViewBinding: FragmentDeviceControlElectricBranchBinding by FragmentViewBindingDelegate { fragment ->
        FragmentDeviceControlElectricBranchBinding.bind(fragment.requireView())
    }
    /**
     * Set in onViewCreated before the first state update is expected, and read by
     * updateDeviceState to choose which readings fill the state text views.
     */
    private var isMainBranch = false
    /**
     * Both flags start false, so before any state arrives a power press only shows the
     * remote-control toast.
     */
    private var remoteEnabled = false
    private var powerOn = false

    override fun getDetailView(): View =
        mViewBinding.header.settingsIv

    init {
        controller = this
        autoRefresh = false
    }

    override fun showDevice(device: Device) {
        mViewBinding.header.deviceNameTv.text = device.deviceName
        // Nothing is drawn from the state here; the readings appear when the result reaches
        // updateDeviceState.
        viewModel.getDeviceState(device.hostId, device.deviceId, device.deviceType, device.zoneId)
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        // Only "1" in any letter case counts as enabled; a null or any other value disables remote
        // control.
        remoteEnabled = "1".equals(status.remote ?: "", true)
        powerOn = status.switchState()
        mViewBinding.powerBtn.isSelected = powerOn

        // The raw energy value is divided by 1000 before formatting, so "12345" gives 12.345;
        // missing or non-numeric text falls back to "0.00".
        val power = (status.energy?.toFloatOrNull()?.let { it / 1000f }?.digits() ?: "0.00")
        mViewBinding.powerTv.text = "${getString(R.string.device_control_electric_box_energy)}: ${power}KW/h"
        mViewBinding.dashBoardView.setTitle("${getString(R.string.device_control_electric_box_power)}: ${(status.power?.toFloatOrNull()?.digits() ?: "0.00")}w")
        // toIntOrNull yields null for text such as "12.5", so the progress drops to 0 even though
        // the title still shows the value; the dashboard maximum is 22000.
        mViewBinding.dashBoardView.setProgress((status.power?.toIntOrNull() ?: 0))
        val stateTv1 = "${status.voltage ?: "0.00"}V\n" +
            getString(R.string.device_control_electric_box_voltage)

        // Current is divided by 100, temperature and leakage by 10, so a temp of "253" reads 25.3
        // before digits() formatting; voltage is shown unscaled.
        val stateTv2 = "${status.current?.toFloatOrNull()?.let { it / 100f }?.digits() ?: "0.00"}mA\n" +
            getString(R.string.device_control_electric_box_current)

        val stateTv3 = "${status.temp?.toFloatOrNull()?.let { it / 10f }?.digits() ?: "0.00"}℃\n" +
            getString(R.string.device_control_electric_box_temp)

        val stateTv4 = "${status.leakage?.toFloatOrNull()?.let { it / 10f }?.digits() ?: "0.00"}mA\n" +
            getString(R.string.device_control_electric_box_leakage)

        // A non-main branch shows only current and temperature, moved up into the first two text
        // views; voltage and leakage are built but not displayed.
        if (isMainBranch) {
            mViewBinding.stateTv1.text = stateTv1
            mViewBinding.stateTv2.text = stateTv2
            mViewBinding.stateTv3.text = stateTv3
            mViewBinding.stateTv4.text = stateTv4
        } else {
            mViewBinding.stateTv1.text = stateTv2
            mViewBinding.stateTv2.text = stateTv3
        }

        status.warning?.let { warnMsg ->
            if (warnMsg.equals("0000", true)) {
                mViewBinding.warnTv.setText(R.string.device_control_electric_box_warn_null)
            } else {
                try {
                    val warnText = StringBuilder()
                    // Parses the warning as hexadecimal; text that is not valid hex throws, is
                    // caught below and leaves warnTv unchanged.
                    val warnByte = Integer.valueOf(warnMsg, 16)
                    val binaryStr = Integer.toBinaryString(warnByte)
                    // Left-pad to 16 bits; each bit, from the highest, selects one warning message
                    val builder = StringBuilder(binaryStr)
                    // For example "0001" parses to 1, whose binary "1" is padded to fifteen zeros
                    // plus "1", so only the last position is set; a string already 16 or more
                    // digits long is left as is.
                    if (builder.length < 16) {
                        val bit0 = 16 - builder.length
                        for (i in 0 until bit0) {
                            builder.insert(0, "0")
                        }
                    }

                    warnText.append(
                        if (TextUtils.equals(builder.substring(0, 1), "1")) "${getString(R.string.device_control_electric_box_warn_1)}," else ""
                    )
                    warnText.append(
                        if (TextUtils.equals(builder.substring(1, 2), "1")) "${getString(R.string.device_control_electric_box_warn_2)}," else ""
                    )
                    warnText.append(
                        if (TextUtils.equals(builder.substring(2, 3), "1")) "${getString(R.string.device_control_electric_box_warn_3)}," else ""
                    )
                    warnText.append(
                        if (TextUtils.equals(builder.substring(3, 4), "1")) "${getString(R.string.device_control_electric_box_warn_4)}," else ""
                    )
                    warnText.append(
                        if (TextUtils.equals(builder.substring(4, 5), "1")) "${getString(R.string.device_control_electric_box_warn_5)}," else ""
                    )
                    warnText.append(
                        if (TextUtils.equals(builder.substring(5, 6), "1")) "${getString(R.string.device_control_electric_box_warn_6)}," else ""
                    )
                    warnText.append(
                        if (TextUtils.equals(builder.substring(6, 7), "1")) "${getString(R.string.device_control_electric_box_warn_7)}," else ""
                    )
                    warnText.append(
                        if (TextUtils.equals(builder.substring(7, 8), "1")) "${getString(R.string.device_control_electric_box_warn_8)}," else ""
                    )
                    warnText.append(
                        if (TextUtils.equals(builder.substring(8, 9), "1")) "${getString(R.string.device_control_electric_box_warn_9)}," else ""
                    )
                    warnText.append(
                        if (TextUtils.equals(builder.substring(10, 11), "1")) "${getString(R.string.device_control_electric_box_warn_10)}," else ""
                    )
                    warnText.append(
                        if (TextUtils.equals(builder.substring(11, 12), "1")) "${getString(R.string.device_control_electric_box_warn_11)}," else ""
                    )
                    warnText.append(
                        if (TextUtils.equals(builder.substring(12, 13), "1")) "${getString(R.string.device_control_electric_box_warn_12)}," else ""
                    )
                    warnText.append(
                        if (TextUtils.equals(builder.substring(13, 14), "1")) "${getString(R.string.device_control_electric_box_warn_13)}," else ""
                    )
                    warnText.append(
                        if (TextUtils.equals(builder.substring(14, 15), "1")) "${getString(R.string.device_control_electric_box_warn_14)}," else ""
                    )
                    warnText.append(
                        if (TextUtils.equals(
                                builder.substring(15, 16),
                                "1"
                            )
                        ) "${getString(R.string.device_control_electric_box_warn_15)}," else ""
                    )

                    // Drops the trailing comma: "8001" sets the first and last positions and
                    // yields warn_1 and warn_15 joined by one comma. If nothing was appended, the
                    // length is 0, substring(0, -1) throws, and the exception is caught.
                    mViewBinding.warnTv.text =
                        warnText.toString().substring(0, warnText.length - 1)
                } catch (e: Exception) {
                    // Any parsing or substring failure is only logged, so the previous warning
                    // text stays on screen.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subtype comparison ignores case; any subtype other than "mainbranch" is treated as a
        // regular branch.
        isMainBranch = DeviceTypeUtils.getInstant().getAppDeviceSubtype(combineType).equals("mainbranch", true)
        mViewBinding.mainGroup.visibility = if (isMainBranch) View.VISIBLE else View.GONE
        mViewBinding.dashBoardView.setMax(22000)

        mViewBinding.powerBtn.clickWithTrigger(1500) {
            device?.let { device ->
                if (!remoteEnabled) {
                    toast(R.string.device_control_electric_box_control_remote)
                    return@clickWithTrigger
                }

                // Uses powerOn from the last state update, so the command sent is always the
                // opposite of the state last shown.
                if (powerOn) {
                    MaterialDialog(requireActivity(), ModalDialog)
                        .lifecycleOwner(viewLifecycleOwner)
                        .message(R.string.device_control_electric_box_control_notice)
                        .positiveButton(R.string.yes) {
                            // Reads this.device again when the user confirms, so the off command
                            // goes to whichever device is current at that moment, and nothing is
                            // sent if it has become null.
                            this.device?.let { current ->
                                viewModel.controlElectricBox(
                                    current.hostId,
                                    current.deviceId,
                                    current.deviceType,
                                    current.zoneId,
                                    false
                                )
                            }
                        }
                        .negativeButton(R.string.negate)
                        .show()
                } else {
                    // Switching on is sent without confirmation, using the device captured when
                    // the button was pressed.
                    viewModel.controlElectricBox(
                        device.hostId,
                        device.deviceId,
                        device.deviceType,
                        device.zoneId,
                        true
                    )
                }
            }
        }
    }
}

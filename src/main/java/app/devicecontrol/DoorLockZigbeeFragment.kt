/*
 * Controls a Zigbee door lock: it shows the device, rings and ripples when opened for an unlock
 * request, asks for a six-digit password and sends it encoded as an "onoff" command through the
 * view model. After a successful send, a 15-second timeout is posted on the control button's
 * handler. A later status push in updateDeviceState cancels that timeout, sets the icon and toast,
 * stops sound and ripple, and resets the cached status to lock. onResume consumes the request flag
 * in the arguments, so the ring or the password prompt runs once per request.
 */
package app.devicecontrol

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.device.BaseDeviceFragment
import app.bell.FirstSoundLoadListener
import app.bell.SoundPlayer
import app.devicecontrol.jump.DeviceCallback
import app.ui.Result
import app.ui.errorMessage
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.BaseApplication
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlDoorLockZigbeeBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity
import com.alnonix.lmiotappv4.widget.SeparatedEditText
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlinx.coroutines.launch

class DoorLockZigbeeFragment : BaseDeviceFragment(R.layout.fragment_device_control_door_lock_zigbee), DeviceCallback {
    private val mViewBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlDoorLockZigbeeBinding.bind(fragment.requireView())
    }

    /**
     * Last mapped status and the time it was handled, used to drop repeats of the same status
     * within 5 seconds.
     */
    private var lastStatus = ""
    private var lastStatusTime = 0L

    /**
     * Sets the inherited controller to this fragment during construction, before any lifecycle
     * callback runs.
     */
    init {
        controller = this
    }

    override fun getDetailView(): View = mViewBinding.settingsTv

    override fun showDevice(device: Device) {
        mViewBinding.header.deviceNameTv.text = device.deviceName
        mViewBinding.deviceIconIv.setImageResource(device.logo())
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        val state = status.status ?: return

        // The lock may report "success" for an unlock, and that is handled the same as "unlock".
        // Matching is case-sensitive.
        val stateMapped = if ("success".equals(state, ignoreCase = false)) "unlock" else state

        // Example: "unlock" handled at t=0 and again at t=3000 ms is ignored the second time, but
        // at t=6000 ms it is handled. A different status is always handled.
        if (lastStatus.equals(stateMapped, ignoreCase = false) && (System.currentTimeMillis() - lastStatusTime) < 5000L) {
            return
        }
        mViewBinding.controlBtn.handler?.removeCallbacksAndMessages(null) // 收到状态后解除超时定时器

        // Statuses outside these cases change no icon and show no toast, but still go through the
        // reset steps below.
        when (stateMapped) {
            "lock", "wait_unlock" -> {
                mViewBinding.controlBtn.setImageResource(R.drawable.ic_device_state_lock_lock)
            }
            "unlock" -> {
                mViewBinding.controlBtn.setImageResource(R.drawable.ic_device_state_lock_unlock)
                toast(R.string.device_control_door_lock_unlock_success)
            }
            "fail" -> {
                mViewBinding.controlBtn.setImageResource(R.drawable.ic_device_state_lock_lock)
                toast(R.string.device_control_door_lock_unlock_failure)
            }
            "passwderr" -> {
                mViewBinding.controlBtn.setImageResource(R.drawable.ic_device_state_lock_lock)
                toast(R.string.device_control_door_lock_unlock_pwd_error)
            }
        }

        // Any handled status ends the ringing state and the pending wait, whatever its value.
        SoundPlayer.stop()
        mViewBinding.controlRippleView.stopRipple()
        // 将缓存的设备状态重置为 lock
        DeviceStatusManager.updateValue(deviceId, "status", "lock")

        lastStatus = stateMapped
        lastStatusTime = System.currentTimeMillis()

        dismissLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ripple and drops the pending timeout so its toast cannot fire after the view
        // is gone.
        mViewBinding.controlRippleView.stopRipple()
        mViewBinding.controlBtn.handler?.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Silences the doorbell when the fragment leaves the foreground.
        SoundPlayer.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewBinding.header.settingsIv.visibility = View.GONE
        // Tapping the lock button silences the ring and opens the password prompt.
        mViewBinding.controlBtn.clickWithTrigger {
            mViewBinding.controlRippleView.stopRipple()
            SoundPlayer.stop()
            inputPassword()
        }
        mViewBinding.recordTv.clickWithTrigger {
            // Does nothing until the device has been loaded.
            val device = this@DoorLockZigbeeFragment.device ?: return@clickWithTrigger
            RecordActivity.start(
                requireActivity(),
                3,
                device.hostId, device.deviceId, device.combineType(), device.deviceName
            )
        }

        val controlFlow = viewModel.controlResults
        // Collected while the view lifecycle is at least CREATED. A failure closes loading and
        // shows the error. A success only means the command was sent, so the final outcome waits
        // for a status push, with a timeout toast after 15 seconds if none arrives.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                controlFlow.collect { result ->
                    when (result) {
                        is Result.Failure -> {
                            dismissLoading()
                            toast(result.errorMessage())
                        }
                        is Result.Success -> {
                            mViewBinding.controlBtn.handler?.postDelayed({
                                toast(R.string.device_control_door_lock_unlock_timeout)
                                dismissLoading()
                            }, 15000L)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens a modal dialog with a masked six-digit numeric field. When the listener reports the
     * entry, it is checked, encoded and sent, and the dialog closes afterwards.
     */
    private fun inputPassword() {
        val dialog = MaterialDialog(requireActivity(), ModalDialog)
        // Binds the dialog to the view lifecycle so it is dismissed when the view is destroyed.
        dialog.lifecycleOwner(viewLifecycleOwner)
        dialog.title(R.string.device_control_door_lock_unlock_input_pwd_title)
        val edt = SeparatedEditText(dialog.context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            maxLength = 6
            isPassword = true
            spacing = 10.dp.toInt()
            type = 3
            showCursor = true
            textColor = Color.BLACK
            blockColor = Color.BLACK
        }
        edt.textChangedListener = object : SeparatedEditText.TextChangedListener {
            override fun onPasswordTextCleared(sequence: CharSequence) {
            }

            override fun onPasswordChanged(text: CharSequence) {
                val passwordText = text.toString()
                // If the device is not loaded, nothing is sent but the dialog still closes. The
                // weak password "123456" is refused with a toast and is not sent.
                device?.let { device ->
                    when {
                        "123456".equals(passwordText, ignoreCase = false) -> toast(R.string.device_control_door_lock_unlock_pwd_too_weak)
                        else -> {
                            // Any other entry shows loading and removes an earlier timeout before
                            // the new command.
                            showLoading()
                            mViewBinding.controlBtn.handler?.removeCallbacksAndMessages(null)
                            // 每位数字与密钥异或后拼接为十六进制串
                            val builder = StringBuilder()
                            val encoded = ByteArray(6)
                            // Reads exactly six single-character digits, so the entry must be six
                            // digits long. Each digit becomes a byte from 0 to 9.
                            val digits = byteArrayOf(
                                passwordText.substring(0, 1).toInt().toByte(),
                                passwordText.substring(1, 2).toInt().toByte(),
                                passwordText.substring(2, 3).toInt().toByte(),
                                passwordText.substring(3, 4).toInt().toByte(),
                                passwordText.substring(4, 5).toInt().toByte(),
                                passwordText.substring(5, 6).toInt().toByte()
                            )
                            val key = byteArrayOf(0, 0, 0, 0, 0, 0) // 异或密钥（占位）
                            // Each digit is xored with the key byte at the same index and appended
                            // as hex without zero padding, so a byte from 0 to 15 adds one
                            // character and a byte from 16 to 127 adds two.
                            for (i in 0 until 6) {
                                encoded[i] = (key[i].toInt() xor digits[i].toInt()).toByte()
                                builder.append(Integer.toHexString(encoded[i].toInt()))
                            }
                            // Sends the encoded string as the "onoff" value. The outcome comes
                            // back through controlResults, collected in onViewCreated.
                            viewModel.controlDevice(
                                device.hostId,
                                deviceId,
                                device.deviceType,
                                device.zoneId,
                                "onoff",
                                builder.toString()
                            )
                        }
                    }
                }
                dialog.dismiss()
            }
        }
        dialog.customView(view = edt, horizontalPadding = true, dialogWrapContent = true)
        dialog.negativeButton(R.string.cancel)
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // A missing flag counts as 1. Value 1 starts the ripple and doorbell, 2 skips ringing and
        // opens the password prompt, and other values do nothing.
        val flag = arguments?.getInt("EXTRA_DOOR_LOCK_REQUEST_UNLOCK", 1)!!

        when (flag) {
            1 -> {
                mViewBinding.controlRippleView.startRipple()
                SoundPlayer.apply {
                    // A sound id of 0 means the doorbell sample is not loaded yet, so it is loaded
                    // and the load listener is registered. Otherwise any current stream is stopped
                    // and the loaded sound is played, keeping the new stream id.
                    if (SoundPlayer.firstSoundId == 0) {
                        SoundPlayer.firstSoundId =
                            soundPool.load(BaseApplication.instance.applicationContext, R.raw.doorbell, 1)
                        soundPool.setOnLoadCompleteListener(FirstSoundLoadListener.INSTANCE)
                    } else {
                        stop()
                        SoundPlayer.firstStreamId = play(SoundPlayer.firstSoundId, true)
                    }
                    startAlert()
                }
                // Resets the flag to 0 so resuming again does not ring or prompt a second time.
                arguments?.putInt("EXTRA_DOOR_LOCK_REQUEST_UNLOCK", 0)
            }
            2 -> {
                mViewBinding.controlRippleView.stopRipple()
                SoundPlayer.stop()
                inputPassword()
                arguments?.putInt("EXTRA_DOOR_LOCK_REQUEST_UNLOCK", 0)
            }
        }
    }
}

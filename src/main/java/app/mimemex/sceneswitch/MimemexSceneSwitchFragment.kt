/*
 * Drives a scene-switch device screen. It shows the device header, the last key press the device
 * reported, and a button whose label decides between opening a scene selection for CHANNEL and
 * confirming an unbind. showDevice fills the header, loads the host's switches and scenes into
 * id-keyed maps once, and then asks the scene view model for the current binding. Results for
 * bind, unbind and binding queries come back as flows collected in onViewCreated. Bind and unbind
 * outcomes trigger a fresh query, and a query's first scene config goes to ShowScenesCoroutine.
 */
package app.mimemex.sceneswitch

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlMimemexSceneSwitchBinding
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.stringRes
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlSceneViewModel
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import app.ui.errorMessage
import ui.dialog2.attachLifecycle

class MimemexSceneSwitchFragment : BaseDeviceFragment(R.layout.fragment_device_control_mimemex_scene_switch),
        DeviceCallback {
    /**
     * The binding is built from requireView(), so it must only be read while the fragment's view
     * exists.
     */
    val mViewBinding: FragmentDeviceControlMimemexSceneSwitchBinding by FragmentViewBindingDelegate { fragment ->
        FragmentDeviceControlMimemexSceneSwitchBinding.bind(fragment.requireView())
    }
    val sceneViewModel: DeviceControlSceneViewModel by viewModels()
    val pendingNames = ArrayList<String>()
    /**
     * The bind button's current label is compared with this text to decide whether a press binds
     * or unbinds.
     */
    private val bindText by stringRes(R.string.device_control_scene_switch_bind)

    companion object {
        // Both the scene-selection action and the unbind action started from the bind button
        // receive this channel index.
        private const val CHANNEL = 0
    }

    /**
     * Both maps stay null until loadDevicesAndScenes fills them, so null means not loaded yet.
     */
    var deviceMap: HashMap<String, Device>? = null
    var sceneMap: HashMap<String, Scene>? = null

    /**
     * Registers this fragment as the base class's controller at construction, before any lifecycle
     * callback runs.
     */
    init {
        controller = this
    }

    /**
     * Shows the loading indicator and starts the bind. The outcome is not returned here; it is
     * observed through the view model's flows in onViewCreated.
     */
    fun sendSceneBind(id: String, channel: Int, action: String) {
        showLoading()
        device?.let { sceneViewModel.bindScene(id, channel, action, deviceId, it.deviceType, it.zoneId) }
    }

    /**
     * Re-queries the bindings for the current device after the maps load and after each bind or
     * unbind result. It does nothing while device is null.
     */
    private fun refreshSceneBind() {
        device?.let {
            sceneViewModel.getBindScenes(it.hostId, it.deviceId, it.deviceType, it.zoneId)
        }
    }

    // Loads the host's devices and scenes once, keyed by id
    private suspend fun loadDevicesAndScenes() {
        // Loading is skipped only when both maps exist. If an earlier run set deviceMap but
        // stopped before sceneMap, both are loaded again.
        if (deviceMap != null && sceneMap != null) {
            return
        }
        // With no device yet, this returns before creating the maps, so a later call tries again.
        val d = device ?: return
        deviceMap = HashMap()
        viewModel.repository.database.deviceDao().run {
            // A null list gives no entries and null elements are dropped. If a deviceId repeats,
            // the last device with that id is kept.
            getNormalSwitch(d.hostId).orEmpty().filterNotNull()
        }.forEach {
            deviceMap!![it.deviceId] = it
        }

        sceneMap = HashMap()
        sceneViewModel.repository.database.sceneDao().run {
            loadScenes(d.hostId)
        }.forEach {
            sceneMap!![it.id] = it
        }
    }

    override fun showDevice(device: Device) {
        mViewBinding.header.run {
            deviceIconIv.setImageResource(device.logo())
            deviceNameTv.text = device.deviceName
            deviceAreaTv.text = device.areaName(requireActivity())
        }
        // The maps load before the binding query, with a 500 ms pause between them. This runs in
        // the fragment's lifecycleScope, not the view's.
        lifecycleScope.launch {
            loadDevicesAndScenes()
            delay(500)
            refreshSceneBind()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateDeviceState(status: DeviceStateRecv) {
        // Codes 01 to 04 label single presses of keys 1 to 4, and 05 to 08 label double presses.
        // Any other code is shown as it came, so "09" shows as 09, and a null status gives an
        // empty label.
        val result = when (status.status ?: "") {
            "01" -> "按键1 单击"
            "02" -> "按键2 单击"
            "03" -> "按键3 单击"
            "04" -> "按键4 单击"
            "05" -> "按键1 双击"
            "06" -> "按键2 双击"
            "07" -> "按键3 双击"
            "08" -> "按键4 双击"
            else -> status.status ?: ""
        }
        mViewBinding.msgTv.text = "上一次点击效果：$result"
    }

    override fun getDetailView(): View = mViewBinding.detailBtn

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.bindBtn.apply {
            visible()
            clickWithTrigger {
                // TextUtils.equals compares content, so the CharSequence label can match the
                // String even when they are different objects.
                if (TextUtils.equals(this.text, bindText)) {
                    device?.let { device ->
                        lifecycleScope.launch(block = ShowSelectDialogCoroutine(this@MimemexSceneSwitchFragment, device.hostId, CHANNEL))
                    }
                } else {
                    device?.let { device ->
                        val uuid = device.hostId
                        requireActivity().run {
                            InputDialog(this, AlarmDialogCallback).apply {
                                attachLifecycle(this@MimemexSceneSwitchFragment)
                                message(text = this@MimemexSceneSwitchFragment.getString(R.string.device_unbind_or_not) + " ")
                                // Only the yes button runs BindDialogAction, passing the device's
                                // hostId and CHANNEL. The no button has no action of its own.
                                positiveButton(R.string.yes, click = BindDialogAction(this@MimemexSceneSwitchFragment, uuid, CHANNEL))
                                negativeButton(R.string.negate)
                            }
                        }
                    }
                }
            }
        }

        sceneViewModel.run {
            // Each flow gets its own coroutine because collect suspends until it is cancelled.
            // Collecting two flows in one coroutine would never reach the second.
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                // Collection runs while the fragment's view is at least CREATED and ends when
                // that view is destroyed.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    bindResultsFlow.collect {
                        when (it) {
                            is Result.Success -> {
                                toast(R.string.device_bind_success)
                            }
                            is Result.Failure -> {
                                toast(R.string.operation_failure)
                            }
                        }
                        // The refresh runs after both outcomes, so the binding is re-queried even
                        // after a failed bind.
                        refreshSceneBind()
                    }
                }
            }

            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    unbindResultsFlow.collect {
                        when (it) {
                            is Result.Success -> {
                                toast(R.string.device_unbind_success)
                            }
                            is Result.Failure -> {
                                toast(R.string.operation_failure)
                            }
                        }
                        refreshSceneBind()
                    }
                }
            }

            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    bindSceneResultsFlow.collect {
                        when (it) {
                            is Result.Success -> {
                                // Only the first config entry is used. A null or empty config
                                // shows nothing, but loading is still dismissed below.
                                val scene = it.value.run { if (config.isNullOrEmpty()) null else config?.get(0) }
                                scene?.apply {
                                    if (this@MimemexSceneSwitchFragment.device != null) {
                                        // This is launched in the fragment's lifecycleScope rather
                                        // than the view's, so destroying the view alone does not
                                        // cancel it.
                                        lifecycleScope.launch(block = ShowScenesCoroutine(this@MimemexSceneSwitchFragment, this))
                                    }
                                }
                            }
                            is Result.Failure -> {
                                toast(it.errorMessage())
                            }
                        }
                        // Runs after both success and failure, closing the indicator that
                        // sendSceneBind showed.
                        dismissLoading()
                    }
                }
            }
        }
    }
}

/*
 * Base fragment for device control screens, driven by a `DeviceCallback` controller and a view
 * model shared with the host activity. In `onViewCreated` it wires the back button and bar
 * styling, then reads the device id and combine type from arguments. Next it collects the selected
 * device, passing each value to the controller and optionally requesting its state. Last it wires
 * the detail view. `controller` must be assigned before `super.onViewCreated` runs, because its
 * detail view is read synchronously there. Subclasses call `registerDeviceStatus` only after the
 * ids are read, since it uses `deviceId`.
 */
package app.base.device

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.devicecontrol.jump.DeviceCallback
import com.alnonix.lmiotappv4.BuildConfig
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.isNightMode
import com.alnonix.lmiotappv4.extensions.navigationDarkMode
import com.alnonix.lmiotappv4.extensions.navigationLightMode
import com.alnonix.lmiotappv4.extensions.statusBarDarkMode
import com.alnonix.lmiotappv4.extensions.statusBarLightMode
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlViewModel
import com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity
import com.alnonix.lmiotappv4.utils.Theme
import com.alnonix.lmiotappv4.utils.ThemeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseDeviceFragment(layoutId: Int): BaseLoadingFragment(layoutId) {
    /**
     * Scoped to the host activity, so sibling fragments and the activity see the same selected
     * device and command results.
     */
    val viewModel: DeviceControlViewModel by activityViewModels()
    /**
     * Stays null until the first non-null selected device arrives from the view model collector
     * below.
     */
    var device: Device? = null
    /**
     * Assigned from the `EXTRA_DEVICE_ID` argument in `onViewCreated`; reading it earlier throws.
     */
    lateinit var deviceId: String
    lateinit var combineType: String

    /**
     * 控制实现
     */
    lateinit var controller: DeviceCallback

    /**
     * 是否自动刷新数据
     */
    var autoRefresh = true

    /**
     * 上报设备控制命令
     */
    fun sendCommand(type: String, value: String) {
        // A command issued before any device has been received is silently dropped.
        device?.let { device ->
            viewModel.controlDevice(
                device.hostId,
                device.deviceId,
                device.deviceType,
                device.zoneId,
                type,
                value
            )
        }
    }

    /**
     * 注册MQTT状态返回监听
     */
    open fun registerDeviceStatus() {
        // 状态也可能已接受到
        DeviceStatusManager.getState(deviceId)?.let {
            // Replays a state already cached for this device, so the controller shows it without
            // waiting for the next MQTT message.
            lifecycleScope.launchWhenResumed { controller.updateDeviceState(it) }
        }
        // This fragment is passed as the listener owner; the node id given to the callback is
        // ignored.
        DeviceStatusManager.addListener(
            this,
            deviceId
        ) { nodeId, state ->
            lifecycleScope.launchWhenResumed {
                // A state arriving while the fragment is paused waits until it resumes before
                // reaching the controller.
                controller.updateDeviceState(state)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 统一配置返回，有标题栏时同时配置状态栏与导航栏样式
        view.findViewById<ImageView>(R.id.header_2_back_iv)?.let { backView ->
            backView.clickWithTrigger {
                requireActivity().onBackPressed()
            }
            // The content view is what the status and navigation bar helpers are applied to.
            val decor = requireActivity().findViewById<View>(android.R.id.content)
            if (requireActivity().isNightMode()) {
                statusBarDarkMode(decor)
                navigationDarkMode(decor)
            } else {
                // Outside night mode the status bar takes the theme's primary colour. The DEFAULT
                // theme uses light mode for both bars. Every other theme uses dark status bar mode
                // with light navigation mode.
                requireActivity().window.statusBarColor = ThemeManager.resolvePrimaryColor(requireActivity())
                when (ThemeManager.currentTheme) {
                    Theme.DEFAULT -> {
                        statusBarLightMode(decor)
                        navigationLightMode(decor)
                    }
                    else -> {
                        statusBarDarkMode(decor)
                        navigationLightMode(decor)
                    }
                }
            }
        }
        // 统一读取参数信息
        arguments?.let {
            // Both keys must be present; a bundle lacking either throws at once.
            deviceId = it.getString("EXTRA_DEVICE_ID")!!
            combineType = it.getString("EXTRA_DEVICE_COMBINE_TYPE")!!
        } ?: run {
            if (BuildConfig.DEBUG)
                Log.e("BaseDeviceFragment", "Set Bundle for BaseDeviceFragment with device id and device type")
            requireActivity().finish()
        }
        // 控制设备信息获取
        // Dispatched, not immediate: a device already queried would otherwise reach showDevice
        // before a subclass's onViewCreated has read its ids from deviceId.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Collection starts while the view is at least CREATED and is cancelled with the view,
            // so a recreated view resubscribes.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.selectedDevice.collect {
                    it.run {
                        // A null selection is read as the device having been removed: show a toast
                        // and close the screen.
                        if (this@run == null) {
                            toast(R.string.device_remove_probable)
                            requireActivity().finish()
                        } else {
                            device = this@run
                            controller.showDevice(this@run)
                            // Subclasses set `autoRefresh` to false to skip the state query on
                            // each emission.
                            if (autoRefresh) {
                                viewModel.getDeviceState(this@run.hostId, this@run.deviceId, this@run.deviceType, this@run.zoneId)
                            }
                        }
                    }
                }
            }
        }

        // When the controller returns no detail view, no detail entry is wired. The intent carries
        // whatever device has been received by click time.
        controller.getDetailView()?.clickWithTrigger {
            val intent = Intent(requireActivity(), DeviceDetailActivity::class.java)
            intent.putExtra("EXTRA_DEVICE", device)
            startActivity(intent)
        }
    }
}

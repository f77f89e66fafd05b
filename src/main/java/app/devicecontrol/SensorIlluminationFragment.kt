/*
 * Screen for an illumination sensor that shows the device header and the reported light level, and
 * has no controls of its own. In its initializer it sets itself as the base fragment's controller,
 * as a DeviceCallback, so showDevice and updateDeviceState are its entry points. Both write into a
 * view binding obtained through FragmentViewBindingDelegate and SensorIlluminationBindingFactory.
 */
package app.devicecontrol

import android.annotation.SuppressLint
import android.view.View
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlSensorIlluminationBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback

class SensorIlluminationFragment : BaseDeviceFragment(R.layout.fragment_device_control_sensor_illumination),
    DeviceCallback {

    private val mViewBinding: FragmentDeviceControlSensorIlluminationBinding by FragmentViewBindingDelegate(SensorIlluminationBindingFactory())

    init {
        controller = this
    }

    override fun showDevice(device: Device) {
        mViewBinding.run {
            header.deviceIconIv.setImageResource(device.logo())
            header.deviceNameTv.text = device.deviceName
            header.deviceAreaTv.text = device.areaName(requireActivity())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateDeviceState(status: DeviceStateRecv) {
        // A status without a lumin value leaves the previous text on screen.
        status.lumin?.run {
            mViewBinding.statusTv.text = "光照度：${this} Lux"
        }
    }

    override fun getDetailView(): View = mViewBinding.detailBtn
}

/*
 * Shows a drying rack device's header, mirrors its reported state onto the buttons, and turns
 * button clicks into control commands. onViewCreated reads the subtype, hides buttons to suit it
 * and wires the click handlers. updateDeviceState stores each on/off flag, so the next click sends
 * the opposite value. For subtype "clothesDryer_0", the drying, wind and disinfection buttons open
 * a minutes list instead of toggling, and their titles show the reported minutes. The motor
 * buttons send rising, stop or falling for every subtype.
 */
package app.devicecontrol

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.list.listItems
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlClothesDryingRackBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

class DeviceControlClothesDryingRackFragment :
    BaseDeviceFragment(R.layout.fragment_device_control_clothes_drying_rack),DeviceCallback {

    private val binding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlClothesDryingRackBinding.bind(fragment.requireView())
    }

    /**
     * These flags hold the last reported states, and the click handlers read them to choose "on"
     * or "off", so any click before the first state update sends "on".
     */
    private var lightOn: Boolean = false
    private var heatingOn: Boolean = false
    private var windOn: Boolean = false
    private var disinfectOn: Boolean = false

    /**
     * Stays empty until onViewCreated sets it, so a state update that arrives earlier skips the
     * minute titles.
     */
    private var deviceSubtype = ""

    init {
        controller = this
    }

    override fun showDevice(device: Device) {
        binding.header.deviceIconIv.setImageResource(device.logo())
        binding.header.deviceNameTv.setText(device.deviceName)
        binding.header.deviceAreaTv.setText(device.areaName(requireActivity()))
    }

    override fun updateDeviceState(status: DeviceStateRecv) {

        (status.lighting?:"").equals("on").let {
            lightOn = it
            binding.lightBtn.setCheck(it)
        }

        (status.heating?:"").equals("on").let {
            heatingOn = it
            binding.dryingBtn.setCheck(it)
        }

        (status.wind?:"").equals("on").let {
            windOn = it
            binding.windBtn.setCheck(it)
        }

        (status.disinfection?:"").equals("on").let {
            disinfectOn = it
            binding.disinfectBtn.setCheck(it)
        }

        if (deviceSubtype.equals("clothesDryer_0")) {

            if(heatingOn){
                // For example, heating "on" with heatingTime 30 gives the drying label followed by
                // " 30min", and a null time shows "?min".
                binding.dryingBtn.setTitle("${getString(R.string.device_control_clothes_drying_rack_drying)} ${status.heatingTime?:"?"}min")
            } else{
                binding.dryingBtn.setTitle(getString(R.string.device_control_clothes_drying_rack_drying))
            }
            if(windOn){
                binding.windBtn.setTitle("${getString(R.string.device_control_clothes_drying_rack_wind)} ${status.windTime?:"?"}min")
            }else{
                binding.windBtn.setTitle(getString(R.string.device_control_clothes_drying_rack_wind))
            }
            if(disinfectOn){
                binding.disinfectBtn.setTitle("${getString(R.string.device_control_clothes_drying_rack_disinfect)} ${status.disinfectionTime?:"?"}min")
            }else{
                binding.disinfectBtn.setTitle(getString(R.string.device_control_clothes_drying_rack_disinfect))
            }
        }

        // Exactly one of the three motor buttons is checked when motor is "rising", "stop" or
        // "falling"; any other value, including null, unchecks all three.
        val motor = status.motor?:""
        binding.upBtn.setCheck(motor == "rising")
        binding.stopBtn.setCheck(motor == "stop")
        binding.downBtn.setCheck(motor == "falling")

        // An unknown or null position clears the message text.
        binding.msgTv.text = when(status.motorPos){
            "bottom" -> getString(R.string.device_control_clothes_drying_rack_motor_pos_bottom)
            "middle" -> getString(R.string.device_control_clothes_drying_rack_motor_pos_middle)
            "top" -> getString(R.string.device_control_clothes_drying_rack_motor_pos_top)
            else -> ""
        }

    }

    override fun getDetailView(): View = binding.detailBtn

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The visibility and click setup below all branch on this value, so it must be set first.
        deviceSubtype = DeviceTypeUtils.getInstant().getAppDeviceSubtype(combineType)

        // Subtype 0 hides the power group, subtype 2 keeps only drying of the four function
        // buttons, subtype 1 keeps only light, and any other subtype keeps them all.
        if (deviceSubtype.equals("clothesDryer_0")) {
            binding.powerGroup.isVisible = false
        } else if(deviceSubtype.equals("clothesDryer_2")){
            binding.lightBtn.isVisible = false
            binding.windBtn.isVisible = false
            binding.disinfectBtn.isVisible = false
        }else if(deviceSubtype.equals("clothesDryer_1")){
            binding.dryingBtn.isVisible = false
            binding.windBtn.isVisible = false
            binding.disinfectBtn.isVisible = false
        }

        binding.upBtn.clickWithTrigger { sendCommand("motor","rising") }

        binding.stopBtn.clickWithTrigger { sendCommand("motor","stop") }

        binding.downBtn.clickWithTrigger { sendCommand("motor","falling") }

        if(deviceSubtype.equals("clothesDryer_0")){

            binding.lightBtn.clickWithTrigger { sendCommand("lighting",if(lightOn)"off" else "on") }
            binding.dryingBtn.clickWithTrigger { showTimePicker("heating",heatingOn) }
            binding.windBtn.clickWithTrigger { showTimePicker("wind",windOn) }
            binding.disinfectBtn.clickWithTrigger { showTimePicker("disinfection",disinfectOn) }

        } else{

            binding.lightBtn.clickWithTrigger { sendCommand("lighting",if(lightOn)"off" else "on") }
            binding.dryingBtn.clickWithTrigger { sendCommand("heating",if(heatingOn)"off" else "on") }
            binding.windBtn.clickWithTrigger { sendCommand("wind",if(windOn)"off" else "on") }
            binding.disinfectBtn.clickWithTrigger { sendCommand("disinfection",if(disinfectOn)"off" else "on") }
            // The power button only ever sends "off", and it gets no handler for subtype 0, where
            // its group is hidden.
            binding.powerBtn.clickWithTrigger { sendCommand("onoff","off") }
        }
    }

    private fun showTimePicker(type:String, status:Boolean){

        // When the function is already on, the click turns it off without showing the list.
        if(status){
            // 关闭
            sendCommand(type,"off")
            return
        }

        // Heating and wind offer 5 to 180 minutes in steps of 5, which is 36 entries; disinfection
        // offers 5 to 30, which is 6 entries.
        val maxmin = if(type == "wind" || type == "heating" || type == "lighting")180 else 30
        val mins = (5..maxmin step 5).map { it.toString() }

        // The minutes go under a separate key sent alongside the function name; an unmatched type
        // gets an empty key.
        val key = when(type){
            "wind" -> {
                "wind_time"
            }
            "heating" -> {
                "heating_time"
            }
            "disinfection" -> {
                "disinfection_time"
            }
            else -> {
                ""
            }
        }

        val dialog = MaterialDialog(requireActivity(), ModalDialog)
        dialog.title(R.string.device_control_clothes_drying_rack_time_picker_title)

        dialog.listItems(items = mins){ _, _, text ->
            val map = hashMapOf(key to text.toString(), type to "on")
            device?.let {
                viewModel.controlDevice(it.hostId, it.deviceId, it.deviceType, it.zoneId, map)
            }
            dialog.dismiss()
        }
        dialog.negativeButton(R.string.cancel)
        dialog.show()
    }
}

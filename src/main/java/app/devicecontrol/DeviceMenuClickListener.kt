/*
 * Handles popup-menu clicks for several device screens with one listener. The type passed in picks
 * the branch, and each branch casts owner to the fragment class that goes with that type. In most
 * branches the menu item id becomes the command value itself. In the infrared branches the id
 * instead picks rename (0) or delete (1). Any type other than the five constants falls to the last
 * branch, which expects an InfraredNormalChildFragment.
 */
package app.devicecontrol

import android.view.MenuItem
import android.widget.PopupMenu
import app.base.device.BaseDeviceFragment
import app.device.infrared.InfraredHostActionLambda
import app.device.infrared.InfraredLearnChildFragment
import app.device.infrared.InfraredNormalChildFragment
import app.device.infrared.InfraredRenameKeyAction
import app.device.infrared.InfraredStartLearnAction
import app.device.infrared.InfraredTextActionLambda
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.extensions.toast
import com.taltatro.mqtt.sdk.TaltatroMqtt

/**
 * 设备详情菜单
 */
class DeviceMenuClickListener(owner: BaseDeviceFragment, type: Int) :
    PopupMenu.OnMenuItemClickListener {

    /**
     * Stored as Any although the constructor takes a BaseDeviceFragment, so each branch casts it;
     * the owner must be the class its type names, or the cast throws ClassCastException.
     */
    val owner: Any

    /**
     * Compared against the companion constants; values outside 0 to 4 go to the infrared normal
     * branch.
     */
    val type: Int

    init {
        this.owner = owner
        this.type = type
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (type) {
            AIR_CLEANER_TYPE -> {
                val fragment = owner as AirCleanerControlFragment
                // The item id is sent as the mode value, so menu ids must equal mode numbers; for
                // example, id 3 sends "3".
                fragment.sendCommand(type = "model", value = item.itemId.toString())
            }
            COLOR_SWITCH_TYPE -> {
                val fragment = owner as ColorSwitchFragment
                // For a hostId of "abc" the topic is "gw/abc/commands"; the host id is also passed
                // separately from the device.
                val topic = "gw/" + fragment.hostId + "/commands"
                when (item.itemId) {
                    // Item 0 publishes a power-on command and item 1 a power-off command; any
                    // other id publishes nothing.
                    0 -> TaltatroMqtt.getInstance().publishAuto(
                        fragment.device?.hostId,
                        topic,
                        fragment.buildPowerCommand(true)
                    )
                    1 -> TaltatroMqtt.getInstance().publishAuto(
                        fragment.device?.hostId,
                        topic,
                        fragment.buildPowerCommand(false)
                    )
                }
            }
            STEAM_ROOM_TYPE -> {
                val fragment = owner as SteamRoomControlFragment
                val value = item.itemId.toString()
                // A lamp colour is sent only while the room is powered; otherwise a toast asks the
                // user to turn it on, and no command goes out.
                if (fragment.powerOn) {
                    fragment.sendCommand(type = "color_lamp_color", value = value)
                } else {
                    fragment.toast(R.string.device_control_steam_room_turn_on)
                }
            }
            TOWEL_RACK_TYPE -> {
                val fragment = owner as TowelRackControlFragment
                // The item id is passed straight through as the on/off value.
                fragment.sendOnOff((item.itemId).toString())
            }
            INFRARED_LEARN_CHILD_TYPE -> {
                val fragment = owner as InfraredLearnChildFragment
                when (item.itemId) {
                    0 -> {
                        //修改名字
                        if (fragment.device != null) {
                            val dialog = MaterialDialog(fragment.requireActivity(), ModalDialog)
                            // Binding the dialog to the view lifecycle closes it when the
                            // fragment's view is destroyed, so it does not outlive the view.
                            dialog.lifecycleOwner(fragment.viewLifecycleOwner)
                            dialog.title(R.string.rename)
                            dialog.simpleInput(
                                prefill = fragment.device!!.deviceName,
                                callback = InfraredTextActionLambda(fragment)
                            ).show()
                        }
                    }
                    1 -> {
                        //删除
                        if (fragment.device != null) {
                            val dialog = MaterialDialog(fragment.requireActivity(), ModalDialog)
                            dialog.lifecycleOwner(fragment.viewLifecycleOwner)
                            dialog.message(
                                text = fragment.getString(R.string.delete_or_not) + " " + fragment.device!!.deviceName
                            )
                            // Only the positive button runs InfraredHostActionLambda; the negative
                            // button just closes the dialog.
                            dialog.positiveButton(R.string.yes, click = InfraredHostActionLambda(fragment))
                            dialog.negativeButton(R.string.negate)
                            dialog.show()
                        }
                    }
                }
            }
            else -> {
                // Also reached by any unknown type, so a wrong type fails at this cast.
                val fragment = owner as InfraredNormalChildFragment
                when (item.itemId) {
                    0 -> {
                        //修改名字
                        if (fragment.device != null) {
                            val dialog = MaterialDialog(fragment.requireActivity(), ModalDialog)
                            dialog.lifecycleOwner(fragment.viewLifecycleOwner)
                            dialog.title(R.string.rename)
                            // Same rename flow as the learn-child branch, but the input goes to
                            // InfraredRenameKeyAction.
                            dialog.simpleInput(
                                prefill = fragment.device!!.deviceName,
                                callback = InfraredRenameKeyAction(fragment)
                            )
                            dialog.show()
                        }
                    }
                    1 -> {
                        //删除
                        if (fragment.device != null) {
                            val dialog = MaterialDialog(fragment.requireActivity(), ModalDialog)
                            dialog.lifecycleOwner(fragment.viewLifecycleOwner)
                            dialog.message(
                                text = fragment.getString(R.string.delete_or_not) + " " + fragment.device!!.deviceName
                            )
                            // Confirming runs InfraredStartLearnAction with this fragment;
                            // declining does nothing.
                            dialog.positiveButton(R.string.yes, click = InfraredStartLearnAction(fragment))
                            dialog.negativeButton(R.string.negate)
                            dialog.show()
                        }
                    }
                }
            }
        }
        // Every click counts as handled, including item ids that no branch matches.
        return true
    }

    companion object {

        /**
         * Values for the type argument; there is no constant for the infrared normal case, which
         * is reached by any other value.
         */
        const val AIR_CLEANER_TYPE = 0
        const val COLOR_SWITCH_TYPE = 1
        const val STEAM_ROOM_TYPE = 2
        const val TOWEL_RACK_TYPE = 3
        const val INFRARED_LEARN_CHILD_TYPE = 4


    }
}

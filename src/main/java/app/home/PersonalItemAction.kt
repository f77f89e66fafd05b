package app.home

import android.content.Intent
import app.bell.DataStoreUtils
import app.devicedetail.CheckedChangeListener
import com.alnonix.lmiotappv4.databinding.DialogLockLayoutBinding
import com.alnonix.lmiotappv4.ui.device.list.DeviceListActivity
import com.alnonix.lmiotappv4.ui.html.HelpCenterActivity
import com.alnonix.lmiotappv4.ui.main.fragment.personal.MessageHistoryActivity
import com.taltatro.mivera.ui.activity.BluetoothDeviceListActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import kotlin.jvm.internal.Ref

/**
 * Row actions of PersonalFragment beside HostDetailClickListener: 0 gesture lock dialog, 1 the
 * host's device list, 2 the host's messages, 3 the help center, 4 the account's BLE devices.
 * Devices and messages need a host.
 */
class PersonalItemAction(private val fragment: PersonalFragment, private val kind: Int) : Runnable {

    override fun run() {
        val activity = fragment.requireActivity()
        when (kind) {
            0 -> {
                val binding = DialogLockLayoutBinding.inflate(fragment.layoutInflater)
                // With the lock on, the stored pattern must be drawn to change it; otherwise the
                // first pattern drawn becomes the one to confirm.
                val passwordRef = Ref.ObjectRef<String>()
                passwordRef.element = if (fragment.userIdHidden)
                    DataStoreUtils.readSync(DataStoreUtils.gestureLockPassword).orEmpty() else ""
                binding.gestureLockSwitch.isChecked = fragment.userIdHidden
                binding.gestureLockSwitch.setOnCheckedChangeListener(CheckedChangeListener(binding, 1))
                val dialog = MaterialDialog(activity).customView(view = binding.root)
                binding.patternLockView.addPatternLockListener(PatternLockListener(binding, passwordRef, fragment, dialog))
                dialog.show()
            }
            1 -> {
                val hostId = fragment.host?.id ?: return
                activity.startActivity(Intent(activity, DeviceListActivity::class.java).putExtra("hostId", hostId))
            }
            2 -> {
                val hostId = fragment.host?.id ?: return
                MessageHistoryActivity.start(activity, hostId)
            }
            4 -> activity.startActivity(Intent(activity, BluetoothDeviceListActivity::class.java))
            else -> activity.startActivity(Intent(activity, HelpCenterActivity::class.java))
        }
    }
}

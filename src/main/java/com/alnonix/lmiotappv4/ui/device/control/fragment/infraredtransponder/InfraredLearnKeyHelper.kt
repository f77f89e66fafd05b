/*
 * Drives infrared key learning and key management for a forwarder's child device from a fragment.
 * It binds to AlarmService to receive the device's learn reports, collects the view model's result
 * flows to show toasts and end loading, and opens a popup menu and input dialogs that launch
 * rename or start-learn tasks. The `learning` flag is shared state: a successful start sets it,
 * and failure, success, timeout or any learn-result emission clears it. Reports are ignored while
 * it is false. The constructor registers the helper as a lifecycle observer, so onCreate sets up
 * binding and collection before any report arrives, and onDestroy undoes both.
 */
package com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.base.device.BaseLoadingFragment
import app.device.infrared.LearnKeyMenuListener
import app.device.infrared.LearnKeyStartLambda
import app.galririx.task.renameLearnKey
import app.galririx.task.startLearnKey
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.service.AlarmService
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearing
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys
import java.util.UUID
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import app.ui.errorMessage
import ui.dialog2.attachLifecycle as a

/**
 * hostId, parentId, parentDeviceType, parentZoneId and childId are passed unchanged to the learn
 * tasks; parentId also filters incoming reports.
 */
class InfraredLearnKeyHelper(
    @JvmField val fragment: BaseLoadingFragment,
    val infraredViewModel: DeviceControlInfraredViewModel,
    val hostId: String,
    val parentId: String,
    val parentDeviceType: String,
    val parentZoneId: String,
    val childId: String,
) : DefaultLifecycleObserver {

    /**
     * Gate for onInfraredLearnReport: reports arriving while this is false are dropped.
     */
    private var learning = false
    /**
     * Kept so a success or timeout report can close the tip shown after a learn start.
     */
    private var tipDialog: MaterialDialog? = null
    /**
     * Empty until a create dialog is confirmed; each confirmation overwrites it with a fresh id.
     */
    var newKeyId = ""
    /**
     * Null until the service connects; kept so onDestroy can detach the listener.
     */
    private var alarmBinder: AlarmService.AlarmBinder? = null

    /**
     * learnListener is declared below this property but is only read when the connection callback
     * runs, after construction has finished.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as AlarmService.AlarmBinder
            binder.infraredLearnListeners.add(learnListener)
            alarmBinder = binder
        }

        // alarmBinder is not cleared here, so onDestroy still removes the listener from the last
        // binder.
        override fun onServiceDisconnected(name: ComponentName) {}
    }

    // Learning progress reported by the device through AlarmService
    private val learnListener = object : AlarmService.AlarmBinder.InfraredLearnListener {
        override fun onInfraredLearnReport(recv: InfraredForwarderLearing.Recv) {
            if (!learning) return
            // The comparison is case-sensitive, so only reports whose device id exactly matches
            // parentId are handled.
            if (!parentId.equals(recv.getDeviceId(), false)) return
            // Only "0", "-3" and "-2" are handled; any other result leaves the flag and the tip
            // dialog as they are.
            when (recv.getResult()) {
                "0" -> {
                    tipDialog?.dismiss()
                    fragment.toast(R.string.device_control_infrared_learn_state_success)
                    // Reloads the key list after a successful learn.
                    infraredViewModel.getLearnKeys(hostId, parentId, childId)
                    learning = false
                }

                "-3" -> {
                    fragment.toast(R.string.device_control_infrared_learn_state_learning)
                    learning = true
                }

                "-2" -> {
                    tipDialog?.dismiss()
                    fragment.toast(R.string.device_control_infrared_learn_state_timeout)
                    learning = false
                }
            }
        }
    }

    /**
     * addObserver replays lifecycle events up to the current state, so onCreate runs at once if
     * the fragment is already created.
     */
    init {
        fragment.lifecycle.addObserver(this)
    }

    /**
     * Picks the generic success or failure toast from the Result subtype.
     */
    private fun showResultToast(result: Result<*>) {
        when (result) {
            is Result.Failure -> fragment.toast(R.string.operation_failure)
            is Result.Success -> fragment.toast(R.string.operation_success)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        this.fragment.requireActivity().run {
            val intent = Intent(this, AlarmService::class.java)
            // BIND_AUTO_CREATE starts AlarmService if it is not already running.
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
        this.fragment.lifecycle.coroutineScope.launch {
            // Each flow gets its own coroutine so that one endless collect does not block the
            // others; repeatOnLifecycle(CREATED) cancels all of them when the fragment is
            // destroyed.
            fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                infraredViewModel.saveResults.collect {
                    when (it) {
                        is Result.Failure -> showResultToast(it)
                        is Result.Success -> showResultToast(it)
                    }
                    // Runs after either outcome, ending the loading state shown before a save.
                    fragment.dismissLoading()
                }
            }
        }
        this.fragment.lifecycle.coroutineScope.launch {
            fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                infraredViewModel.updateResults.collect {
                    when (it) {
                        is Result.Failure -> showResultToast(it)
                        is Result.Success -> showResultToast(it)
                    }
                    fragment.dismissLoading()
                }
            }
        }

        this.fragment.lifecycle.coroutineScope.launch {
            fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Failure clears the flag and shows the error text; success keeps reports enabled
                // and shows the modal tip until a report or the cancel button ends it.
                infraredViewModel.learnStartResults.collect { result ->
                    when (result) {
                        is Result.Failure -> {
                            learning = false
                            fragment.dismissLoading()
                            fragment.toast(result.errorMessage())
                        }

                        is Result.Success -> {
                            learning = true
                            fragment.dismissLoading()
                            tipDialog = this@InfraredLearnKeyHelper.fragment.run {
                                MaterialDialog(requireActivity(), ModalDialog)
                                    .a(viewLifecycleOwner)
                                    .message(R.string.device_control_infrared_learn_tips)
                                    .negativeButton(
                                        R.string.cancel,
                                        click = LearnKeyStartLambda(this@InfraredLearnKeyHelper)
                                    )
                                    .apply { show() }
                            }
                        }
                    }
                }
            }
        }
        this.fragment.lifecycle.coroutineScope.launch {
            fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Both outcomes only clear the flag, which stops later reports from being handled.
                infraredViewModel.learnResultResults.collect { result ->
                    when (result) {
                        is Result.Failure -> {}
                        is Result.Success -> {}
                    }
                    learning = false
                }
            }
        }
    }

    /**
     * Item ids 0 (rename) and 1 (remove) let LearnKeyMenuListener tell the choices apart for this
     * key.
     */
    fun showKeyMenu(view: View, key: InfraredForwarderLearnedKeys.Recv.Key) {
        PopupMenu(fragment.requireActivity(), view).run {
            menu.add(0, 0, 0, R.string.rename)
            menu.add(0, 1, 0, R.string.remove)
            setOnMenuItemClickListener(LearnKeyMenuListener(this@InfraredLearnKeyHelper, key))
            show()
        }
    }

    /**
     * With the defaults this is a rename dialog with an empty prefill; keyId is used only on the
     * rename path.
     */
    fun showKeyInputDialog(isRename: Boolean = true, keyId: String = "", keyName: String = "") {
        val dialog = MaterialDialog(fragment.requireActivity(), ModalDialog)
            .a(fragment.viewLifecycleOwner)
        dialog.apply {
            title(
                if (isRename) R.string.device_control_infrared_learn_key_rename
                else R.string.device_control_infrared_learn_key_create
            )
            simpleInput(
                hintRes = R.string.device_control_infrared_learn_key_rename_hint,
                prefill = keyName
            ) { _, input ->
                if (isRename) {
                    fragment.showLoading()
                    // The task runs in viewModelScope so it is not tied to the dialog; the
                    // collectors in onCreate end the loading state when a result arrives.
                    infraredViewModel.viewModelScope.launch {
                        renameLearnKey(
                            infraredViewModel,
                            hostId,
                            parentId,
                            childId,
                            keyId,
                            input.toString()
                        )
                    }
                } else {
                    this@InfraredLearnKeyHelper.run {
                        fragment.showLoading()
                        // 16-character id for the key about to be learned
                        newKeyId =
                            UUID.randomUUID().toString().replace("-", "")
                                .substring(0, 16)
                        infraredViewModel.viewModelScope.launch {
                            startLearnKey(
                                infraredViewModel,
                                hostId,
                                parentId,
                                parentDeviceType,
                                parentZoneId,
                                childId,
                                newKeyId,
                                input.toString()
                            )
                        }
                    }
                }
            }
            // The input callback only runs after the user confirms, so the loading state and tasks
            // start then, not when the dialog opens.
            show()
        }
    }

    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}

    /**
     * The listener is removed before unbinding so the service stops calling into this helper once
     * the fragment is gone.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        alarmBinder?.run {
            infraredLearnListeners.remove(learnListener)
        }
        alarmBinder = null
        fragment.requireActivity().unbindService(serviceConnection)
        // Detaching here prevents further lifecycle callbacks to this helper.
        owner.lifecycle.removeObserver(this)
    }
}

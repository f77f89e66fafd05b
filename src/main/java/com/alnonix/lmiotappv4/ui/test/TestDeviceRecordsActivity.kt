/*
 * Shows operation records for one host in a list and lets the user pick a device or an automation
 * from single-choice dialogs. The host id from the launching intent is pushed into the view model,
 * whose devices, autos and records flows are each collected in their own lifecycle-bound
 * coroutine. Each devices or autos emission registers a fresh click handler on the matching
 * button, so its dialog lists the latest items. Each records emission replaces the adapter's data.
 */
package com.alnonix.lmiotappv4.ui.test

import app.ui.adapter.ListDividerDecoration
import app.ui.adapter.ObjectRecordAdapter
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityTestDeviceRecordsBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.test.coroutines.DeviceRecordsAutoPicker
import app.test.coroutines.DeviceRecordsDevicePicker

@AndroidEntryPoint
class TestDeviceRecordsActivity : Hilt_TestDeviceRecordsActivity() {

    private val mViewBinding by ActivityViewBinding(ActivityTestDeviceRecordsBinding::class.java, this)

    /**
     * Assigned only in initData, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mHostId: String
    /**
     * Created once with the activity, attached in initView and detached again in onDestroy.
     */
    private val recordAdapter = ObjectRecordAdapter()

    val viewModel by viewModels<TestViewModel>()

    companion object {}

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the adapter drops the RecyclerView's reference to it once the activity is
        // destroyed.
        mViewBinding.recyclerView.adapter = null
    }

    override fun initView() {
        setFullScreenTopPadding(mViewBinding.toolbar)
        setFullScreenBottomMargin(mViewBinding.root)

        setSupportActionBar(mViewBinding.toolbar.toolbar)
        enableHomeAsUp()
        // Fixed screen title meaning operation records.
        title = "操作记录"

        mViewBinding.recyclerView.addItemDecoration(
            ListDividerDecoration(this)
        )
        mViewBinding.recyclerView.adapter = recordAdapter
    }

    override fun initData() {
        // A missing extra becomes an empty string rather than null, and that value is what the
        // flow and getAutos receive.
        mHostId = intent.getStringExtra("hostId").orEmpty()

        viewModel.let { viewModelLazy ->
            viewModelLazy.hostIdFlow.value = mHostId
            val devices = viewModelLazy.devices
            lifecycle.coroutineScope.launch {
                // Collection restarts each time the lifecycle reaches CREATED and is cancelled
                // when the lifecycle falls below it, which happens on destroy.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    devices.collect { deviceList ->
                        if (deviceList.isNotEmpty()) {
                            // The handler captures this emission's list, so a later emission
                            // replaces what the dialog shows.
                            mViewBinding.deviceBtn.clickWithTrigger {
                                val deviceNames = deviceList.map { it.deviceName }
                                val input = MaterialDialog(this@TestDeviceRecordsActivity, ModalDialog).also {
                                    it.lifecycleOwner(this@TestDeviceRecordsActivity)
                                    it.title(text = "选择设备")
                                }
                                // With waitForPositiveButton set, the picker gets the choice only
                                // when OK is pressed. The index lines up with deviceList because
                                // the names were mapped in the same order, so picking the third
                                // name yields index 2, the third device.
                                input.listItemsSingleChoice(
                                    items = deviceNames,
                                    waitForPositiveButton = true,
                                    selection = DeviceRecordsDevicePicker(
                                        this@TestDeviceRecordsActivity,
                                        deviceList
                                    )
                                )
                                input.positiveButton(R.string.ok)
                            input.show()
                                input.show()
                            }
                        }
                    }
                }
            }

            val autos = viewModelLazy.autos
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    autos.collect { autoList ->
                        mViewBinding.autoBtn.clickWithTrigger {
                            val autoNames = autoList.map { it.name }
                            val input = MaterialDialog(this@TestDeviceRecordsActivity, ModalDialog).also {
                                it.lifecycleOwner(this@TestDeviceRecordsActivity)
                                it.title(text = "选择自动化")
                            }
                            input.listItemsSingleChoice(
                                items = autoNames,
                                waitForPositiveButton = true,
                                selection = DeviceRecordsAutoPicker(
                                    this@TestDeviceRecordsActivity,
                                    autoList
                                )
                            )
                            input.positiveButton(R.string.ok)
                            input.show()
                        }
                    }
                }
            }

            // Asks for the host's automations, and the results come back through the autos
            // collector above.
            viewModelLazy.getAutos(mHostId)

            val records = viewModelLazy.records
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    records.collect {
                        // Each emission replaces the whole list in the adapter instead of
                        // appending to it.
                        recordAdapter.setData(it)
                    }
                }
            }
        }
    }
}

/*
 * Shows the records of one device on a host, configured by the intent extras that Launcher writes
 * and initData reads. When recordType is 4, the list is bound to a RecordListAdapter whose rows
 * open a label-input dialog. Any other type binds a RecordAdapter and shows a loading dialog.
 * Loading is started by launching coroutines in the view model's scope. The results come back
 * through RecordViewModel flows, which initView collects to fill the adapters, update the count
 * text and stop the refresh spinner. Swipe-to-refresh, each settings map emission and each
 * DeviceStatusManager callback for the device id all call refreshRecords.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.personal.RecordLabelInputAction
import app.personal.coroutines.deviceRecordCoroutine
import app.personal.coroutines.getUserListCoroutine
import app.personal.coroutines.nbRecordListCoroutine
import app.personal.coroutines.nbRemarkListCoroutine
import app.ui.Result
import app.ui.adapter.RecordAdapter
import app.ui.list.RecordListAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.host.Record
import com.alnonix.lmiotappv4.databinding.ActivityRecordBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.RecordViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.ui.errorMessage

/**
 * 设备记录
 */
@AndroidEntryPoint
class RecordActivity :
    Hilt_RecordActivity() {

    /**
     * createIntent stores five extras under the same keys that initData reads back, and start
     * simply launches the intent that createIntent builds.
     */
    companion object Launcher {
        fun createIntent(
            context: Context,
            recordType: Int,
            hostId: String,
            id: String,
            deviceType: String,
            title: String
        ): Intent {
            val intent = Intent(context, RecordActivity::class.java)
            intent.putExtra("recordType", recordType)

            intent.putExtra("hostId", hostId)
            intent.putExtra("id", id)
            intent.putExtra("deviceType", deviceType)
            intent.putExtra("title", title)
            return intent
        }

        fun start(
            context: Context,
            recordType: Int,
            hostId: String,
            id: String,
            deviceType: String,
            title: String
        ) {
            val intent = createIntent(context, recordType, hostId, id, deviceType, title)
            context.startActivity(intent)
        }
    }


    /**
     * The binding supplies the toolbar, app bar, RecyclerView, count text and swipe layout used
     * throughout.
     */
    private val viewBinding: ActivityRecordBinding by ActivityViewBinding(
        ActivityRecordBinding::class.java,
        this
    )

    /**
     * Because the view model comes from viewModels(), it outlives configuration changes, and work
     * launched in its viewModelScope continues across them.
     */
    val viewModel: RecordViewModel by viewModels()

    /**
     * Delegates.notNull throws if this is read before initData assigns it.
     */
    private var recordType: Int by Delegates.notNull()

    /**
     * adapter is created in both branches of initData, while nbAdapter is assigned only in the
     * recordType 4 branch.
     */
    private lateinit var adapter: RecordAdapter
    private lateinit var nbAdapter: RecordListAdapter

    private lateinit var hostId: String
    private lateinit var title: String
    private lateinit var deviceType: String
    lateinit var id: String
    /**
     * The stringResult collector writes this value into nbAdapter.nameCache for the key it
     * receives.
     */
    var emptyValue = ""
    /**
     * Holds the same list given to nbAdapter.records, so a clicked row position indexes the
     * matching Record.
     */
    private var records = listOf<Record>()

    override fun initData() {
        val intent = intent;

        // Missing string extras become empty strings, so setup continues with empty identifiers
        // instead of failing.
        val hostId = intent.getStringExtra("hostId") ?: ""
        val title = intent.getStringExtra("title") ?: ""
        val deviceType = intent.getStringExtra("deviceType") ?: ""
        val id = intent.getStringExtra("id")?: ""
        // A missing recordType defaults to 0, which selects the RecordAdapter branch.
        val type = intent.getIntExtra("recordType", 0)

        this.hostId = hostId
        this.title = title
        this.deviceType = deviceType
        this.id = id
        this.recordType = type

        setSupportActionBar(viewBinding.toolbar)
        enableHomeAsUp()
        setFullScreenTopPadding(viewBinding.appbarLayout)
        setFullScreenBottomMargin(viewBinding.recyclerView)
        setTitle(title)
        // The count shows 0 until a records result arrives and replaces it.
        viewBinding.recordCountTv.text = getString(R.string.record_count, 0)

        // record type 4 is shown with the NB lock adapter
        if (recordType == 4) {
            nbAdapter = RecordListAdapter()
            // a status report of the lock reloads the gateway records into this list (refreshRecords)
            adapter = RecordAdapter()
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            viewBinding.recyclerView.adapter = nbAdapter
            // The clicked position is looked up in records, and that record's name is shown in the
            // dialog message.
            nbAdapter.onItemClick = { _, position ->
                val record = records[position]
                val name = record.name
                MaterialDialog(this, ModalDialog).lifecycleOwner(this).apply {
                    title(R.string.device_lock_label)
                    message(text = getString(R.string.device_lock_label_notice, name))
                    // The entered label is passed to RecordLabelInputAction together with this
                    // activity, hostId and the record's name.
                    simpleInput(callback = RecordLabelInputAction(this@RecordActivity, this@RecordActivity.hostId, name)).apply {
                        positiveButton(R.string.ok)
                        negativeButton(R.string.cancel)
                    }

                }.show()
            }


            // Unlike the other branch, this one shows no loading dialog before loading.
            loadAllData()
        } else {
            adapter = RecordAdapter()
            // deviceId receives deviceType, not the id extra, and displayMode receives the record
            // type.
            adapter.deviceId = deviceType
            adapter.displayMode = recordType
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            viewBinding.recyclerView.adapter = adapter

            // The hostRecordsResult collector dismisses this dialog after each emission, whether
            // it succeeded or failed.
            showLoadingDialog()
            loadDevices()
        }

        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            refreshRecords()
        }
    }

    private fun refreshRecords() {
        // Each call launches a new independent coroutine, so repeated triggers can run
        // concurrently.
        viewModel.viewModelScope.launch { deviceRecordCoroutine(viewModel, hostId, id) }
    }

    private fun loadDevices() {
        viewModel.viewModelScope.launch { viewModel.getUserListCoroutine(hostId) }
    }

    private fun loadAllData() {
        // The two launches run independently with no ordering between them; the record list call
        // gets the constant 1 as its last argument.
        viewModel.viewModelScope.launch { nbRecordListCoroutine(viewModel, hostId, id, 1) }

        viewModel.viewModelScope.launch { nbRemarkListCoroutine(viewModel, hostId, id) }
    }

    override fun onResume() {
        super.onResume()

        // A listener keyed on the device id is registered on every resume, and its callback
        // ignores both arguments and just reloads records.
        DeviceStatusManager.addListener(
            this,
            id
        ) { _, _ ->
            refreshRecords()
        }

    }

    /**
     * Every collector below replaces whole lists, so it redraws with notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        lifecycle.coroutineScope.launch {
            // repeatOnLifecycle with CREATED keeps collecting while the activity exists, including
            // while it is stopped, and cancels when it is destroyed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each new map is set as the adapter's lockNames and then followed by a record
                // reload.
                viewModel.settingsMapResult.collect { map ->
                    adapter.lockNames = map

                    refreshRecords()
                }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.hostRecordsResult.collect { result ->
                    when (result) {
                        is Result.Success -> {
                            // Success replaces the adapter's whole list and sets the count to the
                            // list's size.
                            adapter.records = result.value
                            viewBinding.recordCountTv.text = getString(R.string.record_count, result.value.size)
                            adapter.notifyDataSetChanged()
                        }

                        is Result.Failure -> toast(result.errorMessage())
                    }
                    // The spinner is cleared on both success and failure.
                    viewBinding.swipeRefreshLayout.isRefreshing = false

                    dismissLoadingDialog()
                }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.deviceRecordsResult.collect { result ->
                    when (result) {
                        is Result.Success -> {
                            // Stored in the field first so that item clicks index the same list
                            // the adapter shows; this collector and the one above both write
                            // recordCountTv.
                            records = result.value
                            viewBinding.recordCountTv.text = getString(R.string.record_count, records.size)
                            nbAdapter.records = records
                            nbAdapter.notifyDataSetChanged()
                        }

                        is Result.Failure -> toast(result.errorMessage())
                    }
                    viewBinding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Fills nbAdapter.nameCache from the lock users, while failures only show a toast.
                viewModel.lockUsersResult.collect { result ->
                    when (result) {
                        is Result.Success -> {
                            val users = result.value
                            // An empty user list leaves the existing nameCache untouched.
                            if (users.isNotEmpty()) {
                                // Maps user code to name, and with duplicate codes the last one
                                // wins; for example, users (A,"x") then (A,"y") give A→"y".
                                val map = HashMap<String, String>()
                                for (user in users) {
                                    map[user.code] = user.name
                                }
                                nbAdapter.nameCache = map
                                nbAdapter.notifyDataSetChanged()
                            }
                        }

                        is Result.Failure -> toast(result.errorMessage())
                    }
                }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Success toasts setting_success, while a failure toasts its error message.
                viewModel.stringResult.collect { result ->
                    when (result) {
                        is Result.Success -> {
                            this@RecordActivity.toast(R.string.setting_success)
                            // The key returned by the successful result gets emptyValue in
                            // nameCache, and the list is redrawn.
                            nbAdapter.nameCache[result.value] = emptyValue
                            nbAdapter.notifyDataSetChanged()
                        }

                        is Result.Failure -> {
                            this@RecordActivity.toast(result.errorMessage())
                        }
                    }

                }

            }
        }
    }

}

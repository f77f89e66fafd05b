package com.alnonix.lmiotappv4.ui.main.fragment.home

import com.alnonix.lmiotappv4.base.BaseActivity
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.list.listItems
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityPendingTaskBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.has
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.main.fragment.home.vm.PendingTaskViewModel
import com.alnonix.lmiotappv4.ui.main.fragment.personal.MessageHistoryActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.ui.Result
import app.ui.errorMessage
import app.ui.adapter.PendingTaskAdapter
import app.ui.adapter.MutualControlItemType
import app.ui.adapter.ListDividerDecoration
import app.home.inject.PendingTaskSelectAction

@AndroidEntryPoint
class PendingTaskActivity : Hilt_PendingTaskActivity() {
    private val mViewBinding by ActivityViewBinding(ActivityPendingTaskBinding::class.java, this)
    private val adapter by unsafeLazy { PendingTaskAdapter() }
    val viewModel: PendingTaskViewModel by viewModels()
    lateinit var mHostId: String
    private val headerItem by unsafeLazy { PendingTaskAdapter.ListItem(type = MutualControlItemType.MESSAGE) }
    var devices = listOf<Device>()
    var scenes = listOf<Scene>()
    var areas = listOf<Area>()

    override fun initView() {
        mHostId = intent.getStringExtra("hostId")!!
        viewModel.hostIdState.value = mHostId
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.devices.collect {
                    devices = it
                    refreshList()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.scenes.collect {
                    scenes = it
                    refreshList()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.areas.collect {
                    areas = it
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.refreshTriggerFlow.collect { result ->
                    adapter.messageCount = result
                    if (result > 0) {
                        if (!adapter.items.has(headerItem)) {
                            adapter.items.add(0, headerItem)
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        if (adapter.items.has(headerItem)) {
                            adapter.items.remove(headerItem)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.deviceResultFlow.collect { result ->
                    if (result is Result.Failure) {
                        toast(result.errorMessage())
                    } else if (result is Result.Success) {
                        toast(R.string.pending_task_setting_successed)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.sceneResultFlow.collect { result ->
                    if (result is Result.Failure) {
                        toast(result.errorMessage())
                    } else if (result is Result.Success) {
                        toast(R.string.pending_task_setting_successed)
                    }
                }
            }
        }
    }

    private fun refreshList() {
        val list = mutableListOf<PendingTaskAdapter.ListItem>()
        if (adapter.messageCount > 0) {
            list.add(headerItem)
        }
        if (devices.isNotEmpty()) {
            list.add(
                PendingTaskAdapter.ListItem(
                    name = getText(R.string.pending_task_not_set_area_device).toString(),
                    type = MutualControlItemType.NAME
                )
            )
            devices.forEach {
                list.add(
                    PendingTaskAdapter.ListItem(
                        it.deviceId,
                        it.deviceName, it.logo(), MutualControlItemType.DEVICE_KEYBOARD
                    )
                )
            }
        }
        if (scenes.isNotEmpty()) {
            list.add(
                PendingTaskAdapter.ListItem(
                    name = getText(R.string.pending_task_not_set_area_scene).toString(),
                    type = MutualControlItemType.NAME
                )
            )
            scenes.forEach {
                list.add(
                    PendingTaskAdapter.ListItem(
                        it.id,
                        it.name, it.logo(), MutualControlItemType.DEVICE_GATEWAY
                    )
                )
            }
        }
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        viewModel.unReadCount(mHostId)
    }

    override fun initData() {
        with(mViewBinding) {
            setFullScreenTopPadding(toolBar)
            setFullScreenBottomMargin(root)
            setSupportActionBar(toolBar.toolbar)
            enableHomeAsUp()
            recyclerView.layoutManager = LinearLayoutManager(this@PendingTaskActivity)
            recyclerView.addItemDecoration(ListDividerDecoration(this@PendingTaskActivity))
            recyclerView.adapter = adapter
        }
        adapter.onItemClickListener = { _, position ->
            val listItem = adapter.items[position]
            // MESSAGE: unread message header, DEVICE_KEYBOARD: device, DEVICE_GATEWAY: scene; section titles do nothing
            when (listItem.type) {
                MutualControlItemType.MESSAGE -> {
                    MessageHistoryActivity.start(this, mHostId)
                }
                MutualControlItemType.DEVICE_KEYBOARD, MutualControlItemType.DEVICE_GATEWAY -> {
                    MaterialDialog(this, ModalDialog).show {
                        listItems(
                            items = areas.map {
                                it.name
                            },
                            selection = PendingTaskSelectAction(listItem, this@PendingTaskActivity)
                        )
                        title(R.string.pending_task_select_area)
                        negativeButton(R.string.cancel)
                        positiveButton(R.string.ok)
                    }
                }
                else -> {}
            }
        }
    }

    companion object
}

/*
 * Shows a paged message history for one host, read from the launch intent. initView starts
 * collectors on the view model's device, scene, area, message-page and operation flows. initData
 * builds the adapter and list, then asks for page 1. Each successful page is appended to messages
 * and advances pageIndex, and the adapter gets lookup maps of the devices, areas and scenes whose
 * ids match a message's objId. More pages load on scroll-to-end or the adapter's click callback,
 * pull-to-refresh restarts at page 1, and the menu marks all messages read or opens push settings.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal

import com.alnonix.lmiotappv4.base.BaseActivity
import app.ui.adapter.MsgHistoryAdapter
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.personal.coroutines.dealAllMessage
import app.personal.coroutines.dealMessageCoroutine
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.Result
import app.ui.errorMessage
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityMessageHistoryBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.MessageHistoryViewModel
import com.taltatro.mqtt.sdk.bean.msg.Msg
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessageHistoryActivity : Hilt_MessageHistoryActivity() {

    private val mViewBinding by ActivityViewBinding(ActivityMessageHistoryBinding::class.java, this)

    val viewModel by viewModels<MessageHistoryViewModel>()

    private lateinit var mAdapter: MsgHistoryAdapter
    /**
     * Holds an empty string when the intent carried no "hostId" extra.
     */
    lateinit var mHostId: String

    /**
     * Holds every page loaded since the last refresh, and the adapter is handed this same list
     * object.
     */
    @JvmField var messages: MutableList<Msg> = mutableListOf()
    /**
     * devices, areas and scenes keep only the latest flow values, and they are read only when a
     * page arrives, so later updates show up after the next page loads.
     */
    private var devices = listOf<Device>()
    private var areas = listOf<Area>()
    private var scenes = listOf<Scene>()

    /**
     * Next page to request, starting at 1; after pages 1 and 2 succeed it is 3.
     */
    @JvmField var pageIndex = 1

    companion object {
        /**
         * The "hostId" key must match the one initView reads back.
         */
        fun start(context: Context, hostId: String) {
            val intent = Intent(context, MessageHistoryActivity::class.java)
            intent.putExtra("hostId", hostId)
            context.startActivity(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.msg_history, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.msg_history_action_read -> {
                viewModel.viewModelScope.dealAllMessage(viewModel, mHostId)
            }
            R.id.msg_history_action_settings -> {
                MessagePushSettingsActivity.start(this@MessageHistoryActivity, mHostId)
            }
            else -> {

            }
        }
        // Returns the superclass result even for the two handled items.
        return super.onOptionsItemSelected(item)
    }

    override fun initView() {
        mHostId = intent.getStringExtra("hostId") ?: ""

        // Passes the host id to the view model before any collector starts.
        viewModel.selectedHostId.value = mHostId
        lifecycle.coroutineScope.launch {
            // repeatOnLifecycle(CREATED) keeps each collector running from creation until destroy,
            // and a new collection starts if the lifecycle reaches CREATED again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.devices.collect { result ->
                    devices = result
                }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.scenes.collect { result ->
                    scenes = result
                }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.areas.collect { result ->
                    areas = result
                }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Whatever the result, each emission ends by hiding the swipe-refresh spinner.
                viewModel.systemMessageResult.collect { result ->
                    when (result) {
                        is Result.Failure -> {
                            toast(result.errorMessage())
                        }
                        is Result.Success -> {
                            val list = result.value
                            // Advances only on success, so after a failure the next request asks
                            // for the same page again.
                            pageIndex++
                            messages.addAll(list)

                            // Marks only the newly arrived page, in viewModelScope, so the work is
                            // tied to the view model rather than to this collector.
                            viewModel.viewModelScope.launch { dealMessageCoroutine(viewModel, mHostId, list) }

                            val deviceDataMap = hashMapOf<String, Device>()
                            val areaDataMap = hashMapOf<String, Area>()
                            val sceneDataMap = hashMapOf<String, Scene>()
                            // Rebuilds the maps from every loaded message, so the cost grows as
                            // messages times devices, areas and scenes. Repeated objIds collapse
                            // into one map entry.
                            messages.forEach { msg ->
                                devices.forEach { device ->
                                    if (device.deviceId == msg.objId) {
                                        deviceDataMap[device.deviceId] = device
                                    }
                                }
                                areas.forEach { area ->
                                    if (area.id == msg.objId) {
                                        areaDataMap[area.id] = area
                                    }
                                }
                                scenes.forEach { scene ->
                                    if (scene.id == msg.objId) {
                                        sceneDataMap[scene.id] = scene
                                    }
                                }
                            }
                            mAdapter.areasById = areaDataMap
                            mAdapter.scenesById = sceneDataMap
                            mAdapter.devicesById = deviceDataMap
                            // Because the adapter holds the same list, addAll on messages also
                            // changes what it shows.
                            mAdapter.messages = messages
                            mAdapter.notifyDataSetChanged()

                            // A page of 10 or more sets state 0, meaning more may follow. A
                            // shorter or empty page sets -1, for example 7 items, and this stops
                            // scroll loading until a refresh sets the state back to 1.
                            if (list.isNotEmpty() && list.size >= 10) {
                                mAdapter.setLoadState(0)
                            } else {
                                mAdapter.setLoadState(-1)
                            }
                        }
                        else -> {

                        }
                    }
                    mViewBinding.swipeRefresh.isRefreshing = false
                }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.operationResult.collect { result ->
                    when (result) {
                        is Result.Failure -> {
                            toast(result.errorMessage())
                        }
                        is Result.Success -> {
                            toast(R.string.message_read_all_notice)
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        setSupportActionBar(mViewBinding.toolbar)
        enableHomeAsUp()

        mViewBinding.apply {
            setFullScreenTopPadding(appbarLayout)
            setFullScreenBottomMargin(root)
        }

        // mHostId is lateinit and read here, so initView (which reads the extras, and runs first) must already have set it.
        mAdapter = MsgHistoryAdapter(mHostId)
        // The adapter's callback asks for the page at pageIndex and shows the loading state.
        mAdapter.clickListener = { _, _ ->
            viewModel.getSystemMessageList(mHostId, "all", pageIndex)
            mAdapter.setLoadState(1)
        }
        mViewBinding.recyclerView.adapter = mAdapter
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mViewBinding.recyclerView.layoutManager = manager
        // Load the next page once scrolling stops on the last item
        mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fires only when scrolling has stopped and the last item is visible. With 20
                // items, that means position 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    manager.findLastVisibleItemPosition() == manager.itemCount - 1
                ) {
                    // Only -1 blocks the request, so states 0 and 1 both let it go ahead.
                    if (mAdapter.getLoadState() != -1) {
                        mAdapter.setLoadState(1)
                        viewModel.getSystemMessageList(mHostId, "all", pageIndex)
                    }
                }
            }
        })

        mViewBinding.swipeRefresh.setOnRefreshListener {
            // Resetting to 1 means the next success is page 1 again.
            pageIndex = 1
            // Assigns a new empty list instead of clearing the old one. The adapter keeps the old
            // list until the next successful page hands it the new one.
            messages = mutableListOf()
            mAdapter.setLoadState(1)
            viewModel.getSystemMessageList(mHostId, "all", pageIndex)
        }

        // Loading state 1 is set before each request.
        mAdapter.setLoadState(1)
        viewModel.getSystemMessageList(mHostId, "all", pageIndex)
    }
}

/*
 * Shows one area as a swipe-refreshable four-column grid with a scenes section, a devices section
 * and an import row, over a background image loaded with Coil. The arguments supply the area, the
 * total number of areas and this area's index for the page dots. On the first resume the fragment
 * hands the area to its view model and starts four collectors: two fill the device and scene
 * lists, and two toast the outcome of room and scene operations. Device and scene updates meet in
 * refreshList, which rebuilds the adapter only after both lists have arrived. Live device states
 * from DeviceStatusManager are patched into matching rows.
 */
package app.area.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ItemListAdapter
import app.ui.Result
import app.ui.adapter.TypedListItem
import app.ui.home.HomeHeaderItem
import app.ui.viewtype.ImportViewType
import coil.imageLoader
import coil.request.ImageRequest
import com.alnonix.lmiotappv4.BaseApplication
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.alnonix.lmiotappv4.extensions.getStatusBarHeight
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Partition
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.ui.area.vm.AreaDetailViewModel
import com.alnonix.zigbee_four.R
import com.taltatro.app.oem.taltatro.databinding.FragmentTaltatroAreaItemBinding
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import java.io.File
import kotlinx.coroutines.launch

class AreaItemFragment :
    ErrorLog(R.layout.fragment_taltatro_area_item) {

    private val binding: FragmentTaltatroAreaItemBinding by FragmentViewBindingDelegate { fragment ->
        FragmentTaltatroAreaItemBinding.bind(fragment.requireView())
    }
    internal val adapter: ItemListAdapter by lazy { ItemListAdapter() }
    internal val viewModel: AreaDetailViewModel by viewModels()
    /**
     * Hold the latest emission of each flow. Each emission clears and refills its list so
     * refreshList always sees whole lists.
     */
    private val devices = ArrayList<Device>()
    private val scenes = ArrayList<Scene>()
    val area: Area by lazy {
        requireArguments().get("area") as Area
    }

    private val totalAreaCount: Int by lazy {
        requireArguments().get("totalAreaCount") as Int
    }
    private val selectIndex: Int by lazy {
        requireArguments().get("selectIndex") as Int
    }
    /**
     * Set by the first emission of each flow and never reset, so after both have arrived any later
     * emission rebuilds the list at once.
     */
    private var sceneLoaded = false
    private var deviceLoaded = false
    /**
     * Collectors start only on the first resume; later resumes only reload the background image.
     */
    private var firstLoad = true

    override fun onPause() {
        super.onPause()
        // Stops the refresh spinner on pause so a pending refresh does not leave it showing when
        // the fragment returns.
        binding.refreshLayout.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            loadData()
            firstLoad = false
        } else {
            updateBackground()
        }
        // Registered on every resume against the view lifecycle. Each state scans all rows and
        // updates each Device whose deviceId equals the key; with three devices, they sit at
        // indexes 3 to 5.
        DeviceStatusManager.addListener(viewLifecycleOwner) { key: String, state: DeviceStateRecv ->
            adapter.items.forEachIndexed { index, item ->
                if (item is Device && item.deviceId == key)
                    adapter.updateDeviceState(index, state)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateBackground()
        val statusParam = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // The toolbar grows by the status bar height and is padded down by the same amount, e.g. a
        // 56px toolbar with a 24px status bar becomes 80px with 24px top padding.
        statusParam.height = statusParam.height + requireActivity().getStatusBarHeight()
        binding.toolbar.setPadding(0, requireActivity().getStatusBarHeight(), 0, 0)
        binding.toolbar.setOnMenuItemClickListener(TaltatroAreaMenuListener(this))
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(binding))
        binding.refreshLayout.setOnRefreshListener(TaltatroAreaMenuListener(this))
        binding.titleTv.text = area.name
        binding.areaNameTv.text = area.name
        binding.areaNameTv.clickWithTrigger(block = AreaNameClickListener(this))
        binding.pointView.pointCount = totalAreaCount
        binding.pointView.selectIndex = selectIndex
        val layoutManager = GridLayoutManager(requireActivity(), 4)
        binding.recyclerView.layoutManager = layoutManager
        layoutManager.spanSizeLookup = GridSpanSizeLookup(this)
        // With no animator, per-row state updates and full rebuilds redraw without change
        // animations.
        binding.recyclerView.itemAnimator = null
        adapter.onItemClick = AreaItemClickListener(this)
        binding.recyclerView.adapter = adapter
    }

    private fun loadData() {
        val area = viewModel
        // The view model receives this fragment's area before any of its flows are collected.
        area.selectedArea.value = this.area
        lifecycle.coroutineScope.launch {
            // Tied to the fragment lifecycle, not the view, so collection continues across view
            // recreation and ends when the fragment is destroyed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                area.devices.collect {
                    devices.clear()
                    devices.addAll(it)
                    deviceLoaded = true
                    // Passing the other flag means the first of the two flows to emit does not
                    // rebuild, and the second one does.
                    refreshList(sceneLoaded)
                }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                area.scenes.collect {
                    scenes.clear()
                    scenes.addAll(it)
                    sceneLoaded = true
                    refreshList(deviceLoaded)
                }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                area.roomResults.collect {
                    when (it) {
                        is Result.Failure -> {
                            toast(R.string.operation_failure)
                        }
                        is Result.Success -> {
                            toast(R.string.operation_success)
                        }
                    }
                }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                area.sceneResults.collect {
                    when (it) {
                        is Result.Failure -> {
                            toast(R.string.operation_failure)
                        }
                        is Result.Success -> {
                            toast(R.string.operation_success)
                        }
                    }
                }
            }
        }
    }

    // Rebuilds the list only once both scenes and devices have been loaded
    internal fun refreshList(complete: Boolean) {
        // Collectors can emit while no view exists, and the binding needs a view, so the spinner
        // is touched only when one is present.
        if (view != null && binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        }
        if (complete) {
            // Row order is scene title, scene header, device title, the devices, then the import
            // row; three devices give seven rows.
            val items = mutableListOf<TypedListItem>()
            items += Partition(BaseApplication.instance.getString(R.string.scene))
            items += HomeHeaderItem(scenes, false, ImportHostLauncher(this))
            items += Partition(BaseApplication.instance.getString(R.string.device))
            items += devices
            items += ImportViewType(area.hostId)
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }

    private fun updateBackground() {
        val activity = requireActivity()
        // Looks for an image stored per area under the app's external files directory at
        // area_bg/<area id>.jpg.
        val file = File(activity.getExternalFilesDir(), "/area_bg/${area.id}.jpg")
        binding.backgroundImageView.apply {
            // The current drawable is the placeholder, so the old background stays visible until
            // the new image loads; without a stored file the default background is used.
            if (file.exists()) {
                val request = ImageRequest.Builder(context).data(file)
                    .target(this)
                    .placeholder(drawable)
                    .build()
                context.imageLoader.enqueue(request)
            } else {
                val request = ImageRequest.Builder(context).data(R.drawable.default_bg)
                    .target(this)
                    .placeholder(drawable)
                    .build()
                context.imageLoader.enqueue(request)
            }
        }
    }
}

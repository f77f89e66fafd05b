/*
 * Shows a host's areas as a list of header rows and area rows, and lets the user open area
 * settings or change an area's selection. Sections and load and save results come from the
 * fragment-scoped AreaViewModel. Host and login state come from the activity-scoped MainViewModel.
 * Each flow is passed to a collector object that holds this fragment. The host and loginState
 * fields decide whether openAreaSettings and setAreaSelected act, and row taps and long presses go
 * to the two handlers given to AreaAdapter.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import app.device2.HostState
import app.ui.adapter.ListDividerDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.area.AreaSection
import com.alnonix.lmiotappv4.databinding.BottomDialogMainAreaControlBinding
import com.alnonix.lmiotappv4.databinding.FragmentAreaBinding
import com.alnonix.lmiotappv4.databinding.ItemRvAreaBinding
import com.alnonix.lmiotappv4.databinding.ItemRvAreaHeaderBinding
import com.alnonix.lmiotappv4.extensions.AreaLogo
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.getStatusBarHeight
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.area.AreaSettingsActivity
import com.alnonix.lmiotappv4.ui.main.MainViewModel
import com.alnonix.lmiotappv4.ui.main.fragment.vm.AreaViewModel
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.viewmodel.task.controlRoom

class AreaFragment : ComponentFragmentBase(R.layout.fragment_area) {

    val binding: FragmentAreaBinding by FragmentViewBindingDelegate {
        FragmentAreaBinding.bind(it.requireView())
    }

    /**
     * Inflated with the fragment's layoutInflater on first access rather than when the fragment is
     * constructed.
     */
    val controlBinding = unsafeLazy {
        BottomDialogMainAreaControlBinding.inflate(layoutInflater)
    }

    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike mainViewModel, which is shared with the host activity.
     */
    val areaViewModel: AreaViewModel by viewModels()

    var adapter: AreaAdapter? = null

    var controlDialog: BottomSheetDialog? = null

    /**
     * Only the initial values are assigned in this class; openAreaSettings assumes a non-null host
     * whenever loginState is LOGGED_HOST.
     */
    var host: Host? = null
    var loginState: HostState = HostState.LOGGING_HOST

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the destroyed view no longer references it; the adapter field
        // keeps the old instance until onViewCreated replaces it.
        binding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appbarLayout.setPadding(0, requireActivity().getStatusBarHeight(), 0, 0)

        // Pull-to-refresh reloads nothing; it only ends the indicator so the spinner never hangs.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
        }


        binding.recyclerView.addItemDecoration(
            ListDividerDecoration(requireActivity())
        )
        // A new adapter is built for every view, and both row handlers receive this fragment.
        adapter = AreaAdapter(
            AreaDetailNavigator(this),
            AreaControlSheetShower(this)
        )
        binding.recyclerView.adapter = adapter

        // Each flow is collected while the view's lifecycle is at least CREATED
        mainViewModel.run {
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                // repeatOnLifecycle only returns once the view lifecycle is destroyed, so each
                // collector lives for the whole view and a fresh one starts with each new view.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    HostLoginCollector.HostLoginFlowCollector(hostLoginStateFlow, this@AreaFragment).collect()
                }
            }
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    HostCollector.HostFlowCollector(mainHostFlow, this@AreaFragment).collect()
                }
            }
        }
        // Same pattern as above, but these three flows come from the fragment-scoped view model.
        areaViewModel.run {
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    sectionsFlow.collect(AreaListCollector.AreaListUpdater(this@AreaFragment))
                }
            }
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    loadResultFlow.collect(AreaDataCollector.AreaToastCollector(this@AreaFragment))
                }
            }
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    saveResultFlow.collect(AreaResultCollector.AreaResultToastCollector(this@AreaFragment))
                }
            }
        }
    }

    fun openAreaSettings() {
        // When loginState is anything other than LOGGED_HOST, only a toast is shown and no screen
        // opens.
        if (loginState == HostState.LOGGED_HOST) {
            AreaSettingsActivity.start(requireActivity(), 0, host!!.id, null)
        } else {
            toast(R.string.area_add_host_not_connect)
        }
    }

    fun setAreaSelected(area: Area, selected: Boolean) {
        // If there is no host yet, the call does nothing.
        host?.also {
            // Launched in the view model's scope, so the call is not cancelled when this
            // fragment's view is destroyed.
            areaViewModel.viewModelScope.launch { areaViewModel.controlRoom(it.id, area.id, area.parentId, selected) }
        }
    }

    class AreaAdapter(
        val onAreaClick: (Area) -> Unit,
        val onAreaLongClick: (Area) -> Unit
    ) : BaseListAdapter<RecyclerView.ViewHolder, AreaSection>() {

        override fun getItemViewType(position: Int): Int {
            // Type 1 marks header sections and 2 marks area sections; onCreateViewHolder relies on
            // these same two values.
            return if (items[position].isHeader) 1 else 2
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // A single holder class wraps either binding, and onBindViewHolder tells the two apart
            // by the binding's type.
            return AreaViewHolder(
                if (viewType == 1) {
                    ItemRvAreaHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                } else {
                    ItemRvAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }

            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val area = holder as AreaViewHolder
            val section = items[position]
            // binding is a val, so each branch can use the header or area binding's views directly
            // through a smart cast.
            when (area.binding) {
                is ItemRvAreaHeaderBinding -> {
                    area.binding.headerTv.text = section.header
                }
                is ItemRvAreaBinding -> {
                    // An area-type section whose area is null leaves the row's views and listeners
                    // as they are.
                    section.area?.also { a ->
                        area.binding.titleTv.text = a.name
                        area.binding.iconIv.setImageResource(AreaLogo.getLogo(a.img))
                        // For example, an area with 3 online devices out of 5 shows "3/5".
                        area.binding.deviceCountTv.text = "${a.onlineDeviceCount}/${a.totalDeviceCount}"
                        // Listeners are set again on every bind so that a recycled row reports its
                        // current area, not the one it showed before.
                        area.binding.root.clickWithTrigger {
                            onAreaClick(a)
                        }
                        area.binding.root.setOnLongClickListener {
                            onAreaLongClick(a)
                            // Returning true consumes the long press.
                            true
                        }
                    }
                }
            }
        }

        class AreaViewHolder(val binding: ViewBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

}

/*
 * Shows the areas of the selected host as pages of a ViewPager2. When there is no host or no area,
 * it falls back to a host-level pager. The activity-scoped mainHostFlow pushes the selected host
 * id into AreaViewModel.selectedKey, and the AreaViewModel's sectionsFlow then decides which
 * adapter is installed. The backgroundPending flag links the two flows: a host change re-arms it,
 * and the next adapter setup loads the pager background once.
 */
package app.area.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.adapter.AreaPagerAdapter
import app.adapter.HostPagerAdapter
import coil.imageLoader
import coil.request.ImageRequest
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.main.MainViewModel
import com.alnonix.lmiotappv4.ui.main.fragment.vm.AreaViewModel
import com.alnonix.zigbee_four.R
import com.taltatro.app.oem.taltatro.databinding.FragmentTaltatroAreaBinding
import kotlinx.coroutines.launch
import java.io.File

class AreaFragment :
    HiltFragmentB(R.layout.fragment_taltatro_area) {

    /**
     * Makes loadBackground act once per selected host; it starts true so the first setup loads a
     * background, and the host collector sets it back to true when the host id changes.
     */
    private var backgroundPending = true

    private val mViewBinding by FragmentViewBindingDelegate { fragment ->
        FragmentTaltatroAreaBinding.bind(fragment.requireView())
    }

    private val mainViewModel: MainViewModel by
    activityViewModels()

    private val areaViewModel by viewModels<AreaViewModel>()
    val areaList by lazy { mutableListOf<Area>() }

    var pagerAdapter: AreaPagerAdapter? = null

    var selectedHost: Host? = null

    /**
     * Uses area_bg/<areaId>.jpg from the external files directory if that file exists, otherwise
     * the bundled default_bg drawable; the pager background is set only when the request succeeds.
     */
    private fun loadBackground(areaId: String?) {
        if (!backgroundPending) return
        val bgFile = File(requireActivity().getExternalFilesDir(), "/area_bg/${areaId}.jpg")
        if (bgFile.exists()) {
            requireActivity().imageLoader.enqueue(
                ImageRequest.Builder(requireActivity())
                    .data(bgFile)
                    .target(
                        onSuccess = {
                            mViewBinding.viewPager2.background = it
                        },
                    )
                    .build(),
            )
        } else {
            requireActivity().imageLoader.enqueue(
                ImageRequest.Builder(requireActivity())
                    .data(R.drawable.default_bg)
                    .target(
                        onSuccess = {
                            mViewBinding.viewPager2.background = it
                        },
                    ).build(),
            )
        }
        // Cleared as soon as the request is queued, not when it completes, so later calls for the
        // same host do nothing even if loading fails.
        backgroundPending = false
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupPagerAdapter() {
        loadBackground("")
        val binding = mViewBinding
        // The host pager is keyed by the selected host's id, or by an empty id when no host is
        // selected.
        val hostPagerAdapter = HostPagerAdapter(childFragmentManager, lifecycle, selectedHost?.id.orEmpty())
        binding.viewPager2.adapter = hostPagerAdapter
        hostPagerAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.run {
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                collectHostLoginState(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED, hostLoginStateFlow)
            }
            // 监听已选主机变化
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    mainHostFlow.collect {
                        // TextUtils.equals treats two nulls as equal, so only a real change of
                        // host id re-arms the background, e.g. host A to host B, or A to none.
                        if (!TextUtils.equals(it?.id, selectedHost?.id)) {
                            backgroundPending = true
                        }
                        selectedHost = it
                        mViewBinding.run {
                            if (it != null) {
                                // Setting the key lets AreaViewModel emit this host's sections,
                                // which the sectionsFlow collector below turns into pages.
                                areaViewModel.selectedKey.value = selectedHost!!.id
                            } else {
                                areaViewModel.selectedKey.value = ""
                                // With no host there are no areas to page through, so the host
                                // pager is shown directly.
                                setupPagerAdapter()
                            }
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    areaViewModel.sectionsFlow.collect {
                        areaList.clear()
                        areaList.addAll(it.mapNotNull { item -> item.area })
                        if (areaList.isEmpty()) {
                            setupPagerAdapter()
                        } else {
                            // The first area's id picks the background, e.g. areas [a1, a2] load
                            // area_bg/a1.jpg if backgroundPending is still set.
                            loadBackground(areaList[0].id)
                            pagerAdapter = AreaPagerAdapter(childFragmentManager, lifecycle)
                            pagerAdapter?.areas = areaList
                            mViewBinding.viewPager2.adapter = pagerAdapter
                            pagerAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}

/*
 * Steps the user through candidate infrared remotes held in the shared activity view model to find
 * one that works their device. For each remote, matchRemote loads its key configs, either from
 * configsByKey or through getFit, whose result arrives on fitConfigsResults. showMatch then shows
 * one config at a time, and tapping the icon sends that config's code. A successful
 * addRemoteResults reveals the response buttons. A response moves on to the next config and, after
 * the last one, saves the remote through addChild, while no response skips to the next remote.
 */
package app.device.infrared

import androidx.lifecycle.lifecycleScope
import app.galririx.task.getFit
import app.galririx.task.controlInfraredCode
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.device.BaseLoadingFragment
import app.bell.SoundPlayer
import app.ui.Result
import app.ui.errorMessage
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlInfraredChildCreateMatchBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import kotlinx.coroutines.launch

class InfraredChildCreateMatchFragment :
    BaseLoadingFragment(R.layout.fragment_device_control_infrared_child_create_match) {
    private val binding by FragmentViewBindingDelegate { fragment ->
        FragmentDeviceControlInfraredChildCreateMatchBinding.bind(fragment.requireView())
    }
    private val infraredViewModel by activityViewModels<DeviceControlInfraredViewModel>()

    /**
     * The first read throws if the argument is missing, so the starting screen must pass the host,
     * parent and brand name extras.
     */
    private val hostId by unsafeLazy { arguments?.getString("EXTRA_HOST_ID")!! }
    private val parentId by unsafeLazy { arguments?.getString("EXTRA_PARENT_ID")!! }
    /**
     * These three ids are set from the current remote by matchRemote and are read again when the
     * matched remote is saved.
     */
    private var brandId = ""
    private var typeId = ""
    private val name by unsafeLazy { arguments?.getString("EXTRA_BRAND_NAME")!! }
    private var remoteId = ""
    /**
     * Index into infraredViewModel.remotes; it can move outside the list, and matchRemote checks
     * the bounds before using it.
     */
    private var matchRemoteCursor = 0
    /**
     * Index of the next config to show, not the one on screen, because showMatch increments it
     * after drawing.
     */
    private var matchFitCursor = 0

    private fun matchRemote() {
        // Running past the last remote means no candidate matched, so the user gets a toast and
        // nothing more is shown.
        if (matchRemoteCursor > infraredViewModel.remotes.size - 1) {
            toast(R.string.device_control_infrared_match_all_devices)
            return
        } else if (matchRemoteCursor < 0) {
            return
        }

        // With 3 remotes and the cursor at 2, next is hidden and prev is shown.
        binding.nextBtn.isVisible = matchRemoteCursor < infraredViewModel.remotes.size - 1
        binding.prevBtn.isVisible = matchRemoteCursor > 0

        val remote = infraredViewModel.remotes[matchRemoteCursor]
        typeId = remote.deviceTypeId
        brandId = remote.brandId
        remoteId = remote.remoteId

        // Fit configs already loaded for this remote are reused instead of fetched again
        val key = typeId + brandId + remoteId
        if (key in infraredViewModel.configsByKey) {
            infraredViewModel.configs.apply {
                clear()
                addAll(infraredViewModel.configsByKey[key]!!)
            }
            matchFitCursor = 0
            showMatch()
        } else {
            showLoading()
            lifecycleScope.launch { infraredViewModel.getFit(hostId, typeId, brandId, remoteId) }
        }
    }

    private fun showMatch() {
        // Every config of this remote has been tried, so matching moves on to the next remote.
        if (matchFitCursor > infraredViewModel.configs.size - 1) {
            matchRemoteCursor++
            matchRemote()
            return
        }

        val conf = infraredViewModel.configs[matchFitCursor]
        binding.apply {
            titleTv.text = conf.keyOper
            // The count is 1-based; cursor 0 of 4 remotes reads as 1 and 4.
            countTv.text = getString(
                R.string.device_control_infrared_match_device_count,
                (matchRemoteCursor + 1).toString(),
                infraredViewModel.remotes.size.toString()
            )
            keyIconIv.setImageResource(
                imageIconByCode[conf.imageCode] ?: R.drawable.ic_device_state_infrared_fit_power
            )
            // The listener is replaced on each call, so the icon always sends the keyValue of the
            // config now on screen.
            keyIconIv.clickWithTrigger {
                lifecycleScope.launch { infraredViewModel.controlInfraredCode(
                    hostId,
                    parentId,
                    conf.keyValue
                ) }
            }
            keyNameTv.text = conf.keyNode
        }
        // With 3 configs, the cursor goes 1, 2, 3 as they are shown, and the third response then
        // finds 3 not below 3 and saves the remote.
        matchFitCursor++
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            prevBtn.clickWithTrigger {
                // The prev button is hidden at index 0, and matchRemote ignores a negative cursor.
                matchRemoteCursor--
                matchRemote()
            }
            nextBtn.clickWithTrigger {
                matchRemoteCursor++
                matchRemote()
            }
            noResponseBtn.clickWithTrigger {
                // The answer buttons stay hidden until the next successful addRemoteResults.
                btnLayout.isGone = true
                matchRemoteCursor++
                matchRemote()
            }
            responseBtn.clickWithTrigger {
                btnLayout.isGone = true
                // Once the cursor is past the last config, the remote counts as matched
                // and is saved as "typeId#brandId#remoteId".
                if (matchFitCursor < infraredViewModel.configs.size) {
                    showMatch()
                } else {
                    val matchedRemoteId = "$typeId#$brandId#$remoteId"
                    // The name passed here is the brand name extra.
                    infraredViewModel.addChild(
                        hostId,
                        parentId,
                        matchedRemoteId,
                        name
                    )
                    // The loading indicator is cleared by the addChildResults collector.
                    showLoading()
                }
            }
        }

        with(infraredViewModel) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Tied to the view's lifecycle, so collection stops when the view is destroyed
                // and starts again with the new view.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    fitConfigsResults.collect { result ->
                        when (result) {
                            is Result.Failure -> toast(result.errorMessage())
                            is Result.Success -> if (result.value.isEmpty()) toast(R.string.unknown_error) else {
                                matchFitCursor = 0
                                showMatch()
                            }
                        }
                        // Loading is dismissed for every result, including an empty success.
                        dismissLoading()
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    addChildResults.collect { result ->
                        when (result) {
                            is Result.Failure -> toast(R.string.operation_failure)
                            is Result.Success -> {
                                toast(R.string.operation_success)
                                // Saving the match ends the whole flow, not just this fragment.
                                requireActivity().finish()
                            }
                        }
                        dismissLoading()
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    addRemoteResults.collect { result ->
                        when (result) {
                            is Result.Failure -> toast(result.errorMessage())
                            is Result.Success -> {
                                // Unlike the other collectors, this one does not call
                                // dismissLoading.
                                SoundPlayer.play()
                                binding.btnLayout.isVisible = true
                            }
                        }
                    }
                }
            }
        }

        // Matching starts only when the view model already holds candidate remotes; otherwise
        // there is nothing to step through.
        if (infraredViewModel.remotes.isEmpty()) {
            toast(R.string.unknown_error)
        } else {
            matchRemote()
        }
    }

    private companion object {
        /**
         * Maps a config's imageCode to the icon drawn for its key.
         */
        val imageIconByCode = mapOf(
            "01" to R.drawable.ic_device_state_infrared_fit_power,
            "02" to R.drawable.ic_device_state_infrared_fit_volume_1,
            "03" to R.drawable.ic_device_state_infrared_fit_volume_2,
            "04" to R.drawable.ic_device_state_infrared_fit_play,
            "05" to R.drawable.ic_device_state_infrared_fit_pause,
            "06" to R.drawable.ic_device_state_infrared_fit_menu,
            "07" to R.drawable.ic_device_state_infrared_fit_photo,
        )
    }
}

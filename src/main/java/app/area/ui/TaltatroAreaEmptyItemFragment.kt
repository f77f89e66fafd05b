/*
 * Fills the screen shown for an empty area list, with a prompt and button whose meaning depends on
 * whether a host id was passed in. It tracks the latest host login state from the activity-scoped
 * MainViewModel. With no host, the button starts device adding. With a host, the button goes
 * through openAreaSettings, which opens area settings only after the host has logged in.
 */
package app.area.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.device2.HostState
import app.ui.callback.CallbackDispatcher
import app.ui.settings.MultiTargetListener
import coil.load
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.getStatusBarHeight
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity
import com.alnonix.lmiotappv4.ui.main.MainViewModel
import com.alnonix.zigbee_four.R
import com.taltatro.app.oem.taltatro.databinding.FragmentTaltatroAreaEmptyItemBinding
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroAreaSettingsActivity
import kotlinx.coroutines.launch

class TaltatroAreaEmptyItemFragment :
    InfraredLearnFragment(R.layout.fragment_taltatro_area_empty_item) {


    private val viewBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentTaltatroAreaEmptyItemBinding.bind(fragment.requireView())
    }

    /**
     * When the argument is absent, the default makes isEmpty true in onViewCreated, which selects
     * the bind-host branch.
     */
    private val hostId: String by lazy { requireArguments().getString("hostId", "") }

    private val viewModel by activityViewModels<MainViewModel>()

    /**
     * Starts as logging in, so the add action is refused until the flow reports LOGGED_HOST.
     */
    private var loginState = HostState.LOGGING_HOST


    fun openAreaSettings() {
        // Any other state, including the initial one, only shows a toast.
        if (loginState == HostState.LOGGED_HOST) {
            TaltatroAreaSettingsActivity.start(requireActivity(), 0, hostId, null)
        } else {
            toast(R.string.area_add_host_not_connect)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.coroutineScope.launch {
            // Collection runs while the fragment is at least CREATED and restarts when it returns
            // there. Each emission overwrites loginState without comparing its host id to hostId.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.hostLoginStateFlow.collect {
                    loginState = it.state
                }
            }
        }

        viewBinding.run {
            // 处理状态栏
            val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
            // The toolbar grows by the status bar height and is padded at the top by the same
            // amount, so its content sits below the status bar.
            params.height += requireActivity().getStatusBarHeight()
            toolbar.setPadding(0, requireActivity().getStatusBarHeight(), 0, 0)

            backgroundImageView.load(R.drawable.pic_fragment_home_header_bg)

            // Without a host id, menu clicks go to MultiTargetListener with 1. With a host id,
            // both the button and the menu go through the add-area path.
            if (hostId.isEmpty()) {
                hostEmptyDescTv.setText(R.string.area_no_host_desc)
                hostEmptyBtn.setText(R.string.area_no_host_bind)
                hostEmptyBtn.clickWithTrigger {
                    DeviceAddActivity.start(requireActivity(), "", "")
                }
                toolbar.setOnMenuItemClickListener(
                    MultiTargetListener(
                        this@TaltatroAreaEmptyItemFragment,
                        1
                    )
                )
            } else {
                hostEmptyDescTv.setText(R.string.area_empty)
                hostEmptyBtn.setText(R.string.area_add)
                hostEmptyBtn.clickWithTrigger {
                    openAreaSettings()
                }
                // Menu clicks are dispatched with CALLBACK_ADD_AREA as their callback code.
                toolbar.setOnMenuItemClickListener(
                    CallbackDispatcher(
                        this@TaltatroAreaEmptyItemFragment,
                        CALLBACK_ADD_AREA
                    )
                )
            }
        }
    }

    companion object {
        const val CALLBACK_ADD_AREA = 22
    }

}

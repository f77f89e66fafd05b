/*
 * Runs a step-by-step flow for creating a child under an infrared device. It reads the parent
 * Device from the intent, titles the toolbar with its name and opens the type fragment as the
 * first step. Each later step comes from a bundle emitted on the view model's args flow. The
 * fragment name in that bundle picks the brand or match fragment, which is stacked over the
 * current step, so Back steps back through the flow before closing the activity.
 */
package com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityDeviceControlInfraredChildCreateBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.device.infrared.InfraredChildCreateBrandFragment
import app.device.infrared.InfraredChildCreateMatchFragment
import app.device.infrared.InfraredChildCreateTypeFragment
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InfraredChildCreateActivity : Hilt_InfraredChildCreateActivity() {
    companion object

    private val mViewBinding by ActivityViewBinding(ActivityDeviceControlInfraredChildCreateBinding::class.java, this)
    private val viewModel by viewModels<DeviceControlInfraredViewModel>()
    /**
     * Set once in onCreate from the intent extra; later code in this class reads it only after
     * that.
     */
    private var device: Device? = null

    /**
     * Undoes one step while steps are stacked. For example, with brand and match added the count
     * is 2: Back removes match, then brand, and a third Back reaches super and leaves the
     * activity.
     */
    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount
        if (count > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_control_infrared_child_create)
        // The extra must be present and be a Device, since the cast to a non-null type throws on
        // null or on another type.
        device = intent.getSerializableExtra("EXTRA_DEVICE") as Device
        mViewBinding.run {
            setFullScreenTopPadding(toolbar)
            setFullScreenBottomMargin(root)
            toolbar.toolbar.title = device!!.deviceName
            setSupportActionBar(toolbar.toolbar)
            enableHomeAsUp()
            supportFragmentManager.commit {
                // This first step is not added to the back stack, so at this step the back stack
                // count is 0 and Back closes the activity.
                add(container.id, InfraredChildCreateTypeFragment().apply {
                    arguments = Bundle().apply {
                        putString("EXTRA_HOST_ID", device?.hostId)
                        putString("EXTRA_PARENT_ID", device?.deviceId)
                    }
                }, "javaClass")
            }
        }
        // Adds the fragment named in each emitted bundle on top of the current one.
        lifecycle.coroutineScope.launch {
            // Collects only while started, so fragments are never committed after the state is
            // saved; collection restarts when the activity starts again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.args.collect { args ->
                    when (val fragmentName = args.getString("EXTRA_FRAGMENT_NAME") ?: "") {
                        InfraredChildCreateBrandFragment::class.java.name -> {
                            supportFragmentManager.commit {
                                add(
                                    mViewBinding.container.id,
                                    InfraredChildCreateBrandFragment().apply { arguments = args },
                                    fragmentName
                                )
                                // Records the addition so that popBackStack in onBackPressed can
                                // remove this step.
                                addToBackStack(javaClass.name)
                            }
                        }
                        InfraredChildCreateMatchFragment::class.java.name -> {
                            supportFragmentManager.commit {
                                add(
                                    mViewBinding.container.id,
                                    InfraredChildCreateMatchFragment().apply { arguments = args },
                                    fragmentName
                                )
                                addToBackStack(javaClass.name)
                            }
                        }
                    }
                }
            }
        }
    }
}

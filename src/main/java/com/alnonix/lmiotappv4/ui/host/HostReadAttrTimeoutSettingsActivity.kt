/*
 * Shows and edits a host's read-timeout setting, made of an on/off flag and a count. initData
 * takes the host id from the intent, starts collecting the view model's two result flows, then
 * asks for the current settings. Loaded values fill the switch and the text field. initView's save
 * button sends both values back, and every failure, whether on load or save, becomes a toast.
 */
package com.alnonix.lmiotappv4.ui.host

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityHostReadAttrTimeoutSettingsBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.ui.host.vm.HostReadAttrTimeoutSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.Result
import app.ui.errorMessage

@AndroidEntryPoint
class HostReadAttrTimeoutSettingsActivity : Hilt_HostReadAttrTimeoutSettingsActivity() {

    companion object {

    }

    /**
     * One view model serves both the load and the save flows collected in initData.
     */
    private val viewModel by viewModels<HostReadAttrTimeoutSettingsViewModel>()

    private val mViewBinding by ActivityViewBinding(ActivityHostReadAttrTimeoutSettingsBinding::class.java, this)
    /**
     * Set in initData and read again by the save click, which sends it with the new values.
     */
    private lateinit var mHostId : String

    override fun initData() {
        // Without a host id there is nothing to configure
        mHostId = intent.getStringExtra("hostId") ?:run {
            finish()
            return
        }
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is cancelled when it
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.timeoutResults.collect {
                    when(it) {
                        is Result.Failure -> {
                            toast(it.errorMessage())
                        }
                        is Result.Success -> {
                            val recv = it.value
                            mViewBinding.switchCompat.isChecked = recv.isFlag
                            // The count is shown as decimal text, so a cnt of 30 appears as "30"
                            // and can be saved back unchanged.
                            mViewBinding.editText.setText(recv.cnt.toString())
                        }
                    }
                }
            }
        }
        // The request runs in the view model's scope, so it is cancelled only when the view model
        // is cleared, not with this activity's lifecycle scope.
        viewModel.viewModelScope.launch {
            viewModel.getReadTimeoutSettings(mHostId)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Reports only the outcome of a save: success shows a fixed message and the fields
                // are left as typed.
                viewModel.setTimeoutResults.collect {
                    when(it) {
                        is Result.Failure -> {
                            toast(it.errorMessage())
                        }
                        is Result.Success -> {
                            toast(R.string.setting_success)
                        }
                    }
                }
            }
        }
    }

    override fun initView() {

        setSupportActionBar(mViewBinding.toolbar)
        enableHomeAsUp()

        setFullScreenTopPadding(mViewBinding.appbarLayout)
        setFullScreenBottomMargin(mViewBinding.root)
        mViewBinding.saveBtn.clickWithTrigger {
            // An empty field sends nothing.
            if (mViewBinding.editText.text.isNotEmpty()) {
                // Text that is not a number or does not fit in an Int, such as "99999999999",
                // makes the save click do nothing.
                val timeCnt = mViewBinding.editText.text.toString().toIntOrNull() ?: return@clickWithTrigger
                val isOpen = mViewBinding.switchCompat.isChecked
                // As with loading, the save runs in the view model's scope.
                viewModel.viewModelScope.launch {
                    viewModel.setReadTimeoutSettings(mHostId, isOpen, timeCnt)
                }
            }
        }
    }

}

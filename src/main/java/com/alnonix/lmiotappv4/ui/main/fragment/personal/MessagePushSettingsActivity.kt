/*
 * Shows a screen with two switches that turn push messages on or off for one host, identified by
 * the hostId passed to start. initData collects three result flows from
 * MessagePushSettingsViewModel and then starts the fetch of the current settings. The fetched list
 * sets both switches. A tap on either switch sends its new state, and the matching result flow
 * either toasts success or unchecks that switch on failure.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.personal.coroutines.pushConfigFetchCoroutine
import app.personal.coroutines.settingHostConfigCoroutine
import app.personal.coroutines.settingHostUpdateCoroutine
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.base.BaseActivity
import com.alnonix.lmiotappv4.databinding.ActivityMessagePushSettingsBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.MessagePushSettingsViewModel
import com.taltatro.mqtt.sdk.bean.msg.MsgPushSettingList
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.Result
import app.ui.errorMessage

/**
 * 消息推送设置
 */
@AndroidEntryPoint
class MessagePushSettingsActivity : Hilt_MessagePushSettingsActivity() {
  private val mViewBinding by ActivityViewBinding(ActivityMessagePushSettingsBinding::class.java, this)

  private val mViewModel: MessagePushSettingsViewModel by viewModels()

  /**
   * Set in initData from the intent extra; the click handlers read it, so it must be assigned
   * before any switch is tapped.
   */
  private lateinit var mHostId: String

  companion object {
    /**
     * Opening the screen any other way leaves out the "hostId" extra, and the !! in initData then
     * throws.
     */
    fun start(context: Context, hostId: String) {
      context.startActivity(Intent(context, MessagePushSettingsActivity::class.java).putExtra("hostId", hostId))
    }
  }

  override fun initData() {
    mHostId = intent.getStringExtra("hostId")!!

    // Push configuration list: update both switches, then hide the loading dialog
    lifecycle.coroutineScope.launch {
      // Each collector is launched here before the fetch starts, so it is already collecting when
      // the fetch result arrives.
      lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        mViewModel.settingsResult.collect { result ->
          if (result is Result.Failure) {
            toast(result.errorMessage())
          } else if (result is Result.Success) {
            result.value.forEach { config: MsgPushSettingList.Recv.Config ->
              val isEnable = "yes".equals(config.msgConfig, ignoreCase = false)
              if ("hostconfig".equals(config.objType, ignoreCase = false)) {
                mViewBinding.hostSettingsSwitchCompat.isChecked = isEnable
              }
              if ("hostupdate".equals(config.objType, ignoreCase = false)) {
                mViewBinding.hostUpdateSwitchCompat.isChecked = isEnable
              }
            }
          }
          // Runs for every emission, whatever its kind, so any result closes the dialog opened
          // after the fetch launch.
          dismissLoadingDialog()
        }
      }
    }

    // Runs in viewModelScope, so the request is not tied to the lifecycle collectors above.
    mViewModel.viewModelScope.launch { pushConfigFetchCoroutine(mViewModel, mHostId) }
    showLoadingDialog()

    lifecycle.coroutineScope.launch {
      lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        mViewModel.updateResult.collect { result ->
          if (result is Result.Failure) {
            toast(result.errorMessage())
            // A failed host config change always leaves the switch off, whatever state it held
            // before the tap.
            mViewBinding.hostSettingsSwitchCompat.isChecked = false
          } else if (result is Result.Success) {
            toast(R.string.setting_success)
          }
        }
      }
    }

    lifecycle.coroutineScope.launch {
      lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        mViewModel.saveResult.collect { result ->
          if (result is Result.Failure) {
            toast(result.errorMessage())
            // Same rule for the host update switch, driven by saveResult rather than updateResult.
            mViewBinding.hostUpdateSwitchCompat.isChecked = false
          } else if (result is Result.Success) {
            toast(R.string.setting_success)
          }
        }
      }
    }
  }

  override fun initView() {
    setSupportActionBar(mViewBinding.toolbar)
    enableHomeAsUp()
    mViewBinding.apply {
      setFullScreenTopPadding(appbarLayout)
      setFullScreenBottomMargin(root)

      hostSettingsSwitchCompat.clickWithTrigger {
        mViewModel.viewModelScope.launch {
          // Sends the checked state read when the tap is handled; the result comes back through
          // updateResult.
          settingHostConfigCoroutine(mViewModel, mHostId, hostSettingsSwitchCompat.isChecked)
        }
      }

      hostUpdateSwitchCompat.clickWithTrigger {
        mViewModel.viewModelScope.launch {
          // The result of this request comes back through saveResult.
          settingHostUpdateCoroutine(mViewModel, mHostId, hostUpdateSwitchCompat.isChecked)
        }
      }
    }
  }
}

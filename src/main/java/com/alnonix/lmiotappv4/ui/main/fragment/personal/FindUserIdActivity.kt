/*
 * Lets a user find the user id bound to a phone number. A valid number starts a two-minute
 * countdown and asks the view model for a verification code, and the typed code is then compared
 * with the code the view model returned. A match starts a lookup whose result either shows the id
 * or sends the user back to the phone step. Two collectors started in initData handle the code and
 * lookup results, while click handlers wired in initView start the requests; phoneNumber,
 * verificationCode, codeExpired and foundUserId carry state between these paths.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal

import android.os.CountDownTimer
import androidx.activity.viewModels
import app.personal.coroutines.getUserIdByPhoneNumber
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivitySettingsFindUserIdBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.isMobileNumber
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.BindPhoneViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.personal.FindUserIdNoticeAction
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.ui.Result

/**
 * Looks up the user id bound to a phone number after SMS code verification.
 */
@AndroidEntryPoint
class FindUserIdActivity : Hilt_FindUserIdActivity() {

    private val binding by ActivityViewBinding(
        ActivitySettingsFindUserIdBinding::class.java,
        this
    )

    private val viewModel by viewModels<BindPhoneViewModel>()

    /**
     * Assigned in requestCode before any validation, so it holds the last typed text even when
     * that text was rejected.
     */
    private lateinit var phoneNumber: String

    /**
     * Stays null until a code request succeeds; while null, any non-empty input fails the
     * comparison in the code button handler.
     */
    private var verificationCode: String? = null
    /**
     * Each tick sets this back to false, so restarting the timer makes the current code usable
     * again.
     */
    private var codeExpired = false
    /**
     * Set only after a lookup returns a non-empty id; the user info button does nothing while it
     * is null.
     */
    var foundUserId: String? = null

    /**
     * Runs for 2 * 60 * 1000 = 120000 ms and ticks every 1000 ms.
     */
    private val codeCountDownTimer = object : CountDownTimer(2 * 60 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 119400 ms left shows 119; the resend button stays
            // disabled for the whole countdown.
            val tick = (millisUntilFinished / 1000).toString()
            with(binding.codeResendBtn) {
                text = getString(R.string.bind_phone_remainder_time, tick)
                isEnabled = false
            }
            codeExpired = false
        }

        // Also called directly when a code request fails, so that the resend button comes back at
        // once.
        override fun onFinish() {
            codeExpired = true
            binding.codeResendBtn.apply {
                setText(R.string.bind_phone_btn_resend)
                isEnabled = true
            }
        }
    }

    override fun initData() {
        viewModel.apply {
            lifecycle.coroutineScope.launch {
                // Collects only while the activity is at least CREATED, which stops collection
                // once it is destroyed.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    verificationCodeResult.collect {
                        when (it) {
                            is Result.Success -> {
                                verificationCode = it.value.code
                            }
                            is Result.Failure -> {
                                toast(R.string.bind_phone_get_code_failed)
                                // Calling cancel does not run onFinish, so onFinish is called next
                                // to mark the code expired and re-enable resend.
                                codeCountDownTimer.cancel()
                                codeCountDownTimer.onFinish()
                            }
                        }
                    }
                }
            }

            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    userIdByPhoneResult.collect {
                        when (it) {
                            is Result.Success -> {
                                it.value.id.let { userId ->
                                    if (userId.isNullOrEmpty()) {//空
                                        MaterialDialog(this@FindUserIdActivity).show {
                                            message(R.string.main_personal_settings_item_find_user_id_empty)
                                            positiveButton(R.string.ok)
                                        }
                                        with(binding) {
                                            phoneInputGroup.visible()
                                            codeInputGroup.gone()
                                            userInfoGroup.gone()
                                        }
                                    } else {//数据
                                        with(binding) {
                                            phoneInputGroup.gone()
                                            codeInputGroup.gone()
                                            userInfoGroup.visible()
                                            userInfoTv.text = getString(
                                                R.string.main_personal_settings_item_find_user_id_user_info,
                                                phoneNumber,
                                                userId
                                            )
                                        }
                                        // Kept for the confirmation dialog behind the user info
                                        // button.
                                        foundUserId = userId
                                    }
                                }
                            }
                            is Result.Failure -> {
                                // On failure the visible input group stays as it was; the loading
                                // dialog is dismissed after either branch.
                                toast(R.string.main_personal_settings_item_find_user_id_failure)
                            }
                        }
                        // Dismiss loading animation
                        dismissLoadingDialog()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here so that pending ticks no longer update the binding after the activity is
        // destroyed.
        codeCountDownTimer.cancel()
    }

    override fun initView() {
        binding.apply {
            setContentView(root)
            setSupportActionBar(toolbar.toolbar)
            enableHomeAsUp()
            setFullScreenTopPadding(toolbar)
            setFullScreenBottomMargin(root)

            phoneBtn.clickWithTrigger {
                requestCode()
            }
            // Resend uses the same path as the first request; the timer keeps this button disabled
            // until it finishes.
            codeResendBtn.clickWithTrigger {
                requestCode()
            }

            codeBtn.clickWithTrigger {
                // The checks run in order: empty, mismatch, then expiry. A wrong code reports a
                // mismatch even after expiry, and a matching code is still refused once the timer
                // has finished.
                val verifyCode = codeInputEt.text?.toString().orEmpty()
                if (verifyCode.isEmpty()) {
                    toast(R.string.bind_phone_code_input)
                    return@clickWithTrigger
                } else if (verifyCode != verificationCode) {
                    toast(R.string.bind_phone_code_input_format)
                    return@clickWithTrigger
                } else { // 验证码超时
                    if (codeExpired) {
                        toast(R.string.bind_phone_get_code_timeout)
                        return@clickWithTrigger
                    }
                }

                // 显示加载动画
                showLoadingDialog()
                // 开始查找用户ID
                viewModel.viewModelScope.getUserIdByPhoneNumber(viewModel, phoneNumber)
            }
            userInfoBtn.clickWithTrigger {
                // Runs only after a successful lookup; FindUserIdNoticeAction handles the positive
                // button.
                foundUserId?.apply {
                    MaterialDialog(this@FindUserIdActivity).show {
                        title(R.string.notice)
                        message(R.string.main_personal_settings_item_find_user_id_confirm)
                        positiveButton(R.string.ok, click = FindUserIdNoticeAction(this@FindUserIdActivity))
                        negativeButton(R.string.cancel)
                    }
                }
            }
        }
    }

    private fun requestCode() {
        with(binding) {
            // Read before validation, which is why phoneNumber can hold rejected text.
            phoneNumber = phoneEt.text?.toString().orEmpty()
            if (phoneNumber.isEmpty()) {
                toast(R.string.bind_phone_hint_input_number)
                return
            } else if (!phoneNumber.isMobileNumber()) {
                toast(R.string.bind_phone_hint_input_number_format)
                return
            } else {
                codePhoneShowTv.text = phoneNumber
                phoneInputGroup.gone()
                codeInputGroup.visible()
                userInfoGroup.gone()
            }
            // 开始获取验证码
            codeCountDownTimer.start()
            viewModel.getVerificationCode(phoneNumber)
        }
    }

    companion object
}

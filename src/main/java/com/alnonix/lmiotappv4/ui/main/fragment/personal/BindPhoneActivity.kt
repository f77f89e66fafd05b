/*
 * Lets the user bind a phone number to the account or unbind the current one, switching between an
 * unbind panel, a number-entry panel and a code-entry panel. initData subscribes to four
 * view-model result streams and starts the initial phone lookup, while initView wires the buttons
 * that request codes, bind and unbind. A received verification code is stored and starts a
 * main-thread countdown that locks the resend button and, at zero, marks the code expired. A
 * successful bind or unbind sets an activity result with the phone number, which is empty after
 * unbinding.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.personal.coroutines.bindPhone
import app.personal.coroutines.getUserPhoneNumber
import app.personal.coroutines.unbindPhone
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityBindPhoneBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.isMobileNumber
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.BindPhoneViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

@AndroidEntryPoint
class BindPhoneActivity : Hilt_BindPhoneActivity() {

    private val mViewBinding by ActivityViewBinding(ActivityBindPhoneBinding::class.java, this)
    private val viewModel by viewModels<BindPhoneViewModel>()

    /**
     * Set when the countdown reaches zero and cleared on every code request; while true,
     * completeBtn refuses to submit.
     */
    private var codeExpired: Boolean = false

    // Counts the resend cooldown down once per second while message 1 is queued
    private class CountdownHandler(
        activity: BindPhoneActivity,
        looper: Looper
    ) : Handler(looper) {

        /**
         * Held weakly so that a queued tick does not keep a destroyed activity reachable; ticks
         * after collection simply update nothing.
         */
        private val activityRef = WeakReference<BindPhoneActivity>(activity)

        /**
         * Decremented before each update, so the first visible value is 59. When the update
         * receives 0 the code is marked expired, one more tick passes -1, and the following tick
         * resets to 60 and stops the chain.
         */
        private var remainingSeconds: Int = 60

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    if (remainingSeconds >= 0) {
                        remainingSeconds -= 1
                        activityRef.get()?.updateResendButton(remainingSeconds)
                        // Each tick queues the next one a second later, so the countdown runs as a
                        // self-rescheduling chain of message 1 rather than a timer.
                        sendEmptyMessageDelayed(1, 1000L)
                    } else {
                        remainingSeconds = 60
                        removeMessages(1)
                    }
                }
            }
        }
    }

    /**
     * Built on the main looper so handleMessage runs on the UI thread and may touch views
     * directly.
     */
    private val handlerLazy = unsafeLazy {
        CountdownHandler(this, Looper.getMainLooper())
    }

    /**
     * Any value at or below zero, including the trailing -1 tick, takes the expiry branch and
     * re-enables resending.
     */
    private fun updateResendButton(seconds: Int) {
        if (seconds > 0) {
            mViewBinding.resendBtn.text = getString(R.string.bind_phone_remainder_time, seconds.toString())
            mViewBinding.resendBtn.isEnabled = false
        } else {
            codeExpired = true
            mViewBinding.resendBtn.text = getString(R.string.bind_phone_btn_resend)
            mViewBinding.resendBtn.isEnabled = true
        }
    }

    private lateinit var mVerificationCode: String
    private lateinit var mPhoneNumber: String

    /**
     * Only sets the result intent; the activity stays open, so the caller receives it when the
     * user leaves this screen.
     */
    private fun finishWithPhone() {
        Intent().apply {
            putExtra("phoneNumber", mPhoneNumber)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
    }

    private fun showBindLayout() {
        mViewBinding.unbindLinearLayout.visibility = View.GONE
        mViewBinding.bindLinearLayout.visibility = View.VISIBLE
        mViewBinding.bindPhoneFindLinearLayout.visibility = View.GONE
        mViewBinding.bindPhoneCodeLinearLayout.visibility = View.GONE
    }

    /**
     * The label prefixes the bound number, and every input panel is hidden.
     */
    private fun showUnbindLayout(phone: String) {
        mViewBinding.unbindLinearLayout.visibility = View.VISIBLE
        mViewBinding.bindPhoneFindLinearLayout.visibility = View.GONE
        mViewBinding.bindPhoneCodeLinearLayout.visibility = View.GONE
        mViewBinding.bindLinearLayout.visibility = View.GONE
        mViewBinding.phoneUnbindTv.text = "已绑定：${phone}"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending countdown tick; reading value creates the handler if no code was ever
        // received.
        handlerLazy.value.removeMessages(1)
    }

    override fun initData() {
        showLoadingDialog("正在获取用户信息..")
        lifecycle.coroutineScope.launch {
            // Each collector is active from CREATED onward, so results that arrive while the
            // screen is stopped are still applied.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.userInfoResult.collect {
                    when (it) {
                        is Result.Success -> {
                            val userPhone = it.value.userPhone
                            if (userPhone.isNullOrEmpty()) {
                                showBindLayout()
                            } else {
                                showUnbindLayout(userPhone)
                            }
                        }
                        is Result.Failure -> toast(R.string.bind_phone_get_message_failed)
                    }

                    // Runs after success and failure alike, so the loading dialog shown above is
                    // always dismissed.
                    dismissLoadingDialog()
                }
            }
        }
        viewModel.viewModelScope.launch {
            // Launched after the userInfoResult collector is registered.
            viewModel.viewModelScope.getUserPhoneNumber(viewModel)
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.unbindResult.collect {
                    when (it) {
                        is Result.Success -> {
                            showBindLayout()
                            // Cleared before the result is set, so the caller receives an empty
                            // phoneNumber after an unbind.
                            mPhoneNumber = ""
                            finishWithPhone()
                        }
                        is Result.Failure -> toast(R.string.bind_phone_get_message_failed)
                    }
                }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.verificationCodeResult.collect {
                    when (it) {
                        is Result.Success -> {
                            // The server-sent code is kept for the local comparison in
                            // completeBtn, and a countdown starts on each successful request.
                            mVerificationCode = it.value.code
                            handlerLazy.value.sendEmptyMessage(1)
                        }
                        is Result.Failure -> toast(R.string.bind_phone_get_code_failed)
                    }
                }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.bindResult.collect {
                    when (it) {
                        is Result.Success -> {
                            // Stops the countdown so a later tick cannot mark the now-bound code
                            // as expired.
                            handlerLazy.value.removeMessages(1)
                            finishWithPhone()
                            showUnbindLayout(mPhoneNumber)
                        }
                        is Result.Failure -> toast(R.string.bind_phone_bind_failed)
                    }
                    dismissLoadingDialog()
                }
            }
        }
    }

    override fun initView() {
        with(mViewBinding) {
            setFullScreenTopPadding(appbarLayout)
            setFullScreenBottomMargin(root)

            setSupportActionBar(toolbar)
            enableHomeAsUp()

            unbindBtn.clickWithTrigger {
                viewModel.viewModelScope.launch {
                    viewModel.viewModelScope.unbindPhone(viewModel)
                }
            }

            nextBtn.clickWithTrigger {
                // Spaces are stripped, so a number typed in groups is validated and sent as one
                // run of digits.
                mPhoneNumber =
                    mViewBinding.phoneNumberEt.text.toString().replace(" ", "")

                when {
                    // The empty check comes first so a blank field shows the input hint, not the
                    // format error.
                    mPhoneNumber.isEmpty() -> toast(R.string.bind_phone_hint_input_number)
                    !mPhoneNumber.isMobileNumber() -> toast(R.string.bind_phone_hint_input_number_format)
                    else -> {
                        mViewBinding.unbindLinearLayout.visibility = View.GONE
                        mViewBinding.bindLinearLayout.visibility = View.GONE
                        mViewBinding.bindPhoneFindLinearLayout.visibility = View.GONE
                        mViewBinding.bindPhoneCodeLinearLayout.visibility = View.VISIBLE

                        viewModel.getVerificationCode(mPhoneNumber)
                        // Cleared immediately, before the new code arrives, so a previous expiry
                        // no longer blocks submission.
                        codeExpired = false
                        mViewBinding.phoneNumberShowTv.text = mPhoneNumber
                    }
                }
            }

            completeBtn.clickWithTrigger {
                // Expiry is checked before the typed code, so a late but correct code is still
                // rejected.
                if (codeExpired) {
                    toast(R.string.bind_phone_get_code_timeout)
                    return@clickWithTrigger
                }

                val code = mViewBinding.phoneCodeEt.text.toString().trim()

                when {
                    code.isEmpty() -> toast(R.string.bind_phone_code_input)
                    // The isInitialized check guards the lateinit field when no code has been
                    // received yet; otherwise it compares against the stored code exactly.
                    !::mVerificationCode.isInitialized || code != mVerificationCode ->
                        toast(R.string.bind_phone_code_input_format)
                    else -> {
                        showLoadingDialog("正在绑定..")
                        viewModel.viewModelScope.launch {
                            viewModel.viewModelScope.bindPhone(viewModel, mPhoneNumber)
                        }
                    }
                }
            }

            resendBtn.clickWithTrigger {
                // Reuses the number stored by nextBtn, and a successful response restarts the
                // countdown through the verificationCodeResult collector.
                viewModel.getVerificationCode(mPhoneNumber)
                codeExpired = false
            }
        }

    }
}

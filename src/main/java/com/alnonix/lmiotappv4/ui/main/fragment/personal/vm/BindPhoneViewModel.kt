/*
 * Pairs one MutableSharedFlow per user-account request with a result flow derived from it by
 * asRepositoryResultSharedFlow for the UI to collect. Of these requests, only the verification
 * code is fetched in this class. getVerificationCode emits the repository's result into
 * verificationCodeFlow.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.user.UserBindUnbind
import com.taltatro.mqtt.sdk.bean.user.UserGetIdByPhoneNumber
import com.taltatro.mqtt.sdk.bean.user.UserInfo
import com.taltatro.mqtt.sdk.bean.user.UserVerificationCode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** 绑定手机号 ViewModel */
class BindPhoneViewModel(
    val userRepository: UserRepository
) : ViewModel() {
    // 用户信息
    val userInfoFlow = MutableSharedFlow<Result<UserInfo.Recv>>()
    /**
     * Observers collect this result flow, while its public source flow can also be emitted into
     * from outside this class.
     */
    val userInfoResult = userInfoFlow.asRepositoryResultSharedFlow()

    // 验证码
    val verificationCodeFlow = MutableSharedFlow<Result<UserVerificationCode.Recv>>()
    val verificationCodeResult = verificationCodeFlow.asRepositoryResultSharedFlow()

    // 绑定信息
    val bindFlow = MutableSharedFlow<Result<UserBindUnbind.Recv>>()
    val bindResult = bindFlow.asRepositoryResultSharedFlow()

    // 解绑信息
    val unbindFlow = MutableSharedFlow<Result<UserBindUnbind.Recv>>()
    val unbindResult = unbindFlow.asRepositoryResultSharedFlow()

    // 获取用户标识
    val userIdByPhoneFlow = MutableSharedFlow<Result<UserGetIdByPhoneNumber.Recv>>()
    val userIdByPhoneResult = userIdByPhoneFlow.asRepositoryResultSharedFlow()

    /**
     * 请求验证码
     *
     * @param phoneNumber 手机号码
     */
    fun getVerificationCode(phoneNumber: String) {
        // Each call launches its own coroutine in viewModelScope, which cancels it when the
        // ViewModel is cleared. Overlapping calls may therefore emit their results in either
        // order.
        viewModelScope.launch {
            verificationCodeFlow.emit(userRepository.getVerificationCode(phoneNumber))
        }
    }
}

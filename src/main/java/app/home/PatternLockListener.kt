/*
 * Checks patterns drawn in a lock dialog as a two-step set-up. The MD5 of the first pattern goes
 * into the shared gesturePasswordRef. A second pattern that matches it is saved together with the
 * gesture switch state, and then the dialog closes. The caller owns the ref, so it carries the
 * first entry across onComplete calls and decides which step runs.
 */
package app.home

import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.patternlockview.utils.PatternLockUtils
import com.alnonix.lmiotappv4.databinding.DialogLockLayoutBinding
import com.alnonix.lmiotappv4.extensions.toast
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlinx.coroutines.launch
import log.AppLog
import kotlin.jvm.internal.Ref

class PatternLockListener(
    private val binding: DialogLockLayoutBinding,
    private val gesturePasswordRef: Ref.ObjectRef<String>,
    private val fragment: PersonalFragment2,
    private val dialog: InputDialog,
) :
    PatternLockViewListener {
    override fun onStarted() {}
    override fun onProgress(progressPattern: MutableList<PatternLockView.Dot>?) {}
    override fun onComplete(pattern: MutableList<PatternLockView.Dot>) {
        //验证密码
        val progress = PatternLockUtils.patternToMD5(binding.patternLockView, pattern)
        AppLog.log(msg = "Pattern progress:$progress GesturePassword:${gesturePasswordRef.element}")
        // A non-empty ref means a first pattern is already held, so this call is the confirmation
        // step.
        if (gesturePasswordRef.element.isNotEmpty()) {
            //说明第二次输入
            if (gesturePasswordRef.element == progress) {
                // This recomputes the same hash as progress. The save runs in the fragment's
                // lifecycleScope, so it is cancelled if the fragment's lifecycle is destroyed.
                val gesturePassword = PatternLockUtils.patternToMD5(binding.patternLockView, pattern)
                val state = binding.gestureLockSwitch.isChecked
                fragment.lifecycleScope.launch {
                    SetGesturePasswordJob(fragment, state, gesturePassword).run()
                }
                dialog.dismiss()
            } else {
                // With userIdHidden, the stored pattern is kept, so each retry is checked against
                // it. Otherwise the ref is cleared and the next pattern starts over as a new first
                // entry.
                if (fragment.userIdHidden) {
                    fragment.toast("图案错误")
                } else {
                    fragment.toast("两次图案不一致")
                    gesturePasswordRef.element = ""
                }
                // The pattern is shown as wrong and cleared after 1000 ms, so the error stays
                // visible before the user redraws.
                binding.patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG)
                binding.patternLockView.postDelayed({
                    binding.patternLockView.clearPattern()
                }, 1000)
            }
        } else {
            // A first pattern needs at least four dots. For example, three dots give the toast and
            // nothing is stored, so the ref stays empty.
            if (pattern.size >= 4) {
                //第一次输入密码
                gesturePasswordRef.element = progress
                binding.patternLockView.postDelayed({
                    binding.patternLockView.clearPattern()
                }, 1000)
            } else {
                fragment.toast("图案不能少于 4 个")
                binding.patternLockView.postDelayed({
                    binding.patternLockView.clearPattern()
                }, 1000)
            }
        }
    }

    override fun onCleared() {}
}

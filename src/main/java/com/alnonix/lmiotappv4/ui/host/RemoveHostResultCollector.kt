/*
 * Handles each host removal result, then closes the activity's loading dialog for both failure and
 * success. A failure toasts the result's error message. A success carries a numeric code that
 * chooses one outcome: finish the activity with RESULT_OK, show a timeout dialog whose OK button
 * runs HostRemoveTimeoutCallback, or show a notice with only an OK button.
 */
package com.alnonix.lmiotappv4.ui.host

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import app.ui.Result
import app.ui.errorMessage
import kotlinx.coroutines.flow.FlowCollector

class RemoveHostResultCollector(private val activity: HostDetailActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as Result<*>
        if (result is Result.Failure) {
            activity.toast(result.errorMessage())
        } else if (result is Result.Success) {
            // -2: the admin still has other users, -1: removal timed out, 1: removed
            val resultValue = (result.value as Number).toInt()
            if (resultValue != -2) {
                if (resultValue != -1) {
                    // Codes other than -2, -1 and 1 show nothing and leave the activity open; only
                    // the loading dialog is dismissed.
                    if (resultValue == 1) {
                        activity.toast(R.string.operation_success)
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                } else {
                    MaterialDialog(activity).apply {
                        lifecycleOwner(activity)
                        title(R.string.notice)
                        message(R.string.host_detail_remove_timeout)
                        positiveButton(R.string.ok, click = HostRemoveTimeoutCallback(activity))
                        negativeButton(R.string.cancel)
                    }.show()
                }
            } else {
                MaterialDialog(activity).apply {
                    lifecycleOwner(activity)
                    title(R.string.notice)
                    message(R.string.host_detail_remove_admin_has_other_user)
                    positiveButton(R.string.ok)
                }.show()
            }
        }
        activity.dismissLoadingDialog()
    }
}
